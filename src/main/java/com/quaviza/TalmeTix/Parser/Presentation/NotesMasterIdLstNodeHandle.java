/*
 * Builds the list node for a notes-master id list. Each notesMasterId child is parsed by
 * NotesMasterIdNodeHandle and any other child by the generic handler. On each end, only nodes
 * whose own name is notesMasterId are attached as children, so results from unrecognised children
 * are discarded.
 */
package com.quaviza.TalmeTix.Parser.Presentation;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Presentation.NotesMasterIdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class NotesMasterIdLstNodeHandle extends BaseNodeHandle {
    public NotesMasterIdLstNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("notesMasterId")) {
            currentHandle = new NotesMasterIdNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        // The list itself is a NotesMasterIdNode, the same type the child handler creates for each
        // entry.
        rootNode = new NotesMasterIdNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // The filter uses the produced node's name, so a node from the generic handler is
            // dropped even when it is not null.
            if (node.name.equalsIgnoreCase("notesMasterId")) {
                rootNode.addChild(node);
            }
        }
    }
}
