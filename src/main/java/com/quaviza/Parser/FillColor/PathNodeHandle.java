/*
 * Builds a PathNode for a path element. The path attribute is copied from its start tag, a
 * fillToRect child is parsed as a relative rectangle, and other children go to the generic
 * handler. Each finished child node is stored under its local name.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.PathNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PathNodeHandle extends BaseNodeHandle
{
    
    public PathNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        // fillToRect uses the same rectangle handler that GradFillNodeHandle uses for tileRect.
        if(localName.equalsIgnoreCase("fillToRect"))
        {
            currentHandle = new CTRelativeRectNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else
        {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new PathNode();
    
        // path is copied as the raw string only when present.
        String path = attributes.getValue("path");
        if(path != null)
        {
            rootNode.addAttr("path", path);
        }
    }
    
    @Override
    public void onCharaters(char[] ch, int start, int length)
    {
    
    }
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // A null node from the child handler is skipped, so no empty property is stored.
        BaseNode node = currentHandle.getNode();
    
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
