/*
 * Reads a slide master's relationships part: each Relationship element becomes a RelationShipNode
 * with Id, Target, Type and a path, kept in a SldMasterRelationShipNode under its Id. A theme
 * relationship is also stored under a fixed key, so it can be found without its Id.
 * onStartDocument creates the root node, and setPath should run before parsing so that relative
 * targets get the master's folder as prefix.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.RelationShipNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterRelationShipNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class SldMasterRelationShipPartHandle extends BasePartHandle {

    /**
     * Folder joined in front of relative targets; it is empty until setPath is called.
     */
    private String rootPath = "";

    public SldMasterRelationShipPartHandle(Converter converter) {
        super(converter);
    }

    public void setPath(String path) {
        rootPath = path;
    }

    @Override
    public void onStartDocument() {
        rootNode = new SldMasterRelationShipNode();
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("Relationship")) {
            RelationShipNode relationShipNode = new RelationShipNode();
            String target = attributes.getValue("Target");
            String id = attributes.getValue("Id");
            String type = attributes.getValue("Type");
            relationShipNode.addAttr("Id", id);
            relationShipNode.addAttr("Target", target);
            relationShipNode.addAttr("Type", type);
            if (target != null) {
                String path = "";
                // For example, with rootPath "ppt/slideMasters", the target
                // "../slideLayouts/slideLayout1.xml" becomes
                // "ppt/slideMasters/../slideLayouts/slideLayout1.xml", and "/ppt/x.xml" becomes
                // "ppt/x.xml", each before formatPath.
                if (target.charAt(0) == '/') {
                    path = target.substring(1);
                } else {
                    path = rootPath + "/" + target;
                }
                path = NodeUtil.formatPath(path);
                relationShipNode.addAttr("path", path);
            }
            rootNode.addProperty(id, relationShipNode);
            // The theme match ignores case and skips null types; the node also stays stored under
            // its Id.
            if (type != null && type.equalsIgnoreCase("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme")) {
                rootNode.addProperty("TAG_Key_Theme", relationShipNode);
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
