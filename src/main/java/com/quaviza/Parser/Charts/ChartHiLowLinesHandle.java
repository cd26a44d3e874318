/*
 * Consumes a high-low lines element and all its descendants without building anything:
 * onStartRootElement leaves rootNode null, so getNode returns null and a parent that checks for
 * null attaches no property.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartHiLowLinesHandle extends BaseNodeHandle {
    public ChartHiLowLinesHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {

    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {

    }
}
