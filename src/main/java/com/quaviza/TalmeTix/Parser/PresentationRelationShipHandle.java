/*
 * Reads a presentation's relationships part: each Relationship element becomes a RelationShipNode
 * with Id, Target, Type and a path, stored in a PresentationRelationShipPartNode under its Id.
 * Table-styles and theme relationships are also stored under fixed keys, so they can be found
 * without knowing their Id. onStartDocument must create the root node first, and setPath should be
 * called before parsing so that relative targets resolve correctly.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.RelationShipNode;
import com.quaviza.TalmeTix.Model.PresentationRelationShipPartNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class PresentationRelationShipHandle extends BasePartHandle {

    /**
     * Folder that relative targets are joined to; it stays empty until setPath is called.
     */
    private String rootPath = "";

    public PresentationRelationShipHandle(Converter converter) {
        super(converter);
    }

    public void setPath(String path) {
        rootPath = path;
    }

    @Override
    public void onStartDocument() {
        rootNode = new PresentationRelationShipPartNode();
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
                // An absolute target "/ppt/tableStyles.xml" becomes "ppt/tableStyles.xml", and
                // with rootPath "ppt" the relative target "slides/slide1.xml" becomes
                // "ppt/slides/slide1.xml", before formatPath is applied.
                if (target.charAt(0) == '/') {
                    path = target.substring(1);
                } else {
                    path = rootPath + "/" + target;
                }
                path = NodeUtil.formatPath(path);
                relationShipNode.addAttr("path", path);
            }
            rootNode.addProperty(id, relationShipNode);
            // The same node object is added a second time under a fixed key. The type comparison
            // ignores case, and a null type skips both checks.
            if (type != null && type.equalsIgnoreCase("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles")) {
                rootNode.addProperty("TAG_Key_TableStyles", relationShipNode);
            }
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
