/*
 * Base for the single-colour handlers: each nested element becomes a BaseNode holding its local
 * name and val attribute, and is stored in rootNode under a counter key.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class BaseColorNodeHandle extends BaseNodeHandle
{
    private int index = 0;
    
    public BaseColorNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        BaseNode node = new BaseNode();
        node.value = attributes.getValue("val");
        node.name = localName;
        // Keys follow arrival order, "0" then "1" and so on; a missing val leaves value null.
        rootNode.addProperty(String.valueOf(index),node);
        index++;
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        
    }
}
