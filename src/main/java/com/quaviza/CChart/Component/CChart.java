/*
 * Builds the chart's layout tree in init: a vertical layout holding the title and, below it, a
 * frame that places the legend and the plot area through margins and sizes. Positions start from
 * the plot's and legend's manual layout fractions of the root size, and the legend position then
 * adjusts them. Finally the main Y axis receives a grid type from the plot's size relative to the
 * slide. init reads the root layout's size, so the root must be attached and sized before init
 * runs.
 */
package com.quaviza.CChart.Component;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.CChart.Model.CChartData;
import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CLayout.CFrameLayout;
import com.quaviza.CLayout.CLinearLayout;
import com.quaviza.CLayout.CMeasureSpec;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class CChart extends CLinearLayout implements CChartComponent {

	private CChartData mData = null;
	private CTilte mTilte = null;
	private CLegend mLegend = null;
	private CPlotAreaLayout mPloatArea = null;
	public TxFill mFill = null;
	public TxLn mLine = null;
	public CChart(CChartData data)
	{
		setData(data);
	}
	
	public void setData(CChartData data)
	{
		mData = data;
	}
	
	public CChartData getData()
	{
		return mData;
	}
	
	@Override
	public void destroy() {
	}

	@Override
	public void init() {
	    setOrientation(1);
		mTilte = new CTilte();
		mTilte.setData(mData.getTitle());
		CLegendData ld =  mData.getLengend();
		mLegend = new CLegend(ld);
		
		mPloatArea = new CPlotAreaLayout(mData.getPlotData());
		
		CLinearLayout.LayoutParams param1 = new CLinearLayout.LayoutParams(-1,-2);
		mTilte.setLayoutParams(param1);
		addView(mTilte);
		
		CFrameLayout frameview = new CFrameLayout();
		CFrameLayout.LayoutParams param1b = new CFrameLayout.LayoutParams(-2,-2);
		
		CManualLayoutData mlayoutdata = mData.getPlotData().mLayoutData;
		float width = getRootLayout().getWidth();
		float height = getRootLayout().getHeight();
		float slideWidth = getRootLayout().mSlideWidth;
		float slideHeight = getRootLayout().mSlideHeight;
		// the frame gets the height the title leaves: a top or bottom legend shares that with the plot
		mTilte.measure(CMeasureSpec.makeMeasureSpec((int)width, CMeasureSpec.EXACTLY), CMeasureSpec.makeMeasureSpec((int)height, CMeasureSpec.AT_MOST));
		float frameHeight = height - mTilte.getMeasuredHeight();
		
		CAxisData yaxisdata = mData.getPlotData().getMainYAxisData();
		float x = 0;
		float y = 0;
		float w = 0;
		float h = 0;
		
		// Manual fractions scale by the root size; width and height default to 89% and are at
		// least a quarter, and the box is pushed back inside: width 800 with x 0.1 and w 0.95
		// gives w 760, then x 40.
		if(mlayoutdata!=null)
		{
			if(!Float.isNaN(mlayoutdata.x))
			{
			    x = width*mlayoutdata.x;
			}
			if(!Float.isNaN(mlayoutdata.y))
			{
			    y = height*mlayoutdata.y;
			}
			w = width*0.89f;;
			if(!Float.isNaN(mlayoutdata.w))
			{
			    w = width*mlayoutdata.w;
			    w = Math.max(w, width/4);
			}
			h = height*0.89f;
			if(!Float.isNaN(mlayoutdata.h))
			{
				h = height*mlayoutdata.h;
				h = Math.max(h, height/4);
			}
			if((width -x) < w)
			{
				x = width-w;
			}
			if((height-y)<h)
			{
				y = height-h;
			}
		}
		
		CManualLayoutData lengendManual =null;
		if(mData.getLengend()!=null)
		{
			lengendManual = mData.getLengend().getManualLayoutData();
		}
		
		float l_x = 0;
		float l_y = 0;
		
		float l_w = 0;
		float l_h = 0;
		// A missing legend width or height fills the space from its left or top offset to the
		// edge.
		if(lengendManual!=null)
		{
			if(!Float.isNaN(lengendManual.x))
			{
				l_x = width*lengendManual.x;
			}
			if(!Float.isNaN(lengendManual.y))
			{
				l_y = height*lengendManual.y;
			}
			if(!Float.isNaN(lengendManual.w))
			{
				l_w = width*lengendManual.w;
			}else
			{
				l_w = width-l_x;
			}
			if(!Float.isNaN(lengendManual.h))
			{
				l_h = height*lengendManual.h;
			}else
			{
				l_h = height -l_y;
			}
		}

		CFrameLayout.LayoutParams param3b = new CFrameLayout.LayoutParams(-2,-2);
		int lengendPos = mData.getLegendPos();
		switch(lengendPos)
		{
		case 0:
		{
			mPloatArea.setLayoutParams(param1b);
			frameview.addView(mPloatArea);
		}break;
		case 2:// 图例在图形顶部
		{
			if(h==0)
			{
				h = frameHeight*0.89f;
			}
			// With no manual plot size and no manual legend, the plot sits at the frame's bottom:
			// frameHeight 500 gives h 445 and y 55.
			if(lengendManual==null)
				y = frameHeight-h;
		}break;
		case 3:// 图例在图形底部
		{
			if(h==0)
			{
				h = frameHeight*0.89f;
			}
			// The legend starts where the plot's height ends, or no lower than that when placed
			// manually.
			if(lengendManual==null)
				l_y = h;
			else
				l_y = Math.min(l_y, h);
				
		}break;
		case 4:// 图例在图形左侧
		{
			if(w==0)
			{
				w = width*0.89f;
			}
			if(lengendManual==null)
			{
				// The plot starts at 15% of the width and is narrowed to fit: width 800 gives x
				// 120 and w 680.
				x = width*0.15f;
				w = Math.min(w, width-x);
			}
		}break;
		default: // 图例在图形右侧
		{
			if(w==0)
			{
				w = width*0.89f;
			}
			if(lengendManual==null)
				l_x = width*0.89f;
		}
		}
		
		param3b.leftMargin = (int)l_x;
		param3b.topMargin = (int)l_y;
		// Non-positive sizes leave the legend's layout params at their constructor values.
		if(l_h>0)
		{
			param3b.height = (int)l_h;
		}
		if(l_w>0)
		{
			param3b.width = (int)l_w;
		}
		mLegend.setLayoutParams(param3b);
		frameview.addView(mLegend);
		
		param1b.leftMargin = (int)x;
		param1b.topMargin = (int)y;
		if(h>0)
		{
			param1b.height = (int)h;
		}else
		{
			// This fallback feeds only the grid-type ratios below, not the layout params.
			h = height;
		}
		if(w>0)
		{
			param1b.width = (int)w;
		}else
		{
			w = width;
		}
		if(yaxisdata!=null)
		{
			int gridType = getGridType(w/slideWidth,h/slideHeight);
			yaxisdata.mGridType = gridType;
		}
		mPloatArea.setLayoutParams(param1b);
		frameview.addView(mPloatArea);
		frameview.setLayoutParams(new CLinearLayout.LayoutParams(-1,-1));
		addView(frameview);
		mLegend.init();
		mPloatArea.init();
		
	}

	/**
	 * Ratios of 0.3 and 0.3 give 2, 0.1 and 0.5 give 3, and 0.1 and 0.3 match no branch and give
	 * 0, as do NaN ratios.
	 */
	int getGridType(float widthRatio,float heightRatio)
	{
		if(widthRatio>0&&widthRatio<=0.15&&heightRatio>0&&heightRatio<=0.21) // 1/4
	    {
	        return 1;
	    }
		else if(widthRatio>0.15&&widthRatio<=0.41f&&heightRatio>0.21&&heightRatio<=0.45) // 1/2
	    {
	        return 2;
	    }
		else if(widthRatio>0.41f||heightRatio>0.45)
		{
			return 3;
		}
		return 0;
	}
}
