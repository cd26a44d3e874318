/*
 * Owns the chart's pixel rectangle and forwards init, measure, layout and draw to the attached
 * CChart. Each call is skipped when no chart is attached, and the last three also when no
 * rectangle is set.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.quaviza.CLayout.CLayout;
import com.quaviza.CLayout.CLayoutGroup;
import com.quaviza.CLayout.CMeasureSpec;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class CCRootLayout {
	/**
	 * NaN until set; CChart.init divides the plot size by these, and a NaN ratio yields grid type
	 * 0.
	 */
	public float mSlideHeight = Float.NaN;
	public float mSlideWidth = Float.NaN;
	
	RectF mRect;
	CChart mLayout;
	
	public void setSize(RectF rect)
	{
		mRect = rect;
	}
	
	public TxFill getChartFill() {
		return mLayout.mFill;
	}
	
	public TxLn getChartLine() {
		return mLayout.mLine;
	}

	public void init()
	{
		if(mLayout!=null)
		{
			mLayout.init();
		}
	}
	
	public void measure()
	{
		if(mLayout!=null&&mRect!=null)
		{
			mLayout.measure(CMeasureSpec.makeMeasureSpec((int)mRect.width(), 1073741824),
					CMeasureSpec.makeMeasureSpec((int)mRect.height(), 1073741824));
		}
	}
	
	public void layout()
	{
		if(mLayout!=null&&mRect!=null)
		{
			mLayout.layout((int)mRect.left,(int)mRect.top,(int)mRect.right,(int)mRect.bottom);
		}
	}
	
	public void draw(Canvas canvas)
	{
		if(mLayout!=null&&mRect!=null)
		{
			mLayout.draw(canvas);
		}
	}
	
	/**
	 * Needs setSize first, since a null rect throws here.
	 */
	public int getWidth()
	{
		return (int)(mRect.right-mRect.left);
	}
	
	public int getHeight()
	{
		return (int)(mRect.bottom-mRect.top);
	}
	
	
	
	public void attachLayout(CChart v)
	{
		mLayout = v;
		// Every node of the chart's tree gets this root so it can read its size; nested groups are
		// walked recursively.
		attachSubLayout(v);
	}
	

	
	private void attachSubLayout(CLayoutGroup layout)
	{
		if(layout!=null)
		{
			layout.setRootLayout(this);
			for(int i=0;i<layout.getChildCount();i++)
			{
				CLayout childlayout = layout.getChildAt(i);
				if(childlayout instanceof CLayoutGroup)
				{
					attachSubLayout((CLayoutGroup)childlayout);
				}else
				{
					childlayout.setRootLayout(this);
				}
			}
		}
	}
}
