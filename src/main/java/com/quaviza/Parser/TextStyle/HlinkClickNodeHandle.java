/*
 * Turns a hyperlink-click element into a plain BaseNode named hlinkClick. Its attributes are not
 * copied, and every other event uses the behaviour inherited from BaseNodeHandle.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class HlinkClickNodeHandle extends BaseNodeHandle{

    public HlinkClickNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new BaseNode();
        rootNode.name = "hlinkClick";
    }
}
