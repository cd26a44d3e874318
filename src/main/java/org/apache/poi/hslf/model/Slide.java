package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.quaviza.common.ContextWrapper;

import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.record.SheetContainer;
import org.apache.poi.hslf.record.SlideAtom;
import org.apache.poi.hslf.usermodel.SlideShow;

/**
 * A slide: draws its background, the master's shapes it shows and its own shapes, in points.
 */
public class Slide extends Sheet {
    private final float[] mScale = new float[]{1.0f, 1.0f};
    private final Matrix mMatrix = new Matrix();

    public Slide(ContextWrapper context, SheetContainer container, int sheetId, SlideShow slideshow) {
        super(context, container, sheetId, slideshow);
    }

    /** The scale from points to the pixels the slide is being drawn at. */
    public void setMatix(float sx, float sy) {
        mScale[0] = sx;
        mScale[1] = sy;
        mMatrix.setScale(sx, sy);
    }

    public Matrix getMatix() {
        return mMatrix;
    }

    public float[] getScale() {
        return mScale;
    }

    /** The slide's background, or its master's when it follows the master's. */
    @Override
    public Background getBackground() {
        SlideAtom atom = getSlideAtom();
        Sheet master = getMasterSheet();
        if (master != null && (atom == null || atom.getFollowMasterBackground() || super.getBackground() == null)) {
            Background bg = master.getBackground();
            if (bg != null) {
                return bg;
            }
        }
        return super.getBackground();
    }

    /**
     * Draws the slide onto the Graphics2D's canvas (already scaled to points): the background, the
     * master's shapes other than placeholders when the slide follows the master's objects, then
     * the slide's shapes, posting each stage to the page.
     */
    public void draw(Graphics2D graphics, int pageId) {
        Canvas canvas = graphics.canvas;
        Background bg = getBackground();
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(0xFFFFFFFF);
        }
        graphics.postUpdate();

        SlideAtom atom = getSlideAtom();
        Sheet master = getMasterSheet();
        if (master != null && (atom == null || atom.getFollowMasterObjects())) {
            for (Shape shape : master.getShapes()) {
                if (!isPlaceholder(shape)) {
                    drawShape(graphics, shape);
                }
            }
            graphics.postUpdate();
        }
        for (Shape shape : getShapes()) {
            drawShape(graphics, shape);
            graphics.postUpdate();
        }
    }

    private void drawShape(Graphics2D graphics, Shape shape) {
        _slideshow.checkInterrupt();
        try {
            shape.draw(graphics);
        } catch (RuntimeException e) {
            if (SlideShow.isInterrupt(e)) {
                throw e;
            }
            Log.e("Slide", "shape draw failed", e);
        }
    }
}
