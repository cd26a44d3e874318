/*
 * Builds a SldNode for a slide root element, copying its name and showMasterSp attributes when
 * present. Children are dispatched as in SldLayoutNodeHandle: cSld to CSldNodeHandle, clrMapOvr to
 * ClrMapOvrNodeHandle, and anything else to the generic handle. A nested sld element adds one more
 * case and starts another SldNodeHandle, whose node is attached like any other. Each finished
 * child node is stored as a property when its element ends.
 */
package com.quaviza.TalmeTix.Parser.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMgr.SldNode;
import com.quaviza.TalmeTix.Parser.CSld.CSldNodeHandle;
import com.quaviza.TalmeTix.Parser.SldMaster.ClrMapOvrNodeHandle;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldNodeHandle extends BaseNodeHandle{

    public SldNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {
        if (localName.equalsIgnoreCase("sld")) {
            currentHandle = new SldNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("cSld")) {
            currentHandle = new CSldNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else if (localName.equalsIgnoreCase("clrMapOvr")) {
            currentHandle = new ClrMapOvrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }else {
            currentHandle = super.getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        rootNode = new SldNode();
        // One variable serves both lookups, and each value is added only if its attribute exists.
        String value;
        value = attributes.getValue("name");
        if (value != null) {
            rootNode.addAttr("name", value);
        }
        value = attributes.getValue("showMasterSp");
        if (value != null) {
            rootNode.addAttr("showMasterSp", value);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // cSld is stored under the fixed key cSld whatever the case of the ending tag, so CSLD
            // still lands under cSld. All other nodes use the ending element's local name as
            // written.
            if (node.name.equalsIgnoreCase("cSld")) {
                rootNode.addProperty("cSld", node);
            }else {
                rootNode.addProperty(localName, node);
            }
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }

}
