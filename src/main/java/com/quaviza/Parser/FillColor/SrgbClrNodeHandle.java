/*
 * Turns an sRGB colour element into an SrgbClrNode and copies its val attribute when present;
 * child handling comes from BaseColorNodeHandle.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.SrgbClrNode;

import org.xml.sax.Attributes;

public class SrgbClrNodeHandle extends BaseColorNodeHandle {
    public SrgbClrNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new SrgbClrNode();

        String val = attributes.getValue("val");

        // When val is absent, no val attribute is added to the node at all.
        if (val != null)
            rootNode.addAttr("val", val);
    }
}
