/*
 * Lays out and draws the bars of one category, one rectangle per element of dataList, plus
 * optional value labels. init picks a layout from style, overlap and bar direction, and fills
 * mSerRects and mPoints in y-up pixels relative to baseLine. It builds labels through
 * createLayout. draw then translates to baseLine, flips y, fills each rectangle with the entry of
 * serColorList at the same index and draws the labels. setGapAndOverlap must run before init for
 * its values to shape the bars, and draw needs a TxCanvas.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.TxShape.TxBlipFill;
import com.quaviza.TxShape.TxFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;

public class CBarGroup implements CChartComponent {
	
	/**
	 * In init, 3 and 4 choose stacked layouts. With bar direction 2, style 3 or a positive overlap
	 * chooses end-to-end strips. All other cases give side-by-side bars.
	 */
	public int style = 0;
	public RectF mRect = new RectF();
	public float baseLine = 0.f;  // canvas translate y
	public ArrayList<CDataElement> dataList = null;
	/**
	 * Matched to mSerRects by index, so it needs at least as many entries; a null entry leaves
	 * that bar unfilled.
	 */
	public ArrayList<TxFill> serColorList = new ArrayList<TxFill>();
	/**
	 * An element with a NaN value keeps an empty rect here.
	 */
	public RectF[] mSerRects;
	/**
	 * Stays null for elements with a NaN value.
	 */
	public PointF[] mPoints;
	private CGridData mGridData;
	private CDrawingData mDrawingData;
	ArrayList<TextLable> mLableLst;
	private float mOverlap = 0.f;
	private float mGapWidth = 0.f;
	public String mRawNumFmt = null;
	
	public CBarGroup(CGridData gridData, CDrawingData drawingData) {
		mGridData = gridData;
		mDrawingData = drawingData;
 		dataList = new ArrayList<CDataElement>();
	}
	
	@Override
	public void destroy() {

	}
	
	/**
	 * Returns the label font's line height (descent minus ascent), or 0 when no label is shown.
	 * The size is 20 unless the element's text properties give one.
	 */
	float getTextHeight(CDataElement ele) {
		if(Float.isNaN(ele.rawVal) || !ele.showVal) return 0;
		float textSize = 20;
		if(ele != null && ele.mTxPr != null) {
			textSize = ele.mTxPr.sz;
		}
		
		TextPaint mLablePaint = new TextPaint();
		mLablePaint.setAntiAlias(true);
		mLablePaint.setTextSize(textSize);
    	Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
        mLablePaint.getFontMetricsInt(fontMetrics);
        int tht = fontMetrics.descent - fontMetrics.ascent;
		
		return (float)tht;
	}
	
	@Override
	public void init() {
		if(dataList.size()==0) return ;
		
		double ratio = (double)mRect.height()/(mGridData.getGridMax()-mGridData.getGridMin());
		double gridHt = mGridData.getGridMax()-mGridData.getGridMin();
		float bottom = mGridData.getGridMin();
		if(mGridData.getGridMax()>0 && mGridData.getGridMin()<0) {
			bottom = 0;
			gridHt = mGridData.getGridMax();
		}
		int seriesNum = dataList.size();
		// Unlike the bar x values, baseLine includes mRect.top. It marks the zero line when the
		// grid spans zero, and the grid minimum otherwise.
		baseLine = mRect.top + (float)(gridHt*ratio);
		
		mPoints = new PointF[seriesNum];
		if((mOverlap>0.f || style==3) && mDrawingData.getBarDir()==2) {
			mSerRects = new RectF[seriesNum];
			// total cat value
			double sum = 0;
	    	for (int i=0; i<seriesNum; i++) {
				float value = dataList.get(i).val;
				if (!Double.isNaN(value)) {
					sum += Math.abs(value);
				}
			}
	    	
			// x is a vertical extent: the first element's label height plus half the plot height.
			// Each strip spans x/2 to x.
			float x = getTextHeight(dataList.get(0)) + mRect.height()/2;
			float dw = 0; // x of rect-left
			for(int index=0; index<seriesNum; index++) {
				CDataElement ele = dataList.get(index);
				mSerRects[index] = new RectF();
				float value = dataList.get(index).val;
				if(!Double.isNaN(value)) {
					float height = (float)(value/sum*ratio);
					// Widths follow each value's share of the absolute sum. Example: values 2, 3,
					// 5 over width 100 give widths 20, 30, 50 at lefts 0, 20, 50.
					float barWidth = (float)(value/sum*mRect.width());
					
					mSerRects[index].left = dw;
					mSerRects[index].right = dw + barWidth;
					mPoints[index] = new PointF();
					mPoints[index].x = mSerRects[index].left;
					// text pos
					mSerRects[index].top = x/2;
					mSerRects[index].bottom = x;
					mPoints[index].y = x/2;
					
					// Passes a quarter of x as the fallback label y and asks createLayout to
					// centre the label, which it does unless a dLbls position overrides it.
					createLayout(mSerRects[index], mPoints[index].y/2, ele, CDlblsData.POS_TYPE_CENTER);
					dw += barWidth;
				}
			}
			
		}
		else if(style==3) {
			mSerRects = new RectF[seriesNum];
			// total cat value
			double sum = 0;
	    	for (int i=0; i<seriesNum; i++) {
				float value = dataList.get(i).val;
				if (!Double.isNaN(value)) {
					sum += Math.abs(value);
				}
			}
			
	    	float zero=0;
	    	float negative=0;
	    	for(int index=0; index<seriesNum; index++) {
				mSerRects[index] = new RectF();
				float value = dataList.get(index).val;
				if(!Double.isNaN(value)) {
					// Scales the value's share of the absolute sum by ratio.
					float height = (float)(value/sum*ratio);
					mSerRects[index].left = mRect.width()/3.f;
					mSerRects[index].right = mRect.width()*2.f/3.f;
					mPoints[index] = new PointF();
					mPoints[index].x = mSerRects[index].left + mSerRects[index].width()/2;
					if(height > 0) {
						mSerRects[index].top = height + zero;
						mSerRects[index].bottom = zero;
						zero += height;
						mPoints[index].y = zero;
					}else {
						mSerRects[index].bottom = negative;
						mSerRects[index].top = negative + height;
						negative += height;
						mPoints[index].y = negative;
					}
				}
			}
		}else if(style==4) {
			mSerRects = new RectF[seriesNum];
	    	
	    	float zero=0;
	    	float negative=0;
	    	for(int index=0; index<seriesNum; index++) {
				mSerRects[index] = new RectF();
				float value = dataList.get(index).val;
				if(!Double.isNaN(value)) {
					float height = (float)(value*ratio);
					mSerRects[index].left = mRect.width()/3.f;
					mSerRects[index].right = mRect.width()*2.f/3.f;
					mPoints[index] = new PointF();
					mPoints[index].x = mSerRects[index].left + mSerRects[index].width()/2;
					if(height > 0) {
						mSerRects[index].top = height + zero;
						mSerRects[index].bottom = zero;
						zero += height;
						mPoints[index].y = zero;
					}else {
						mSerRects[index].bottom = negative;
						mSerRects[index].top = negative + height;
						negative += height;
						mPoints[index].y = negative;
					}
					// The point's y is the running end of the stack that this bar joined.
					mPoints[index].y = height > 0 ? zero : negative;
				}
			}
		}else {
			mSerRects = new RectF[seriesNum];
			// partWidth is one bar's width: the rect holds seriesNum bars plus gapWidth bar widths
			// of gap, minus the overlapped parts. Example: width 300, two bars, gap 1 and overlap
			// 0 give 100, with bars at 50..150 and 150..250.
			float partWidth = mRect.width()/(seriesNum+mGapWidth-(seriesNum-1)*mOverlap);
			float dw = mGapWidth*partWidth/2.f; // x of rect-left
			for(int index=0; index<seriesNum; index++) {
				CDataElement ele = dataList.get(index);
				mSerRects[index] = new RectF();
				float value = ele.val;
				if(!Double.isNaN(value)) {
					float y = value - bottom;
					float drawY = (float)(y*ratio);
					mSerRects[index].left = dw;
					mSerRects[index].top = 0;
					mSerRects[index].right = dw + partWidth;
					// Bars run from the baseline (0) up to the value's height above bottom. A
					// value below bottom gives a negative bottom, so the bar extends below the
					// baseline.
					mSerRects[index].bottom = drawY;
					mPoints[index] = new PointF();
					mPoints[index].x = mSerRects[index].left + partWidth/2;
					mPoints[index].y = drawY;
					
					createLayout(mSerRects[index], mPoints[index].y, ele, CDlblsData.POS_TYPE_UNKNOW);
					// Each step advances by partWidth less the overlap, so overlap 0.5 starts the
					// next bar halfway across the previous one.
					dw = dw + partWidth - mOverlap*partWidth;
				}
			}
		}
	}

	/**
	 * Builds one label and stores its text-top anchor in the y-up space drawText uses. The group's
	 * dLbls position wins over posType, except that an unknown position with a centring request
	 * still centres. The fallback offsets the given y by the element's fractions of the plot size.
	 */
	void createLayout(RectF rectF, float y, CDataElement ele, int posType) {
		if(Float.isNaN(ele.rawVal) || !ele.showVal) return ;
		// the chart group may carry no dLbls of its own when only its series show labels
		int dPos = mDrawingData.getDlbls() == null ? CDlblsData.POS_TYPE_UNKNOW : mDrawingData.getDlbls().posType;
		
		TextPaint mLablePaint = new TextPaint();
		mLablePaint.setAntiAlias(true);
		float textSize = 20;
		mLablePaint.setTextSize(textSize);
		mLablePaint.setColor(Color.BLACK);
		if(ele.mTxPr != null) {
			mLablePaint.setColor(ele.mTxPr.color);
			mLablePaint.setTextSize(ele.mTxPr.sz);
		}		
		
		String text;
		if(TextUtils.isEmpty(ele.showText)) {
			// Without custom text, the raw value is formatted with mRawNumFmt.
			text = ChartUtils.unitFormat(ele.rawVal, 1, mRawNumFmt);
		}else {
			text = ele.showText;
		}	
        
        TextLable layout = new TextLable();
        float tw = mLablePaint.measureText(text);
        StaticLayout textLayout = new StaticLayout(text, 
        		mLablePaint, (int)tw +1, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, false);
        layout.text = textLayout;

        // Centring puts the text's top so its box sits at mid-height. Example: a bar spanning
        // 0..100 with text 20 high gives a top of 60.
        if(posType == CDlblsData.POS_TYPE_CENTER && dPos == CDlblsData.POS_TYPE_UNKNOW) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = rectF.bottom - (rectF.height()-textLayout.getHeight())/2;
        }
        else if(dPos == CDlblsData.POS_TYPE_CENTER) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = rectF.bottom - (rectF.height()-textLayout.getHeight())/2;
        }
        else if(dPos == CDlblsData.POS_TYPE_OUTEND) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = rectF.height()+textLayout.getHeight();
        }
        else if(dPos == CDlblsData.POS_TYPE_TOP) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = rectF.height();
        }
        else if(dPos==CDlblsData.POS_TYPE_BOTTOM || dPos==CDlblsData.POS_TYPE_INBASE) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = textLayout.getHeight();
        }
        else if(dPos == CDlblsData.POS_TYPE_INEND) {
        	layout.x = rectF.left + (rectF.width()-textLayout.getWidth())/2;
            layout.y = rectF.height()-textLayout.getHeight();
        }
        else {
	        // Because ele.y is subtracted in y-up space, a positive ele.y moves the label down.
	        layout.x = rectF.left + ele.x * mRect.width();
	        layout.y = y - ele.y * mRect.height();
        }
        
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

	public void draw(Canvas c) {
		c.save();
		c.translate(0, baseLine);
		c.scale(1, -1);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		for(int i=0; i<mSerRects.length; i++) {
			c.save();
			RectF mRect = mSerRects[i];
			// Each fill is drawn from the bar's own origin, on a rect of the bar's size at 0,0.
			c.translate(mRect.left, mRect.top);
			TxFill fill = serColorList.get(i);
			if(fill != null) {
				if(fill instanceof TxBlipFill) {
					TxBlipFill f = (TxBlipFill)fill;
					f.forChart = true;
					if(f.srcRect != null) {
						f.srcRect.left = 0;
						f.srcRect.right = 0;
						f.srcRect.bottom = 0;
						// For an image fill, the source rect's top becomes the share of plot
						// height the bar leaves uncovered, with the other edges set to 0. Example:
						// a 50 px bar in a 200 px plot gives 0.75.
						f.srcRect.top = 1-mRect.height()/this.mRect.height();						
						}

				}
				serColorList.get(i).draw((TxCanvas)c, new RectF(0,0,mRect.width(), mRect.height()));
			}

			c.restore();
		}
		c.restore();
		
		drawText(c);
	}

	
	void drawText(Canvas c) {
    	if(mLableLst==null) return ;
    	c.save();
    	c.translate(0, baseLine);
    	c.scale(1.f, -1.f);

        int len = mLableLst.size();
        for (int i=0; i<len; i++) {
            TextLable layout = mLableLst.get(i);
            c.save();
            // Moving to the anchor and flipping again makes the text upright, with the anchor at
            // its top-left corner.
            c.translate(layout.x, layout.y);
            c.scale(1.f, -1.f);
            layout.text.draw(c);
            c.restore();
        }
        
        c.restore();
    }

	/**
	 * Both values are in units of one bar width, and init reads them, so call this first.
	 */
	public void setGapAndOverlap(float gapWidth, float overlap) {
		mOverlap = overlap;
		mGapWidth = gapWidth;	
	}
}
