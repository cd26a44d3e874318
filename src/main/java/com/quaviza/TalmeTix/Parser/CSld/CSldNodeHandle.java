/*
 * Builds a CSldNode for a slide's common data. The root start copies an optional name attribute.
 * Children named bg, spTree and controls go to their own handlers and everything else to the
 * generic one. When a child ends, the node its handler produced is stored as a property keyed by
 * the ending element's local name.
 */
package com.quaviza.TalmeTix.Parser.CSld;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.CSldNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Diagram.SpTreeNodeHandle;

import org.xml.sax.Attributes;

public class CSldNodeHandle extends BaseNodeHandle {
    public CSldNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        // Matching ignores case. Background, shape tree and controls children are nested handlers,
        // each of which builds its own subtree before handing its node back here.
        if (localName.equalsIgnoreCase("bg")) {
            currentHandle = new BgNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("spTree")) {
            currentHandle = new SpTreeNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("controls")) {
            currentHandle = new ControlsNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        rootNode = new CSldNode();
        // An absent name leaves the node without a name entry, rather than storing null or an
        // empty value.
        String name = attributes.getValue("name");
        if (name != null) {
            rootNode.addAttr("name", name);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Nodes are filed under localName, so unknown children parsed by the generic handler are
        // stored as well whenever it returns a node.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }
}
