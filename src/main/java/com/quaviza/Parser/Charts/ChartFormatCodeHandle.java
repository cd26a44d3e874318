/*
 * Collects the text of a number format code element into the node's value, appending each
 * characters call to what is already stored.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartFormatCodeNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartFormatCodeHandle extends BaseNodeHandle {
    public ChartFormatCodeHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartFormatCodeNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {

    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
        String s = new String(ch, start, length);
        // The first chunk is assigned while value is null and later chunks are concatenated, so
        // "0." followed by "00%" gives "0.00%".
        if (rootNode.value == null) {
            rootNode.value = s;
        } else {
            rootNode.value = rootNode.value.concat(s);
        }
    }
}
