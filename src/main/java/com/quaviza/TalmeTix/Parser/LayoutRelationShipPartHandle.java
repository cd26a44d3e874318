/*
 * Turns each Relationship element of a SAX-parsed relationships part into a RelationShipNode with
 * its Id, Target and Type plus a package path, and stores it in a LayoutRelationShipNode under its
 * Id. onStartDocument creates that root node before any element is added, and setPath should be
 * called before parsing so that relative targets resolve against the right folder.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.RelationShipNode;
import com.quaviza.TalmeTix.Model.LayoutRelationShipNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class LayoutRelationShipPartHandle extends BasePartHandle {

    /**
     * Folder that relative targets are joined to; while empty, a relative target becomes "/"
     * followed by the target.
     */
    private String rootPath = "";

    public LayoutRelationShipPartHandle(Converter converter) {
        super(converter);
    }

    public void setPath(String path) {
        rootPath = path;
    }

    @Override
    public void onStartDocument() {
        rootNode = new LayoutRelationShipNode();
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
                // A leading slash marks an absolute target, so only the slash is dropped; for
                // example, rootPath "ppt/slideLayouts" with target "../theme/theme1.xml" gives
                // "ppt/slideLayouts/../theme/theme1.xml" before formatPath.
                if (target.charAt(0) == '/') {
                    path = target.substring(1);
                } else {
                    path = rootPath + "/" + target;
                }
                path = NodeUtil.formatPath(path);
                relationShipNode.addAttr("path", path);
            }
            // The node is stored under its Id even when there is no Target, but then it has no
            // path attribute.
            rootNode.addProperty(id, relationShipNode);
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
