/*
 * Gradient fill that builds a linear or radial shader from its colour stops and caches one
 * antialiased fill paint. Without a path, the gradient runs along a line derived from angle across
 * the target rect; with a path, it is radial and centred from the fractional mRect. The draw
 * overloads fetch the paint with the canvas's colour filter, paint the rect or path, and log any
 * exception.
 */
package com.quaviza.TxShape;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.List;

public class TxGradFill extends TxFill {
	/**
	 * In radians; the default of pi/2 runs the gradient from top to bottom.
	 */
	public float angle = (float) (Math.PI / 2);
	public List<TxColorStop> gsLst = new ArrayList<>();

	public String path;
	public RectF mRect=null;
	private Paint gradFillPaint = null;

	public String mFocus = null;
	public String mMethod = null;


	public Shader getShader(RectF r,int fillMode) {
		// With no stops there is no shader, and getFillPaint then returns its cached paint
		// unchanged.
		if(gsLst==null || gsLst.size()==0) return null;

		if (TextUtils.isEmpty(path)) {

			int[] colors = new int[gsLst.size()];
			float[] pos = new float[gsLst.size()];
			for (int i = 0; i < gsLst.size(); i++) {
				colors[i] = gsLst.get(i).color;
				pos[i] = gsLst.get(i).pos;
			}

			// This local mRect shadows the field and holds start and end points, not a normalised
			// rectangle.
			RectF mRect = getTxRectByAngle(angle,r);

			return new LinearGradient(mRect.left, mRect.top, mRect.right, mRect.bottom, colors, pos, Shader.TileMode.CLAMP);

		} else {
			int[] colors = new int[gsLst.size()];
			float[] pos = new float[gsLst.size()];
			for (int i = 0; i < gsLst.size(); i++) {
				colors[i] = gsLst.get(i).color;
				pos[i] = gsLst.get(i).pos;
			}


			if (path.equalsIgnoreCase("rect")) {
				float left1=mRect.left * r.width();
				float right1=mRect.right * r.width();
				float top1=mRect.top* r.height();
				float bottom1=mRect.bottom * r.height();
				// The centre sits at the left fraction, or at left minus right when left is
				// larger, e.g. left 1 and right 0 on a 200-wide rect give 200.
				float centerX=left1;
				if(left1>right1){
					centerX=left1-right1;
				}
				float centerY=top1;
				if(top1>bottom1){
					centerY=top1-bottom1;
				}
				// The radius reaches the farthest corner, so every point of the rect falls inside
				// the gradient.
				return new RadialGradient( centerX,
						centerY,
						(float) Math.hypot(Math.max(centerX, r.width() - centerX), Math.max(centerY, r.height() - centerY)),
						colors, pos, Shader.TileMode.CLAMP);
			} else {
				// Here mRect right and bottom are insets from the far edges and the centre is
				// their midpoint, e.g. all 0.5 on 200 by 100 gives (100, 50) with radius about
				// 111.8.
				float left = mRect.left * r.width();
				float right = (1 - mRect.right) * r.width();
				float top = mRect.top * r.height();
				float bottom = (1 - mRect.bottom) * r.height();
				float radius=(float) Math.hypot(Math.max((left+right)/2, r.width() - (left+right)/2), Math.max((top + bottom)/2, r.height() - (top + bottom)/2));
				return new RadialGradient((left+right)/2,
						(top + bottom)/2,
						radius,
						colors, pos, Shader.TileMode.CLAMP);
			}

		}
	}
	
	@Override
	public Paint getFillPaint(RectF r, int fillMode,ColorMatrixColorFilter initColorFilter) {
		if(gsLst==null || gsLst.size()==0)  return gradFillPaint;
		try {
			// The paint is built once and cached; its shader and filter are rebuilt on each call
			// for the given rect, mode and filter.
			if (gradFillPaint == null) {
				gradFillPaint = new Paint();
				gradFillPaint.setStyle(Paint.Style.FILL);
				gradFillPaint.setAntiAlias(true);
			}
			Shader shader=getShader(r,fillMode);
			gradFillPaint.setShader(shader);
			ColorFilter cf=getColorFiter(fillMode,initColorFilter);
			gradFillPaint.setColorFilter(cf);
		}catch (Throwable e) {
			// On failure the cached paint is dropped and null is returned, so the next call builds
			// a new one.
			gradFillPaint = null;
			e.printStackTrace();
		}
		
		return gradFillPaint;
	}
	
	private RectF getTxRectByAngle(float angle,RectF r){
		double x1,y1,x2,y2;
		float x=r.left;
		float y=r.top;
		float w=r.width();
		float h=r.height();
		// Each quarter turn has its own formulas; e.g. angle 0 gives a line from (x, y) to (x+w,
		// y), and pi/2 falls in the second branch, giving (x, y) to (x, y+h).
		if (0 <= angle && angle < Math.PI/2) {
			x1=x+w*Math.sin(angle)*Math.sin(angle);
			y1=y-w*Math.cos(angle)*Math.sin(angle);
			x2=x+w+h*Math.cos(angle)*Math.sin(angle);
			y2=y+h*Math.sin(angle)*Math.sin(angle);
		} else if (Math.PI/2 <= angle && angle < Math.PI) {
			x1=x+w*Math.cos(Math.PI - angle)*Math.cos(Math.PI - angle);
			y1=y-w*Math.cos(Math.PI - angle)*Math.sin(Math.PI - angle);
			x2=x-h*Math.cos(Math.PI - angle)*Math.sin(Math.PI - angle);
			y2=y+h*Math.sin(Math.PI - angle)*Math.sin(Math.PI - angle);
		} else if (Math.PI <= angle && angle < Math.PI * 3 / 2) {
			x2=x+w*Math.sin(angle)*Math.sin(angle);
			y2=y-w*Math.cos(angle)*Math.sin(angle);
			x1=x+w+h*Math.cos(angle)*Math.sin(angle);
			y1=y+h*Math.sin(angle)*Math.sin(angle);
		} else {
			x2=x+w*Math.cos(2 * Math.PI - angle)*Math.cos(2 * Math.PI - angle);
			y2=y-w*Math.cos(2 * Math.PI - angle)*Math.sin(2 * Math.PI - angle);
			x1=x-h*Math.cos(2 * Math.PI - angle)*Math.sin(2 * Math.PI - angle);
			y1=y+h*Math.sin(2 * Math.PI - angle)*Math.sin(2 * Math.PI - angle);
		}
		RectF Mr=new RectF();
		Mr.set((float) x1,(float)y1,(float) x2,(float) y2);
		return Mr;
	}
	@Override
	public void draw(TxCanvas c, RectF r) {
		try {
			Paint p = getFillPaint(r, 0,c.colorMatrixFilter);
			c.drawRect(r, p);
		} catch (Exception ex) {
			Log.d("pptx2Html", "TxGradFill draw exception:" + ex.toString());
		}
	}
	
	@Override
	public void draw(TxCanvas c, RectF r, Path path) {
		try {
			Paint p = getFillPaint(r, 0,c.colorMatrixFilter);
			c.drawPath(path, p);
		} catch (Exception ex) {
			Log.d("pptx2Html", "TxGradFill draw exception:" + ex.toString());
		}
	}
	
	@Override
	public void draw(TxCanvas c, RectF r, Path path, int fillMode) {
		try {
			Paint p = getFillPaint(r, fillMode,c.colorMatrixFilter);
			c.drawPath(path, p);
		} catch (Exception ex) {
			Log.d("pptx2Html", "TxGradFill draw exception:" + ex.toString());
		}
	}
}
