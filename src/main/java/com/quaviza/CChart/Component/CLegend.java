/*
 * Builds the legend's child views from a CLegendData. init picks an orientation from the legend
 * position, then adds one CLegendSymbol per symbol index, with a gap layout on each side of the
 * symbols when the data has no manual layout. init appends children and removes none, so each call
 * adds another full set.
 */
package com.quaviza.CChart.Component;

import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CLayout.CLayout;
import com.quaviza.CLayout.CLinearLayout;

public class CLegend extends CLinearLayout implements CChartComponent {

	private CLegendData mData = null;
	

	public CLegend(CLegendData data) {
		setData(data);
	}

	public void setData(CLegendData data) {
		mData = data;
	}

	@Override
	public void init() {
		if (mData == null || !mData.getShowLegend() || mData.getPostion() == 0) {
			return;
		}
		// positions 4, 1 and 5 stack the symbols vertically, all others horizontally
		if (mData.getPostion() == 4 || mData.getPostion() == 1
				|| mData.getPostion() == 5) {
			this.setOrientation(1);
		} else {
			this.setOrientation(0);
		}
		// Gaps are added only without manual layout data; both gap layouts share this one params
		// object with weight 1, so the symbols sit between two children of equal weight.
		boolean bGap = mData.getManualLayoutData() == null;
		LayoutParams layoutParams = new LayoutParams(-1, -1);

		if (bGap) {
			CLayout gapLayout = new CLayout();
			layoutParams.weight = 1.0f;
			gapLayout.setLayoutParams(layoutParams);
			this.addView(gapLayout);
		}
		
		int length = mData.getSymbolCount();
		for(int i = 0; i < length; i++){
			CLegendSymbol symbol = new CLegendSymbol(mData);
			symbol.setIndex(i);
			LayoutParams params = new LayoutParams(-2, -2);
			symbol.setLayoutParams(params);
			this.addView(symbol);
		}
		if (bGap) {
			CLayout gapLayout2 = new CLayout();
			gapLayout2.setLayoutParams(layoutParams);
			this.addView(gapLayout2);
		}
	}

	@Override
	public void destroy() {
	}
}
