/*
 * Builds a BgNode for a background element. The root start records an optional bwMode attribute.
 * Each child start chooses a child handler: a dedicated one for bgPr and bgRef, the generic one
 * for anything else. Each end takes the node that handler produced. Only nodes whose own name is
 * bgPr or bgRef are stored, as properties under those names, so output from any other child is
 * dropped.
 */
package com.quaviza.TalmeTix.Parser.CSld;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BgNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class BgNodeHandle extends BaseNodeHandle {
    public BgNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        // Names are compared without regard to case, so "BgPr" is routed here as well as "bgPr".
        if (localName.equalsIgnoreCase("bgPr")) {
            currentHandle = new BgPrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("bgRef")) {
            currentHandle = new BgRefNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        rootNode = new BgNode();
        // getValue gives null when the attribute is absent, and the node then gets no bwMode entry
        // at all rather than an empty one.
        String bwMode = attributes.getValue("bwMode");
        if (bwMode != null) {
            rootNode.addAttr("bwMode", bwMode);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // currentHandle is the handler most recently set in onStartElement. The node's own name,
        // not the ending element's localName, decides whether it is kept.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            if (node.name.equalsIgnoreCase("bgPr")) {
                rootNode.addProperty("bgPr", node);
            } else if (node.name.equalsIgnoreCase("bgRef")) {
                rootNode.addProperty("bgRef", node);
            }
        }
    }
}
