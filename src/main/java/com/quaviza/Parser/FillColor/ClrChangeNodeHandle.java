/*
 * Collects a colour-change element into a plain BaseNode with two colour children. clrFrom and
 * clrTo each get their own CTColorNodeHandle, and anything else goes to the generic handler. Each
 * finished child node is stored under its local name when the child ends.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ClrChangeNodeHandle extends BaseNodeHandle
{
    
    public ClrChangeNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Both branches build the same handler type; the two colours are told apart only by the
        // key used in onEndElement.
        if(localName.equalsIgnoreCase("clrFrom"))
        {
            currentHandle = new CTColorNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("clrTo"))
        {
            currentHandle = new CTColorNodeHandle(mLocal);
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
        rootNode = new BaseNode();
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // currentHandle is the handler chosen by the latest child start tag; a null node is not
        // stored.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
