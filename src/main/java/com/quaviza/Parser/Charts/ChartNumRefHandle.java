/*
 * Builds a ChartNumRefNode from a numRef element. The f child is parsed by ChartFHandle and the
 * numCache child by ChartNumCacheHandle, and each result is stored as a property under a fixed
 * key. Other children are consumed by the generic handle and then dropped.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartNumRefNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartNumRefHandle extends BaseNodeHandle{
    public ChartNumRefHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("numCache")){
            currentHandle=new ChartNumCacheHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("f")){
            currentHandle=new ChartFHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }        
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartNumRefNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        // The node comes from the handle that the matching start event assigned. Only numCache and
        // f results are kept, and a null result stores nothing.
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            if(localName.equalsIgnoreCase("numCache")){
                rootNode.addProperty("numCache", lNode);
            }else if(localName.equalsIgnoreCase("f")){
                rootNode.addProperty("f", lNode);
            }
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
