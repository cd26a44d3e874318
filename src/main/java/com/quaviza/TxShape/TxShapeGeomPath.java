/*
 * One subpath of a shape's geometry: a list of path commands with a fill-mode keyword and a stroke
 * flag. getPath builds an even-odd Android Path from the items on first use and caches it in path.
 * getFillMode turns the keyword into one of the integer fill-mode constants used by TxShapeGeom
 * and the fills.
 */
package com.quaviza.TxShape;

import android.graphics.Path;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class TxShapeGeomPath {
    public static int TxShapeGeom_FillMode_None			= 0;
    public static int TxShapeGeom_FillMode_Normal		= 1;
    public static int TxShapeGeom_FillMode_Lighten		= 2;
    public static int TxShapeGeom_FillMode_LightenLess	= 3;
    public static int TxShapeGeom_FillMode_Darken		= 4;
    public static int TxShapeGeom_FillMode_DarkenLess	= 5;



    public Point		beginPoint;
    public float 		beginAngle;
    public Point		endPoint;
    public float 		endAngle;
    /**
     * Keyword matched ignoring case; null means a normal fill.
     */
    public String 		fillMode;
    public boolean		bStroke;
    public List<TxShapeGeomPathItem>	items;
    public Path			path;
    public boolean		mayConcave;

    public TxShapeGeomPath()
    {
        beginPoint		= null;
        beginAngle		= 0;
        endPoint 		= null;
        endAngle		= 0;
        fillMode 		= null;
        bStroke 		= false;
        items			= new ArrayList<TxShapeGeomPathItem>();
        path 			= null;
        mayConcave = false;
    }

    /**
     * True for null or any keyword other than "none".
     */
    public boolean canFill()
    {
        return fillMode == null || !fillMode.equalsIgnoreCase("none");
    }


    /**
     * A null or unrecognised keyword falls back to Normal. Example: "DARKEN" returns 4 and "none"
     * returns 0.
     */
    public int getFillMode()
    {

        if(fillMode != null)
        {
            if(fillMode.equalsIgnoreCase("none"))
               return TxShapeGeom_FillMode_None;
            else if(fillMode.equalsIgnoreCase("norm"))
                return TxShapeGeom_FillMode_Normal;
            else if(fillMode.equalsIgnoreCase("lighten"))
            	return TxShapeGeom_FillMode_Lighten;
            else if(fillMode.equalsIgnoreCase("lightenLess"))
            	return TxShapeGeom_FillMode_LightenLess;
            else if(fillMode.equalsIgnoreCase("darken"))
              return TxShapeGeom_FillMode_Darken;
            else if(fillMode.equalsIgnoreCase("darkenLess"))
              return TxShapeGeom_FillMode_DarkenLess;
        }

        return TxShapeGeom_FillMode_Normal;
    }

    public Path getPath()
    {
        // The Path is built only while path is null, so items added after the first call have no
        // effect until path is set back to null.
        if(path == null)
        {
            path = new Path();
            // Even-odd fill makes overlapping regions from several items render as holes.
            path.setFillType(Path.FillType.EVEN_ODD);

            for(int i = 0; i < items.size(); i++)
            {
                TxShapeGeomPathItem item = items.get(i);
                item.genPath(path);
            }
        }

        return path;
    }

}
