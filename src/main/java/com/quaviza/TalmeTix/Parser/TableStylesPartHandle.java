/*
 * Parses a table styles part: only a tblStyleLst start element creates a TblStyleLstNodeHandle
 * bound to mLocal, and other start elements are ignored here. Each end event copies the current
 * handle's node into rootNode when it is not null.
 */
package com.quaviza.TalmeTix.Parser;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Parser.Tbl.TblStyleLstNodeHandle;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class TableStylesPartHandle extends BasePartHandle {

    public TableStylesPartHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes) {
        if (localName.equalsIgnoreCase("tblStyleLst")) {
            currentHandle = new TblStyleLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String localName, String name) {
        BaseNode node = currentHandle.getNode();
        if (node != null) {
            rootNode = node;
        }
    }
}
