/*
 * Leaf handler for one notes-master id entry. The root start creates the node and copies the
 * namespace-qualified id attribute under the key rId. Child starts, text and ends are all ignored.
 */
package com.quaviza.TalmeTix.Parser.Presentation;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TalmeTix.Model.Presentation.NotesMasterIdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class NotesMasterIdNodeHandle extends BaseNodeHandle {
    public NotesMasterIdNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {

    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        rootNode = new NotesMasterIdNode();
        // The lookup uses the namespace URI returned by NodeUtil.getAttrUri(2), so an unqualified
        // id attribute is not picked up here. A missing attribute leaves no rId entry.
        String rId = attributes.getValue(NodeUtil.getAttrUri(2), "id");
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
