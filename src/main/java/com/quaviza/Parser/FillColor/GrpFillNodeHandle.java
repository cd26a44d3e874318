/*
 * Produces an empty GrpFillNode for a group-fill element: the root start creates the node, and the
 * start, character and end callbacks for anything inside do nothing, so nested content never
 * reaches the node.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.GrpFillNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class GrpFillNodeHandle extends BaseNodeHandle
{
    
    public GrpFillNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
    
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new GrpFillNode();
    }
    
    @Override
    public void onCharaters(char[] ch, int start, int length)
    {
    
    }
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
    
    }
}
