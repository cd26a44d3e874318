/*
 * Reads a spacing element (lnSpc, spcBef or spcAft) into a TextSpacingNode. The val of its spcPct
 * or spcPts child is lifted onto the spacing node itself, so the sample below yields a single
 * attribute, spcPct=90000.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.TextSpacingNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TextSpacingNodeHandle extends BaseNodeHandle{

    // lnSpc Spacing Between Lines of Text
    // spcBef Text Spacing Before Paragraph
    // spcAft Text Spacing After Paragraph

    // <a:lnSpc>
    //     <a:spcPct val="90000"/>
    // </a:lnSpc>

    public TextSpacingNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // Percent and point forms use different attribute keys, so the two can be told apart
        // later. If both appear, each is stored under its own key.
        if (name.equalsIgnoreCase("spcPct")) {
            String val = attributes.getValue("val");
            if (val != null) rootNode.addAttr("spcPct", val);
        }
        else if (name.equalsIgnoreCase("spcPts")) {
            String val = attributes.getValue("val");
            if (val != null) rootNode.addAttr("spcPts", val);
        }
        else {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new TextSpacingNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
