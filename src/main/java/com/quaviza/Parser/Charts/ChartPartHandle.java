/*
 * Handles the top-level chart part. It starts ChartSpaceHandle when the chartSpace element
 * appears, and on end events it adopts that handle's node as the part's root node.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class ChartPartHandle extends BasePartHandle{
    public ChartPartHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        // Only chartSpace starts a sub-handle. Any other element at this level leaves
        // currentHandle unchanged.
        if(localName.equalsIgnoreCase("chartSpace")){
            currentHandle=new ChartSpaceHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        // A non-null node replaces rootNode outright, so the part's result is the tree built by
        // ChartSpaceHandle.
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            rootNode=lNode;
        }
    }
}
