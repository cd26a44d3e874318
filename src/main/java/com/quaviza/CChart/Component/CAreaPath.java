/*
 * Builds and draws a filled band between an upper and a lower data series, with optional value
 * labels. init turns both element lists into one closed polygon in y-up pixels measured from
 * baseLine, and builds labels for upper elements that show a value. draw depends on init having
 * filled mPoints and baseLine. It translates to the baseline, flips y, fills the path through the
 * TxCanvas it casts the canvas to, and then draws the labels.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CChart.Model.CGridData;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.TxShape.TxFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;

public class CAreaPath implements CChartComponent {
	
	public double[] dataArrayUpper;
	public double[] dataArrayLower;
	public int alpha = 255;
	/**
	 * draw calls this fill without a null check, so it must be set before draw.
	 */
	public TxFill color = null;
	public RectF mRect = new RectF();
	private float baseLine = 0.f;  // canvas translate y
	/**
	 * Holds the upper series in order, followed by the lower series reversed, so joining them in
	 * sequence traces the band's outline.
	 */
	private PointF[] mPoints;
	public ArrayList<CDataElement> dataUpperElmentLst = new ArrayList<CDataElement>();
	public ArrayList<CDataElement> dataLowerElmentLst = new ArrayList<CDataElement>();
	/**
	 * Created when the first label is added; if it stays null, drawText draws nothing.
	 */
	public ArrayList<TextLable> mLableLst;
	
	private CGridData mGridData;
	public CAreaPath(CGridData gridData) {
		mGridData = gridData;
	}
	
	@Override
	public void init() {
		if(dataUpperElmentLst.size()==0 || dataLowerElmentLst.size()==0) return ;
		
		// Pixels per data unit. Example: height 200 and grid -50..150 give 1.0. Because the grid
		// spans zero, bottom becomes 0 and gridHt becomes 150, so baseLine is 150 px and a value
		// of 100 sits 100 px above it.
		double ratio = (double)mRect.height()/(mGridData.getGridMax()-mGridData.getGridMin());
		// The slot width comes from the upper count only and is reused for the lower series. Each
		// point sits at its slot centre, e.g. width 300 with 3 points gives x 50, 150, 250.
		float dw = mRect.width() / dataUpperElmentLst.size();
		double gridHt = mGridData.getGridMax()-mGridData.getGridMin();
		float bottom = mGridData.getGridMin();
		if(mGridData.getGridMax()>0 && mGridData.getGridMin()<0) {
			bottom = 0;
			gridHt = mGridData.getGridMax();
		}
		baseLine = (float)(gridHt*ratio);
		
		mPoints = new PointF[dataUpperElmentLst.size()+dataLowerElmentLst.size()];
		int index = 0;
		for(index=0; index<dataUpperElmentLst.size(); index++) {
			CDataElement ele = dataUpperElmentLst.get(index);
			float y = ele.val - bottom;
			float drawY = (float)(y*ratio);

			mPoints[index] = new PointF();
			// A NaN value is pinned to the baseline instead of reaching the path.
			if(Float.isNaN(y)) {
				mPoints[index].y = 0.f;
			}else {
				mPoints[index].y = drawY;
			}
			mPoints[index].x = index*dw + dw/2.f;
			
			if(ele.showVal) {
				createLayout(mPoints[index].x, mPoints[index].y, ele);
			}
		}
		
		// lower edge is walked backwards so the polygon closes
		for(int i=dataLowerElmentLst.size()-1; i>=0; i--) {
			CDataElement ele = dataLowerElmentLst.get(i);
			float y = ele.val - bottom;
			float drawY = (float)(y*ratio);
			mPoints[index] = new PointF();
			if(Float.isNaN(y)) {
				mPoints[index].y = 0.f;
			}else {
				mPoints[index].y = drawY;
			}
			mPoints[index].x = i*dw + dw/2.f;
			index++;
		}
	}
	
	public void draw(Canvas c) {
		c.save();
		c.translate(0, baseLine);
		c.scale(1.f, -1.f);
		
		Path path = new Path();

		path.moveTo(mPoints[0].x, mPoints[0].y);
		for (int i=1; i<mPoints.length; i++) {
			path.lineTo(mPoints[i].x, mPoints[i].y);
		}
		path.close();
		color.draw((TxCanvas)c, mRect, path);
		
		c.restore();
		drawText(c);
	}
	
	@Override
	public void destroy() {
	}
	
    void drawText(Canvas canvas) {
    	if(mLableLst==null) return ;
    	canvas.save();
		canvas.translate(0, baseLine);
		canvas.scale(1.f, -1.f);

        int len = mLableLst.size();
        for (int i=0; i<len; i++) {
            TextLable layout = mLableLst.get(i);
            canvas.save();
            // Moving to the anchor and flipping again makes the text upright, with the anchor at
            // the text's top-left corner in y-up space.
            canvas.translate(layout.x, layout.y);
            canvas.scale(1.f, -1.f);
            layout.text.draw(canvas);
            canvas.restore();
        }
        
        canvas.restore();
    }
	
    void createLayout(float x, float y, CDataElement ele) {
    	if(Float.isNaN(ele.rawVal)) return ;
    	
		TextPaint mLablePaint = new TextPaint();
		mLablePaint.setAntiAlias(true);
		float textSize = 20;
		mLablePaint.setTextSize(textSize);
		mLablePaint.setColor(Color.BLACK);
		if(ele.mTxPr != null) {
			mLablePaint.setColor(ele.mTxPr.color);
			mLablePaint.setTextSize(ele.mTxPr.sz);
		}		

		String text = null;
    	if(TextUtils.isEmpty(ele.showText)) {
    		text = ChartUtils.getValString(ele.rawVal, 1);
    	}else {
    		text = ele.showText;
    	}
        
        TextLable layout = new TextLable();
        float tw = mLablePaint.measureText(text);
        StaticLayout textLayout = new StaticLayout(text, 
        		mLablePaint, (int)tw +1, Layout.Alignment.ALIGN_CENTER, 1.f, 0.f, false);
        layout.text = textLayout;

        // The anchor is shifted by the element's x fraction of the plot width and pulled left by
        // 7% of itself, e.g. anchor 50 with ele.x 0 gives 46.5.
        layout.x = x + ele.x * mRect.width() - 0.07f * x;
        // In y-up space, a positive ele.y raises the label by that fraction of the plot height.
        layout.y = y + ele.y * mRect.height();
        if(mLableLst == null) {
        	mLableLst = new ArrayList<TextLable>();
        }
        mLableLst.add(layout);
    }
    
    class TextLable {
        public StaticLayout text;
        float x = 0.f;
        float y = 0.f;
    }
}
