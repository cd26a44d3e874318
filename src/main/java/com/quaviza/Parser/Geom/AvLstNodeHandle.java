/*
 * Collects the guide entries of an avLst element into an AvLstNode. Each gd child becomes a GdNode
 * with its name and fmla and is appended at its start tag, with no nested handler. Any other child
 * is passed to the generic handler, whose node is read when the child ends but is never attached.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.AvLstNode;
import com.quaviza.Model.Geom.GdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class AvLstNodeHandle extends BaseNodeHandle{
    public AvLstNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        // The gd branch leaves currentHandle untouched, so a later end event reads from whichever
        // handler was set before.
        if (localName.equalsIgnoreCase("gd"))
        {
            GdNode node = new GdNode();
            String nodeName = attributes.getValue("name");
            String fmla = attributes.getValue("fmla");
            if (nodeName != null)
                node.addAttr("name", nodeName);
            if (fmla != null)
                node.addAttr("fmla", fmla);
            // Appended in document order, so the guides keep the order they had in the list.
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
        rootNode = new AvLstNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // the nested handler's node is not kept
        currentHandle.getNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {}
}
