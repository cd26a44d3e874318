/*
 * Creates a LumNode from a lum element by copying its contrast and bright attributes; its child
 * start callback does nothing, so nested elements add nothing to the node.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.LumNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class LumNodeHandle extends BaseNodeHandle
{
    
    public LumNodeHandle(Converter local)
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
        rootNode = new LumNode();
        
        String contrast = attributes.getValue("contrast");
        String bright = attributes.getValue("bright");
        
        // Each value is copied as a string only when the attribute is present.
        if(contrast != null)
        {
            rootNode.addAttr("contrast", contrast);
        }
        
        if(bright != null)
        {
            rootNode.addAttr("bright", bright);
        }
    }
}
