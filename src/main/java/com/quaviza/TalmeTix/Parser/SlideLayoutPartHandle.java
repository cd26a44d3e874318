/*
 * Builds the node tree for a slide layout part by dispatching SAX start events: a sldLayout
 * element gets a new SldLayoutNodeHandle bound to mLocal, and any other element goes to the base
 * node handle. Each end event takes the current handle's node and makes it rootNode when it is not
 * null.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Parser.SldMgr.SldLayoutNodeHandle;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class SlideLayoutPartHandle extends BasePartHandle {

    public SlideLayoutPartHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartDocument() {

    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("sldLayout")) {
            // Each sldLayout element gets a new handle here, unlike PresentationPartHandle, which
            // reuses one.
            currentHandle = new SldLayoutNodeHandle(this.mLocal);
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
