/*
 * Builds a ChartManualLayoutNode from a manualLayout element. Each recognised child contributes
 * its val attribute as an attribute on the node. Unrecognised children are delegated to the
 * generic handle only so their content is consumed, and nothing from them is attached.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartManualLayoutNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartManualLayoutHandle extends BaseNodeHandle{
    public ChartManualLayoutHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        // This branch handles the layoutTarget child. Its "val" is stored as "layoutTarget".
        if(localName.equalsIgnoreCase("layoutTarget")){
           // The same pattern repeats for every mode and position child: read val and store it
           // only when present, so a child without val leaves no trace.
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("layoutTarget", value);
           }
        }else if(localName.equalsIgnoreCase("xMode")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("xMode", value);
           }
        }else if(localName.equalsIgnoreCase("yMode")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("yMode", value);
           }
        }else if(localName.equalsIgnoreCase("wMode")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("wMode", value);
           }
        }else if(localName.equalsIgnoreCase("hMode")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("hMode", value);
           }
        }else if(localName.equalsIgnoreCase("x")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("x", value);
           }
        }else if(localName.equalsIgnoreCase("y")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("y", value);
           }
        }else if(localName.equalsIgnoreCase("w")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("w", value);
           }
        }else if(localName.equalsIgnoreCase("h")){
           String value=atts.getValue("val");
           if(value!=null){
               rootNode.addAttr("h", value);
           }
        }else{
            // The generic handle receives the element, but its node is never read back here.
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartManualLayoutNode();
    }
    /**
     * The end event does nothing. All recorded data arrives as attributes during start events, so
     * nodes from the generic handle are discarded.
     */
    public void onEndElement(String namespaceURI, String localName, String qName){
        
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
