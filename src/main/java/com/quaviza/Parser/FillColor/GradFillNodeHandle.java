/*
 * Builds a GradFillNode for a gradient-fill element. Its own start tag supplies the flip and
 * rotWithShape attributes. Child tags are routed by local name to the stop-list, lin, path and
 * tileRect handlers, and everything else goes to the generic handler. Each child's finished node
 * is added under that child's local name when it closes.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.GradFillNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class GradFillNodeHandle extends BaseNodeHandle
{
    
    public GradFillNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        if(localName.equalsIgnoreCase("gsLst"))
        {
            currentHandle = new GsLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("lin"))
        {
            currentHandle = new LinNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("path"))
        {
            currentHandle = new PathNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("tileRect"))
        {
            // tileRect reuses CTRelativeRectNodeHandle, the same handler PathNodeHandle uses for
            // fillToRect, so both are stored as CTRelativeRectNode values.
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
        rootNode = new GradFillNode();
        
        String flip = attributes.getValue("flip");
        String rotWithShap = attributes.getValue("rotWithShape");
        
        // Both attributes are copied as raw strings and only when present; nothing here checks
        // their values.
        if(flip != null)
        {
            rootNode.addAttr("flip", flip);
        }
        
        if(rotWithShap != null)
        {
            rootNode.addAttr("rotWithShape", rotWithShap);
        }
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // A null node from the child handler is skipped, so that property is simply absent.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
