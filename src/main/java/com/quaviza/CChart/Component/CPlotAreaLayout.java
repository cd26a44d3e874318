/*
 * Lays out a chart's plot region as axis views around a drawing area, all built from one
 * CPlotData. init creates a main Y, a main X and a sub Y axis view only when that axis is shown
 * and grids are on. It still initialises each Y axis's grid data when the view is skipped, and it
 * always adds the CDrawingAreaLayout last, handing it the main axis views. onMeasure sizes the
 * axis children, and onLayout then puts the Y axes at the left and right edges, the X axes at the
 * bottom and top, and the drawing area in the rectangle they leave.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;

import com.quaviza.CChart.Model.CDrawingAssetsWrapper;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CChart.Model.CPlotData;
import com.quaviza.CLayout.CFrameLayout;
import com.quaviza.CLayout.CMeasureSpec;

/**
 * 绘图区Layout, 该Layout放置与绘图区相关的Layout, 如: Axis Layout, PlotArea
 * Layout等 其中AxisLayout: 主X轴, 主Y轴, 副X轴, 副Y轴, 该Layout顺序: MainYAxis, SubYAxis,
 * MainXAxis, SubXAxis, 最后是DrawingAreaLayout
 */
public class CPlotAreaLayout extends CFrameLayout implements CChartComponent {
	private CPlotData mData = null;

	private CYAxis mMainYAxis = null;
	private CYAxis mSubYAxis = null;
	private CXAxis mMainXAxis = null;
	private CXAxis mSubXAxis = null;

	private CDrawingAreaLayout mPlotArea = null;

	public CPlotAreaLayout(CPlotData data) {
		setData(data);
	}

	public void setData(CPlotData data) {
		mData = data;
	}

