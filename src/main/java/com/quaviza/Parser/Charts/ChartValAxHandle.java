/*
 * Builds a ChartValAxNode named "valAx" from a valAx element. Most children are single settings
 * whose attribute is copied into a same-named root attribute: val for axId, crossAx, axPos,
 * delete, majorUnit and minorUnit, and formatCode for numFmt. Title, scaling, txPr and
 * majorGridlines instead start a sub-handler. onEndElement stores each sub-handler's node as a
 * property keyed by the child's local name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartValAxNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartValAxHandle extends BaseNodeHandle
{
    public ChartValAxHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {
        if(name.equalsIgnoreCase("title")){
            currentHandle = new ChartTitleHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("axId")){
            // Ids are kept as raw strings with no numeric parsing, so <axId val="500"/> stores
            // "500" exactly as written.
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("axId", str);
            }
        }else if(name.equalsIgnoreCase("numFmt")){
            String str = attributes.getValue("formatCode");
            if(str != null){
                rootNode.addAttr("numFmt", str);
            }
        }else if(name.equalsIgnoreCase("crossAx")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("crossAx", str);
            }
        }else if(name.equalsIgnoreCase("axPos")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("axPos", str);
            }
        }else if(name.equalsIgnoreCase("delete")){
            // Only this branch checks attributes for null before reading val; the other
            // attribute-only branches read it directly.
            if(attributes != null){
                String str = attributes.getValue("val");
                if(str != null){
                    rootNode.addAttr("delete", str);
                }
            }
        }else if(name.equalsIgnoreCase("majorUnit")){
            // Units also stay as text: <majorUnit val="0.5"/> stores "0.5", and a missing val
            // leaves no majorUnit attribute.
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("majorUnit", str);
            }
        }else if(name.equalsIgnoreCase("minorUnit")){
            String str = attributes.getValue("val");
            if(str != null){
                rootNode.addAttr("minorUnit", str);
            }
        }else if(name.equalsIgnoreCase("scaling")){
            // Scaling is parsed into a nested node by ChartScalingHandle rather than flattened, so
            // its settings end up in a sub-node under the property "scaling".
            currentHandle = new ChartScalingHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("txPr")) {
            currentHandle = new ChartTxPrHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else if(name.equalsIgnoreCase("majorGridlines")) {
            currentHandle = new ChartMajorGridlinesHandle(mLocal);
            currentHandle.startRootElement(tag, name, qName, attributes);
        }else {
            // Any other child goes to the base class's generic handler.
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(tag, name, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new ChartValAxNode();
        rootNode.name = "valAx";
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {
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
