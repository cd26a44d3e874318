/*
 * Parses a fill-style element into a FillStyleNode. Each child start tag selects a handler for
 * noFill, solidFill, gradFill, blipFill, pattFill or grpFill, which is created and started on that
 * tag. Unknown tags fall back to the generic handler. When a child closes, whatever node its
 * handler built is stored in the FillStyleNode under the child's local name.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.FillStyleNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipFillNodeHandle;

import org.xml.sax.Attributes;

public class FillStyleNodeHandle extends BaseNodeHandle
{
    
    public FillStyleNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        if(localName.equalsIgnoreCase("noFill"))
        {
            currentHandle = new NoFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("solidFill"))
        {
            currentHandle = new SolidFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("gradFill"))
        {
            currentHandle = new GradFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("blipFill"))
        {
            // blipFill is the one case handled by a class from the Drawing package rather than
            // this one.
            currentHandle = new BlipFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("pattFill"))
        {
            currentHandle = new PattFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else if(localName.equalsIgnoreCase("grpFill"))
        {
            currentHandle = new GrpFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
        else
        {
            // Unrecognised children are still parsed by getBaseNodeHandle's handler rather than
            // skipped; they are stored only if that handler's getNode returns a node.
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }
    
    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes)
    {
        rootNode = new FillStyleNode();
    }
    
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // currentHandle is whichever handler the latest child start tag picked; a null node adds
        // nothing.
        BaseNode node = currentHandle.getNode();
        if(node != null)
        {
            rootNode.addProperty(localName,node);
        }
    }
}
