/*
 * Holds the subpaths that make up a shape's outline and fills and strokes them with a TxFill and a
 * TxLn. draw applies the vertical scaleY and then takes one of two routes. If the first path is
 * marked mayConcave and the API level is KITKAT or higher, all paths are unioned and filled and
 * stroked once, using the first path's fill mode and stroke flag. Otherwise each path is filled
 * and stroked separately. layout follows the per-path route so the fill and line can prepare.
 * Exceptions are logged rather than thrown.
 */
package com.quaviza.TxShape;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.List;

public class TxShapeGeom {
     /**
      * Order matters: the first entry decides whether the paths are unioned and supplies the fill
      * mode and stroke flag for the union.
      */
     public List<TxShapeGeomPath>	paths;
     /**
      * Vertical scale applied to the canvas only in draw; it defaults to 1.
      */
     public float			scaleY;

    public TxShapeGeom()
    {
        paths = new ArrayList<TxShapeGeomPath>();
        scaleY = 1;
    }

    public void draw(TxCanvas canvas, TxFill fill, TxLn ln, RectF rectF)
    {
        // The catch block sits inside the save/restore pair, so restore runs even after an
        // exception.
        canvas.save();
        canvas.scale(1, scaleY);
        try
        {
            if(paths.size() > 0)
            {
                TxShapeGeomPath geomfirst = paths.get(0);
                // Path.op needs API 19 (KITKAT); on older devices concave shapes fall back to
                // drawing each path separately.
                if(geomfirst != null && geomfirst.mayConcave && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    Path tPath = new Path();

                    for(int i = 0; i < paths.size(); i++)
                    {
                        TxShapeGeomPath geom = paths.get(i);
                        Path path = geom.getPath();

                        if(path != null)
                        {
                            // tPath starts empty, so the first union just takes the first path;
                            // paths whose getPath returns null are skipped.
                            tPath.op(path, Path.Op.UNION);
                        }
                    }

                    int fillMode = geomfirst.getFillMode();

                    if(fill != null && fillMode != TxShapeGeomPath.TxShapeGeom_FillMode_None)
                    {
                        fill.draw(canvas, rectF, tPath, fillMode);
                    }

                    if(ln != null && geomfirst.bStroke)
                    {
                        // ln.draw takes the geometry object, so its path is replaced by the union;
                        // from then on geomfirst.getPath() returns the union instead of rebuilding
                        // from items.
                        geomfirst.path = tPath;
                        ln.draw(canvas, geomfirst);
                    }
                }
                else
                {
                    for(int i = 0; i < paths.size(); i++)
                    {
                        TxShapeGeomPath geom = paths.get(i);

                        Path path = geom.getPath();
                        if(path != null)
                        {
                            int fillMode = geom.getFillMode();

                            if(fill != null && fillMode != TxShapeGeomPath.TxShapeGeom_FillMode_None)
                            {
                                fill.draw(canvas, rectF, path, fillMode);
                            }
                            if(ln != null && geom.bStroke)
                            {
                                ln.draw(canvas, geom);
                            }
                        }
                    }
                }

            }
        }
        catch(Exception ex)
        {
            Log.d("pptx2Html", "TxShapeGeom draw exception:" + ex.toString());
        }

        canvas.restore();
    }

    /**
     * Mirrors the per-path branch of draw, without scaleY or union, so fill.layout and ln.layout
     * see each path separately.
     */
    public void layout(TxFill fill, TxLn ln, RectF rectF)
    {
        try
        {
            for(int i = 0; i < paths.size(); i++)
            {
                TxShapeGeomPath geom = paths.get(i);

                Path path = geom.getPath();

                if(path != null)
                {
                    int fillMode = geom.getFillMode();

                    if(fill != null && fillMode != TxShapeGeomPath.TxShapeGeom_FillMode_None)
                    {
                        fill.layout(rectF, path, fillMode);
                    }

                    if(ln != null && geom.bStroke)
                    {
                        ln.layout(geom);
                    }
                }

            }
        }
        catch(Exception ex)
        {
            Log.d("pptx2Html", "TxShapeGeom layout exception:" + ex.toString());
        }
    }

    public void clearLayout()
    {

    }

}
