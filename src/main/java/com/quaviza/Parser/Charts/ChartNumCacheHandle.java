/*
 * Builds a ChartNumCacheNode from a numCache element. ptCount becomes an attribute. Each pt child
 * is parsed by ChartPtHandle and appended as a child, and formatCode is parsed by
 * ChartFormatCodeHandle and stored as a property. Other children go to the generic handle and are
 * not attached.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartNumCacheNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartNumCacheHandle extends BaseNodeHandle{
    public ChartNumCacheHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("pt")){
            currentHandle=new ChartPtHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("ptCount")){
            // The count is stored as given and is not compared with the number of pt children
            // actually appended. A cache that declares val="3" but has two pt elements keeps both
            // values as they are.
            String ptCount=atts.getValue("val");
            if(ptCount!=null){
                rootNode.addAttr("ptCount", ptCount);
            }
        }else if(localName.equalsIgnoreCase("formatCode")){
            currentHandle=new ChartFormatCodeHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartNumCacheNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            if(localName.equalsIgnoreCase("pt")){
                // pt nodes are appended one per element in the order their end events arrive, so
                // the child list follows document order.
                rootNode.addChild(lNode);
            }else if(localName.equalsIgnoreCase("formatCode")){
                // A fixed key is used here regardless of how the source spells the element.
                rootNode.addProperty("formatCode", lNode);
            }
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
