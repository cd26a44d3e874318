/*
 * Builds a SchemeClrNode from a schemeClr element, storing its val attribute only when present;
 * nested elements are numbered by the inherited BaseColorNodeHandle code.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.SchemeClrNode;

import org.xml.sax.Attributes;

public class SchemeClrNodeHandle extends BaseColorNodeHandle
{
    
    public SchemeClrNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new SchemeClrNode();
        
        String val = attributes.getValue("val");
        if(val != null)
        {
            rootNode.addAttr("val",val);
        }
    }
}
