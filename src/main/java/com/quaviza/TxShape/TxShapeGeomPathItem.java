/*
 * A single drawing command of a geometry path (move, line, arc, quadratic curve, cubic curve or
 * close) with its coordinates. genPath logs the command through logPath and then appends it to a
 * given Path.
 */
package com.quaviza.TxShape;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

public class TxShapeGeomPathItem {
    public static int TxShapeGeomPath_Close				= 0;
    public static int TxShapeGeomPath_MoveTo			= 1;
    public static int TxShapeGeomPath_LineTo			= 2;
    public static int TxShapeGeomPath_ArcTo				= 3;
    public static int TxShapeGeomPath_QuadBezTo			= 4;
    public static int TxShapeGeomPath_CubicBezTo		= 5;

    /**
     * One of the TxShapeGeomPath_* constants; it defaults to Close.
     */
    public int				type;
    /**
     * moveTo and lineTo read x1 and y1, quadTo reads x1 to y2, and cubicTo reads all six
     * coordinates.
     */
    public float			x1;
    public float			y1;
    public float			x2;
    public float			y2;
    public float			x3;
    public float			y3;
    /**
     * Read only for ArcTo; it must be set for that type, because both logPath and genPath use it.
     */
    public RectF 			oval;// arcto
    public float			stAng;
    /**
     * Sweep in degrees, clockwise from stAng.
     */
    public float			swAng;	// sweep

    public TxShapeGeomPathItem()
    {
        type = TxShapeGeomPath_Close;
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
         x3 = 0;
         y3 = 0;
         oval = null;
         stAng = 0;
         swAng = 0;
    }

    /**
     * Also writes the 360 to 359.99 clamp into swAng, so the field changes even if only logging
     * runs.
     */
    private void logPath()
    {
        if(type == TxShapeGeomPath_MoveTo)
            Log.d("pptx2Html", "TracePath path.moveTo("+x1+","+y1+")");
        else if(type == TxShapeGeomPath_LineTo)
            Log.d("pptx2Html", "TracePath path.lineTo("+x1+","+y1+")");
        else if(type == TxShapeGeomPath_ArcTo)
        {
            // Same clamp as in genPath, applied before logging so the logged value matches what is
            // drawn.
            if(swAng == 360)
                swAng = 359.99f;

            Log.d("pptx2Html", "TracePath path.arcTo("+stAng+","+swAng+",("+oval.toString()+"))");
        }
        else if(type == TxShapeGeomPath_QuadBezTo)
            Log.d("pptx2Html", "TracePath path.quadTo("+x1+","+y1+","+x2+","+y2+")");
        else if(type == TxShapeGeomPath_CubicBezTo)
            Log.d("pptx2Html", "TracePath path.cubicTo("+x1+","+y1+","+x2+","+y2+","+x3+","+y3+")");
        else if(type == TxShapeGeomPath_Close)
            Log.d("pptx2Html", "TracePath path.close()");
    }

    /**
     * A type matching no constant appends nothing to the path.
     */
    public void genPath(Path path)
    {
        logPath();

        if(type == TxShapeGeomPath_MoveTo)
            path.moveTo(x1, y1);
        else if(type == TxShapeGeomPath_LineTo)
            path.lineTo(x1, y1);
        else if(type == TxShapeGeomPath_ArcTo)
        {
            // Path.arcTo treats the sweep modulo 360, so an exact 360 would draw nothing; 359.99
            // keeps an almost-full circle. The field itself is changed.
            if(swAng == 360f)
                swAng = 359.99f;

            path.arcTo(oval, stAng, swAng);
        }
        else if(type == TxShapeGeomPath_QuadBezTo)
            path.quadTo(x1, y1, x2, y2);
        else if(type == TxShapeGeomPath_CubicBezTo)
            path.cubicTo(x1, y1, x2, y2, x3, y3);
        else if(type == TxShapeGeomPath_Close)
            path.close();
    }

}
