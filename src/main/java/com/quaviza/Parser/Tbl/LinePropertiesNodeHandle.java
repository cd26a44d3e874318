/*
 * Builds a LinePropertiesNode from a DrawingML ln element. onStartRootElement creates the node and
 * copies its w, cap, cmpd and algn attributes, and onStartElement handles each child. Fill
 * children (noFill, solidFill, gradFill, pattFill) are sent to dedicated fill handlers, join,
 * arrow-end and dash children become small BaseNodes at once, and anything else goes to the
 * generic handler from getBaseNodeHandle. onEndElement attaches the node built by the current
 * child handler. For the sample below, solidFill ends up under the key solidFill, round as an
 * empty node under round, and headEnd as a node carrying type, w and len.
 */
package com.quaviza.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.LinePropertiesNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

public class LinePropertiesNodeHandle extends BaseNodeHandle{
    // <a:ln xmlns:a="http://schemas.openxmlformats.org/drawingml/2006/main" ...>
    //     <a:solidFill>
    //         <a:schemeClr val="lt1"/>
    //     </a:solidFill>
    //     <a:round/>
    //     <a:headEnd type="none" w="med" len="med"/>
    //     <a:tailEnd type="none" w="med" len="med"/>
    // </a:ln>

    public LinePropertiesNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // Element names are compared, ignoring case, with bare names such as noFill. Each fill
        // branch starts a fresh handler on the same converter and keeps it in currentHandle, so
        // that onEndElement can collect its node.
        if (name.equalsIgnoreCase("noFill")) {
            currentHandle = new NoFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("solidFill")) {
            currentHandle = new SolidFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("gradFill")) {
            currentHandle = new GradFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("pattFill")) {
            currentHandle = new PattFillNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("round")) {
            // Join styles carry no attributes here, so round and bevel are stored as empty named
            // nodes and the key being present is the whole information.
            BaseNode node = new BaseNode();
            node.name = "round";
            rootNode.addProperty("round", node);
        }
        else if (name.equalsIgnoreCase("bevel")) {
            BaseNode node = new BaseNode();
            node.name = "bevel";
            rootNode.addProperty("bevel", node);
        }
        else if (name.equalsIgnoreCase("miter")) {
            BaseNode node = new BaseNode();
            node.name = "miter";
            // lim is copied only when present, as the raw string.
            String lim = attributes.getValue("lim");
            if (lim != null) node.addAttr("lim", lim);

            rootNode.addProperty("miter", node);
        }
        else if (name.equalsIgnoreCase("headEnd")) {
            // Arrow-end attributes are copied only when present, so a headEnd with no attributes
            // still yields an empty node under the headEnd key. Unlike the join nodes, its name
            // field is left unset.
            BaseNode node = new BaseNode();
            String sType = attributes.getValue("type");
            String sW = attributes.getValue("w");
            String sLen = attributes.getValue("len");

            if (sType != null) node.addAttr("type", sType);
            if (sW != null) node.addAttr("w", sW);
            if (sLen != null) node.addAttr("len", sLen);

            rootNode.addProperty("headEnd", node);
        }
        else if (name.equalsIgnoreCase("tailEnd")) {
            BaseNode node = new BaseNode();
            String sType = attributes.getValue("type");
            String sW = attributes.getValue("w");
            String sLen = attributes.getValue("len");

            if (sType != null) node.addAttr("type", sType);
            if (sW != null) node.addAttr("w", sW);
            if (sLen != null) node.addAttr("len", sLen);

            rootNode.addProperty("tailEnd", node);
        }
        else if (name.equalsIgnoreCase("prstDash")) {
            // The dash preset is kept as the raw val string under the prstDash key. A prstDash
            // without val still adds an empty node.
            BaseNode node = new BaseNode();
            String sVal = attributes.getValue("val");
            if (sVal != null) node.addAttr("val", sVal);
            rootNode.addProperty("prstDash", node);
        }
        else {
            // Unrecognised children are started on the generic handler, so onEndElement has a node
            // to attach for them too.
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        // The property key is the name of the ending element, e.g. a closing solidFill stores the
        // SolidFillNodeHandle result under solidFill. A null node adds nothing.
        BaseNode node = currentHandle.getNode();
        if (!(node == null)) {
            rootNode.addProperty(name, node);
        }
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        // A new LinePropertiesNode is created on every root start. Attributes are kept as strings
        // and added only when present, e.g. w="12700" is stored as the text 12700 and a missing
        // cap adds no cap attribute.
        rootNode = new LinePropertiesNode();

        String w = attributes.getValue("w");
        if (w != null) rootNode.addAttr("w", w);

        String cap = attributes.getValue("cap");
        if(cap != null) rootNode.addAttr("cap", cap);

        String cmpd = attributes.getValue("cmpd");
        if(cmpd != null) rootNode.addAttr("cmpd", cmpd);

        String algn = attributes.getValue("algn");
        if(algn != null) rootNode.addAttr("algn", algn);
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
