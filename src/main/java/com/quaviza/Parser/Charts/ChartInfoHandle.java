/*
 * Builds a ChartInfoNode from one element of a chart XML stream by handling SAX start and end
 * events for its children. Children that carry a single val attribute become attributes on the
 * node. ser and dLbls children are handed to their own sub-handles, axId becomes a typed child
 * node, and any other element goes to the generic handle from getBaseNodeHandle. currentHandle is
 * the state shared between the callbacks: onStartElement points it at the sub-handle it started,
 * and onEndElement collects that handle's node. The other callbacks write into the node that
 * onStartRootElement creates.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartInfoNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartInfoHandle extends BaseNodeHandle{
    public ChartInfoHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("ser")){
            currentHandle=new ChartSerHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("dLbls")){
            currentHandle=new ChartDlblsHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("barDir")){
            // For barDir and each single-value child after it, the val attribute is copied under a
            // fixed key, and a missing val adds nothing. Matching ignores case, so both <c:barDir
            // val="col"/> and a BARDIR element produce the attribute barDir=col.
            String direct=atts.getValue("val");
            if(direct!=null){
                rootNode.addAttr("barDir", direct);
            }
        }else if(localName.equalsIgnoreCase("grouping")){
            String grouping=atts.getValue("val");
            if(grouping!=null){
                rootNode.addAttr("grouping", grouping);
            }
        }else if(localName.equalsIgnoreCase("marker")){
            String marker=atts.getValue("val");
            if(marker!=null){
                rootNode.addAttr("marker", marker);
            }
        }else if(localName.equalsIgnoreCase("radarStyle")){
            String radar=atts.getValue("val");
            if(radar!=null){
                rootNode.addAttr("radarStyle", radar);
            }
        }else if(localName.equalsIgnoreCase("scatterStyle")){
            String radar=atts.getValue("val");
            if(radar!=null){
                rootNode.addAttr("scatterStyle", radar);
            }
        }else if(localName.equalsIgnoreCase("axId")){
            // Unlike the attribute branches, this branch always adds a child, one per axId
            // element, and the child's value is null when val is missing. The type tag separates
            // these children from the series children in the same child list.
            String axId=atts.getValue("val");
            BaseNode lNoe=new BaseNode();
            lNoe.name="axId";
            lNoe.value=axId;
            lNoe.type=NodeUtil.Node_Chart_AXIdx;
            rootNode.addChild(lNoe);
        }else if(localName.equalsIgnoreCase("gapWidth")){
            String overlap=atts.getValue("val");
            if(overlap!=null){
                rootNode.addAttr("gapWidth", overlap);
            }
        }else if(localName.equalsIgnoreCase("overlap")){
            String overlap=atts.getValue("val");
            if(overlap!=null){
                rootNode.addAttr("overlap", overlap);
            }
        }else if(localName.equalsIgnoreCase("varyColors")){
            String overlap=atts.getValue("val");
            if(overlap!=null){
                rootNode.addAttr("varyColors", overlap);
            }
        }else if(localName.equalsIgnoreCase("firstSliceAng")){
            String overlap=atts.getValue("val");
            if(overlap!=null){
                rootNode.addAttr("firstSliceAng", overlap);
            }
        }else if(localName.equalsIgnoreCase("holeSize")){
            String overlap=atts.getValue("val");
            if(overlap!=null){
                rootNode.addAttr("holeSize", overlap);
            }
        }else if((localName.equalsIgnoreCase("hiLowLines"))||(localName.equalsIgnoreCase("upDownBars"))){
        }else{
            // Unknown elements still get a handle so their subtree is consumed. onEndElement only
            // files ser and dLbls, so nodes built here are not attached to rootNode.
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartInfoNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        // The node comes from whichever handle onStartElement last assigned. A null node means
        // nothing is filed.
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            if(localName.equalsIgnoreCase("ser")){
                // The series node is tagged before it is added, so later code can tell it apart
                // from the axId children that share the list.
                lNode.type=NodeUtil.Node_Chart_Ser;
               rootNode.addChild(lNode); 
            }else if(localName.equalsIgnoreCase("dLbls")){
                // The property key is the closing element's local name exactly as written in the
                // source. Because the match ignores case, a source spelling other than dLbls would
                // be stored under that other spelling.
                rootNode.addProperty(localName, lNode);
            }
        }
    }
    /**
     * Character content is ignored. Every value this handle records comes from attributes.
     */
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
