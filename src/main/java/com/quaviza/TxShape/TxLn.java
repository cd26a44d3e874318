/*
 * Holds the stroke settings of an outline (width, cap, join, preset dash, compound style, stroke
 * color and arrowheads) and turns them into an Android stroke Paint. The draw overloads stroke a
 * two-point segment, a Path, a geometry path with arrowheads, or a rectangle. Each draw method
 * saves the canvas, gets the paint from getStrokePaint, applies the canvas color filter if there
 * is one, draws, logs any exception, and then restores the canvas. getStrokePaint returns a cached
 * layout_Paint when one is set; otherwise it builds a new paint whose path effect comes from
 * getPathEffect. A null paint, which means there is no stroke fill, makes every draw method draw
 * nothing.
 */
package com.quaviza.TxShape;

import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.Model.Geom.TxGeomArrow;
import com.quaviza.drawinghelper.TxCanvas;

public class TxLn {

    /**
     * Each constant carries DashPathEffect intervals as on/off lengths in pixels, not scaled by
     * strokeWidth; none carries null and means the line is not drawn at all.
     */
    public enum LineType {
        dashSmallGap(new float[] { 4, 1 }),
        dotted(new float[] { 2, 2 }),
        none(null);

        float[] intervals;

        LineType(float[] intervals_) {
            intervals = intervals_;
        }
    }

    public TxGeomArrow headArrow = null;
    public TxGeomArrow tailArrow = null;
    public LineType lineType;
    /**
     * Scales both the preset dash intervals and the band geometry of compound lines, so changing
     * it changes the dash pattern too.
     */
    public float strokeWidth = 1;
    public Paint.Cap cap = Paint.Cap.BUTT;
    public boolean joinRound = false;
    public boolean joinBevel = false;
    public boolean joinMiter = false;
    public float strokeMiter = 1;
    public String prstDash = null;
    public TxStrokeFill strokeFill = null;
    private Paint layout_Paint = null;

    public String cmpd = null;  //compound line type: sng (single), dbl (double), thickThin, thinThick, tri (thin, thick, thin)
    public float space = 0;     //Space between Lines  draw Border

    public TxLn() {
    }

    /**
     * Widths of 1 or less count as 0: 0.75 returns 0, 1 returns 0, and 2.5 returns 2.5.
     */
    public float getLineStrokeWidth() {
        float w = strokeWidth;
        return (w > 1) ? w : 0;
    }

    /**
     * The join flags are tested in the order round, bevel, miter, so when several are set the last
     * true one wins; for example, with joinRound and joinMiter both true the paint uses MITER with
     * strokeMiter. The paint is fully configured before the fill check, and that check can still
     * discard it and return null.
     */
    public Paint getStrokePaint() {
        if (layout_Paint != null)
            return layout_Paint;

        Paint p = new Paint();

        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeWidth(strokeWidth);
        p.setStrokeCap(cap);
        if (joinRound)
            p.setStrokeJoin(Paint.Join.ROUND);
        if (joinBevel)
            p.setStrokeJoin(Paint.Join.BEVEL);
        if (joinMiter) {
            p.setStrokeJoin(Paint.Join.MITER);
            p.setStrokeMiter(strokeMiter);
        }

        PathEffect effect =getPathEffect();
        if (effect != null)
            p.setPathEffect (effect);

        if (strokeFill == null || strokeFill.noFill)
            p = null;
        else
            p.setColor(strokeFill.color);

        return p;
    }

    /**
     * Same as getStrokePaint but with no path effect and no cache, so arrowheads come out solid
     * even when the line itself is dashed or compound.
     */
    private Paint getSolidStrokePaint() {
        Paint p = new Paint();

        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeWidth(strokeWidth);
        p.setStrokeCap(cap);
        if (joinRound)
            p.setStrokeJoin(Paint.Join.ROUND);
        if (joinBevel)
            p.setStrokeJoin(Paint.Join.BEVEL);
        if (joinMiter) {
            p.setStrokeJoin(Paint.Join.MITER);
            p.setStrokeMiter(strokeMiter);
        }

        if (strokeFill == null || strokeFill.noFill)
            p = null;
        else
            p.setColor(strokeFill.color);

        return p;
    }

