/*
 * Builds a GsNode for one gradient stop, taking the pos attribute from its start tag. Colour
 * children are routed by local name to the matching colour handler: the same six choices
 * CTColorNodeHandle offers, with the generic handler for anything else. When a colour element
 * closes, its node is added under its local name, such as srgbClr.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.GsNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class GsNodeHandle extends BaseNodeHandle
{
    public GsNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        // This is the same dispatch table as CTColorNodeHandle; a colour type added there must
        // also be added here to be recognised inside a stop.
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
        rootNode = new GsNode();
    
        // pos is kept as the raw attribute string; no parsing or range check happens here.
        String pos = attributes.getValue("pos");
        if(pos != null)
        {
            rootNode.addAttr("pos", pos);
        }
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // Takes the node from the handler the last start tag chose; nothing is stored when it
        // returns null.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
