/*
 * Builds a "trendlineLbl" node. Shape properties, text and layout children each go to their own
 * sub-handler, and onEndElement stores that handler's node as a property under the child's local
 * name. numFmt is flattened into a root attribute that holds its formatCode.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartTrendLineLblHandle extends BaseNodeHandle
{
    public ChartTrendLineLblHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("spPr")){
            currentHandle = new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("tx")){
            currentHandle = new ChartTxHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("layout")){
            currentHandle = new ChartLayoutHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("numFmt")){
            String str = attributes.getValue("formatCode");
            if(str != null){
                rootNode.addAttr("numFmt", str);
            }
        }else {
            // Any other child is handed to the base class's generic handler instead of being
            // skipped.
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new BaseNode();
        rootNode.name = "trendlineLbl";
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        // Relies on currentHandle having been set when this child started, so the key is the
        // child's local name; for example, tx is stored as "tx".
        BaseNode node = currentHandle.getNode();
        if(node != null){
            rootNode.addProperty(name, node);
        }
    }

    @Override
    public void onCharaters(char[] chars, int start, int length)
    {

    }
}
