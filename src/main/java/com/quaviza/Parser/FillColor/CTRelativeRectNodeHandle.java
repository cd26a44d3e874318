/*
 * Turns a rectangle element into a CTRelativeRectNode by copying its l, t, r and b attributes as
 * unparsed strings; only the element's own start tag is handled here.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.CTRelativeRectNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CTRelativeRectNodeHandle extends BaseNodeHandle
{
    
    public CTRelativeRectNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new CTRelativeRectNode();
        String l = attributes.getValue("l");
        String t = attributes.getValue("t");
        String r = attributes.getValue("r");
        String b = attributes.getValue("b");
        
        // Each side is copied only when present, so a missing side leaves no attribute rather than
        // an empty or default value.
        if(l != null)
        {
            rootNode.addAttr("l", l);
        }
        
        if(t != null)
        {
            rootNode.addAttr("t", t);
        }
        
        if(r != null)
        {
            rootNode.addAttr("r", r);
        }
        
        if(b != null)
        {
            rootNode.addAttr("b", b);
        }
    }
}
