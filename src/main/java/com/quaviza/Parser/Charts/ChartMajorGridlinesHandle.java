/*
 * Builds a node for a majorGridlines element. An spPr child is parsed by SpPrNodeHandle, and other
 * children are parsed by the generic handle. Each finished child node is stored as a property
 * named after its element.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartMajorGridlinesHandle extends BaseNodeHandle{
    public ChartMajorGridlinesHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("spPr")){
            currentHandle=new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        // A plain BaseNode is used here, so the node is identified only by its name,
        // majorGridlines, which is set before any child arrives.
        rootNode=new BaseNode();
        rootNode.name="majorGridlines";
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            rootNode.addProperty(localName, lNode);
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
