/*
 * Draws AWT-style shapes, text, gradients and bitmaps onto an Android Canvas through a single
 * shared Paint. Setters such as setColor, setStroke and setStyle change that Paint, and later draw
 * calls use whatever state it holds. drawText, the gradient methods and most drawImage overloads
 * call resetPaint first, which wipes earlier colour and stroke settings. Shapes pass through
 * convertAwtPathToAndroid, which turns twip coordinates into pixels. A colour filter built by
 * SetColorFilter is applied only by drawImage with a Matrix.
 */
package org.apache.poi.external.net.pbdavey.awt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.quaviza.TxShape.TxPage;
import com.quaviza.common.ContextWrapper;

import org.apache.poi.external.and.awt.BasicStroke;
import org.apache.poi.external.and.awt.Color;
import org.apache.poi.external.and.awt.Graphics;
import org.apache.poi.external.and.awt.Shape;
import org.apache.poi.external.and.awt.Stroke;
import org.apache.poi.external.and.awt.geom.PathIterator;

public class Graphics2D extends Graphics {

    Font font = new Font();

    /**
     * Only a record of the colour: the Paint's own colour stays at its default until setColor is
     * called.
     */
    Color color = Color.white;

    Color bgColor;

    /**
     * Holds the Stroke exactly as passed to setStroke, so getStroke returns that same object.
     */
    Stroke stroke;

    public ContextWrapper context;

    public Canvas canvas;

    private TextPaint textPaint;

    private Paint paint;

    public static final int TWIPS_PER_PT = 20;

    public static final float TWIPS_PER_INCH = 1440.0f;

    public static final float TWIPS_PER_PIXEL = 13f;

    public static final float PIXELS_PER_PT = 1.6f;

    //FIXME HardCode for Default Grid
    public static final float DEFAULT_GRID_HEIGHT_PT = 16f;

    /**
     * Null means no filter; drawImage(Bitmap, Matrix) applies it only while drawing and then
     * clears it from the Paint.
     */
    ColorMatrixColorFilter mColorFilter = null;

    //Send Redraw
    private TxPage page;
    private Object callback;

