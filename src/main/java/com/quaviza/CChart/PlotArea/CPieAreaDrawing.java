/*
 * Turns the first series of the chart data into pie slices and draws them with their data labels.
 * init sums the non-NaN values of series 0 and creates one partition per value, holding its fill,
 * line, explosion, rounded degree span and comma-joined label text. drawPies centers the canvas
 * and runs drawPie and then drawText. Both passes walk the slices from mStartDegree in the same
 * order and direction, so each label lands at the middle of its own slice.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CPiePartionData;
import com.quaviza.CUtils.COperation;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;

public class CPieAreaDrawing extends CAreaDrawing {

	/**
	 * -90 starts the first slice at the top, because canvas angles grow clockwise from the
	 * positive x axis.
	 */
	protected int mStartDegree = -90;
	protected boolean mClockWise = true;
	protected float mRadius = 0;
	/**
	 * Sum of the kept series-0 values; it is the denominator for each slice's degree span and
	 * percent.
	 */
	private double mValueSum = 0;

	private ArrayList<CPiePartionData> pieDatas = new ArrayList<CPiePartionData>();

	@Override
	public void init() {
		Float[] values = mData.getData(0);
		ArrayList<Float> valueList = new ArrayList<Float>();
		
		if(values!=null){
			for (int i = 0; i < values.length; i++) {
				// NaN entries are dropped, so later slices shift down an index: with values 3,
				// NaN, 5 the slices get indices 0 and 1, and their fills, explosions and labels
				// are looked up by those indices.
				if (!Float.isNaN(values[i])) {
					valueList.add(values[i]);
					this.mValueSum += values[i];
				}
			}
			
		}
		for (int i = 0; i < valueList.size(); i++) {
			CPiePartionData pieData = new CPiePartionData();
			pieData.index = i;
			pieData.val = valueList.get(i);
			// Fill, line, explosion and labels all read series 0.
			pieData.fill = mData.getSerData(0).getFillColor(i);
			pieData.ln = mData.getSerData(0).getLineColor(i);
			pieData.explosion = mData.getSerData(0).getExplosion(i);

			// Span in whole degrees, rounded half up: values 1 and 3 sum to 4, giving 90 + 0.5 →
			// 90 and 270 + 0.5 → 270.
			pieData.degree = (int) (pieData.val * 360 / this.mValueSum + 0.5);
			CDataElement ele = new CDataElement();
			setlblEle(ele, 0, i);
			ele.rawVal = (float)pieData.val;
			if(mData.getSerData(0).getDlbls()!=null &&
					mData.getSerData(0).getDlbls().showSerName){
				pieData.dlbls = appendDlblsValue(pieData.dlbls, mData.getSerData(0).getSerText());
			}
			if(mData.getSerData(0).getDlbls()!=null &&
					mData.getSerData(0).getDlbls().showCatName){
				pieData.dlbls = appendDlblsValue(pieData.dlbls, mData.getCatData().getCatAtIndex(i));
			}
			if(ele.showVal){
				pieData.dlbls = appendDlblsValue(pieData.dlbls, ""+ChartUtils.getValString(pieData.val, 1));
			}
			if(mData.getSerData(0).getDlbls()!=null &&
					mData.getSerData(0).getDlbls().showPercent){
				// Rounded the same way: a value of 1 out of a sum of 3 gives 33.33 + 0.5 → 33.
				int percent = (int)(pieData.val/this.mValueSum*100+0.5);
				pieData.dlbls = appendDlblsValue(pieData.dlbls, percent+" %");
			}

			pieData.dataEle = ele;
			pieDatas.add(pieData);
		}
	}

	/**
	 * Joins label parts with a comma and space; an empty running text takes the new part as it is,
	 * so a series name and then a category build up as "Sales, Q1".
	 */
	private String appendDlblsValue(String dlbs, String value){
		if(TextUtils.isEmpty(dlbs)){
			return value;
		}
		else{
			return dlbs + ", "+value;
		}
	}
	
	@Override
	public void destroy() {
	}

	@Override
	public boolean drawPies(Canvas canvas) {
		
		super.onDraw(canvas);
		canvas.save();
		// Half the shorter side, recomputed on every draw so it follows size changes; drawText
		// also reads it.
		this.mRadius = Math.min(this.getWidth(), this.getHeight()) * 0.5f;

		// Translate
		canvas.translate(getWidth() / 2, getHeight()/2);

		// Exceptions from either pass are printed and swallowed; the canvas is still restored and
		// true is returned.
		try {
			drawPie(canvas);
			drawText(canvas);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		canvas.restore();
		return true;
	}

	private void drawPie(Canvas canvas) {
		canvas.save();

		int stDegree = this.mStartDegree;
		for (int i = 0; i < pieDatas.size(); i++) {
			CPiePartionData pieData = pieDatas.get(i);

			int angle = pieData.degree;

			if (!this.mClockWise)
				angle = -angle;
			Log.d("yooo", "start degree: " + stDegree + " end degree: "
					+ (stDegree + angle));
			float rad = mRadius;
			// Slices use 0.8 of mRadius unless labels sit at the outside end; in that case, or
			// with no label settings, they use 0.6, the same distance drawText uses for
			// outside-end labels.
			if(mData.getSerData(0).getDlbls()!=null &&
					mData.getSerData(0).getDlbls().posType!=CDlblsData.POS_TYPE_OUTEND){
				rad *= 0.8F;
			}
			else{
				// OutEnd labels or no labels
				rad *= 0.6F;
			}
			
			float explosion = pieData.explosion; 
			// The slice apex moves out along the slice's mid-angle by rad times explosion; with
			// explosion 0 it stays at the center. The oval is centered on that apex, so the whole
			// wedge moves with it.
			PointF mPt = COperation.calcArcEndPointXY(0, 0, rad*explosion,
					(stDegree + angle / 2.0f));

			RectF oval = new RectF(mPt.x-rad, mPt.y - rad, mPt.x + rad, mPt.y+rad);
			Path path = new Path();
			path.moveTo(mPt.x, mPt.y);
			// arcTo adds a line from the apex to the arc start, so closing the path gives a wedge.
			path.arcTo(oval, stDegree, angle);
			path.close();

			if (pieData.fill != null)
				pieData.fill.draw((TxCanvas)canvas, new RectF(mPt.x-rad, mPt.y - rad, mPt.x + rad, mPt.y+rad), path);
			if (pieData.ln != null)
				pieData.ln.draw((TxCanvas)canvas, path);
			// Advance by the signed span so the next slice starts where this one ended.
			stDegree += angle;
		}
		canvas.restore();
	}

	protected void drawText(Canvas canvas){
		canvas.save();
		
		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		
		// Starts and advances exactly like drawPie, so label angles match the slice mid-angles.
		int stDegree = this.mStartDegree;
		for (int i = 0; i < this.pieDatas.size(); i++) {
			CPiePartionData data = this.pieDatas.get(i);
			CDataElement ele = data.dataEle;
			String lbl = data.dlbls;
			
			int angle = data.degree;
			if (!this.mClockWise)
				angle = -angle;

			// Slices with no prepared text and no showVal are skipped, but the angle still
			// advances so later labels stay aligned.
			if(TextUtils.isEmpty(lbl)&& !ele.showVal){
				stDegree += angle;
				continue;
			}
			
			// If init built no text but showVal is set, the label falls back to showText or to the
			// raw value formatted with one decimal argument.
			if(TextUtils.isEmpty(lbl)){
				if(ele.showVal){
					if(TextUtils.isEmpty(ele.showText)){
						lbl = ChartUtils.getValString(ele.rawVal,1);
					}
					else{
						lbl = ele.showText;
					}
				}
			}
			if(TextUtils.isEmpty(lbl)){
				stDegree += angle;
				continue;
			}
			paint.setColor(0xff000000);
			float sz = 20;
			paint.setTextSize(sz );
			if (ele.mTxPr != null){
				paint.setColor(ele.mTxPr.color);
				paint.setTextSize(ele.mTxPr.sz);
			}

			float x = 0;
			float y = 0;
			StaticLayout myStaticLayout;
			// Inside positions center the label box at half the radius on the mid-angle: a slice
			// from -90 to 0 puts its label at -45 degrees. Text wraps to half the radius in width.
			if(mData.getSerData(0).getDlbls().posType!=CDlblsData.POS_TYPE_OUTEND){
				myStaticLayout = new StaticLayout(lbl, paint,
						(int) (mRadius * 0.5), Layout.Alignment.ALIGN_CENTER,
						1.0F, 0.0F, false);
				int textWidth = myStaticLayout.getWidth();
				int textHeight = myStaticLayout.getHeight();
				double radio = (stDegree+0.5f*angle);
				double cosRadio = Math.PI*radio/180;
				x = (float) (0.5f*mRadius*Math.cos(cosRadio)-0.5f*textWidth);
				y = (float) (0.5f*mRadius*Math.sin(cosRadio)-0.5f*textHeight);
				Log.d("yooo", "xPos:" + x + "   yPos" + y);
			}
			else{
				myStaticLayout = new StaticLayout(lbl, paint, (int) (mRadius*0.5), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
				int textWidth =  myStaticLayout.getWidth();
				int textHeight = myStaticLayout.getHeight();
				double radio = (stDegree+0.5f*angle);
				double cosRadio = Math.PI*radio/180;
				float x1 = (float) (0.5f*textWidth*Math.cos(cosRadio));
				float y1 = (float) (0.5f*textHeight*Math.sin(cosRadio));
				// Outside-end labels sit at 0.6 of the radius and shift outward by half their
				// width and height along the mid-angle, so the box edge nearest the center faces
				// the slice.
				x = (float) (mRadius*0.6f*Math.cos(cosRadio)-0.5f*textWidth+x1);
				y = (float) (mRadius*0.6f*Math.sin(cosRadio)-0.5f*textHeight+y1);
				Log.d("yooo", "xPos:" + x + "   yPos" + y);
			}
			canvas.save();
			canvas.translate(x, y);
			myStaticLayout.draw(canvas);
			canvas.restore();

			Log.d("yooo", "start degree: " + stDegree + " end degree: "
					+ (stDegree + angle));
			stDegree += angle;
		}
		canvas.restore();
	}
}
