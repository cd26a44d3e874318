/*
 * Draws one text-output record onto the device context's canvas; subclasses fill the protected
 * fields from a record and call processOptions before draw. draw picks a start point (the dc's
 * current point or the mapped x, y) and decodes horizontal and vertical alignment from the dc's
 * text-align bits. It then optionally clips to and fills the text rectangle, sets up the Paint
 * from the dc's font and colours, and measures the text from per-character advances or from Paint.
 * Finally it rotates the canvas by the font escapement, draws the text whole or one character at a
 * time, and moves the current point when asked.
 */
package com.quaviza.metafile.gdi;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * 文本信息
 */
public abstract class GdiText implements GdiObject {
    /**
     * Bit masks tested against options; processOptions reads ETO_PDY, ETO_OPAQUE and ETO_CLIPPED,
     * and the EMF subclasses test ETO_NO_RECT and ETO_SMALL_CHARS.
     */
    public static final int ETO_GLYPH_INDEX = 0x0010;
    public static final int ETO_CLIPPED = 0x0004;
    public static final int ETO_OPAQUE = 0x0002;
    public static final int ETO_RTLREADING = 0x0080;
    public static final int ETO_SMALL_CHARS = 0x0200;
    public static final int ETO_NO_RECT = 0x0100;
    public static final int ETO_PDY = 0x2000;
    public static final int ETO_REVERSE_INDEX_MAP = 0x10000;
    public static final int ETO_NUMERICSLOCAL = 0x0400;
    public static final int ETO_NUMERICSLATIN = 0x0800;
    public static final int ETO_IGNORELANGUAGE = 0x1000;

    /**
     * Reference point in record units, used through dc.mapPoint only when the current point is not
     * in use.
     */
    protected int x;
    protected int y;
    /**
     * Defaults to 1 and is overwritten by the subclasses; draw does not read it.
     */
    protected int gxmode = 1;
    protected int options;
    protected Rect textRect;
    protected String txt;
    /**
     * Per-character advances in record units; draw uses them only when their length equals the
     * text length.
     */
    protected int[] xdx;
    protected int[] ydx;
    protected boolean isRectOpaque;
    protected boolean isRectClip;
    protected boolean haveYdx = false;

    /**
     * Must run after options is set; subclasses call it right after reading options, before any
     * field that depends on the flags.
     */
    protected void processOptions() {
        haveYdx = (options & ETO_PDY) > 0;
        isRectOpaque = (options & ETO_OPAQUE) > 0;
        isRectClip = (options & ETO_CLIPPED) > 0;
    }

    private void logInfo(BaseDC dc) {
        Log.d("WMF2BMP", "GdiText: x:" + x + "  y:" + y);
        Log.d("WMF2BMP", "GdiText: current x:" + dc.getCurrentX() + "  current y:" + dc.getCurrentY());
        if (textRect != null)
            Log.d("WMF2BMP", "GdiText rect: " + textRect.toString());


        int charSet = dc.getFont().getCharset();
        Log.d("WMF2BMP", "GdiText charset:" + charSet);
        Log.d("WMF2BMP", "GdiText txt:" + txt);
        if (xdx != null) {
            Log.d("WMF2BMP", "GdiText xdx：");

            for (int i = 0; i < xdx.length; i++) {
                Log.d("WMF2BMP", xdx[i] + "");
            }
        }

        if (ydx != null) {
            Log.d("WMF2BMP", "GdiText ydx：");

            for (int i = 0; i < ydx.length; i++) {
                Log.d("WMF2BMP", ydx[i] + "");
            }
        }
        int mTextAlign = dc.getTextAlign();
        Log.d("WMF2BMP", "RECORD_EXT_TEXT_OUT: mTextAlign:" + Integer.toHexString(mTextAlign));


    }

    /**
     * Each font attribute is set in both directions, so a style left on the shared Paint by an
     * earlier record is cleared; italic is imitated with a -0.15 horizontal skew.
     */
    private void updatePaint(BaseDC dc, Paint p) {
        p.setColor(dc.getTextColor());
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(dc.getFont().getFontSize());
        if (dc.getFont().getTypeface() != null)
            p.setTypeface(dc.getFont().getTypeface());
        if (dc.getFont().isItalic()) {
            p.setTextSkewX(-0.15f);
        } else {
            p.setTextSkewX(0);
        }
        if (dc.getFont().isStrikedOut()) {
            p.setStrikeThruText(true);
        } else {
            p.setStrikeThruText(false);
        }

        if (dc.getFont().isUnderlined()) {
            p.setUnderlineText(true);
        } else {
            p.setUnderlineText(false);
        }
    }

