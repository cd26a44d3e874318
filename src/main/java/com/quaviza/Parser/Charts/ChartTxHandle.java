/*
 * Builds a ChartTxNode from a tx element that holds rich text, a literal value in v, or a string
 * reference in strRef. onStartElement starts a dedicated sub-handler for each such child.
 * onEndElement then stores the resulting node on the root as a property named after the child.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartTxNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartTxHandle extends BaseNodeHandle
{
    public ChartTxHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("rich")){
            currentHandle = new ChartRichHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("v")) {
            currentHandle = new ChartValueNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("strRef")) {
            currentHandle = new ChartStrRefHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new ChartTxNode();
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        BaseNode node = currentHandle.getNode();
        // A sub-handler that yields no node leaves no property, so a tx whose children all produce
        // null nodes ends up with no properties.
        if(node != null) {
            rootNode.addProperty(name, node);
        }
    }

    @Override
    public void onCharaters(char[] chars, int start, int length)
    {

    }
}
