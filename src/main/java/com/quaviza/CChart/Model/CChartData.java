/*
 * Top-level chart model that bundles plot, title and legend data. initData passes initialization
 * on to each part that is set and skips null parts.
 */
package com.quaviza.CChart.Model;

import java.util.ArrayList;

public class CChartData implements CChartModel
{
	private CPlotData mPlotData = null;
	private CTitleData mTitleData = null;
	private CLegendData mLegendData = null;

	@Override
	public void initData()
	{
		if(mPlotData != null)
			mPlotData.initData();
		if(mTitleData != null)
			mTitleData.initData();
		if(mLegendData != null)
			mLegendData.initData();
	}

	@Override
	public void clearData()
	{
	}

	public void setLengend(CLegendData legendData)
	{
		mLegendData = legendData;
		// Gives the legend a back reference to this chart; a null legend just clears the field.
		if(mLegendData != null)
			mLegendData.setChartData(this);
	}

	public CLegendData getLengend()
	{
		return mLegendData;
	}

	public void setTitle(CTitleData data)
	{
		mTitleData = data;
	}

	public CTitleData getTitle()
	{
		return mTitleData;
	}

	public void setPlotData(CPlotData data)
	{
		mPlotData = data;
	}

	public CPlotData getPlotData()
	{
		return mPlotData;
	}

	public ArrayList<CLegendSymbolData> getSymbolArray()
	{
		// Delegates to the plot data, so setPlotData must have been given a non-null value first.
		return mPlotData.getSymbolArray();
	}

	public int getLegendPos()
	{
		// With no legend, the position is reported as 0.
		if(mLegendData == null)
			return 0;

		return mLegendData.getPostion();
	}

	public boolean getShowMarker()
	{
		return mPlotData.getShowMarker();
	}
}
