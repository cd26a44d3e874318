/*
 * Builds a ChartTxPrNode from a txPr element. Body properties, list style and paragraphs each
 * start their own sub-handler in onStartElement. onEndElement then files each result: paragraphs
 * go into an ordered child list, and everything else is stored as a named property.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartTxPrNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BodyPrNodeHandle;
import com.quaviza.Parser.Drawing.LstStyleNodeHandle;
import com.quaviza.Parser.Drawing.PNodeHandle;

import org.xml.sax.Attributes;

public class ChartTxPrHandle extends BaseNodeHandle
{
    public ChartTxPrHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("bodyPr")){
            currentHandle = new BodyPrNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("lstStyle")){
            currentHandle = new LstStyleNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("p")) {
            currentHandle = new PNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new ChartTxPrNode();
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        BaseNode node = currentHandle.getNode();
        if(node != null) {
            // Paragraphs are appended with addChild in document order, so two p children become
            // the first and second child. bodyPr and lstStyle are stored as properties keyed by
            // their name.
            if(name.equalsIgnoreCase("p")){
                rootNode.addChild(node);
            }else {
                rootNode.addProperty(name, node);
            }
        }
    }

    @Override
    public void onCharaters(char[] chars, int start, int length)
    {

    }
}