    /**
     * Strokes the straight segment from ptf1 to ptf2; a LineType.none line returns before touching
     * the canvas.
     */
    public void draw(TxCanvas canvas, PointF ptf1,
                     PointF ptf2) {
        if (lineType != null && lineType == LineType.none)
            return;

        // restore sits after the catch block, so the save is always balanced, even when drawing
        // throws.
        canvas.save();

        try {
            Path path = new Path();
            Paint p = getStrokePaint();
            if (p != null) {
                if (canvas.colorMatrixFilter != null)
                    p.setColorFilter(canvas.colorMatrixFilter);

                path.moveTo(ptf1.x, ptf1.y);
                path.lineTo(ptf2.x, ptf2.y);

                // setPathEffect replaces whatever prstDash/cmpd effect getStrokePaint installed,
                // so an explicit lineType overrides the preset dash and compound bands.
                if (lineType != null)
                    p.setPathEffect(new DashPathEffect(lineType.intervals, 0));

                canvas.drawPath(path, p);
            }
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn draw exception:" + e.toString());
        }

        canvas.restore();
    }

    /**
     * Strokes a caller-built path with the same paint rules as the segment overload, including the
     * lineType override of the path effect.
     */
    public void draw(TxCanvas canvas, Path path) {
        canvas.save();

        try {
            Paint p = getStrokePaint();
            if (p != null) {
                if (canvas.colorMatrixFilter != null)
                    p.setColorFilter(canvas.colorMatrixFilter);

                if (lineType != null)
                    p.setPathEffect(new DashPathEffect(lineType.intervals, 0));

                canvas.drawPath(path, p);
            }
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn draw exception:" + e.toString());
        }

        canvas.restore();
    }

    /**
     * The geometry path is stroked with the full paint, including any dash or compound effect.
     * Arrowheads are then drawn at beginPoint/beginAngle and endPoint/endAngle. They are drawn
     * only inside the non-null paint branch, so a line without stroke fill also gets no arrows.
     * lineType is not applied in this overload.
     */
    public void draw(TxCanvas canvas, TxShapeGeomPath shapeGeomPath) {
        if (shapeGeomPath == null)
            return;

        canvas.save();

        try {
            Paint p = getStrokePaint();
            if (p != null) {
                if (canvas.colorMatrixFilter != null)
                    p.setColorFilter(canvas.colorMatrixFilter);

                Path path = shapeGeomPath.getPath();
                if (path != null)
                    canvas.drawPath(path, p);

                if (headArrow != null && shapeGeomPath.beginPoint != null) {
                    // A fresh solid paint is used for each arrow, so the color filter has to be
                    // set again on it.
                    p = getSolidStrokePaint();
                    if (p != null && canvas.colorMatrixFilter != null)
                        p.setColorFilter(canvas.colorMatrixFilter);

                    headArrow.draw(canvas, shapeGeomPath.beginPoint,
                            shapeGeomPath.beginAngle, p);
                }

                if (tailArrow != null && shapeGeomPath.endPoint != null) {
                    p = getSolidStrokePaint();
                    if (p != null && canvas.colorMatrixFilter != null)
                        p.setColorFilter(canvas.colorMatrixFilter);

                    tailArrow.draw(canvas, shapeGeomPath.endPoint,
                            shapeGeomPath.endAngle, p);
                }
            }
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn draw exception:" + e.toString());
        }

        canvas.restore();
    }

    public void draw(TxCanvas canvas, RectF rtf) {
        canvas.save();

        try {
            Paint p = getStrokePaint();
            if (p != null)
            {
                // The filter is cleared after drawing because the paint may be the shared
                // layout_Paint, and clearing it keeps the filter from lingering into later draws.
                if (canvas.colorMatrixFilter != null) {
                    p.setColorFilter(canvas.colorMatrixFilter);

                    canvas.drawRect(rtf, p);
                    p.setColorFilter(null);
                }
                else {
                    canvas.drawRect(rtf, p);
                }
            }
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn draw exception:" + e.toString());
        }

        canvas.restore();
    }

