/*
 * Abstract shape with its own fill, line, geometry and text rectangle. getFill resolves fills that
 * are marked as inherited from the group.
 */
package com.quaviza.TxShape;

import android.graphics.RectF;

import java.util.List;

public abstract class TxSpShape extends TxShape {


    private TxFill 			fill;
    public TxLn ln;
    public TxShapeGeom geom;
    public RectF			txRect;
    public TxXfm			textXfm;

    public TxSpShape()
    {
        fill 			= null;
        ln 				= null;
        geom 			= null;
        txRect 			= new RectF();
        textXfm 		= null;
    }

    /**
     * A fill flagged isGrpFill defers to the parent's getFill when there is a parent; without a
     * parent the flagged fill itself is returned, and with no fill the result is null.
     */
    public TxFill getFill(TxPage slide)
    {
        if(fill != null)
        {
            if(fill.isGrpFill && fatherShape != null)
            {
                return fatherShape.getFill(slide);
            }
            else
                return fill;
        }
        else
        {
            return null;
        }
    }

    /**
     * Null when the shape has no geometry.
     */
    public List<TxShapeGeomPath> getPaths()
    {
        if(geom != null)
            return geom.paths;

        return null;
    }

    public void setFill(TxFill fill)
    {
        this.fill = fill;
    }

}
