/*
 * Builds a PattFillNode for a pattern-fill element, taking the prst attribute from its own start
 * tag. Its fgClr and bgClr children are each parsed by a CTColorNodeHandle, and other children by
 * the generic handler. Each finished child node is stored under its local name, so the two colours
 * land under the keys fgClr and bgClr.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.PattFillNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PattFillNodeHandle extends BaseNodeHandle
{
    
    public PattFillNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
    
        // Both colours use the same handler; only the key given in onEndElement tells foreground
        // from background.
        if(localName.equalsIgnoreCase("fgClr"))
        {
            currentHandle = new CTColorNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("bgClr"))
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
        rootNode = new PattFillNode();
    
        // prst is stored as the raw string and only when present.
        String prst = attributes.getValue("prst");
        if(prst != null)
        {
            rootNode.addAttr("prst",prst);
        }
    }
    
    @Override
    public void onCharaters(char[] ch, int start, int length)
    {
    
    }
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // A null node from the chosen child handler leaves the PattFillNode unchanged.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
