/*
 * Builds an HslClrNode from an hslClr element by copying its hue, sat and lum attributes; child
 * elements are recorded by the inherited BaseColorNodeHandle logic under keys "0", "1" and so on.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.HslClrNode;

import org.xml.sax.Attributes;

public class HslClrNodeHandle extends BaseColorNodeHandle
{
    
    public HslClrNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new HslClrNode();
        String hue = attributes.getValue("hue");
        String sat = attributes.getValue("sat");
        String lum = attributes.getValue("lum");
    
        // Each component is stored only when present, as the unparsed string.
        if(hue != null)
        {
            rootNode.addAttr("hue",hue);
        }
    
        if(sat != null)
        {
            rootNode.addAttr("sat",sat);
        }
    
        if(lum != null)
        {
            rootNode.addAttr("lum",lum);
        }
    }
}
