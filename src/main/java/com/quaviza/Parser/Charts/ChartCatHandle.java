/*
 * Builds the node for a category data element. strRef and numRef children are parsed by their
 * reference handles and their nodes stored as properties under those names; other children are
 * parsed by the shared base handle and dropped, because it yields no node.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartCatNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartCatHandle extends BaseNodeHandle {
    public ChartCatHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
        if (localName.equalsIgnoreCase("strRef")) {
            currentHandle = new ChartStrRefHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("numRef")) {
            currentHandle = new ChartNumRefHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartCatNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // currentHandle still refers to the child that just closed, because the base class clears
        // it only after this hook returns.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