    /**
     * Builds the dash effect from prstDash as multiples of strokeWidth; for example, "dash" at
     * width 2 gives 6 px on and 8 px off. The names "dot", "sysDashDot" and "sysDashDotDot", and
     * any unknown name, produce no intervals, so the line stays solid. A compound effect is then
     * built from cmpd, and the two effects are combined.
     */
    private PathEffect getPathEffect(){
        DashPathEffect dashEffect = null;
        PathDashPathEffect compEffect = null;

        if (prstDash != null) {
            float[] intervals = null;
            if (prstDash.equalsIgnoreCase("dot")) {
            } else if (prstDash.equalsIgnoreCase("dash")) {

                intervals = new float[] {
                        strokeWidth * 3,
                        strokeWidth * 4
                };
            } else if (prstDash.equalsIgnoreCase("shortDash")) {
                intervals = new float[] {
                        strokeWidth * 1,   //Solid line
                        strokeWidth * 4    //Blank part
                };
            } else if (prstDash.equalsIgnoreCase("hyphen")) {
                intervals = new float[] {
                        strokeWidth * 4,
                        strokeWidth * 1
                };
            } else if (prstDash.equalsIgnoreCase("lgDash")) {
                intervals = new float[]{
                        strokeWidth * 8,   //Solid line
                        strokeWidth * 3    //blank part
                };
            }else if (prstDash.equalsIgnoreCase("dashDot")) {
                intervals = new float[] {
                        strokeWidth * 4, //long solid line
                        strokeWidth * 3, //Spacing
                        strokeWidth * 1, //--Dots
                        strokeWidth * 3  //spacing
                };
            }else if (prstDash.equalsIgnoreCase("lgDashDot")) {
                intervals = new float[] {
                        strokeWidth * 8, //long solid line                    8
                        strokeWidth * 3, //spacing                            3
                        strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                };
            }else if (prstDash.equalsIgnoreCase("shortDashDot")) {
                intervals = new float[] {
                        strokeWidth * 1, //--Points                           1
                        strokeWidth * 3, //spacing                            3
                        strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                };
            }else if (prstDash.equalsIgnoreCase("lgDashDotDot")) {
                intervals = new float[] {
                        strokeWidth * 8, //long solid line                    8
                        strokeWidth * 3, //spacing                            3
                        strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                        ,strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                };
            }else if (prstDash.equalsIgnoreCase("shortDashDotDot")) {
                intervals = new float[] {
                        strokeWidth * 1, //short solid line                   1
                        strokeWidth * 3, //spacing                            3
                        strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                        ,strokeWidth * 1, //--Points                           1
                        strokeWidth * 3  //spacing                            3
                };
            }else if (prstDash.equalsIgnoreCase("sysDash")) {
                intervals = new float[] {
                        strokeWidth * 2, //solid line
                        strokeWidth * 2  //spacing
                };
            }else if (prstDash.equalsIgnoreCase("sysDot")) {
                intervals = new float[] {
                        strokeWidth , //dot
                        strokeWidth  //spacing
                };
            }else if (prstDash.equalsIgnoreCase("sysDashDot")) {
            }else if (prstDash.equalsIgnoreCase("sysDashDotDot")) {
            }
            // DashPathEffect needs an even number of entries (at least two); every array built
            // above has 2, 4 or 6.
            if (intervals != null){
                dashEffect = new DashPathEffect(intervals, 0);
            }
        }
        if (cmpd != null) {
            Path path = new Path();
            // Two bands of strokeWidth/3, centered around the line with a gap of the same size. At
            // width 6: trace 2, tracs 1, bands from y -1 to -3 and from 1 to 3, so the layout is 2
            // band, 2 gap, 2 band, spanning 6 in total.
            if (cmpd.equalsIgnoreCase("dbl")) {
                float trace = strokeWidth / 3;
                float traceX2 = trace * 2;
                float tracs = trace / 2;
                path.moveTo(0, -tracs);
                path.lineTo(0, -tracs - trace);
                path.lineTo(1, -tracs - trace);
                path.lineTo(1, -tracs);
                /////----------SpaceLine-----------//
                path.moveTo(0,tracs );
                path.lineTo(0,traceX2-tracs );
                path.lineTo(1,traceX2-tracs );
                path.lineTo(1,tracs );
            }else if (cmpd.equalsIgnoreCase("thinThick")){
                float trace = strokeWidth / 5;//Trace starts from the center point
                float Half = trace / 2;
                float traceX2 = trace * 2;
                path.moveTo(0, -trace -Half);
                path.lineTo(0, -traceX2-Half);
                path.lineTo(1, -traceX2-Half);
                path.lineTo(1, -trace -Half);

                /////----------SpaceLine-----------//
                path.moveTo(0,-Half );
                path.lineTo(0,traceX2+Half );
                path.lineTo(1,traceX2+Half );
                path.lineTo(1,-Half );
            }else if (cmpd.equalsIgnoreCase("thickThin")){
                float trace = strokeWidth / 5;//Trace starts from the center point
                float Half = trace / 2;
                float traceX2 = trace * 2;
                float tracs = Half;
                path.moveTo(0, trace + tracs);
                path.lineTo(0, tracs+traceX2);
                path.lineTo(1,tracs+traceX2);
                path.lineTo(1,trace + tracs);

                /////----------SpaceLine-----------//
                path.moveTo(0,Half );
                path.lineTo(0,-traceX2-Half );
                path.lineTo(1,-traceX2-Half );
                path.lineTo(1,Half );
            }else if (cmpd.equalsIgnoreCase("tri")){
                // At width 12: trace 2, bands at y 4..6, -2..2 and -4..-6, with 2-unit gaps
                // between them, spanning 12 in total.
                float trace = strokeWidth / 6;
                float traceX2 = trace*2;
                float traceX3 = trace*3;

                path.moveTo(0,traceX2);
                path.lineTo(0,traceX3);
                path.lineTo(1,traceX3);
                path.lineTo(1,traceX2);

                /////----------SpaceLine-----------//
                path.moveTo(0,trace );
                path.lineTo(0,-trace );
                path.lineTo(1,-trace );
                path.lineTo(1,trace );

                path.moveTo(0,-traceX2 );
                path.lineTo(0,-traceX3);
                path.lineTo(1,-traceX3);
                path.lineTo(1,-traceX2);
            }else{
                // Any other value, "sng" included, gives no compound effect.
                path = null;
            }
            // The stamp is one unit long and is repeated every unit; MORPH bends it along the
            // path, so the bands stay continuous around curves.
            if (path!= null)
                compEffect = new PathDashPathEffect(path,1,0, PathDashPathEffect.Style.MORPH);
        }

        PathEffect effect = null;
        // ComposePathEffect applies its second argument first, so the dashes are cut before the
        // compound bands are stamped onto each dash.
        if (compEffect != null && dashEffect != null) {
            effect = new ComposePathEffect(compEffect, dashEffect);
        }else if (dashEffect != null) {
            effect = dashEffect;
        }else if (compEffect != null) {
            effect = compEffect;
        }

        return effect;
    }

