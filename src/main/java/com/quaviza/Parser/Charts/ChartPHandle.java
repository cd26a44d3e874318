/*
 * Builds a ChartPNode from a paragraph element in chart text. r, pPr and fld children are parsed
 * by ChartRHandle, ChartPprHandle and FldNodeHandle, and any other child is parsed by the generic
 * handle. onEndElement appends the finished node of each recognised child to one child list.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartPNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.FldNodeHandle;

import org.xml.sax.Attributes;

public class ChartPHandle extends BaseNodeHandle{
    public ChartPHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("r")){
            currentHandle=new ChartRHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("pPr")){
            currentHandle=new ChartPprHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("fld")){
            currentHandle=new FldNodeHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartPNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            // Runs, paragraph properties and fields all go into the same child list in document
            // order. pPr is not separated out, so readers must distinguish entries by node type or
            // name. Generic-handle nodes are not appended.
            if(localName.equalsIgnoreCase("r")){
                rootNode.addChild(lNode);
            }else if(localName.equalsIgnoreCase("pPr")){
                rootNode.addChild(lNode);
            }else if(localName.equalsIgnoreCase("fld")){
                rootNode.addChild(lNode);
            }
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
