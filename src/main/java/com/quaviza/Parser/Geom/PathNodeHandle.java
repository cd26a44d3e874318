/*
 * Turns one path element into a PathNode, copying its w, h, fill and stroke attributes at the
 * start tag and adding its drawing commands as children in document order. A close command is
 * built directly as a CloseNode at its start tag. moveTo, lnTo, arcTo, quadBezTo and cubicBezTo
 * each get their own handler, and anything else gets the generic one. When a child ends, the
 * active handler's node, if any, is appended to the path.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.CloseNode;
import com.quaviza.Model.Geom.PathNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PathNodeHandle extends BaseNodeHandle{
    public PathNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("close"))
        {
            CloseNode closeNode = new CloseNode();
            // close carries no attributes or points, so only its name is set, and it is appended
            // at its start tag rather than from a handler's result.
            closeNode.name = localName;
            rootNode.addChild(closeNode);
        }
        else if (localName.equalsIgnoreCase("moveTo"))
        {
            currentHandle = new MoveToNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("lnTo"))
        {
            currentHandle = new LnToNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("arcTo"))
        {
            currentHandle = new ArcToNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("quadBezTo"))
        {
            currentHandle = new QuadBezToNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("cubicBezTo"))
        {
            currentHandle = new CubicBezToNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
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
        rootNode = new PathNode();

        String w = attributes.getValue("w");
        String h = attributes.getValue("h");
        String fill = attributes.getValue("fill");
        String stroke = attributes.getValue("stroke");

        // Each attribute is copied only when present, so a path with only w and h gets just those
        // two.
        if (w != null)
            rootNode.addAttr("w", w);

        if (h != null)
            rootNode.addAttr("h", h);

        if (fill != null)
            rootNode.addAttr("fill", fill);

        if (stroke != null)
            rootNode.addAttr("stroke", stroke);
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // A moveTo followed by an lnTo yields a MoveToNode and then an LnToNode as consecutive
        // children, which keeps the drawing order.
        BaseNode node = currentHandle.getNode();

        if (node != null)
            rootNode.addChild(node);
    }

}
