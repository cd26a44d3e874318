/*
 * Groups the drawing areas of one chart group and derives shared value bounds and grid data from
 * them. initData runs after all areas are added. It first initializes each area's raw values, then
 * collects the overall maximum and minimum of the value and x ranges plus the total data count.
 * Last, it builds value and x grid data if any area shows a grid. Several queries catch
 * NullPointerException so that a group with no areas returns a default instead of failing.
 */
package com.quaviza.CChart.Model;

import java.util.ArrayList;

public class CDrawingAssets implements CChartModel
{    
	private ArrayList<CDrawingData> mDrawingAreaDatas = null;
	private CGridData mGridData = null;
	private CGridData mXGridData = null;
	/**
	 * Starts at 0 and is only ever raised, so the overall maximum stays at 0 when all values are
	 * negative. For example, area maxima of -3 and -5 leave it at 0.
	 */
	private float mMaxValue = 0.0f;
	private float mMinValue = 0.0f;
	// 对于radar而言，其 category 轴的最大和最小值不在valAX里，而在catAX里
	private float mMaxXValue = Float.NaN;
	private float mMinXValue = Float.NaN;

    int dataCount = 0; //所有区域数据数量之和


	public void addPlotAreaData(CDrawingData data)
	{
		if( null == mDrawingAreaDatas ) {
			mDrawingAreaDatas = new ArrayList<>();
		}
		
		mDrawingAreaDatas.add(data);
	}

	public int getAreaCount()
	{
		return mDrawingAreaDatas == null ? 0 : mDrawingAreaDatas.size();
	}

	/**
	 * The chart type of the group is taken from its first area only; an empty group gives 0.
	 */
	public int getType() {
		if (size() <= 0) {
			return 0;
		}
		CDrawingData data = getAreaData(0);
		int ret = data != null ? data.getChartType() : 0;
		return ret;
	}

	public CDrawingData getAreaData(int pos) {
		try {
			return mDrawingAreaDatas.get(pos);
		} catch (NullPointerException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	public int size() {
		return mDrawingAreaDatas == null ? 0 : mDrawingAreaDatas.size();
	}

	public ArrayList<CSerData> getAllSerDatas() {
		ArrayList<CSerData> serArrayList = new ArrayList<>();
		try {
			// With no areas added, the list is null and the loop throws, so the result is null
			// rather than an empty list.
			for (CDrawingData data : mDrawingAreaDatas) {
				serArrayList.addAll(data.getSerDatas());
			}
			return serArrayList;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public int getSerCount() {
		try {
			int ret = 0;
			for (CDrawingData data : mDrawingAreaDatas) {
				ret += data.getSerCount();
			}
			return ret;
		} catch (NullPointerException e) {
			return 0;
		}
	}

	public boolean getShowMarker() {
		try {
			// Markers count as shown only if every area shows them. An empty group reaches the
			// catch and gives false.
			boolean ret = true;
			for (CDrawingData data : mDrawingAreaDatas) {
				ret = ret && data.getShowMarker();
			}
			return ret;
		} catch (NullPointerException e) {
			return false;
		}
	}

	public CGridData getGridData() {
		return mGridData;
	}

	public CGridData getXGridData() {
		return mXGridData;
	}

	public boolean showGrids() {
		boolean ret = false;
		for (CDrawingData data : mDrawingAreaDatas) {
			// The result is true as soon as any one area shows a grid.
			ret |= data.showGrid();
		}
		return ret;
	}
    
    private void initRawDatas()
    {
		for( CDrawingData data: mDrawingAreaDatas ) {
			data.initRawValues();
		}
    }
    
    private void initMaxMinValues() {
		Float minVal = null;
		Float minXVal = null;
		// Reset here so the count covers only this pass over the areas.
		dataCount = 0;
		float maxXVal = 0.0f;

		for (CDrawingData data : mDrawingAreaDatas) {
			data.initMaxMinValues();
			data.initXMaxMinValues();
			dataCount += data.getDataCount();
			if (mMaxValue < data.getMaxVal()) {
				mMaxValue = data.getMaxVal();
			}
			if (maxXVal < data.getMaxXVal()) {
				maxXVal = data.getMaxXVal();
			}
			// null means no area has been seen yet, so the first area's minimum is taken as is
			// rather than compared with 0. Minima of 4 and 2 give 2.
			if (minVal == null) {
				minVal = data.getMinVal();
			} else if (minVal > data.getMinVal()) {
				minVal = data.getMinVal();
			}

			if (minXVal == null) {
				minXVal = data.getMinXVal();
			} else if (minXVal > data.getMinXVal()) {
				minXVal = data.getMinXVal();
			}
		}

		// With no areas, both minima fall back to 0.
		if (minVal == null) {
			minVal = 0.0f;
		}
		if (minXVal == null) {
			minXVal = 0.0f;
		}

		mMinValue = minVal;
		mMinXValue = minXVal;
		mMaxXValue = maxXVal;
	}
    
    private void initGrids()
    {
		if (showGrids()) {
			mGridData = new CGridData(mMaxValue, mMinValue, dataCount);
			// An x grid is built only when both x bounds are numbers.
			if (!Float.isNaN(mMaxXValue) && !Float.isNaN(mMinXValue)) {
				mXGridData = new CGridData(mMaxXValue, mMinXValue, dataCount);
			}
		}
    }

	@Override
	public void initData()
	{
		// Order matters: the bounds depend on the raw values, and the grids depend on the bounds
		// and dataCount.
		initRawDatas();
		initMaxMinValues();
		initGrids();
	}

	@Override
	public void clearData()
	{
	}
}
