/*
 * Builds a BgRefNode for a background reference. The root start copies an optional idx attribute.
 * Each child element is parsed by a color handler picked from its local name (scrgbClr, srgbClr,
 * hslClr, sysClr, schemeClr, prstClr), or by the generic handler otherwise. At each end the
 * produced node, if any, is added as a property under the ending element's local name. Unlike the
 * sibling handlers it does not override onCharaters, so character data falls to the base class
 * behaviour.
 */
package com.quaviza.TalmeTix.Parser.CSld;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BgRefNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.HslClrNodeHandle;
import com.quaviza.Parser.FillColor.PrstClrNodeHandle;
import com.quaviza.Parser.FillColor.SchemeClrNodeHandle;
import com.quaviza.Parser.FillColor.ScrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SrgbClrNodeHandle;
import com.quaviza.Parser.FillColor.SysClrNodeHandle;

import org.xml.sax.Attributes;

public class BgRefNodeHandle extends BaseNodeHandle {
    public BgRefNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        // Case-insensitive matching in fixed order. Each branch replaces currentHandle before
        // starting it, so the handler started here is the one onEndElement later reads.
        if (localName.equalsIgnoreCase("scrgbClr")) {
            currentHandle = new ScrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("srgbClr")) {
            currentHandle = new SrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("hslClr")) {
            currentHandle = new HslClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("sysClr")) {
            currentHandle = new SysClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("schemeClr")) {
            currentHandle = new SchemeClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("prstClr")) {
            currentHandle = new PrstClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        rootNode = new BgRefNode();
        // idx is kept as the raw attribute string and is not parsed or range-checked here. When it
        // is absent, no idx entry is added.
        String idx = attributes.getValue("idx");
        if (idx != null) {
            rootNode.addAttr("idx", idx);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Whatever node the current child handler produced is filed, including nodes from the
        // generic handler for unrecognised children.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // Keyed by localName as written, so two children with the same name share one key and
            // the outcome depends on addProperty.
            rootNode.addProperty(localName, node);
        }
    }
}
