/*
 * Turns one sldLayoutId element into a SldLayoutIdNode; nested elements, text and the element end
 * are ignored.
 */
package com.quaviza.TalmeTix.Parser.SldMaster;

import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TalmeTix.Model.SldMaster.SldLayoutIdNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SldLayoutIdNodeHandle extends BaseNodeHandle{

    public SldLayoutIdNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String qName,
                               Attributes attributes) {

    }

    @Override
    public void onStartRootElement(String uri, String localName, String qName,
                                   Attributes attributes) {
        rootNode = new SldLayoutIdNode();

        // Two attributes with the local name id are read. The one-argument lookup matches by
        // qualified name, so it finds only the unprefixed id. The two-argument lookup matches the
        // namespace URI from NodeUtil.getAttrUri(2) together with the local name id. The
        // namespaced value is stored as rId to keep the two apart, and each is added only if
        // present.
        String id = attributes.getValue("id");
        String rid = attributes.getValue(NodeUtil.getAttrUri(2), "id");
        if (id != null) {
            rootNode.addAttr("id", id);
        }
        if (rid != null) {
            rootNode.addAttr("rId", rid);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String qName) {
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {
    }

}
