/*
 * Builds a TileNode from a tile fill element by copying up to six attributes: tx, ty, sx, sy, flip
 * and algn. Any children are handled by the logic inherited from BaseColorNodeHandle.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.TileNode;

import org.xml.sax.Attributes;

public class TileNodeHandle extends BaseColorNodeHandle {
    public TileNodeHandle(Converter local) {
        super(local);
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new TileNode();

        String tx = attributes.getValue("tx");
        String ty = attributes.getValue("ty");
        String sx = attributes.getValue("sx");
        String sy = attributes.getValue("sy");
        String flip = attributes.getValue("flip");
        String algn = attributes.getValue("algn");

        // Each attribute is added only if present, so the node holds exactly the subset the
        // element declared. For example, tx="0" and algn="tl" alone give a node with two
        // attributes.
        if (tx != null)
            rootNode.addAttr("tx", tx);

        if (ty != null)
            rootNode.addAttr("ty", ty);

        if (sx != null)
            rootNode.addAttr("sx", sx);

        if (sy != null)
            rootNode.addAttr("sy", sy);

        if (flip != null)
            rootNode.addAttr("flip", flip);

        if (algn != null)
            rootNode.addAttr("algn", algn);
    }
}
