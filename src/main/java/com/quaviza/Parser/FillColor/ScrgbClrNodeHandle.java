/*
 * Builds a ScrgbClrNode from an scrgbClr element by copying its r, g and b attributes; nested
 * elements are numbered and stored by the inherited BaseColorNodeHandle code.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.ScrgbClrNode;

import org.xml.sax.Attributes;

public class ScrgbClrNodeHandle extends BaseColorNodeHandle
{
    public ScrgbClrNodeHandle(Converter local)
    {
        super(local);
    }
    
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new ScrgbClrNode();
        String r = attributes.getValue("r");
        String g = attributes.getValue("g");
        String b = attributes.getValue("b");
        
        // Each channel is stored as an unparsed string and only when present.
        if(r != null)
        {
            rootNode.addAttr("r",r);
        }
        
        if(g != null)
        {
            rootNode.addAttr("g",g);
        }
        
        if(b != null)
        {
            rootNode.addAttr("b",b);
        }
    }
}
