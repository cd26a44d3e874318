/*
 * Builds the PresentationPartNode for a presentation part. Children sldMasterIdLst, sldIdLst,
 * notesMasterIdLst and defaultTextStyle are parsed by nested handlers and filed at their end under
 * their node's name. sldSz and notesSz are read directly from their start tag and stored at once,
 * without changing currentHandle. Any other child is parsed by the generic handler, and its result
 * is not stored. onStartRootElement must run first, because the inline branches write straight
 * into rootNode.
 */
package com.quaviza.TalmeTix.Parser.Presentation;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Presentation.NotesSzNode;
import com.quaviza.TalmeTix.Model.Presentation.SldSzNode;
import com.quaviza.TalmeTix.Model.PresentationPartNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.TextStyle.DefaultTextStyleNodeHandle;

import org.xml.sax.Attributes;

public class PresentationNodeHandle extends BaseNodeHandle {
    public PresentationNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("sldMasterIdLst")) {
            currentHandle = new SldMasterIdLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("sldIdLst")) {
            currentHandle = new SldIdLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("notesMasterIdLst")) {
            currentHandle = new NotesMasterIdLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else if (localName.equalsIgnoreCase("sldSz")) {
            // Handled inline because only the attributes are needed. currentHandle is left
            // unchanged, so the matching end event reads the node of whichever handler was chosen
            // before; that node is filed again only if its name is one of the four list names.
            SldSzNode node = new SldSzNode();
            String cx = attributes.getValue("cx");
            String cy = attributes.getValue("cy");
            String type = attributes.getValue("type");
            // Each size attribute is stored as its raw string only when present. For example,
            // cx="9144000" cy="6858000" with no type gives a node holding just cx and cy.
            if (cx != null) {
                node.addAttr("cx", cx);
            }
            if (cy != null) {
                node.addAttr("cy", cy);
            }
            if (type != null) {
                node.addAttr("type", type);
            }
            // Added at start, not at end, since no nested handler produces this node.
            rootNode.addProperty("sldSz", node);
        } else if (localName.equalsIgnoreCase("notesSz")) {
            NotesSzNode node = new NotesSzNode();
            String cx = attributes.getValue("cx");
            String cy = attributes.getValue("cy");
            if (cx != null) {
                node.addAttr("cx", cx);
            }
            if (cy != null) {
                node.addAttr("cy", cy);
            }
            // notesSz reads no type attribute, unlike sldSz.
            rootNode.addProperty("notesSz", node);
        } else if (localName.equalsIgnoreCase("defaultTextStyle")) {
            currentHandle = new DefaultTextStyleNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, qName, attributes);
        } else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
        // The part node is created per root start and is the target of both the inline property
        // writes and the end-time filing.
        rootNode = new PresentationPartNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            // Filing is by the produced node's name, not by localName. Only these four names are
            // stored, and a node with any other name, such as one from the generic handler, is
            // ignored.
            if (node.name.equalsIgnoreCase("sldMasterIdLst")) {
                rootNode.addProperty("sldMasterIdLst", node);
            } else if (node.name.equalsIgnoreCase("sldIdLst")) {
                rootNode.addProperty("sldIdLst", node);
            } else if (node.name.equalsIgnoreCase("notesMasterIdLst")) {
                rootNode.addProperty("notesMasterIdLst", node);
            } else if (node.name.equalsIgnoreCase("defaultTextStyle")) {
                rootNode.addProperty("defaultTextStyle", node);
            }
        }
    }
}