    public void layout(Path path) {
        try {
            getStrokePaint();
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn layout exception:" + e.toString());
        }
    }

    public void layout(TxShapeGeomPath shapeGeomPath) {
        if (shapeGeomPath == null)
            return;

        try {
            getStrokePaint();
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn layout exception:" + e.toString());
        }
    }

    /**
     * Drops the cached paint so the next getStrokePaint call rebuilds it from the current fields.
     */
    public void clearLayout() {
        layout_Paint = null;
    }

    public void layout(RectF rtf) {
        try {
            getStrokePaint();
        } catch (Exception e) {
            Log.d("pptx2Html", "TxLn layout exception:" + e.toString());
        }
    }

    public boolean isLineTypeNone(){
        boolean isEmpty = false;
        if (lineType != null && lineType == LineType.none)
            isEmpty = true;
        return isEmpty;
    }

    /**
     * Arrowheads and strokeFill are cloned through their own clone methods. The cached paint is
     * copied with the Paint copy constructor, so setting a filter on the clone's paint leaves the
     * original untouched.
     */
    @Override
    public TxLn clone() {
        TxLn ret = new TxLn();

        ret.headArrow = headArrow == null ? null : headArrow.clone();
        ret.tailArrow = tailArrow == null ? null : tailArrow.clone();
        ret.lineType = lineType;
        ret.strokeWidth = strokeWidth;
        ret.cap = cap;
        ret.joinRound = joinRound;
        ret.joinBevel = joinBevel;
        ret.joinMiter = joinMiter;
        ret.strokeMiter = strokeMiter;
        ret.prstDash = prstDash;
        ret.strokeFill = strokeFill == null ? null : strokeFill.clone();
        ret.layout_Paint = (layout_Paint == null ? null : new Paint(layout_Paint));
        ret.cmpd = cmpd;
        ret.space = space;

        return ret;
    }

}
