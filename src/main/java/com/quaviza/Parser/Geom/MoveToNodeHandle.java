/*
 * Builds a MoveToNode for a path's move command. Each pt child becomes a PtNode holding x and y
 * and is appended at its start tag, with no nested handler. Other children go to the generic
 * handler, whose node is fetched on end and then dropped.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.MoveToNode;
import com.quaviza.Model.Geom.PtNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class MoveToNodeHandle extends BaseNodeHandle{
    public MoveToNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("pt"))
        {
            PtNode node = new PtNode();
            String x = attributes.getValue("x");
            String y = attributes.getValue("y");
            // Values pass through unchanged and unchecked, so coordinates stay as the strings
            // found in the markup, and a missing one reaches addAttr as null.
            node.addAttr("x", x);
            node.addAttr("y", y);
            rootNode.addChild(node);
        }
        else
        {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new MoveToNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // the nested handler's node is not kept
        currentHandle.getNode();
    }

}
