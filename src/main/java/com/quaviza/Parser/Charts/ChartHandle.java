/*
 * Builds the node for a chart element. plotArea, title and legend are delegated to their own
 * handles, and each finished node is stored as a property keyed by the element's local name. Every
 * other child is parsed by the shared base handle, which leaves no node, so it is not added to the
 * chart node.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartHandle extends BaseNodeHandle {
    public ChartHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {
        if (localName.equalsIgnoreCase("plotArea")) {
            // Each recognised child gets a new handle started on that element; the base class then
            // routes all its events there until its root closes.
            currentHandle = new ChartPlotAreaHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("title")) {
            currentHandle = new ChartTitleHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else if (localName.equalsIgnoreCase("legend")) {
            currentHandle = new ChartLegendHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attrs);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attrs);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
