/*
 * Gathers a gradient stop list into a GsLstNode. Each gs child is parsed by its own GsNodeHandle,
 * and other children by the generic handler. Each non-null result is appended as a child when that
 * element closes, and text content is ignored.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.GsLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class GsLstNodeHandle extends BaseNodeHandle
{
    
    public GsLstNodeHandle(Converter local)
    {
        super(local);
    }
    
    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Matching ignores case, so "GS" is also treated as a stop.
        if(localName.equalsIgnoreCase("gs"))
        {
            currentHandle = new GsNodeHandle(mLocal);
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
        rootNode = new GsLstNode();
    }
    
    @Override
    public void onCharaters(char[] ch, int start, int length)
    {
    
    }
    
    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        BaseNode node = currentHandle.getNode();
        
        if(node != null)
        {
            // Unlike the other handlers here, this uses addChild rather than a name-keyed
            // property, since every stop has the same local name gs.
            rootNode.addChild(node);
        }
    }
}