    /**
     * The Paint starts with anti-aliasing and bitmap filtering on; resetPaint restores those same
     * two flags.
     */
    public Graphics2D(Canvas canvas, TxPage txPage, Object callbackObj) {
        this.canvas = canvas;

        page = txPage;
        callback = callbackObj;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    public void setColor(Color color) {
        this.color = color;
        paint.setColor(color.getRGB());
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setStyle(Paint.Style stype) {
        paint.setStyle(stype);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setTextSize(float s) {
        paint.setTextSize(s);
    }

    /**
     * Creates the TextPaint on first use and resets it to opaque black each time;
     * getDrawTextOffsetY and drawTextLines need this to have been called first.
     */
    public void setTextPaint(float width) {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        textPaint.setARGB(255, 0, 0, 0);
        textPaint.setTextSize(width);
    }

    /**
     * Returns how far below a vertical centre the baseline sits so the text is centred. With top
     * -20 and bottom 5, (25 / 2) - 5 = 7.5, so the glyphs run from centre - 12.5 to centre + 12.5.
     */
    public float getDrawTextOffsetY() {
        Paint.FontMetrics fmi = textPaint.getFontMetrics();
        float y = (fmi.bottom - fmi.top) / 2.0f - fmi.bottom;
        return y;
    }

    /**
     * Wraps the text to maxWidth with line spacing 1 and no extra padding, then clips to the
     * maxWidth by maxHeight box so overflowing lines are cut off.
     */
    public void drawTextLines(String value, float x, float y, int maxWidth, int maxHeight) {
        textPaint.setAntiAlias(true);

        StaticLayout myStaticLayout = new StaticLayout(
            value,
            textPaint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1,
            0,
            false);

        // save and restore undo both the clip and the translate, so later draws are not confined
        // to this text box.
        canvas.save();

        canvas.clipRect(x, y, maxWidth + x, maxHeight + y);
        canvas.translate(x, y);
        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    public Color getColor() {
        return color;
    }

    public void SetColorFilter(float saturation) {
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.setSaturation(saturation);
        mColorFilter = new ColorMatrixColorFilter(cMatrix);
    }

    /**
     * Builds a 4x5 colour matrix in which each of red, green and blue becomes contrast * value +
     * brightness and alpha is unchanged. Contrast 2 and brightness 10 turn a red of 50 into 110,
     * and results above 255 are clamped.
     */
    public void SetColorFilter(float contrast, float brightness) {
        ColorMatrix cm = new ColorMatrix();
        cm = new ColorMatrix(new float[] { contrast, 0, 0, 0, brightness, 0, contrast, 0, 0, brightness, 0, 0,
                contrast, 0, brightness, 0, 0, 0, 1, 0 });
        mColorFilter = new ColorMatrixColorFilter(cm);
    }

    public void RestoreColorFilter() {
        mColorFilter = null;
    }

    /**
     * The Stroke must be a BasicStroke, or the cast throws ClassCastException. Unknown cap codes
     * keep BUTT and unknown join codes keep BEVEL.
     */
    public void setStroke(Stroke pStroke) {
        this.stroke = pStroke;
        BasicStroke stroke = (BasicStroke) pStroke;

        //Cap
        int cap = stroke.getEndCap();
        Paint.Cap sc = Paint.Cap.BUTT;
        switch (cap) {
            case 0: // butt
                sc = Paint.Cap.BUTT;
                break;
            case 1: // round
                sc = Paint.Cap.ROUND;
                break;
            case 2: // square
                sc = Paint.Cap.SQUARE;
                break;
        }
        paint.setStrokeCap(sc);

        //Join
        int join = stroke.getLineJoin();
        Paint.Join ja = Paint.Join.BEVEL;
        switch (join) {
            case 2: // bevel
                ja = Paint.Join.BEVEL;
                break;
            case 0: // miter
                ja = Paint.Join.MITER;
                break;
            case 1: // round
                ja = Paint.Join.ROUND;
                break;
            default:
                ;
        }
        paint.setStrokeJoin(ja);

        //LineWidth
        float lWidth = stroke.getLineWidth();
        paint.setStrokeMiter(stroke.getMiterLimit());
        paint.setStrokeWidth(lWidth);
    }

    public Stroke getStroke() {
        return this.stroke;
    }

    /**
     * Leaves the Paint in STROKE style, so drawShape and drawRect calls that follow will also
     * outline rather than fill.
     */
    public void draw(Shape s) {
        PathIterator pi = s.getPathIterator(null);

        Path path = convertAwtPathToAndroid(pi, 0, 0);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    public void drawGeomPath(Path path) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * FILL_AND_STROKE also draws the outline at the current stroke width, so a shape grows by half
     * the stroke width on every side.
     */
    public void drawGeomFill(Path path) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);
    }

    public void fill(Shape s) {
        PathIterator pi = s.getPathIterator(null);

        Path path = convertAwtPathToAndroid(pi, 0, 0);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);
    }

    // Converts an AWT path (in twips) to an Android path in pixels, offset by leftx/topy
    private Path convertAwtPathToAndroid(PathIterator pi, int leftx, int topy) {
        Path path = new Path();
        float[] coords = new float[6];

        while (!pi.isDone()) {
            int type = pi.getWindingRule();
            if (type == 0) { // even-odd
                path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.setFillType(Path.FillType.WINDING);
            }

            // coords holds up to three points; a quad uses the first four slots and a cubic all
            // six. An unknown segment type adds nothing but still advances the iterator.
            type = pi.currentSegment(coords);
            switch (type) {
                case 0: { // move to
                    float x1 = (coords[0] - leftx) / TWIPS_PER_PIXEL;
                    float y1 = (coords[1] - topy) / TWIPS_PER_PIXEL;
                    path.moveTo(x1, y1);
                }
                    break;
                case 1: { // line to
                    float x1 = (coords[0] - leftx) / TWIPS_PER_PIXEL;
                    float y1 = (coords[1] - topy) / TWIPS_PER_PIXEL;
                    path.lineTo(x1, y1);
                }
                    break;
                case 2: { // quad to
                    float x1 = (coords[0] - leftx) / TWIPS_PER_PIXEL;
                    float y1 = (coords[1] - topy) / TWIPS_PER_PIXEL;
                    float x2 = (coords[2] - leftx) / TWIPS_PER_PIXEL;
                    float y2 = (coords[3] - topy) / TWIPS_PER_PIXEL;
                    path.quadTo(x1, y1, x2, y2);
                }
                    break;
                case 3: { // cubic to
                    float x1 = (coords[0] - leftx) / TWIPS_PER_PIXEL;
                    float y1 = (coords[1] - topy) / TWIPS_PER_PIXEL;
                    float x2 = (coords[2] - leftx) / TWIPS_PER_PIXEL;
                    float y2 = (coords[3] - topy) / TWIPS_PER_PIXEL;
                    float x3 = (coords[4] - leftx) / TWIPS_PER_PIXEL;
                    float y3 = (coords[5] - topy) / TWIPS_PER_PIXEL;
                    path.cubicTo(x1, y1, x2, y2, x3, y3);
                }
                    break;
                case 4: { // close
                    path.close();
                }
                    break;
            }

            pi.next();
        }

        return path;
    }

    public void translate(double tx, double ty) {
        canvas.translate((float) tx, (float) ty);
    }

    public void rotate(double theta) {
        canvas.rotate((float) theta);
    }

    public void rotate(float degrees, int px, int py) {
        canvas.rotate(degrees, px, py);
    }

    public void scale(double sx, double sy) {
        canvas.scale((float) sx, (float) sy);
    }

    public void clipRect(android.graphics.Rect r) {
        canvas.clipRect(r);
    }

    /**
     * resetPaint runs first, so the text uses the default colour and size, not those set through
     * setColor or setTextSize.
     */
    public void drawText(CharSequence text, int start, int end, float x, float y) {
        resetPaint();
        canvas.drawText(text, start, end, x, y, paint);
    }

    public void drawRect(int left, int top, int right, int bottom) {
        canvas.drawRect(new Rect(left, top, right, bottom), paint);
    }

    /**
     * Unlike draw and fill, the Paint style is not changed here, so the shape is stroked or filled
     * by whatever style was set last.
     */
    public void drawShape(Shape s, int leftx, int topy) {
        PathIterator pi = s.getPathIterator(null);

        Path path = convertAwtPathToAndroid(pi, leftx, topy);

        canvas.drawPath(path, paint);
    }

    /**
     * MIRROR tiling reflects the gradient past the vec endpoints so the whole width by height
     * rectangle from the origin is covered. The shader is cleared afterwards so later draws do not
     * inherit it.
     */
    public void drawLinearGradientSingle(float[] vec, float width, float height, int startColor, int endColor) {
        resetPaint();

        LinearGradient linearGradient = new LinearGradient(
            vec[0],
            vec[1],
            vec[2],
            vec[3],
            startColor,
            endColor,
            Shader.TileMode.MIRROR);

        paint.setShader(linearGradient);

        canvas.drawRect(0, 0, width, height, paint);

        paint.setShader(null);
    }

    /**
     * color and position are passed straight to LinearGradient, which uses matching entries as
     * colour stops.
     */
    public void drawLinearGradient(float[] vec,
        float pw,
        float ph,
        int color[],
        float position[]) {
        resetPaint();

        LinearGradient linearGradient = new LinearGradient(
            vec[0],
            vec[1],
            vec[2],
            vec[3],
            color,
            position,
            Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, pw, ph, paint);
        paint.setShader(null);
    }

    public void drawImage(Bitmap img) {
        if (img == null)
            return;
        resetPaint();
        canvas.drawBitmap(img, 0, 0, paint);
    }

    public void drawImage(Bitmap img, int x, int y) {
        if (img == null)
            return;
        resetPaint();
        canvas.drawBitmap(img, x, y, paint);
    }

    /**
     * dx2 and dy2 act as width and height, not as corners: (10, 20, 100, 50) draws the whole
     * bitmap scaled into the rectangle from (10, 20) to (110, 70).
     */
    public void drawImage(Bitmap bm, int dx1, int dy1, int dx2, int dy2) {
        if (bm == null)
            return;
        resetPaint();
        canvas.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(dx1, dy1, dx1 + dx2, dy1
            + dy2), paint);
    }

    /**
     * The Paint is not reset here, so colour, alpha and style set earlier still apply. Clearing
     * the filter afterwards sets the Paint's filter back to null.
     */
    public void drawImage(Bitmap img, Matrix matrix) {
        if (img == null)
            return;
        if (mColorFilter != null) {
            paint.setColorFilter(mColorFilter);
            canvas.drawBitmap(img, matrix, paint);
            paint.setColorFilter(null);
        } else {
            canvas.drawBitmap(img, matrix, paint);
        }
    }

    /**
     * Replaces the shared Paint, so every later setter and resetPaint act on this object.
     */
    public void setPaint(Paint p) {
        paint = p;
    }

    public void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * Does nothing unless both a page and a callback were given to the constructor.
     */
    public void postUpdate() {
        if (page != null && callback != null) {
            page.postUpdate(callback);
        }
    }
}
