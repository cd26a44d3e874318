/*
 * Parses a text styles element into a TxStylesNode. titleStyle, bodyStyle and otherStyle each get
 * their own DefaultTextStyleNodeHandle, other children go to the generic handler, and each
 * finished child is stored when its element ends.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.TxStylesNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TxStylesNodeHandle extends BaseNodeHandle{

    public TxStylesNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // The three style lists share one handler type. The key each ends up under depends on the
        // name set on the node that handler returns, not on the element name.
        if (name.equalsIgnoreCase("titleStyle")) {
            currentHandle = new DefaultTextStyleNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("bodyStyle")) {
            currentHandle = new DefaultTextStyleNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("otherStyle")) {
            currentHandle = new DefaultTextStyleNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        BaseNode childBaseNode = currentHandle.getNode();
        if (!(childBaseNode == null)) {
            // A child whose node is null, or whose node has a null name, is dropped rather than
            // stored.
            String childName = childBaseNode.name;
            if (childName != null) {
                rootNode.addProperty(childName, childBaseNode);
            }
        }
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new TxStylesNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
