/*
 * Builds a TextParagraphPropertyNode from a paragraph-properties element. onStartRootElement
 * copies the paragraph attributes, and onStartElement either builds bullet nodes inline or starts
 * a child handler: RPrNodeHandle for defRPr, TextSpacingNodeHandle for the three spacing elements,
 * the bullet picture and colour handlers, or the generic handler. onEndElement attaches the child
 * handler's node under the element's name. Inline nodes are added at start and do not change
 * currentHandle.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.RPrNodeHandle;

import org.xml.sax.Attributes;

public class TextParagraphPropertyNodeHandle extends BaseNodeHandle{

    // <a:defRPr sz="1800" kern="1200">
    //     <a:solidFill>
    //         <a:schemeClr val="tx1"/>
    //     </a:solidFill>
    //     <a:latin typeface="+mn-lt"/>
    //     <a:ea typeface="+mn-ea"/>
    //     <a:cs typeface="+mn-cs"/>
    // </a:defRPr>

    public TextParagraphPropertyNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // defRPr holds default run properties like the sample above, so it goes to the
        // run-property handler, and its result is stored under the key defRPr.
        if (name.equalsIgnoreCase("defRPr")) {
            currentHandle = new RPrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("spcBef")) {
            currentHandle = new TextSpacingNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("lnSpc")) {
            currentHandle = new TextSpacingNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("spcAft")) {
            currentHandle = new TextSpacingNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("buNone")) {
            BaseNode node = new BaseNode();
            node.name = "buNone";
            rootNode.addProperty("buNone", node);
        }
        else if (name.equalsIgnoreCase("buChar")) {
            BaseNode node = new BaseNode();
            node.name = "buChar";
            String val = attributes.getValue("char");
            if (val != null) node.addAttr("char", val);

            rootNode.addProperty("buChar", node);
        }
        else if (name.equalsIgnoreCase("buAutoNum")) {
            BaseNode node = new BaseNode();
            node.name = "buAutoNum";
            String sType = attributes.getValue("type");
            // For example, type="arabicPeriod" startAt="3" yields attributes type and startAt
            // holding those strings. A missing startAt is simply absent.
            String startAt = attributes.getValue("startAt");

            if (sType != null) node.addAttr("type", sType);
            if (startAt != null) node.addAttr("startAt", startAt);
            rootNode.addProperty("buAutoNum", node);
        }
        else if (name.equalsIgnoreCase("buBlip")) {
            currentHandle = new BuBlipNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("buClr")) {
            currentHandle = new BuClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else if (name.equalsIgnoreCase("buFont")) {
            BaseNode node = new BaseNode();
            node.name = "buFont";
            String charset = attributes.getValue("charset");
            String pitchFamily = attributes.getValue("pitchFamily");
            String typeface = attributes.getValue("typeface");

            if (charset != null) node.addAttr("charset", charset);
            if (pitchFamily != null) node.addAttr("pitchFamily", pitchFamily);
            if (typeface != null) node.addAttr("typeface", typeface);

            rootNode.addProperty("buFont", node);
        }
        else {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        // A lnSpc child carrying spcPct val="90000" arrives here as a TextSpacingNode with the
        // attribute spcPct=90000 and is stored under lnSpc. A null node adds nothing.
        BaseNode node = currentHandle.getNode();
        if (!(node == null)) {
            rootNode.addProperty(name, node);
        }
    }

    /**
     * onStartRootElement calls this first, so overriding it in a subclass changes the root node
     * type while keeping the attribute copying.
     */
    public void createRootNode() {
        rootNode = new TextParagraphPropertyNode();
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        createRootNode();

        // All seven attributes are kept as raw strings and copied only when present. For example,
        // marL="342900" lvl="0" gives marL and lvl and nothing else.
        String marL = attributes.getValue("marL");
        String marR = attributes.getValue("marR");
        String lvl = attributes.getValue("lvl");
        String indent = attributes.getValue("indent");
        String algn = attributes.getValue("algn");
        String defTabSz = attributes.getValue("defTabSz");
        String fontAlgn = attributes.getValue("fontAlgn");

        if(lvl != null) rootNode.addAttr("lvl", lvl);
        if(algn != null) rootNode.addAttr("algn", algn);
        if(fontAlgn != null) rootNode.addAttr("fontAlgn", fontAlgn);
        if(indent != null) rootNode.addAttr("indent", indent);
        if(defTabSz != null) rootNode.addAttr("defTabSz", defTabSz);
        if(marL != null) rootNode.addAttr("marL", marL);
        if(marR != null) rootNode.addAttr("marR", marR);
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
