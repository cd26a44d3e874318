/*
 * Builds a node named "trendline" from a trendline element's SAX callbacks. onStartRootElement
 * creates the root node, and onStartElement then handles each child. Scalar children copy their
 * "val" attribute into a root attribute of the same name, while spPr, trendlineLbl and any other
 * child start a sub-handler held in currentHandle. onEndElement takes that sub-handler's node and
 * stores it as a property keyed by the child's local name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartTrendLineHandle extends BaseNodeHandle
{
    public ChartTrendLineHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        // Child names are compared case-insensitively against the local name, so "spPr" and "SPPR"
        // both select the shape-properties handler.
        if(name.equalsIgnoreCase("spPr")){
            currentHandle = new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("trendlineType")){
            String str = attributes.getValue("val");
            // A child without a val attribute adds no root attribute; for example, <order
            // val="2"/> gives order="2", while a bare <order/> gives nothing.
            if(str != null){
                rootNode.addAttr("trendlineType", str);
            }
        }else if(name.equalsIgnoreCase("order")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("order", str);
            }
        }else if(name.equalsIgnoreCase("dispRSqr")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("dispRSqr", str);
            }
        }else if(name.equalsIgnoreCase("dispEq")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("dispEq", str);
            }
        }else if(name.equalsIgnoreCase("trendlineLbl")){
            currentHandle = new ChartTrendLineLblHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            // Unrecognised children go to the base class's generic handler, so they still yield a
            // property if that handler returns a node.
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new BaseNode();
        rootNode.name = "trendline";
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        // currentHandle was set by the matching onStartElement branch, and its node is keyed by
        // the ending element's local name; for example, a trendlineLbl child becomes property
        // "trendlineLbl". A null node adds nothing.
        BaseNode node = currentHandle.getNode();
        if(node != null){
            rootNode.addProperty(name, node);
        }
    }

    /**
     * Text directly inside the trendline element is ignored, because values arrive as attributes
     * or through sub-handlers.
     */
    @Override
    public void onCharaters(char[] chars, int start, int length)
    {

    }
}
