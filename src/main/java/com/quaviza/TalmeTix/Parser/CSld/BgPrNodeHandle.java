/*
 * Builds a BgPrNode from a background-properties element. Each child is sent to a fill handler
 * chosen by its local name: noFill, solidFill, gradFill, blipFill, pattFill or grpFill, with the
 * generic handler for anything else. When a child ends, the node its handler produced is stored as
 * a property keyed by the ending element's local name. Children the generic handler parses are
 * therefore kept too, whenever it yields a node. The root element's attributes are not read.
 */
package com.quaviza.TalmeTix.Parser.CSld;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BgPrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipFillNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

public class BgPrNodeHandle extends BaseNodeHandle {
    public BgPrNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        // The branches are tested in order and the first case-insensitive match wins. Every branch
        // replaces currentHandle, so only the most recently started child's handler is tracked at
        // any time.
        if (localName.equalsIgnoreCase("noFill")) {
            currentHandle = new NoFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("solidFill")) {
            currentHandle = new SolidFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("gradFill")) {
            currentHandle = new GradFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("blipFill")) {
            currentHandle = new BlipFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("pattFill")) {
            currentHandle = new PattFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("grpFill")) {
            currentHandle = new GrpFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        // A fresh node is created per root start, so reusing this handler for a second bgPr
        // element discards the earlier result.
        rootNode = new BgPrNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // A null node is skipped, so nothing is recorded for a child whose handler produced no
        // node.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // The key is the name exactly as written in the XML. A child written as "SolidFill" is
            // matched by the case-insensitive test above but stored under "SolidFill", not
            // "solidFill", so lookups by the lower-case key will not find it.
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
