/*
 * Collects the text of a formula element into the node's value. Nested elements are not delegated,
 * so their text also arrives through onCharaters.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartFNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartFHandle extends BaseNodeHandle {
    public ChartFHandle(Converter c) {
        super(c);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attrs) {

    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attrs) {
        rootNode = new ChartFNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {

    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
        String s = new String(ch, start, length);
        // The first chunk is assigned and later ones appended, e.g. "Sheet1!$A$2" then ":$A$5"
        // gives "Sheet1!$A$2:$A$5".
        if (rootNode.value == null) {
            rootNode.value = s;
        } else {
            rootNode.value = rootNode.value.concat(s);
        }
    }
}
