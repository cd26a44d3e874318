/*
 * Builds the node tree for a slide master part: a sldMaster start element gets a new
 * SldMasterNodeHandle bound to mLocal, and any other element is handed to the base node handle.
 * After every end event, a non-null node from the current handle replaces rootNode, so the last
 * one produced is kept.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Parser.SldMaster.SldMasterNodeHandle;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class SlideMasterPartHandle extends BasePartHandle {

    public SlideMasterPartHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartDocument() {

    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("sldMaster")) {
            currentHandle = new SldMasterNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onEndDocument() {

    }

    @Override
    public void onEndElement(String uri, String localName, String name) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode = node;
        }
    }

    @Override
    public void onCharaters(char[] chars, int start, int length) {

    }
}
