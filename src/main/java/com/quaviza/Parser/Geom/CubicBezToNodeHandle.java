/*
 * Builds a CubicBezToNode from a cubic Bézier path command and appends one PtNode per pt child, in
 * document order. Each point is read straight from its pt start tag. Other children go to the
 * generic handler, whose node is read when the child ends but is not attached.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.CubicBezToNode;
import com.quaviza.Model.Geom.PtNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CubicBezToNodeHandle extends BaseNodeHandle{
    public CubicBezToNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("pt"))
        {
            PtNode pt = new PtNode();
            String x = attributes.getValue("x");
            String y = attributes.getValue("y");

            // x and y are copied without a null check, so a pt that lacks one passes null to
            // addAttr.
            pt.addAttr("x", x);
            pt.addAttr("y", y);
            // Each pt becomes its own child, so three pt elements give three children in the order
            // they appear.
            rootNode.addChild(pt);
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
        rootNode = new CubicBezToNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // the nested handler's node is not kept
        currentHandle.getNode();
    }

}
