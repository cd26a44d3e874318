/*
 * Parses a bullet-picture element into a BuBlipNode. onStartRootElement creates the node, a blip
 * child is handed to BlipNodeHandle and any other child to the generic handler, and onEndElement
 * attaches the finished child node to the BuBlipNode.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.BuBlipNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipNodeHandle;

import org.xml.sax.Attributes;

public class BuBlipNodeHandle extends BaseNodeHandle{

    public BuBlipNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        if (name.equalsIgnoreCase("blip")) {
            currentHandle = new BlipNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        BaseNode childBaseNode = currentHandle.getNode();
        if (!(childBaseNode == null)) {
            // A child node named blip, in any case, is stored under the fixed key blip, while any
            // other child uses the name of the ending element. A null node adds nothing.
            if (childBaseNode.name.equalsIgnoreCase("blip")) {
                rootNode.addProperty("blip", childBaseNode);
            }
            else {
                rootNode.addProperty(name, childBaseNode);
            }
        }
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new BuBlipNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
