/*
 * Builds a BaseNode, whose name this handler leaves unset, from a dPt element. The idx child's val
 * becomes the root attribute "idx", spPr is parsed by the drawing shape-properties handler, and
 * each other child is parsed by DefaultNodeHandle. onEndElement stores each sub-handler's node
 * under the child's local name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartdPtHandle extends BaseNodeHandle
{
    public ChartdPtHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("idx")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("idx", str);
            }
        }else if(name.equalsIgnoreCase("spPr")){
            currentHandle = new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("pictureOptions")){
            // pictureOptions gets a DefaultNodeHandle just like the final branch, so both produce
            // nodes from the same handler class.
            currentHandle = new DefaultNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            currentHandle = new DefaultNodeHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new BaseNode();
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
        BaseNode node = currentHandle.getNode();
        if(node != null){
            rootNode.addProperty(name, node);
        }
    }
}
