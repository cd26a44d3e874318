/*
 * Collects the sldLayoutId entries of a layout-id list into a SldLayoutIdLstNode as children. Each
 * sldLayoutId start gets its own SldLayoutIdNodeHandle, and any other element goes to the generic
 * handle from getBaseNodeHandle.
 */
package com.quaviza.TalmeTix.Parser.SldMaster;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMaster.SldLayoutIdLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldLayoutIdLstNodeHandle extends BaseNodeHandle{

    public SldLayoutIdLstNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {
        if (localName.equalsIgnoreCase("sldLayoutId")) {
            currentHandle = new SldLayoutIdNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else {
            currentHandle = super.getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        rootNode = new SldLayoutIdLstNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        // Only nodes named sldLayoutId are appended, so anything the generic handle built for
        // other elements is parsed but then discarded. Matching nodes go in through addChild, once
        // per entry, rather than as a named property.
        if (node != null && node.name.equalsIgnoreCase("sldLayoutId")) {
            rootNode.addChild(node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }

}
