/*
 * Builds the node for a single data label. The show flags, idx and delete are read from their val
 * attribute and stored as attributes of the same name. txPr, tx and layout are parsed by dedicated
 * handles and attached as properties named after the element when they close. Anything else is
 * consumed by the shared base handle and contributes nothing.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartDlblNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartDlblHandle extends BaseNodeHandle {
    public ChartDlblHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
        // Each flag is looked up by the plain attribute name val; when val is absent the node is
        // left unchanged instead of storing null.
        if (localName.equalsIgnoreCase("showLegendKey")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showLegendKey", val);
            }
        } else if (localName.equalsIgnoreCase("showVal")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showVal", val);
            }
        } else if (localName.equalsIgnoreCase("showCatName")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showCatName", val);
            }
        } else if (localName.equalsIgnoreCase("showSerName")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showSerName", val);
            }
        } else if (localName.equalsIgnoreCase("showPercent")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showPercent", val);
            }
        } else if (localName.equalsIgnoreCase("showBubbleSize")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showBubbleSize", val);
            }
        } else if (localName.equalsIgnoreCase("idx")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("idx", val);
            }
        } else if (localName.equalsIgnoreCase("delete")) {
            if (attrs != null) {
                String val = attrs.getValue("val");
                if (val != null) {
                    rootNode.addAttr("delete", val);
                }
            }
        } else if (localName.equalsIgnoreCase("txPr")) {
            // Each delegated child gets a fresh handle, so its node is separate from earlier ones;
            // the handle stays active until its endElement reports depth zero.
            currentHandle = new ChartTxPrHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("tx")) {
            currentHandle = new ChartTxHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("layout")) {
            currentHandle = new ChartLayoutHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartDlblNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // A child handle that produced no node, such as the shared base handle, is skipped.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
