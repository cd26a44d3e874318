/*
 * Builds a CTColorMappingNode from the attributes of one color-mapping element, with no handling
 * of child elements. SldMasterNodeHandle uses it for clrMap and ClrMapOvrNodeHandle for
 * overrideClrMapping, and each then reads the finished node back through getNode().
 */
package com.quaviza.TalmeTix.Parser.SldMaster;

import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.SldMaster.CTColorMappingNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CTColorMappingNodeHandle extends BaseNodeHandle{

    public CTColorMappingNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        // A new node is made for each root element, so a second root start on the same handle
        // replaces the earlier node rather than merging into it.
        rootNode = new CTColorMappingNode();

        // Twelve fixed attribute names are copied under the same keys. Attributes.getValue returns
        // null for an absent attribute, and absent names are left off the node rather than stored
        // as empty, so a mapping that has only bg1 and tx1 ends with exactly two attributes.
        // Values are copied as raw strings, with no check of what they contain.
        String value;

        value = attributes.getValue("bg1");
        if (value != null) {
            rootNode.addAttr("bg1", value);
        }
        value = attributes.getValue("bg2");
        if (value != null) {
            rootNode.addAttr("bg2", value);
        }
        value = attributes.getValue("tx1");
        if (value != null) {
            rootNode.addAttr("tx1", value);
        }
        value = attributes.getValue("tx2");
        if (value != null) {
            rootNode.addAttr("tx2", value);
        }
        value = attributes.getValue("accent1");
        if (value != null) {
            rootNode.addAttr("accent1", value);
        }
        value = attributes.getValue("accent2");
        if (value != null) {
            rootNode.addAttr("accent2", value);
        }
        value = attributes.getValue("accent3");
        if (value != null) {
            rootNode.addAttr("accent3", value);
        }
        value = attributes.getValue("accent4");
        if (value != null) {
            rootNode.addAttr("accent4", value);
        }
        value = attributes.getValue("accent5");
        if (value != null) {
            rootNode.addAttr("accent5", value);
        }
        value = attributes.getValue("accent6");
        if (value != null) {
            rootNode.addAttr("accent6", value);
        }
        value = attributes.getValue("hlink");
        if (value != null) {
            rootNode.addAttr("hlink", value);
        }
        value = attributes.getValue("folHlink");
        if (value != null) {
            rootNode.addAttr("folHlink", value);
        }
    }


}
