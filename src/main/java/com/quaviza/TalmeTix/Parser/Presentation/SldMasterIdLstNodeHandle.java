/*
 * Builds the SldMasterIdLstNode for a slide-master id list. Each sldMasterId child is parsed by
 * SldMasterIdNodeHandle and any other child by the generic handler. On each end, only nodes whose
 * own name is sldMasterId are attached with addChild, so unrecognised children never reach the
 * list.
 */
package com.quaviza.TalmeTix.Parser.Presentation;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Presentation.SldMasterIdLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldMasterIdLstNodeHandle extends BaseNodeHandle {
    public SldMasterIdLstNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("sldMasterId")) {
            currentHandle = new SldMasterIdNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        // Each root start creates a fresh list node, so the handler starts empty for every list
        // element it is given.
        rootNode = new SldMasterIdLstNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // The check uses the produced node's name rather than localName, so a non-null node
            // from the generic handler is still dropped.
            if (node.name.equalsIgnoreCase("sldMasterId")) {
                rootNode.addChild(node);
            }
        }
    }
}
