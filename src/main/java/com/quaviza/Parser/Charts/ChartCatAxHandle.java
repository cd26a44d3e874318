/*
 * Builds the node for a category axis element. Children that carry one value, such as axId,
 * crossAx, axPos, tickLblSkip and delete, are copied onto the axis node as attributes of the same
 * name; numFmt contributes its formatCode. title, txPr and majorGridlines are handed to their own
 * handles, and their finished nodes are attached as properties keyed by element name. Any other
 * child goes to the shared base handle, whose node stays null and is therefore dropped.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartCatAxNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartCatAxHandle extends BaseNodeHandle {
    public ChartCatAxHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
        if (localName.equalsIgnoreCase("title")) {
            currentHandle = new ChartTitleHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
        else if (localName.equalsIgnoreCase("axId")) {
            // Leaf children set no currentHandle, so their end event only lowers nLevel and never
            // reaches onEndElement; a missing val attribute adds nothing.
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("axId", val);
            }
        }
        else if (localName.equalsIgnoreCase("crossAx")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("crossAx", val);
            }
        } else if (localName.equalsIgnoreCase("axPos")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("axPos", val);
            }
        }
        else if (localName.equalsIgnoreCase("tickLblSkip")) {
            String val = attrs.getValue("val");
            if (val != null) {
                rootNode.addAttr("tickLblSkip", val);
            }
        }
        else if (localName.equalsIgnoreCase("numFmt")) {
            // Stored under the key numFmt, but the value is read from formatCode rather than val.
            String val = attrs.getValue("formatCode");
            if (val != null) {
                rootNode.addAttr("numFmt", val);
            }
        }
        else if (localName.equalsIgnoreCase("delete")) {//轴显示与隐藏
            if (attrs != null) {
                String val = attrs.getValue("val");
                if (val != null) {
                    rootNode.addAttr("delete", val);
                }
            }
        //Axis text color and font size
        } else if (localName.equalsIgnoreCase("txPr")) {
            currentHandle = new ChartTxPrHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        //Axis gridline
        } else if (localName.equalsIgnoreCase("majorGridlines")) {
            currentHandle = new ChartMajorGridlinesHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
        else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartCatAxNode();
        // The base startRootElement sets name to the element's local name after this hook returns,
        // so this value is replaced.
        rootNode.name = "catAx";
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Reached only when a delegated child finishes, so currentHandle is set; localName is that
        // child's element name, e.g. title.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
