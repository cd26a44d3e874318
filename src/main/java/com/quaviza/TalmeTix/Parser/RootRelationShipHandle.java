/*
 * Scans the package's root relationships part for the officeDocument relationship and stores its
 * Target, without a leading slash, as the value of the RootRelationShipNode created at document
 * start. If several such relationships appear, the value left is the last one's.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.RootRelationShipNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class RootRelationShipHandle extends BasePartHandle {

    public RootRelationShipHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartDocument() {
        rootNode = new RootRelationShipNode();
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("Relationship")) {
            String type = attributes.getValue("Type");
            if (type.equalsIgnoreCase("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
                rootNode.value = attributes.getValue("Target");
                // For example, the target "/ppt/presentation.xml" is stored as
                // "ppt/presentation.xml", the same slash-free form the other relationship handlers
                // give absolute targets.
                if (rootNode.value != null && rootNode.value.charAt(0) == '/') {
                    rootNode.value = rootNode.value.substring(1);
                }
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
