/*
 * Parses a bullet-colour element into a BuClrNode. Each of the six colour forms (scrgbClr,
 * srgbClr, hslClr, sysClr, schemeClr, prstClr) gets its own handler from the fill-colour package,
 * and other children go to the generic handler. onEndElement stores the node built by the current
 * handler under the name of the element that ended.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.BuClrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.HslClrNodeHandle;
import com.quaviza.Parser.FillColor.PrstClrNodeHandle;
import com.quaviza.Parser.FillColor.SchemeClrNodeHandle;
import com.quaviza.Parser.FillColor.ScrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SysClrNodeHandle;

import org.xml.sax.Attributes;

public class BuClrNodeHandle extends BaseNodeHandle{

    public BuClrNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // Every branch creates a fresh handler and starts it at once with the child's attributes,
        // so the colour handler sees the colour element itself as its root.
        if (name.equalsIgnoreCase("scrgbClr")) {
            currentHandle = new ScrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("srgbClr")) {
            currentHandle = new SrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("hslClr")) {
            currentHandle = new HslClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("sysClr")) {
            currentHandle = new SysClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("schemeClr")) {
            currentHandle = new SchemeClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("prstClr")) {
            currentHandle = new PrstClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        // Keying by the ending element's name means a buClr containing srgbClr produces a property
        // named srgbClr rather than one named after the colour value. A null node from the handler
        // is skipped.
        BaseNode node = currentHandle.getNode();
        if (!(node == null)) {
            rootNode.addProperty(name, node);
        }
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new BuClrNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
