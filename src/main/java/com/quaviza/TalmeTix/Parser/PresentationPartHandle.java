/*
 * Parses the presentation part by sending each SAX start event to a node handle. The presentation
 * element goes to a lazily created PresentationNodeHandle, and every other element goes to the
 * base handle from getBaseNodeHandle. After each end event, the current handle's node becomes
 * rootNode if it is not null, so the part yields the last non-null node seen.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Parser.Presentation.PresentationNodeHandle;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class PresentationPartHandle extends BasePartHandle {

    private PresentationNodeHandle presentationNodeHandle = null;

    public PresentationPartHandle(Converter converter) {
        super(converter);
    }

    /**
     * The handle is built with mLocal on first use and then reused, so every presentation element
     * in one parse shares it.
     */
    private PresentationNodeHandle getPresentationNodeHandle() {
        if (presentationNodeHandle == null) {
            presentationNodeHandle = new PresentationNodeHandle(mLocal);
        }
        return presentationNodeHandle;
    }

    @Override
    public void onStartDocument() {

    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("presentation")) {
            currentHandle = getPresentationNodeHandle();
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
