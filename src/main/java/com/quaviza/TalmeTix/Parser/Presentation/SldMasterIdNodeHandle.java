/*
 * Leaf handler for one slide-master id entry. The root start creates the node and copies the
 * unqualified id attribute and the namespace-qualified id, the latter stored under rId. Child
 * starts, character data and end events are all ignored.
 */
package com.quaviza.TalmeTix.Parser.Presentation;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TalmeTix.Model.Presentation.SldMasterIdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldMasterIdNodeHandle extends BaseNodeHandle {
    public SldMasterIdNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {

    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        rootNode = new SldMasterIdNode();
        String id = attributes.getValue("id");
        // The qualified lookup uses the namespace URI from NodeUtil.getAttrUri(2). An id without
        // that namespace is stored only as id, never as rId.
        String rId = attributes.getValue(NodeUtil.getAttrUri(2), "id");
        if (id != null) {
            rootNode.addAttr("id", id);
        }
        // When the qualified attribute is missing, the node carries no rId entry rather than a
        // null value.
        if (rId != null) {
            rootNode.addAttr("rId", rId);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {

    }
}
