/*
 * Parses a color-map override element into a ClrMapOvrNode; SldLayoutNodeHandle and SldNodeHandle
 * create it for clrMapOvr. onStartRootElement must run first because the child callbacks write
 * into rootNode. An overrideClrMapping child is parsed by CTColorMappingNodeHandle, and its node
 * is stored when the element ends. A masterClrMapping child gets an empty BaseNode property at
 * once, without reading any attributes.
 */
package com.quaviza.TalmeTix.Parser.SldMaster;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMaster.ClrMapOvrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ClrMapOvrNodeHandle extends BaseNodeHandle{

    public ClrMapOvrNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {
        if (localName.equalsIgnoreCase("overrideClrMapping")) {
            currentHandle = new CTColorMappingNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("masterClrMapping")) {
            BaseNode mastermap = new BaseNode();
            rootNode.addProperty("masterClrMapping", mastermap);
        }else {
            currentHandle = super.getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        rootNode = new ClrMapOvrNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Reads whatever node the current delegate built and files it under the ending element's
        // local name. A null node adds nothing.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }

}
