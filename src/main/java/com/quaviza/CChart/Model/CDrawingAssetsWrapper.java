/*
 * Sorts drawing areas into groups keyed by a group id, each group held in a CDrawingAssets.
 * mKeyList keeps the ids in the order they were first added, while the TreeMap iterates them in
 * sorted order. initData gathers every series of every group into one list, builds the shared
 * category data from all groups, then initializes each group. getSymbolArray turns this state into
 * legend entries. Depending on the chart type of the area added last, it makes one entry per
 * category or one per series.
 */
package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxLn;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CDrawingAssetsWrapper implements CChartModel{
	private CDrawingData mDrawingData;
	private ArrayList<String> mKeyList = new ArrayList<String>();
	/**
	 * The TreeMap orders groups by id, so gathering series and categories follows id order, not
	 * the order areas were added.
	 */
	private Map<String, CDrawingAssets> mAssetsMap = new TreeMap<String, CDrawingAssets>();

	private ArrayList<CSerData> mSerList = new ArrayList<CSerData>();
	private CCatData mCatData = new CCatData();
	public TxLn mXMarjorGridLines = null;
	public TxLn mYMarjorGridLines = null;

	public CCatData getCatData() {
		return mCatData;
	}

	public void addPlotAreaData(String groupId, CDrawingData data) {
		CDrawingAssets drawingAssets = mAssetsMap.get(groupId);
		if (drawingAssets == null) {
			drawingAssets = new CDrawingAssets();
		}
		drawingAssets.addPlotAreaData(data);
		// Remembers the most recent area; getSymbolArray uses its chart type to choose the legend
		// layout.
		mDrawingData = data;
		mAssetsMap.put(groupId, drawingAssets);

		// Each group id is kept once, in first-added order, which getKeyAtIndex and
		// getGridData(int) follow.
		if (!mKeyList.contains(groupId)) {
			mKeyList.add(groupId);
		}
	}

	public CDrawingAssets getDrawingAssets(String key) {
		return mAssetsMap.get(key);
	}

	public int getDrawingAssetsCount() {
		return mKeyList != null ? mKeyList.size() : 0;
	}

	public String getKeyAtIndex(int pos) {
		try {
			return mKeyList.get(pos);
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public int getDrawingType(String id) {
		try {
			return getDrawingAssets(id).getType();
		} catch (IndexOutOfBoundsException e) {
			// -1 marks an unknown id, while a known but empty group gives 0.
			return -1;
		} catch (NullPointerException e) {
			return -1;
		}
	}

	public CGridData getGridData(int pos) {
		try {
			// A position out of range gives a null key. The TreeMap lookup with a null key throws
			// NullPointerException, which becomes a null result.
			return getDrawingAssets(getKeyAtIndex(pos)).getGridData();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public CGridData getGridData(String key) {
		try {
			return getDrawingAssets(key).getGridData();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public CGridData getXGridData(String key) {
		try {
			return getDrawingAssets(key).getXGridData();
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public boolean showGrids() {
		boolean ret = false;
		for (CDrawingAssets data : mAssetsMap.values()) {
			ret |= data.showGrids();
		}
		return ret;
	}

	public boolean getShowMarker() {
		try {
			boolean ret = true;
			for (CDrawingAssets data : mAssetsMap.values()) {
				ret = ret && data.getShowMarker();
			}
			return ret;
		} catch (NullPointerException e) {
			return false;
		}
	}

	@Override
	public void initData() {
		// Series are collected and categories built before the groups initialize themselves.
		initSerDatas();
		initCats();
		for (CDrawingAssets assets : mAssetsMap.values()) {
			assets.initData();
		}
	}

	private void initSerDatas() {
		try {
			// The catch ends collection at the first group whose series list is null, leaving any
			// later groups out of mSerList.
			for (CDrawingAssets assets : mAssetsMap.values()) {
				mSerList.addAll(assets.getAllSerDatas());
			}
		} catch (NullPointerException e) {
		}
	}

	private void initCats() {
		mCatData.initCatIndex(mAssetsMap.values());
	}

	public ArrayList<CLegendSymbolData> getSymbolArray() {
		try {
			ArrayList<CLegendSymbolData> symbolArrayList = new ArrayList<>();

			// 图表类型 10 和 9 按类别生成图例，其余按系列生成
			if (mDrawingData.getChartType() == 10 || mDrawingData.getChartType() == 9) {
				// Each category entry takes its color from the first series, indexed by category
				// position, and gets symbol type 1. Three categories give orders 0, 1 and 2.
				for (int i = 0; i < mCatData.getCatCount(); i++) {
					CLegendSymbolData data = new CLegendSymbolData();
					CSerData serData = mSerList.get(0);
					data.order = i;
					data.color = serData.getFillColor(i);
					if (data.color == null) {
						serData.getFillColor(i);
					}
					data.text = mCatData.getCatAtIndex(i);
					data.type = 1;
					symbolArrayList.add(data);
				}

			} else {
				for (int i = 0; i < mSerList.size(); i++) {
					CLegendSymbolData data = new CLegendSymbolData();
					CSerData serData = mSerList.get(i);
					data.order = serData.getOrder();
					// The series order picks the fill color; when that gives null, the color at
					// index 0 is used instead.
					data.color = serData.getFillColor(data.order);
					if (data.color == null) {
						data.color = serData.getFillColor(0);
					}
					data.ln = serData.getLineColor(0);
					data.text = serData.getSerText();
					data.type = serData.getSymbol();
					symbolArrayList.add(data);
				}
			}
			return symbolArrayList;
		} catch (NullPointerException e) {
			return null;
		}
	}

	@Override
	public void clearData() {
	}

}
