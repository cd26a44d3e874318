/*
 * Gathers the guide formulas of a gdLst element into a GdLstNode. Each gd child becomes a GdNode
 * carrying its name and fmla and is appended as soon as its start tag is seen. Other children are
 * sent to the generic handler, whose node is fetched when the child ends and then dropped.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.GdLstNode;
import com.quaviza.Model.Geom.GdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class GdLstNodeHandle extends BaseNodeHandle{
    public GdLstNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        // Each attribute is checked on its own, so a gd with only name, or only fmla, still yields
        // a GdNode with just that one attribute.
        if (localName.equalsIgnoreCase("gd"))
        {
            GdNode gdNode = new GdNode();
            String nodeName = attributes.getValue("name");
            String fmla = attributes.getValue("fmla");
            if (nodeName != null)
                gdNode.addAttr("name", nodeName);
            if (fmla != null)
                gdNode.addAttr("fmla", fmla);
            // Children are appended in document order, and no nested handler is created for gd.
            rootNode.addChild(gdNode);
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
        rootNode = new GdLstNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // the nested handler's node is not kept
        currentHandle.getNode();
    }
}
