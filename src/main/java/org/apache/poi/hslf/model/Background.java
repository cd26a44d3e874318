/*
 * Paints the whole page, taken from the slideshow's page size and starting at 0,0, with the
 * background shape's fill.
 */
package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.quaviza.TxShape.TxFill;
import com.quaviza.common.ContextWrapper;
import com.quaviza.drawinghelper.TxCanvas;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.external.and.awt.Dimension;

/**
 * A sheet's background: the background shape of its drawing, filled over the whole page.
 */
public class Background extends SimpleShape {
    protected Background(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        super(context, escherRecord, parent);
        // a background without fill flags is filled
        if (getEscherSimpleProperty((short) 447) == null) {
            // Bit 0x10 is the bit Fill.isFilled tests, so the background counts as filled even
            // when no fill flags are stored.
            setEscherProperty((short) 447, 0x00100010);
        }
    }

    public void draw(Canvas canvas) {
        Dimension size = getSlideShow().getPageSize();
        RectF rect = new RectF(0, 0, size.width, size.height);
        // A background-type fill on the background itself becomes null, which sends it down the
        // plain-paint path below instead of producing a TxBgFill.
        TxFill fill = getFill().getFillType() == Fill.FILL_BACKGROUND ? null : getFill().generateTxFill();
        // A plain Canvas cannot draw a TxFill, so it, like a null fill, gets a flat rectangle in
        // the fill colour, white when that colour is null.
        if (fill == null || !(canvas instanceof TxCanvas)) {
            Paint paint = new Paint();
            org.apache.poi.external.and.awt.Color c = getFillColor();
            paint.setColor(c == null ? Color.WHITE : c.getRGB());
            canvas.drawRect(rect, paint);
            return;
        }
        // The fill is laid out with the same page rectangle it is then drawn into.
        fill.layout(rect);
        fill.draw((TxCanvas) canvas, rect);
    }
}
