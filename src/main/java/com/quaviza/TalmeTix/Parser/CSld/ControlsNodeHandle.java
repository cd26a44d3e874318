/*
 * Collects the children of a controls element into a plain BaseNode. AlternateContent children get
 * their own handler and any other child gets the generic one. Each non-null result is attached
 * with addChild rather than as a keyed property, so several AlternateContent entries can all be
 * held, added in the order their end events arrive.
 */
package com.quaviza.TalmeTix.Parser.CSld;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.AlternateContentNodeHandle;

import org.xml.sax.Attributes;

public class ControlsNodeHandle extends BaseNodeHandle {
    public ControlsNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("AlternateContent")) {
            currentHandle = new AlternateContentNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        // A plain BaseNode is used and no attribute of the root element is read.
        rootNode = new BaseNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addChild(node);
        }
    }
}
