/*
 * Represents a noFill element as an empty NofillNode made when the element starts; the callbacks
 * for nested start tags, text and end tags are all empty, so this class adds nothing to it
 * afterwards.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.NofillNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class NoFillNodeHandle extends BaseNodeHandle
{
    
    public NoFillNodeHandle(Converter local)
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
        rootNode = new NofillNode();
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