    public void draw(BaseDC dc, Paint p) {
        // A null context draws nothing and leaves all state unchanged.
        if (dc == null) return;

        logInfo(dc);

        int mTextAlign = dc.getTextAlign();
        // With bit 1 set, drawing starts at the dc's current point and the current point is moved
        // to the end of the text afterwards.
        boolean bUpdateCurrentPoint = ((mTextAlign & 1) > 0);
        float realX = 0;
        float realY = 0;
        if (bUpdateCurrentPoint) {
            realX = dc.getCurrentX();
            realY = dc.getCurrentY();
            Log.d("WMF2BMP", "GdiText:更新 CP");
        } else {
            Point startPointInLogical = dc.mapPoint(x, y);
            realX = startPointInLogical.x;
            realY = startPointInLogical.y;
            Log.d("WMF2BMP", "GdiText:不更新 CP");
        }
        int textAlignHor = 0;
        // Value 6 is tested before 2 because 6 contains bit 2: align 6 gives centred, 2 gives
        // right, and 0 or 4 alone gives left.
        if ((mTextAlign & 6) == 6) {
            textAlignHor = 6;
            Log.d("WMF2BMP", "GdiText:居中对齐");
        } else if ((mTextAlign & 2) == 2) {
            textAlignHor = 2;
            Log.d("WMF2BMP", "GdiText:右对齐");
        } else {
            Log.d("WMF2BMP", "GdiText:左对齐");
        }
        int textAlignVer = 0;
        // Same ordering for the vertical bits: 24 gives baseline, 8 alone gives bottom, and
        // anything else (including 16 alone) gives top.
        if ((mTextAlign & (24)) == 24) {
            textAlignVer = 24;
            Log.d("WMF2BMP", "GdiText:基线对齐");
        } else if ((mTextAlign & 8) == 8) {
            textAlignVer = 8;
            Log.d("WMF2BMP", "GdiText:下对齐");
        } else {
            Log.d("WMF2BMP", "GdiText:上对齐");
        }

        //角度
        int angle = dc.getFont().getEscapement() / 10; // tenths of a degree
        dc.getFont().getOrientation();

        // Records whether a second canvas save was made, so the restores at the end match the
        // saves.
        boolean bClip = false;
        //处理文本边框 ...
        if (textRect != null) {
            // The two corners are mapped separately, so the RectF keeps the mapped orientation,
            // which may be flipped.
            Point borderStart = dc.mapPoint(this.textRect.left, this.textRect.top);
            Point borderEnd = dc.mapPoint(this.textRect.right, this.textRect.bottom);
            RectF borderRect = new RectF(borderStart.x, borderStart.y, borderEnd.x, borderEnd.y);
            //是否裁切
            if (isRectClip) {
                bClip = true;
                // The save comes before clipRect, so the matching restore at the end removes the
                // clip.
                dc.getCanvas().save();
                dc.getCanvas().clipRect(borderRect);
            }
            // The fill uses the background colour before updatePaint sets the text colour, so the
            // box is drawn under the text.
            if (isRectOpaque) {
                p.setColor(dc.getBkColor());
                p.setStyle(Paint.Style.FILL);
                dc.getCanvas().drawRect(borderRect, p);
            }
        }

        updatePaint(dc, p);

        Paint.FontMetrics fm = new Paint.FontMetrics();
        p.getFontMetrics(fm);
        float measureTextWidth = 0.0f;
        float visualTextWidth = 0.0f;
        float visualTextHeight = 0.0f;
        float diffDy = 0;

        //有DXY
        if (haveYdx) {
            // diffDy is the mapped sum of all vertical advances; it lowers the current-point
            // target and shifts the start for right or centred rotated text.
            for (int i = 0; i < ydx.length; i++) {
                diffDy += dc.mapSize(0, ydx[i]).y;
            }
        }
        // Visual height is one line (ascent plus descent) plus every vertical advance except the
        // last.
        visualTextHeight = Math.abs(fm.ascent) + Math.abs(fm.descent);
        if (haveYdx) {
            for (int i = 0; i < ydx.length - 1; i++) {
                visualTextHeight += dc.mapSize(0, ydx[i]).y;
            }
        }
        // Without usable advances, the width is the Paint measurement of the whole string.
        // Otherwise it is the sum of mapped advances, and visualTextWidth is all advances but the
        // last plus the drawn width of the last character. Example: "abc" with advances 10, 10, 12
        // mapped one to one gives visualTextWidth 20 + width("c") and measureTextWidth 32.
        if ((xdx == null) || (xdx.length != txt.length())) {
            measureTextWidth = p.measureText(txt);
        } else {
            for (int i = 0; i < xdx.length; i++) {
                if (i == xdx.length - 1) {
                    visualTextWidth = measureTextWidth + p.measureText(txt.substring(txt.length() - 1));
                }
                measureTextWidth += dc.mapSize(xdx[i], 0).x;
            }
        }
        // Paired with the restore after the try; exceptions in the body are caught, so that
        // restore always runs.
        dc.getCanvas().save();
        try {
            // The rotation pivot is captured before alignment moves realX and realY.
            float rotStartX = realX;
            float rotStartY = realY;
            float remoteX = 0;
            float remoteY = 0;


            // Right alignment shifts the start left by the full width, and centring shifts it by
            // half. Example: realX 100 and width 40 give start 60 with remoteX 60 when
            // right-aligned, or start 80 with remoteX 100 when centred.
            if (angle == 0) {
                remoteY = realY - diffDy;
                if (textAlignHor == 0) {
                    remoteX = realX + measureTextWidth;
                } else if (textAlignHor == 2) {
                    realX -= measureTextWidth;
                    remoteX = realX;
                } else if (textAlignHor == 6) {
                    remoteX = realX;
                    realX -= measureTextWidth / 2;
                }
            } else {
                // With rotation, right and centred text also move the start down by diffDy or by
                // half of it.
                if (textAlignHor == 0) {
                    remoteX = realX + measureTextWidth;
                    remoteY = realY - diffDy;
                } else if (textAlignHor == 2) {
                    realX -= measureTextWidth;
                    realY += diffDy;
                    remoteX = realX;
                    remoteY = realY;
                } else if (textAlignHor == 6) {
                    remoteX = realX;
                    remoteY = realY;
                    realX -= measureTextWidth / 2;
                    realY += diffDy / 2;
                }
            }
            if (angle != 0) {
                dc.getCanvas().rotate(-angle, rotStartX, rotStartY);//Paint 是顺时针旋转的
            }
            // drawText takes a baseline y, so bottom alignment raises the start by the descent and
            // top alignment lowers it by |ascent|. Example: ascent -20 and top-aligned y 50 give
            // baseline 70.
            if (textAlignVer == 8) {//下对齐
                realY -= fm.descent;
            } else if (textAlignVer == 0) {//上对齐
                realY += Math.abs(fm.ascent);
            }
            // 1 = TRANSPARENT background mode
            if (dc.getBkMode() != 1) {
                // Filled only when the background mode is not transparent; the box runs from the
                // descent line up by visualTextHeight.
                RectF bgRect = new RectF(realX, realY + fm.descent, realX + visualTextWidth, realY + fm.descent - visualTextHeight);
                p.setColor(dc.getBkColor());
                p.setStyle(Paint.Style.FILL);
                dc.getCanvas().drawRect(bgRect, p);
            }
            p.setColor(dc.getTextColor());
            p.setStyle(Paint.Style.FILL);

            if ((xdx == null) || (xdx.length != txt.length())) {
                dc.getCanvas().drawText(txt, realX, realY, p);
            } else {
                // Vertical advances are applied per character only when ydx matches the text
                // length; y is subtracted, so a positive ydx moves up the canvas.
                boolean isY = true;
                if ((ydx == null) || (ydx.length != txt.length()))
                    isY = false;
                char[] t = txt.toCharArray();
                for (int i = 0; i < txt.length(); i++) {
                    dc.getCanvas().drawText(t, i, 1, realX, realY, p);
                    if (isY) {
                        Point diffXY = dc.mapSize(xdx[i], ydx[i]);
                        realX += diffXY.x;
                        realY -= diffXY.y;
                    } else
                        realX += dc.mapSize(xdx[i], 0).x;
                }
            }
            if (bUpdateCurrentPoint) {
                // The new current point is rotated by the same -angle about the pivot, so it
                // follows the rotated text.
                Point pointInLocical = new Point(remoteX, remoteY);
                if (angle != 0) {
                    pointInLocical = rotPoint(pointInLocical, new Point(rotStartX, rotStartY), -angle);
                }
                dc.moveToEx(pointInLocical.x, pointInLocical.y, null);
            }
        } catch (Exception e) {
        }
        // This restore removes the rotation; the second one removes the clip made for ETO_CLIPPED.
        dc.getCanvas().restore();
        if (bClip) {
            dc.getCanvas().restore();
        }
    }

    /**
     * Rotates srcPoint about centerPoint by angle degrees. Example: (10, 0) about the origin by 90
     * gives roughly (0, 10).
     */
    private Point rotPoint(Point srcPoint, Point centerPoint, int angle) {
        double radian = Math.toRadians(angle);
        float x = (srcPoint.x - centerPoint.x) * (float) Math.cos(radian) - (srcPoint.y - centerPoint.y) * (float) Math.sin(radian) + centerPoint.x;
        float y = (srcPoint.x - centerPoint.x) * (float) Math.sin(radian) + (srcPoint.y - centerPoint.y) * (float) Math.cos(radian) + centerPoint.y;
        Point newPoint = new Point(x, y);
        return newPoint;
    }
}
