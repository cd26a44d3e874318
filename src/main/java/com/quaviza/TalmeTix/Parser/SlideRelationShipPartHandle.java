/*
 * Reads a slide's relationships part: each Relationship element becomes a SldRelationShipNode with
 * Id, Target, Type and a path, stored in a SldRelationShipPartNode under its Id. The slide-layout
 * and notes-slide relationships are also stored under fixed keys, so later steps can find them
 * without knowing their Id. onStartDocument must create the root node first, and setPath should be
 * called beforehand so that relative targets resolve under the slide's folder.
 */
package com.quaviza.TalmeTix.Parser;

import android.text.TextUtils;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TalmeTix.Model.SldMgr.SldRelationShipNode;
import com.quaviza.TalmeTix.Model.SldRelationShipPartNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class SlideRelationShipPartHandle extends BasePartHandle {

    /**
     * Folder that relative targets are joined to; it stays empty until setPath is called.
     */
    private String rootPath = "";

    public SlideRelationShipPartHandle(Converter converter) {
        super(converter);
    }

    public void setPath(String path) {
        rootPath = path;
    }

    @Override
    public void onStartDocument() {
        rootNode = new SldRelationShipPartNode();
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("Relationship")) {
            SldRelationShipNode relationShipNode = new SldRelationShipNode();
            String target = attributes.getValue("Target");
            String id = attributes.getValue("Id");
            String type = attributes.getValue("Type");
            relationShipNode.addAttr("Id", id);
            relationShipNode.addAttr("Target", target);
            relationShipNode.addAttr("Type", type);
            // TextUtils.isEmpty rejects both null and "", so charAt(0) is only reached on a
            // non-empty target.
            if (!TextUtils.isEmpty(target)) {
                String path = "";
                // For example, with rootPath "ppt/slides", the target
                // "../slideLayouts/slideLayout2.xml" becomes
                // "ppt/slides/../slideLayouts/slideLayout2.xml", while "/ppt/media/a.png" becomes
                // "ppt/media/a.png", each before formatPath.
                if (target.charAt(0) == '/') {
                    path = target.substring(1);
                } else {
                    path = rootPath + "/" + target;
                }
                path = NodeUtil.formatPath(path);
                relationShipNode.addAttr("path", path);
            }
            rootNode.addProperty(id, relationShipNode);
            // The type checks ignore case and skip null types; a matching node is stored twice,
            // once under its Id and once under the fixed key.
            if (type != null && type.equalsIgnoreCase("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout")) {
                rootNode.addProperty("Key_SlideLayout", relationShipNode);
            }
            if (type != null && type.equalsIgnoreCase("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide")) {
                rootNode.addProperty("Key_NotesSlide", relationShipNode);
            }
        }

    }

    @Override
    public void onEndDocument() {

    }

    @Override
    public void onEndElement(String uri, String localName, String name) {

    }

    @Override
    public void onCharaters(char[] chars, int start, int length) {

    }
}
