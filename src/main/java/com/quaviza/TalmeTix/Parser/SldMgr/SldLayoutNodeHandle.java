/*
 * Builds a SldLayoutNode for a slide-layout root element, copying its attributes when it starts.
 * Each child then goes to CSldNodeHandle for cSld, to ClrMapOvrNodeHandle for clrMapOvr, or to the
 * generic handle otherwise. The node the chosen handle built is stored as a property under the
 * ending element's local name. Calls must begin with the root start, which creates rootNode.
 */
package com.quaviza.TalmeTix.Parser.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMgr.SldLayoutNode;
import com.quaviza.TalmeTix.Parser.CSld.CSldNodeHandle;
import com.quaviza.TalmeTix.Parser.SldMaster.ClrMapOvrNodeHandle;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldLayoutNodeHandle  extends BaseNodeHandle{

    public SldLayoutNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {
        if (localName.equalsIgnoreCase("cSld")) {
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
        rootNode = new SldLayoutNode();

        // Five attributes are read first, and each is added only when present, so a layout element
        // with just type and preserve ends with two attributes. Values are kept as raw strings,
        // without parsing.
        String showMasterSp = attributes.getValue("showMasterSp");
        String showMasterPhAnim = attributes.getValue("showMasterPhAnim");
        String type = attributes.getValue("type");
        String preserve = attributes.getValue("preserve");
        String userDrawn = attributes.getValue("userDrawn");

        if (showMasterSp != null) {
            rootNode.addAttr("showMasterSp", showMasterSp);
        }
        if (showMasterPhAnim != null) {
            rootNode.addAttr("showMasterPhAnim", showMasterPhAnim);
        }
        if (type != null) {
            rootNode.addAttr("type", type);
        }
        if (preserve != null) {
            rootNode.addAttr("preserve", preserve);
        }
        if (userDrawn != null) {
            rootNode.addAttr("userDrawn", userDrawn);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        // Unlike SldMasterNodeHandle, this keeps every non-null node, keyed by localName, so
        // unrecognised children survive as generic nodes.
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode.addProperty(localName, node);
        }
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }


}
