/*
 * Builds a ChartValNode from a val element by parsing its numRef or f child with dedicated
 * handlers. Other children are still started on the base class's generic handler. However,
 * onEndElement stores only nodes whose element ends as numRef or f, so those other children never
 * reach the root.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartValNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartValHandle extends BaseNodeHandle
{
    public ChartValHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("numRef")){
            currentHandle = new ChartNumRefHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("f")){
            currentHandle = new ChartFHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new ChartValNode();
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        BaseNode node = currentHandle.getNode();
        if(node != null){
            // Properties use fixed keys, and the match ignores case, so a child ending as "NUMREF"
            // is still stored under "numRef".
            if (name.equalsIgnoreCase("numRef")) {
                rootNode.addProperty("numRef", node );
            }else if(name.equalsIgnoreCase("f")) {
                rootNode.addProperty("f", node);
            }
        }
    }

    @Override
    public void onCharaters(char[] chars, int start, int length)
    {

    }
}
