/*
 * Creates a LinNode from a lin element's ang and scaled attributes when its own start tag arrives;
 * the start, character and end callbacks for nested content are empty, so anything inside is
 * ignored.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.LinNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class LinNodeHandle extends BaseNodeHandle
{
    
    public LinNodeHandle(Converter local)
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
        rootNode = new LinNode();
    
        String ang = attributes.getValue("ang");
        String scaled = attributes.getValue("scaled");
    
        // Attributes are stored as raw strings and only when present; a missing scaled leaves no
        // entry rather than a false value.
        if(ang != null)
        {
            rootNode.addAttr("ang", ang);
        }
    
        if(scaled != null)
        {
            rootNode.addAttr("scaled", scaled);
        }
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
