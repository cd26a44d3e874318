/*
 * Builds a PrstClrNode from a prstClr element, storing its val attribute only when present; child
 * elements go through the inherited BaseColorNodeHandle numbering.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.PrstClrNode;

import org.xml.sax.Attributes;

public class PrstClrNodeHandle extends BaseColorNodeHandle
{
    
    public PrstClrNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new PrstClrNode();
    
        String val = attributes.getValue("val");

        if(val != null)
        {
            rootNode.addAttr("val",val);
        }
    }
}
