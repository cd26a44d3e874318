/*
 * Builds a SldMasterNode for a slide-master root element. onStartRootElement must come first,
 * since it creates rootNode and keeps the preserve attribute. Each direct child then goes to a
 * dedicated handle, or to the generic handle for unknown names, and that handle is held in
 * currentHandle. When an element ends, the node the handle built is read back and attached to the
 * master as a named property.
 */
package com.quaviza.TalmeTix.Parser.SldMaster;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterNode;
import com.quaviza.TalmeTix.Parser.CSld.CSldNodeHandle;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.TextStyle.TxStylesNodeHandle;

import org.xml.sax.Attributes;

public class SldMasterNodeHandle extends BaseNodeHandle{

    public SldMasterNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {
        // Element names are compared case-insensitively, so cSld and CSLD both reach
        // CSldNodeHandle.
        if (localName.equalsIgnoreCase("cSld")) {
            currentHandle = new CSldNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("sldLayoutIdLst")) {
            currentHandle = new SldLayoutIdLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("txStyles")) {
            currentHandle = new TxStylesNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("clrMap")) {
            currentHandle = new CTColorMappingNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else {
            currentHandle = super.getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        rootNode = new SldMasterNode();
        String preserve = attributes.getValue("preserve");
        if (preserve != null) {
            rootNode.addAttr("preserve", preserve);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Properties are filed by the built node's own name, not by the ending element's local
        // name, so only four kinds are kept: cSld, sldLayoutIdLst, txStyles and clrMap. A node the
        // generic handle built for an unrecognised element is dropped here. SldLayoutNodeHandle,
        // by contrast, keeps every non-null node.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            if (node.name.equalsIgnoreCase("cSld")) {
                rootNode.addProperty("cSld", node);
            }else if (node.name.equalsIgnoreCase("sldLayoutIdLst")) {
                rootNode.addProperty("sldLayoutIdLst", node);
            }else if (node.name.equalsIgnoreCase("txStyles")) {
                rootNode.addProperty("txStyles", node);
            }else if (node.name.equalsIgnoreCase("clrMap")) {
                rootNode.addProperty("clrMap", node);
            }
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }

}