	@Override
	public void init() {
		// max, min and axisGridData are reused by every axis branch below, and each branch
		// overwrites them before use.
		float max = 0, min = 0;
		CGridData axisGridData = null;
		// Any main X axis data sets mShowCatAx to true on all grid data initialised here, even if
		// that axis is deleted or hidden.
		boolean showCatAx = false;
		if (mData.getMainXAxisData() != null) {
			showCatAx = true;
		}
		if (mData.getMainYAxisData() != null && mData.getPlotAreaDataWrapper() != null && mData.getPlotAreaDataWrapper().showGrids() && !mData.getMainYAxisData().isDelete()) {// 添加主Y轴
			max = mData.getMainYAxisData().getMaxValue();
			min = mData.getMainYAxisData().getMinValue();
			// Grid data is looked up by the axis ID and falls back to the grid data at 0 for the
			// main Y axis; if neither exists, the axis view is still added, with null grid data.
			axisGridData = mData.getPlotAreaDataWrapper().getGridData(mData.getMainYAxisData().getID());
			int type = mData.getPlotAreaDataWrapper().getDrawingType(mData.getMainYAxisData().getID());
			if (axisGridData == null) {
				axisGridData = mData.getPlotAreaDataWrapper().getGridData(0);
			}
			if (axisGridData != null) {
				axisGridData.initGridData(max, min, mData.getMainYAxisData().mMarjorUnit, type,
						mData.getMainYAxisData().mGridType, mData.getMainYAxisData());
				axisGridData.mShowCatAx = showCatAx;
			}

			mMainYAxis = new CYAxis();
			mMainYAxis.setYAxisData(mData.getMainYAxisData());
			mMainYAxis.setData(axisGridData);

			LayoutParams params = new LayoutParams(-2, -1);
			mMainYAxis.setLayoutParams(params);
			this.addView(mMainYAxis);
		}else if (mData.getMainYAxisData() != null){
			max = mData.getMainYAxisData().getMaxValue();
			min = mData.getMainYAxisData().getMinValue();
			axisGridData = mData.getPlotAreaDataWrapper().getGridData(mData.getMainYAxisData().getID());
			int type = mData.getPlotAreaDataWrapper().getDrawingType(mData.getMainYAxisData().getID());
			if (axisGridData == null) {
				axisGridData = mData.getPlotAreaDataWrapper().getGridData(0);
			}
			if (axisGridData != null) {
				axisGridData.initGridData(max, min, mData.getMainYAxisData().mMarjorUnit, type,
						mData.getMainYAxisData().mGridType, mData.getMainYAxisData());
				axisGridData.mShowCatAx = showCatAx;
			}
		}

		if (mData.getMainXAxisData() != null && mData.getPlotAreaDataWrapper() != null && mData.getPlotAreaDataWrapper().showGrids() && !mData.getMainXAxisData().isDelete()) {
			// The main X axis needs at least one category or category index; with none, neither
			// its view is added nor its grid data initialised.
			if (mData.getPlotAreaDataWrapper().getCatData().getCatCount() > 0 || mData.getPlotAreaDataWrapper().getCatData().getCatIndexsCount() > 0) {
				max = mData.getMainXAxisData().getMaxValue();
				min = mData.getMainXAxisData().getMinValue();
				// X grid data comes from getXGridData by ID, with no fallback, unlike the Y axes.
				axisGridData = mData.getPlotAreaDataWrapper().getXGridData(mData.getMainXAxisData().getID());
				int type = mData.getPlotAreaDataWrapper().getDrawingType(mData.getMainXAxisData().getID());
				if (axisGridData != null) {
					axisGridData.initGridData(max, min, mData.getMainXAxisData().mMarjorUnit, type,
							mData.getMainXAxisData().mGridType, mData.getMainXAxisData());
					axisGridData.mShowCatAx = showCatAx;
				}

				mMainXAxis = new CXAxis();
				mMainXAxis.setData(axisGridData);
				mMainXAxis.setCatData(mData.getPlotAreaDataWrapper().getCatData());
				mMainXAxis.setAxisData(mData.getMainXAxisData());
				
				LayoutParams params = new LayoutParams(-1, -2);
				mMainXAxis.setLayoutParams(params);
				this.addView(mMainXAxis);
			}
		}

		if (mData.getSubYAxisData() != null && mData.getPlotAreaDataWrapper() != null && mData.getPlotAreaDataWrapper().showGrids()
				&& !mData.getSubYAxisData().isDelete()) {
			max = mData.getSubYAxisData().getMaxValue();
			min = mData.getSubYAxisData().getMinValue();
			axisGridData = mData.getPlotAreaDataWrapper().getGridData(mData.getSubYAxisData().getID());
			int type = mData.getPlotAreaDataWrapper().getDrawingType(mData.getSubYAxisData().getID());
			// The sub Y axis falls back to the grid data at 1 instead of 0.
			if (axisGridData == null) {
				axisGridData = mData.getPlotAreaDataWrapper().getGridData(1);
			}
			if (axisGridData != null) {
				axisGridData.initGridData(max, min, mData.getSubYAxisData().mMarjorUnit, type,
						mData.getSubYAxisData().mGridType, mData.getSubYAxisData());
				axisGridData.mShowCatAx = showCatAx;
			}

			mSubYAxis = new CYAxis();
			mSubYAxis.setYAxisData(mData.getSubYAxisData());
			// setSubFlag(true) is the only call in init that sets this axis apart from the main
			// one; onLayout puts it at the right edge.
			mSubYAxis.setSubFlag(true);
			mSubYAxis.setData(axisGridData);

			LayoutParams params = new LayoutParams(-2, -1);
			mSubYAxis.setLayoutParams(params);
			this.addView(mSubYAxis);
		}else if (mData.getSubYAxisData() != null){
			max = mData.getSubYAxisData().getMaxValue();
			min = mData.getSubYAxisData().getMinValue();
			axisGridData = mData.getPlotAreaDataWrapper().getGridData(mData.getSubYAxisData().getID());
			int type = mData.getPlotAreaDataWrapper().getDrawingType(mData.getSubYAxisData().getID());
			if (axisGridData == null) {
				axisGridData = mData.getPlotAreaDataWrapper().getGridData(1);
			}
			if (axisGridData != null) {
				axisGridData.initGridData(max, min, mData.getSubYAxisData().mMarjorUnit, type,
						mData.getSubYAxisData().mGridType, mData.getSubYAxisData());
				axisGridData.mShowCatAx = showCatAx;
			}
		}
		
		CDrawingAssetsWrapper drawingDataWrapper = mData.getPlotAreaDataWrapper();
		mPlotArea = new CDrawingAreaLayout();
		LayoutParams params = new LayoutParams(-1, -1);
		mPlotArea.setLayoutParams(params);
		mPlotArea.setData(drawingDataWrapper);
		mPlotArea.mFill = mData.mFill;
		mPlotArea.mLine = mData.mLine;
		// The drawing area gets the main axis views, which stay null when those axes were not
		// added; its init runs before it joins the view tree.
		mPlotArea.mMainXAxis = mMainXAxis;
		mPlotArea.mMainYAxis = mMainYAxis;
		mPlotArea.init();
		this.addView(mPlotArea);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = CMeasureSpec.getSize(heightMeasureSpec);
        int widthSize = CMeasureSpec.getSize(widthMeasureSpec);
        // This view's own size comes from the spec sizes and is set before any child is measured,
        // so the children do not affect it.
        setMeasuredDimension(this.resolveSizeAndState(widthSize, widthMeasureSpec, 0x40000000), 
        		this.resolveSizeAndState(heightSize, heightMeasureSpec, 0));
        
        // Space used so far is passed to each later axis: a main Y width of 40 and a sub Y width
        // of 30 mean the main X axis is measured with 70 already taken.
        int mainXHeight = 0;
        int mainYWidth = 0;
        if (mMainYAxis != null){
        	measureChildWithMargins(mMainYAxis, widthMeasureSpec, mainYWidth, heightMeasureSpec, mainXHeight);
        	mainYWidth += mMainYAxis.getMeasuredWidth();
        }
        if (mSubYAxis != null){
        	measureChildWithMargins(mSubYAxis, widthMeasureSpec, mainYWidth, heightMeasureSpec, mainXHeight);
        	mainYWidth += mSubYAxis.getMeasuredWidth();
        }
        if (mMainXAxis != null){
        	measureChildWithMargins(mMainXAxis, widthMeasureSpec, mainYWidth, heightMeasureSpec, mainXHeight);
        	mainXHeight += mMainXAxis.getMeasuredHeight();
        }
        if (mSubXAxis != null){
        	measureChildWithMargins(mSubXAxis, widthMeasureSpec, mainYWidth, heightMeasureSpec, mainXHeight);
        }
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int paddingLeft = mPaddingLeft;
		final int paddingTop = mPaddingTop;
		final int paddingRight = mPaddingRight;
		final int paddingBottom = mPaddingBottom;
		// All coordinates are relative to this view, so its right and bottom edges are r - l and b
		// - t.
		int mainXHeight = mMainXAxis == null ? 0 :mMainXAxis.getMeasuredHeight();
		int subXHeight = mSubXAxis == null ? 0 : mSubXAxis.getMeasuredHeight();
        int mainYWidth = mMainYAxis == null ? 0 : mMainYAxis.getMeasuredWidth();
        int subYWidth = mSubYAxis == null ? 0 : mSubYAxis.getMeasuredWidth();
        // Example: at 500 by 300 with no padding, a main Y axis 40 wide, a sub Y axis 30 wide, a
        // main X axis 20 high and no sub X axis, the main Y axis gets (0,0)-(40,280), the sub Y
        // axis (470,0)-(500,280) and the main X axis (40,280)-(470,300).
        if (mMainYAxis != null) {
        	// Children whose getVisibility() is not 0 get no layout call.
        	if (mMainYAxis.getVisibility() == 0) {
        		mMainYAxis.layout(paddingLeft, paddingTop + subXHeight,paddingLeft + mainYWidth,
                        b - t - paddingBottom - mainXHeight);
        	}
        }
        if (mSubYAxis != null) {
        	if (mSubYAxis.getVisibility() == 0) {
        		mSubYAxis.layout(r - l - paddingRight - subYWidth, paddingTop + subXHeight,r - l - paddingRight,
                        b - t - paddingBottom - mainXHeight);
        	}
        }
        if (mMainXAxis != null) {
        	if (mMainXAxis.getVisibility() == 0) {
        		mMainXAxis.layout(paddingLeft + mainYWidth, b - t - paddingBottom - mainXHeight, 
        				r - l - paddingRight - subYWidth
        				, b - t - paddingBottom);
        	}
        }
        if (mSubXAxis != null) {
        	if (mSubXAxis.getVisibility() == 0) {
        		mSubXAxis.layout(paddingLeft + mainYWidth, paddingTop, 
        				r - l - paddingRight - subYWidth
        				, paddingTop + subXHeight);
        	}
        }
        // The drawing area takes what the axes leave, which in the example above is
        // (40,0)-(470,280).
        if (mPlotArea != null) {
        	if (mPlotArea.getVisibility() == 0) {
        		mPlotArea.layout(paddingLeft + mainYWidth, paddingTop + subXHeight, 
        				r - l - paddingRight - subYWidth
        				, b - t - paddingBottom - mainXHeight);
        	}
        }
	}

	@Override
	public void destroy() {
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
