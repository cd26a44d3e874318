/*
 * Builds a StretchNode for a stretch fill element. A fillRect child goes to
 * CTRelativeRectNodeHandle and any other child to the generic handler. When the child ends, that
 * handler's node is stored on the StretchNode under the child's local name, and character data is
 * ignored.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.StretchNode;

import org.xml.sax.Attributes;

public class StretchNodeHandle extends BaseColorNodeHandle {
    public StretchNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("fillRect")) {
            currentHandle = new CTRelativeRectNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new StretchNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // Reads from the handler chosen in onStartElement; a null result adds nothing.
        BaseNode node = currentHandle.getNode();

        if (node != null)
            rootNode.addProperty(localName, node);
    }

    /**
     * Empty override, so text between the tags is dropped rather than recorded.
     */
    @Override
    public void onCharaters(char[] ch, int start, int length) {}
}
