/*
 * Turns an arcTo path command into an ArcToNode holding its wR, hR, stAng and swAng attributes,
 * each copied only when present. Child elements produce nothing here: onStartElement is empty and
 * onEndElement keeps no result. Text content is ignored.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.ArcToNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ArcToNodeHandle extends BaseNodeHandle{
    public ArcToNodeHandle(Converter local) {
        super(local);
    }

    /**
     * Empty, so no nested handler is set up for a child and currentHandle keeps whatever value it
     * already had.
     */
    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new ArcToNode();

        String wR = attributes.getValue("wR");
        String hR = attributes.getValue("hR");
        String stAng = attributes.getValue("stAng");
        String swAng = attributes.getValue("swAng");

        // Absent attributes are left out, so an arc with only wR and hR yields two attributes.
        if (wR != null)
            rootNode.addAttr("wR", wR);

        if (hR != null)
            rootNode.addAttr("hR", hR);

        if (stAng != null)
            rootNode.addAttr("stAng", stAng);

        if (swAng != null)
            rootNode.addAttr("swAng", swAng);
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // the nested handler's node is not kept
        currentHandle.getNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {}
}
