/*
 * Builds a BaseGeomNode for a geometry element. Its avLst, gdLst and pathLst children are parsed
 * by their own handlers, its rect child is read straight from the start tag into a GeomRectNode,
 * and any other child goes to the generic handler. onStartRootElement creates rootNode first. When
 * a handled child ends, its node is stored as a property named after that child, so the result is
 * keyed by names such as avLst, gdLst, rect and pathLst.
 */
package com.quaviza.Parser.Geom;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Geom.BaseGeomNode;
import com.quaviza.Model.Geom.GeomRectNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class BaseGeomNodeHandle extends BaseNodeHandle{
    public BaseGeomNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("avLst"))
        {
            currentHandle = new AvLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("gdLst"))
        {
            currentHandle = new GdLstNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("rect"))
        {
            // rect needs no handler of its own: l, t, r and b are copied at the start tag, each
            // only if present.
            GeomRectNode geomRectNode = new GeomRectNode();
            String l = attributes.getValue("l");
            String t = attributes.getValue("t");
            String r = attributes.getValue("r");
            String b = attributes.getValue("b");
            if (l != null)
                geomRectNode.addAttr("l", l);
            if (t != null)
                geomRectNode.addAttr("t", t);
            if (r != null)
                geomRectNode.addAttr("r", r);
            if (b != null)
                geomRectNode.addAttr("b", b);

            // Stored at once under the element's own name; this branch does not change
            // currentHandle.
            rootNode.addProperty(localName, geomRectNode);
        }
        else if (localName.equalsIgnoreCase("pathLst"))
        {
            currentHandle = new PathLstNodeHandle(mLocal);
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
        rootNode = new BaseGeomNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        // Nodes from avLst, gdLst, pathLst and unknown children arrive here; a null result is not
        // stored.
        BaseNode node = currentHandle.getNode();

        if (node != null)
            rootNode.addProperty(localName, node);
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {}
}
