/*
 * Draws a picture: it optionally draws an attached spShape first, applies the shape transform,
 * clips to spShape's geometry paths, and then paints blipFill inside the scaled frame. Fill lookup
 * prefers spShape's fill, then blipFill, or the parent's fill when blipFill is marked as a group
 * fill. Layout and clearLayout run the base class first and then spShape, hit testing uses the
 * document-page rectangle, and getShapeBitmap renders blipFill to a bitmap.
 */
package com.quaviza.TxShape;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

import java.util.List;

public class TxPicShape extends TxShape {
    public TxBlipFill blipFill = null;
    public TxSpShape spShape;

    /**
     * Priority: spShape's fill if present, then the parent's fill for a group-filled blip that has
     * a parent, then blipFill itself, otherwise null.
     */
    @Override
    public TxFill getFill(TxPage parent){
        if(spShape!=null){
            return spShape.getFill(parent);
        }
        if(blipFill!=null){
            if (blipFill.isGrpFill && fatherShape != null)
                return  fatherShape.getFill(parent);
            else
                return blipFill;
        }
        return null;
    }
    public TxPicShape() {
        mShapeType = 1;
    }

    @Override
    public void draw(TxCanvas canvas) {
        if (isHidden)
            return;
        // spShape is drawn before the picture so the image lands on top of it.
        if (spShape != null)
            spShape.draw(canvas);

        canvas.save();

        try {
            // After this call, coordinates are local to the shape, from 0 to its width and height.
            xfm.draw(canvas);
            RectF clipRtf = null;
            if (spShape != null) {
                List<TxShapeGeomPath> paths = spShape.getPaths();
                if (paths != null) {
                    int shapeNum = paths.size();
                    // clipRtf is only allocated when there is at least one path, so an empty list
                    // leaves it null and the image is drawn unclipped.
                    if (shapeNum > 0)
                        clipRtf = new RectF();
                    for (int i = 0; i < shapeNum; i++) {
                        TxShapeGeomPath shp = paths.get(i);
                        Path path = shp.getPath();
                        if (path != null) {
                            RectF rtf = new RectF();
                            path.computeBounds(rtf, false);
                            clipRtf.union(rtf);

                            if (i == 0) {
                                // Before API 28 the first path replaces the clip and later paths
                                // are unioned into it. From API 28 on, Region.Op values other than
                                // INTERSECT and DIFFERENCE are rejected, so only the first path is
                                // intersected with the clip there; clipRtf still unions the bounds
                                // of every path.
                                if (Build.VERSION.SDK_INT < 28) {
                                    canvas.clipPath(path, Region.Op.REPLACE);
                                } else {
                                    canvas.clipPath(path);
                                }
                            } else {
                                if (Build.VERSION.SDK_INT < 28)
                                    canvas.clipPath(path, Region.Op.UNION);
                            }
                        }
                    }
                }
            }

            // The frame is the transform size scaled by fitScale; for example, 100x50 at fitScale
            // 2 gives a 200x100 rectangle.
            RectF rtf = new RectF(0, 0, xfm.width * fitScale, xfm.height * fitScale);
            if (blipFill != null) {
                if (clipRtf == null) {
                    blipFill.draw(canvas, rtf);
                }else {
                    blipFill.draw(canvas, rtf, clipRtf);
                }
            }
        } catch (Exception e) {
            Log.d("pptx2Html", "TxPicShape draw exception:" + e.toString());
        }

        canvas.restore();
    }

    @Override
    public boolean layout(TxPage parent, int boundsMode, int pageIDWithCol) {
        // fitScreen runs before the base layout so the layout sees the fitted size. The
        // non-short-circuit | makes spShape.layout run even when the base layout already returned
        // true.
        super.fitScreen(parent, boundsMode, pageIDWithCol);
        boolean ret = super.layout(parent, boundsMode, pageIDWithCol);
        if(spShape!=null){
            ret = ret|spShape.layout(parent, boundsMode, pageIDWithCol);
        }

        return ret;
    }

    @Override
    public void clearLayout(TxPage parent, boolean bDeep) {
        super.clearLayout(parent, bDeep);

        if(spShape!=null){
            spShape.clearLayout(parent, bDeep);
        }
    }

    /**
     * Hit testing checks only the rectangle on document-page coordinates, not the clip paths, so
     * transparent corners of the frame still count as hits.
     */
    @Override
    public TxShape getHitShape(float x, float y) {
        RectF wordArtRect = calcRectOnDocPageCoord();
        if (wordArtRect.contains(x, y))
            return this;

        return null;
    }

    /**
     * Returns null when there is no blipFill; otherwise the bitmap is produced through a TxCanvas
     * constructed with null.
     */
    @Override
    public Bitmap getShapeBitmap(RectF rtf){
        Bitmap bitmap = null;
        if(blipFill!=null){
            TxCanvas canvas = new TxCanvas(null);
            bitmap = blipFill.getBitmap(rtf,canvas);
        }
        return bitmap;
    }
}
