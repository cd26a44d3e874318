/*
 * Builds a PathLstNode whose children are the parsed paths of a path list. Each path child is
 * handed to PathNodeHandle and any other child to the generic handler. When a child ends, the
 * active handler's node is appended if it is not null, so an unknown element that produces a node
 * is appended as well.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.PathLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PathLstNodeHandle extends BaseNodeHandle{
    public PathLstNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("path"))
        {
            currentHandle = new PathNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else
        {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new PathLstNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // Appending children instead of named properties keeps several paths side by side: two
        // path elements give two children, in order.
        BaseNode node = currentHandle.getNode();

        if (node != null)
            rootNode.addChild(node);
    }
}
