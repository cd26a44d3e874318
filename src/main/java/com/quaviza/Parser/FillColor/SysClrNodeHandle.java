/*
 * Converts a system colour element into a SysClrNode and copies its val and lastClr attributes
 * when present; nested content is left to BaseColorNodeHandle.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.SysClrNode;

import org.xml.sax.Attributes;

public class SysClrNodeHandle extends BaseColorNodeHandle {
    public SysClrNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new SysClrNode();
        String val = attributes.getValue("val");

        String lastClr = attributes.getValue("lastClr");

        // Each attribute is checked on its own, so an element with only lastClr still yields a
        // node carrying just that attribute.
        if (val != null)
            rootNode.addAttr("val", val);

        if (lastClr != null)
            rootNode.addAttr("lastClr", lastClr);
    }
}
