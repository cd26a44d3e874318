/*
 * Builds the node for a group of data labels. Group-wide settings, dLblPos and the show flags,
 * become attributes taken from their val attribute. Each dLbl child is parsed by its own
 * ChartDlblHandle and txPr by ChartTxPrHandle. On close, dLbl nodes are appended with addChild,
 * while other delegated nodes are stored as properties by element name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartDlblsNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartDlblsHandle extends BaseNodeHandle {
    public ChartDlblsHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
        if (localName.equalsIgnoreCase("showLegendKey")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("showLegendKey", val);
            }
        } else if (localName.equalsIgnoreCase("dLblPos")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("dLblPos", val);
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
        } else if (localName.equalsIgnoreCase("dLbl")) {
            // A new ChartDlblHandle is created for every dLbl, so each label yields its own node
            // even when several appear.
            currentHandle = new ChartDlblHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("txPr")) {
            currentHandle = new ChartTxPrHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartDlblsNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // Matched case-insensitively, like the dispatch in onStartElement, so both sides route
            // the same element names.
            if (localName.equalsIgnoreCase("dLbl")) {
                rootNode.addChild(node);
            } else {
                rootNode.addProperty(localName, node);
            }
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
