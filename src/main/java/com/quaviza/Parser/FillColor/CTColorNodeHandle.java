/*
 * Builds a CTColorNode for an element that wraps one colour choice. On each child start tag it
 * picks a child handler by the tag's local name and starts it on that same tag. Unknown tags go to
 * the generic handler from getBaseNodeHandle. When a child ends, the node that handler produced is
 * added to the CTColorNode, keyed by the child's local name.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.CTColorNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CTColorNodeHandle extends BaseNodeHandle
{
    
    public CTColorNodeHandle(Converter local)
    {
        super(local);
        
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Names are matched with equalsIgnoreCase, so "SRGBCLR" picks the same handler as
        // "srgbClr".
        if(localName.equalsIgnoreCase("scrgbClr"))
        {
            currentHandle = new ScrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("srgbClr"))
        {
            currentHandle = new SrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("hslClr"))
        {
            currentHandle = new HslClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("sysClr"))
        {
            currentHandle = new SysClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("schemeClr"))
        {
            currentHandle = new SchemeClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("prstClr"))
        {
            currentHandle = new PrstClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else
        {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        // A fresh node is made on every root start, so this handler no longer refers to anything
        // it collected for an earlier element.
        rootNode = new CTColorNode();
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // Reads from whichever handler the last start tag chose; a null result leaves the
        // CTColorNode unchanged.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
        
    }
}
