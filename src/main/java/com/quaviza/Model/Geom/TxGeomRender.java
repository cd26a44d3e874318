/*
 * Renders a list of geometry paths onto a bitmap sized from a rectangle given in EMU, then saves
 * the bitmap as a PNG file. The constructor only stores the rectangle, paths and two paints.
 * drawToPic fills each path, either with an image clipped to the path or with a solid paint, then
 * strokes it and calls processArrow for the head and tail markers at the path's start and end.
 * processArrow picks a marker shape from its type string and sizes it from the stroke width.
 * Exceptions and out-of-memory errors in drawToPic are logged and reported as false instead of
 * being thrown.
 */
package com.quaviza.Model.Geom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class TxGeomRender {
    List<TxGeomPath> pathList = null;           //需要描画的Path
    /**
     * fillPaint supplies either an image or a solid paint for the fill, and lnPaint supplies the
     * stroke paint plus the head and tail arrow specs; a null paint skips that step.
     */
    TxGeomPaint   fillPaint = null,lnPaint =null;
    TXRect rect;

    public TxGeomRender(TXRect r , List<TxGeomPath> pathList,TxGeomPaint fillPaint,TxGeomPaint lnPaint) {
        this.rect = r;
        this.pathList = pathList;
        this.fillPaint = fillPaint;
        this.lnPaint = lnPaint;
    }

    //如果成功，返回true
    public  boolean drawToPic(String picPath)
    {
        Log.d("pptx2Html","TxGeomRender: drawToPic begin:path="+picPath);
        // A null or empty list returns false before any bitmap or file is created.
        if (this.pathList==null || this.pathList.size()<1) return false;
 
        try {
            //创建Canvas
            Canvas canvas = new Canvas();
            //换算，从EMU转换为像素
            double width = rect.getWidth();
            double height =rect.getHeight();
            // There are 9525 EMU per pixel at 96 dpi, so a 1905000 EMU width gives 200 px; a side
            // under 4762.5 EMU rounds to 0, and createBitmap then throws, which the outer catch
            // turns into false.
            int nWidth = (int) Math.round(width / 9525);
            int nHeight = (int) Math.round(height / 9525);
            Log.d("pptx2Html","TxGeomRender: createBitmap width="+nWidth+",height="+nHeight);
            //创建Bitmap
            Bitmap bitmap = Bitmap.createBitmap(nWidth,nHeight, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            for (TxGeomPath child : this.pathList) {
                if (child == null || child.path==null) continue;
                // This save/restore pair keeps canvas state from one path out of the next; the
                // image fill nests its own pair inside it.
                canvas.save();
                //首先填充
                if (this.fillPaint!=null && child.fillMode!=null && !child.fillMode.equalsIgnoreCase("none")) {
                    if (this.fillPaint.image!=null){
                        //首先填充图片，先Clip再填充
                        canvas.save();
                        // The clip confines the image, drawn unscaled at the bitmap's top-left, to
                        // the inside of the shape.
                        canvas.clipPath(child.path);
                        //下面是填充
                        try  {
                            //获取图片
                            String strImageFile = this.fillPaint.image.replace("file://","");
                            // Any exception while decoding or drawing the image is swallowed, so
                            // the shape is left unfilled but still gets its stroke.
                            Bitmap bitmapNew = BitmapFactory.decodeFile(strImageFile);
                            canvas.drawBitmap(bitmapNew,0,0,null);
                        }catch (Exception ex){
                        }
                        // Restoring here drops the clip before stroking, so the outline is not cut
                        // to the path interior.
                        canvas.restore();
                    }
                    else if (this.fillPaint.paint!=null){
                        //下面填充纯色
                        canvas.drawPath(child.path,this.fillPaint.paint);
                    }
                }
                //接着描画线条
                if (this.lnPaint!=null && child.bStroke  && this.lnPaint.paint !=null)
                {
                    // The stroke is drawn after the fill so that it lies on top of it.
                    canvas.drawPath(child.path,this.lnPaint.paint);
                    //描画箭头
                    if (this.lnPaint.headArrow!=null){
                        // The head marker uses the path's begin point and angle, while the tail
                        // below uses its end point and angle, both with the same stroke paint.
                        processArrow(canvas, this.lnPaint.headArrow, this.lnPaint.paint,child.beginPoint,child.beginAngle);
                    }
                    if (this.lnPaint.tailArrow!=null){
                        processArrow(canvas, this.lnPaint.tailArrow, this.lnPaint.paint,child.endPoint,child.endAngle);
                    }
                }
                canvas.restore();
            }
            //输出到文件
            File f = new File(picPath);
            FileOutputStream out = new FileOutputStream(f);
            try {
                // A PNG is lossless, so the quality value of 100 has no effect; if compress
                // throws, finally still closes the stream and the outer catch returns false.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Log.d("pptx2Html","TxGeomRender: return true");
            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.d("pptx2Html","TxGeomRender: Exception="+ex.toString());
            return false;
        }
        catch (OutOfMemoryError err)
        {
            // OutOfMemoryError is not an Exception, so it needs its own catch; an ARGB_8888 bitmap
            // costs 4 bytes per pixel, so large rectangles can exhaust memory.
            Log.d("pptx2Html","TxGeomRender: OutOfMemoryError="+err.toString());
            return false;
        }
    }

    /**
     * Draws one line-end marker whose point is at beginPoint and whose body extends from it along
     * beginAngle in radians; sizes scale with the stroke width w.
     */
    static void processArrow(Canvas canvas, TxGeomArrow headArrow, Paint paint,Point beginPoint, float beginAngle)
    {
        if (headArrow==null || paint==null || beginPoint==null || headArrow.sType==null ) return;
        // Closed shapes get a copied paint set to FILL_AND_STROKE, so they come out solid while
        // the caller's paint stays unchanged for later paths.
        if (!headArrow.sType.equalsIgnoreCase("arrow")) { //closed heads are filled, not outlined
            paint = new Paint(paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        canvas.save();
        try{
            //开始坐标
            double x,y;
            x= beginPoint.x;
            y=beginPoint.y;
            //箭头大小系数
            double linewidth = (double)paint.getStrokeWidth();
            double arrowLength;
            if (headArrow.sType.equalsIgnoreCase("none"))
            {
               //无箭头
            }
            else if (headArrow.sType.equalsIgnoreCase("arrow"))
            {
                double x1,x2,y1,y2;
                //箭头长度
                arrowLength = linewidth*1+2;
                x1 = x+ arrowLength*Math.cos(beginAngle+Math.PI/4);
                y1 = y+ arrowLength*Math.sin(beginAngle+Math.PI/4);

                x2 = x+ arrowLength*Math.cos(beginAngle-Math.PI/4);
                y2 = y+ arrowLength*Math.sin(beginAngle-Math.PI/4);
                //创建一个Path
                Path path12 = new Path();
                path12.moveTo((float)x1,(float)y1);
                path12.lineTo((float)x,(float)y);
                path12.lineTo((float)x2,(float)y2);
                canvas.drawPath(path12,paint);
            }
            else if (headArrow.sType.equalsIgnoreCase("triangle"))
            {
                double x1,x2,y1,y2;
                //箭头长度
                arrowLength = linewidth*0.5+4;
                x1 = x+ arrowLength*Math.cos(beginAngle+Math.PI/4);
                y1 = y+ arrowLength*Math.sin(beginAngle+Math.PI/4);

                x2 = x+ arrowLength*Math.cos(beginAngle-Math.PI/4);
                y2 = y+ arrowLength*Math.sin(beginAngle-Math.PI/4);
                //创建一个Path
                Path path12 = new Path();
                path12.moveTo((float)x,(float)y);
                path12.lineTo((float)x1,(float)y1);
                path12.lineTo((float)x2,(float)y2);
                path12.close();

                canvas.drawPath(path12,paint);
            }
            else if (headArrow.sType.equalsIgnoreCase("stealth"))
            {
                double arrowK =0.5;

                double x1,x2,x3,y1,y2,y3;

                //箭头长度
                arrowLength = linewidth*arrowK+4;

                //箭底左边
                x1 = x+ arrowLength*Math.cos(beginAngle+Math.PI/4);
                y1 = y+ arrowLength*Math.sin(beginAngle+Math.PI/4);

                //箭底右边
                x2 = x+ arrowLength*Math.cos(beginAngle-Math.PI/4);
                y2 = y+ arrowLength*Math.sin(beginAngle-Math.PI/4);

                //箭尖
                double tipLength = Math.cos(Math.PI/4)*arrowLength - Math.sin(Math.PI/4)*arrowLength*Math.tan(Math.PI/12);
                x3 = x+ tipLength*Math.cos(beginAngle);
                y3 = y+ tipLength*Math.sin(beginAngle);
                //创建一个Path
                Path path12 = new Path();
                path12.moveTo((float)x,(float)y);
                path12.lineTo((float)x1,(float)y1);
                path12.lineTo((float)x3,(float)y3);
                path12.lineTo((float)x2,(float)y2);
                path12.close();
                canvas.drawPath(path12,paint);
            }
            else if (headArrow.sType.equalsIgnoreCase("diamond"))
            {
                double x1,x2,x3,y1,y2,y3;
                //箭头长度
                arrowLength = linewidth*1.5+1;
                x1 = x+ arrowLength*Math.cos(beginAngle+Math.PI/4);
                y1 = y+ arrowLength*Math.sin(beginAngle+Math.PI/4);

                // The far vertex lies √2·L along the axis, so all four sides equal L and the shape
                // is a square turned 45°; for w=2, L=4 and the vertex is about 5.66 px.
                x2 = x + Math.cos(Math.PI/4)*2*arrowLength*Math.cos(beginAngle);
                y2 = y + Math.cos(Math.PI/4)*2*arrowLength*Math.sin(beginAngle);

                x3 = x+ arrowLength*Math.cos(beginAngle-Math.PI/4);
                y3 = y+ arrowLength*Math.sin(beginAngle-Math.PI/4);

                //创建一个Path
                Path path12 = new Path();
                path12.moveTo((float)x,(float)y);
                path12.lineTo((float)x1,(float)y1);
                path12.lineTo((float)x2,(float)y2);
                path12.lineTo((float)x3,(float)y3);
                path12.close();
                canvas.drawPath(path12,paint);
            }
            else if (headArrow.sType.equalsIgnoreCase("oval"))
            {
                double x1,y1;
                //箭头大小系数
                arrowLength = linewidth*1+0;
                x1 = x+ arrowLength*Math.cos(beginAngle);
                y1 = y+ arrowLength*Math.sin(beginAngle);

                //创建一个Path
                Path path12 = new Path();
                path12.addOval(new RectF((float)(x1-arrowLength),(float)(y1-arrowLength),(float)(x1+arrowLength),(float)(y1+arrowLength)),Path.Direction.CW);
                canvas.drawPath(path12,paint);
            }
        }
        catch (Exception ex)
        {
            Log.d("pptx2Html","TxGeomRender: processArrow="+ex.toString());
        }
        // This restore pairs with the save at the top and still runs after a caught exception.
        canvas.restore();
    }

}
