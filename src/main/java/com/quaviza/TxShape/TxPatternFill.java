/*
 * Fills a rectangle or path with a hatch pattern paint that HatchBrush builds from type, the
 * background and foreground colors, and the display density of the given context. The two plain
 * draw overloads apply the canvas color matrix filter when one is set; the colorType overload
 * instead asks getColorFiter for a filter. Exceptions, including ones from a missing context, are
 * caught and logged rather than thrown.
 */
package com.quaviza.TxShape;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.common.ContextWrapper;
import com.quaviza.drawinghelper.HatchBrush;
import com.quaviza.drawinghelper.TxCanvas;

public class TxPatternFill extends TxFill {
    public int bgColor = 0;
    public int fgColor = 0;

    /**
     * -1 until set; it is passed unchanged to HatchBrush as the pattern selector.
     */
    public int type = -1;

    private ContextWrapper mContext;

    /**
     * The context is read on every draw for its density, which lets the hatch pattern scale to the
     * screen.
     */
    public TxPatternFill(ContextWrapper context) {
        mContext = context;
    }


    @Override
    public void draw(TxCanvas canvas, RectF rtf) {
        try {
            Paint p = HatchBrush.getScaledPaint(type, bgColor, fgColor, mContext.GetDensity());
            if (p != null && canvas.colorMatrixFilter != null)
                p.setColorFilter(canvas.colorMatrixFilter);

            canvas.drawRect(rtf, p);
        } catch (Exception e) {
            Log.d("pptx2Html", "TxSolidFill draw exception:" + e.toString());
        }
    }

    @Override
    public void draw(TxCanvas canvas, RectF rect, Path path) {
        try {
            Paint p = HatchBrush.getScaledPaint(type, bgColor, fgColor, mContext.GetDensity());

            if (p != null && canvas.colorMatrixFilter != null)
                p.setColorFilter(canvas.colorMatrixFilter);

            canvas.drawPath(path, p);

        } catch (Exception e) {
            Log.d("pptx2Html", "TxSolidFill draw exception:" + e.toString());

        }
    }

    @Override
    public void draw(TxCanvas canvas, RectF rect, Path path, int colorType) {
        try {
            Paint p = HatchBrush.getScaledPaint(type, bgColor, fgColor, mContext.GetDensity());

            // The filter is derived from colorType together with the canvas filter, and it is only
            // set when the result is non-null.
            ColorFilter fiter = getColorFiter(colorType, canvas.colorMatrixFilter);
            if (fiter != null){
                p.setColorFilter(fiter);
            }
            canvas.drawPath(path, p);
        } catch (Exception e) {
            Log.d("pptx2Html", "TxSolidFill draw exception:" + e.toString());
        }
    }
}
