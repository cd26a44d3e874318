/*
 * Turns one bubble-chart series into pixel positions and draws its bubbles, value labels and trend
 * lines on an Android canvas. init first builds one point per category from the series' X, Y and
 * size maps, then scales the values to pixels from the grid ranges and mRect. Both draw methods
 * translate to the zero baseline and flip the y axis so those pixel values grow upward. The
 * series, drawing data, mRect and dataLst must be set before init, and init must run before either
 * draw method.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.TxShape.TxBlipFill;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CBubble implements CChartComponent {

	public class CBubblePoint extends PointF {
		/**
		 * Bubble diameter: the raw size value, then multiplied by 12 in init, so a size of 3 draws
		 * a 36-pixel circle of radius 18.
		 */
		public float w;
		/**
		 * Category key from the X map; stays 0 in any slot no X key reached.
		 */
		public int index;
		public CDataElement element;
		/**
		 * Y value as its original string, used as the label text when the element gives none.
		 */
		public String realVal;
	}
	/**
	 * Pixels from the top of mRect down to value zero: a Y grid of -10 to 30 on a 400-pixel height
	 * gives ratio 10 and baseLine 300.
	 */
	private float baseLine = 0;
	
	/**
	 * Width and height must be set before init, which divides them by the grid ranges.
	 */
	public RectF mRect = new RectF();
	public CBubblePoint[] mPointList;// 气泡图上的点
	public float mXOffset=0;// X偏移
	public float mYOffset=0;// Y偏移
	
	private float mXRatio=0;// X轴方向上的比例
	private float mYRatio=0;// Y轴方向上的比例
	/**
	 * Searched by category key during init, so it must be filled before init for points to receive
	 * their label settings.
	 */
	public ArrayList<CDataElement> dataLst = new ArrayList<CDataElement>();// 记录所有控制属性
	public ArrayList<CTrendLineData> mTrlines = null; //该气泡图的趋势线集合
	
	private CDrawingData mData; 
	private CSerData mSerData;
	private Paint mPaint;
	
	private CGridData mGridData;
	private CGridData mXGridData;
	
	/**
	 * Values keyed by category in ascending key order; that order decides which slot each
	 * positionally assigned value fills.
	 */
	private LinkedHashMap<Integer, String> mYVlaMap = new LinkedHashMap<Integer, String>();
	private LinkedHashMap<Integer, String> mXVlaMap = new LinkedHashMap<Integer, String>();
	private LinkedHashMap<Integer, String> mWVlaMap = new LinkedHashMap<Integer, String>();
	

	
    /**
     * grid gives the Y range and, when xgrid is null, the X range as well.
     */
    public CBubble(CGridData grid,CGridData xgrid)
    {
    	mGridData = grid;
    	mXGridData = xgrid;
    }


	public void setCSerData(CSerData serdata)
	{
		mSerData = serdata;
	}
	public void setDrawingData(CDrawingData data)
	{
		mData = data;
	}
	
	@Override
	public void destroy() {
	}
	/**
	 * Overwritten for each category in drawBubbles.
	 */
	private TxFill serFill = null;
	private TxLn serLine = null;
	
	@Override
	public void init() {
		constructBubblePoints(mSerData.getValXMap(),mSerData.getValMap(),mSerData.getBubbleSizeMap());
		float XRange = mGridData.getGridMax() - mGridData.getGridMin();
		if(mXGridData!=null)
		{
			 XRange = mXGridData.getGridMax() - mXGridData.getGridMin();
		}
		
		// Pixels per value unit: a width of 600 over an X range of 0 to 12 gives 50, so x 4
		// becomes 200.
		mXRatio = mRect.width() / XRange;
		mYRatio = mRect.height() / (mGridData.getGridMax() - mGridData.getGridMin());
		baseLine = mYRatio * mGridData.getGridMax();
		if(mXGridData!=null)
		{
			// With an X grid starting at -2 and ratio 50 the offset is 100, which puts the value
			// -2 at the left edge.
			mXOffset=0 - mXRatio * mXGridData.getGridMin();
		}
    	
		// y is scaled but not shifted, because the draw methods translate to baseLine instead.
		for (int i=0; i < mData.getCatCount() ; i++) {
			mPointList[i].x = mPointList[i].x * mXRatio;
			
			mPointList[i].y = mPointList[i].y * mYRatio;
		
			mPointList[i].w = mPointList[i].w*12;
		}
	}
	
	public void drawBubbles(Canvas canvas)
	{
		canvas.save();
		//这里做translate和scaleY都是为了坐标转换，小于0的值应显示在X轴坐标的下方
		canvas.translate(mXOffset, baseLine + mYOffset);
		// A point (x, y) now lands at screen (mXOffset + x, baseLine + mYOffset - y): with
		// baseLine 300, a y of 50 sits 250 pixels down.
		canvas.scale(1, -1);
		
		for(int i = 0; i < mData.getCatCount();i++)
		{
		    serFill = mSerData.getFillColor(i);
		    serLine = mSerData.getLineColor(i);
			// The TxCanvas casts in this loop require the canvas to be a TxCanvas whenever a
			// gradient, pattern or blip fill occurs.
			if (serFill!=null && !(serFill instanceof TxSolidFill) && !(serFill instanceof TxBlipFill)) {
				// Fills with no branch below (gradient, pattern) cover the bubble's circle.
				Path bubble = new Path();
				bubble.addCircle(mPointList[i].x, mPointList[i].y, mPointList[i].w/2, Path.Direction.CCW);
				serFill.draw((TxCanvas) canvas, new RectF(mPointList[i].x-(mPointList[i].w/2),mPointList[i].y-(mPointList[i].w/2),mPointList[i].x+(mPointList[i].w/2),mPointList[i].y+(mPointList[i].w/2)), bubble);
			}
			if (serLine!=null
					&& serLine.getStrokePaint() != null) {
				mPaint = serLine.getStrokePaint();
			}else{
				mPaint=new Paint();
				if (serFill instanceof TxSolidFill) {
					mPaint.setColor(((TxSolidFill) serFill).getColor());
				}else{
					//没有找到任何填充的颜色，数据全部以紫色表示
					mPaint.setColor(Color.MAGENTA);
				}
			}
			// Solid fills are drawn by CSymbolData centred on the point with the bubble diameter.
			if(serFill instanceof TxSolidFill)
			{
				CSymbolData data = new CSymbolData(mPointList[i].x,mPointList[i].y,5,serFill,serLine,mPointList[i].w);
				data.drawSelf(canvas);
			}else if(serFill instanceof TxBlipFill)
			{
				// Blip fills draw into the bubble's bounding square, with its corners truncated to
				// whole pixels.
				RectF rf = new RectF((int)(mPointList[i].x-(mPointList[i].w/2)),(int)(mPointList[i].y-(mPointList[i].w/2)),(int)(mPointList[i].x+(mPointList[i].w/2)),(int)(mPointList[i].y+(mPointList[i].w/2)));
				((TxBlipFill)serFill).draw((TxCanvas) canvas,rf);

			}
		}
		// Kept inside the same save/restore so trend lines share the bubbles' flipped pixel space.
		drawTrendLine(canvas);
		canvas.restore();
	}
	
	/**
	 * 添加趋势线
	 * @param canvas
	 */
	private void drawTrendLine(Canvas canvas){
		if(mTrlines!=null){
			for(int i=0;i<mTrlines.size();i++){
				
				// A fresh copy is sorted by x for each trend line, which leaves mPointList in
				// category order for the bubbles and labels.
				ArrayList arrlist = new ArrayList<PointF>();
				for(CBubblePoint pointf : mPointList){
					PointF pf = new PointF(pointf.x, pointf.y);
					arrlist.add(pf);
				}
				
				Collections.sort(arrlist,new Comparator(){

					@Override
					public int compare(Object lhs, Object rhs) {
						PointF p1 = (PointF)lhs;
						PointF p2 = (PointF)rhs;
						// Orders points by ascending x; equal x values compare as equal.
						return Float.compare(p1.x, p2.x);
					}

					
				});
				PointF[] points = (PointF[]) arrlist.toArray(new PointF[arrlist.size()]);
				CTrendLineLayout trendlineLayout = new CTrendLineLayout(mTrlines.get(i));
				// Trend line types other than linear and polynomial draw nothing.
				if(mTrlines.get(i).mTrendLineType==CTrendLineData.TRENDLINE_TYPE_LINEAR)
					trendlineLayout.drawLinear(canvas, points);
				if(mTrlines.get(i).mTrendLineType==CTrendLineData.TRENDLINE_TYPE_POLY)
					trendlineLayout.drawPoly(canvas, points);
			}
		}
	}
	

	/**
	 * Re-keys entries by parsed integer; an entry whose key does not parse is printed and dropped,
	 * and each value keeps its String.valueOf form.
	 */
	private HashMap<Integer, String> getValMap(HashMap<String, String> map)
	{
		 HashMap<Integer, String> valMap = new HashMap<Integer, String>();
		Iterator it = map.entrySet().iterator();	
		while (it.hasNext())
		{
			Map.Entry pairs = (Map.Entry)it.next();
			Object key = 	pairs.getKey(); // column
			Object vla = 	pairs.getValue(); // 点的值
			try
			{
				valMap.put(Integer.parseInt(String.valueOf(key)), String.valueOf(vla));
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return valMap;
	}
	/**
	 * 构造气泡图上的点 
	 * @param xmap
	 * @param ymap
	 * @param wmap
	 */
	private void constructBubblePoints(HashMap<String, String> xmap,HashMap<String, String> ymap,HashMap<String, String> wmap)
	{ 
		// One slot per category; any field no map reaches stays 0.
		mPointList = new CBubblePoint[mData.getCatCount()];
		for(int i = 0; i < mData.getCatCount();i++) 
		{
			mPointList[i] = new CBubblePoint();
		}
		
		// 将原有的HashMap按照Key从小到大排序
		HashMap<Integer, String> ms = getValMap(xmap);
		
		Object[] keys = ms.keySet().toArray();
		// The keys are Integer objects, so they sort numerically: 2, 10, 1 become 1, 2, 10.
		Arrays.sort(keys);
		for(int i=0;i<keys.length;i++)
		{
			int key = Integer.parseInt(String.valueOf(keys[i]));
			String val = ms.get(keys[i]);
			mXVlaMap.put(key, val);
		}
		
		
        Iterator it = mXVlaMap.entrySet().iterator();
        int i=0;
        // Slot i takes the i-th sorted key; a failed parse is caught and printed, leaving x at 0
        // while later keys still fill later slots.
        while (it.hasNext())
		{
        	try
        	{
        		Map.Entry pairs = (Map.Entry)it.next();
				Object key = 	pairs.getKey(); // column
				// Y values are matched to points by key; W values are matched by sorted position,
				// so a key missing from the W map shifts every later value.
				mPointList[i].index=Integer.parseInt(String.valueOf(key));
				Object vla = 	pairs.getValue(); // 点的X值
				mPointList[i].x = Float.parseFloat(String.valueOf(vla));
        	}catch(Exception e)
        	{
        		e.printStackTrace();
        	}
			i++;
		}
		
		ms = getValMap(ymap);
		
		keys = ms.keySet().toArray();
		Arrays.sort(keys);
		for(int j=0;j<keys.length;j++)
		{
			int key = Integer.parseInt(String.valueOf(keys[j]));
			String val = ms.get(keys[j]);
			mYVlaMap.put(key, val);
		}

        it = mYVlaMap.entrySet().iterator();
        i=0;
		while (it.hasNext())
		{
			Map.Entry pairs = (Map.Entry)it.next();
			Object vla = 	pairs.getValue(); // 点的Y值
			// With X values present, a Y value goes to the slot holding its key and is skipped
			// when no slot does; without X values, Y values fill slots by sorted position.
			if(!mXVlaMap.isEmpty())
			{
				i = indexOfPoint(((Integer)pairs.getKey()).intValue());
				if(i < 0)
				{
					continue;
				}
			}
			try
			{
				mPointList[i].y = Float.parseFloat(String.valueOf(vla));
				// Reached only after the parse succeeds, so an unparseable Y leaves realVal unset.
				mPointList[i].realVal = String.valueOf(vla);
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			i++;
		}
		
		ms = getValMap(wmap);
		
		keys = ms.keySet().toArray();
		Arrays.sort(keys);
		for(int j=0;j<keys.length;j++)
		{
			int key = Integer.parseInt(String.valueOf(keys[j]));
			String val = ms.get(keys[j]);
			mWVlaMap.put(key, val);
		}

        
        it = mWVlaMap.entrySet().iterator();
        i=0;
		while (it.hasNext())
		{
			Map.Entry pairs = (Map.Entry)it.next();
			Object vla = 	pairs.getValue(); // 点的W值
			try
			{
				mPointList[i].w = Float.parseFloat(String.valueOf(vla));
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			i++;
		}
		// A point whose key has no element gets null and relies on the series and chart label
		// settings.
		for(int j=0;j<mPointList.length;j++)
		{
			mPointList[j].element = getCDataElement(mPointList[j].index);
		}

	}
	
	public void drawLabelValue(Canvas canvas)
	{
		canvas.save();
		//这里做translate和scaleY都是为了坐标转换，小于0的值应显示在X轴坐标的下方
		canvas.translate(mXOffset, baseLine + mYOffset);
		canvas.scale(1, -1);
		//加入labelValue
		for(int i=0;i<mData.getCatCount();i++) {
			if(checkShowValCondition(mData,i)) {
				// Labels default to 20-pixel black text; an element's mTxPr replaces the colour
				// and size.
				TextPaint tp = new TextPaint();
				tp.setAntiAlias(true);
				float f = 20;
				tp.setTextSize(f);
				tp.setColor(Color.BLACK);
				String txt = "";
				if(mPointList[i].element!=null)
				{
					txt = mPointList[i].element.showText;
					if(txt==null||"".equals(txt))
					{
						try
						{
							txt = String.valueOf(mPointList[i].realVal);
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					}
					if(mPointList[i].element.mTxPr!=null)
					{
						tp.setColor(mPointList[i].element.mTxPr.color);
						tp.setTextSize(mPointList[i].element.mTxPr.sz);
					}
				}else
				{
					try
					{
						txt = String.valueOf(mPointList[i].realVal);
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}
	
				float mesureSize = tp.measureText(txt);
				// The layout width is the measured text plus one so the label stays on a single
				// line.
				StaticLayout layout = new StaticLayout(txt, tp, (int) mesureSize + 1, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false); 
				int tW = layout.getWidth();
				int tH = layout.getHeight();
				
				canvas.save();
				
				float px = 0;
				float py = 0;
				if(mPointList[i].element!=null)
				{
				    px = mPointList[i].element.x*mRect.width();
				    py = mPointList[i].element.y*mRect.height();
				}
				// In the flipped space, +tH/2 puts the text's top half a line above the point,
				// centring it on the point, while -tH/2 puts it half a line below: with tH 24 and
				// the point at screen y 250 the text spans 238 to 262 or 262 to 286. The centre
				// and default branches place text identically.
				if(mData.getDlbls()!=null&&mData.getDlbls().posType==CDlblsData.POS_TYPE_CENTER)
				{
					canvas.translate(mPointList[i].x-tW/2, mPointList[i].y+tH/2);// 将label的中心确定在节点的上方
				}else if(mData.getDlbls()!=null&&mData.getDlbls().posType==CDlblsData.POS_TYPE_BOTTOM)
				{
					canvas.translate(mPointList[i].x-tW/2, mPointList[i].y-tH/2);// 将label的中心确定在节点点的下方
				}else
				{
					canvas.translate(mPointList[i].x-tW/2, mPointList[i].y+tH/2);// 将label的中心确定在节点的上方
				}
				// Flips back so the text is drawn upright rather than mirrored.
				canvas.scale(1, -1);
				layout.draw(canvas);
				canvas.restore();
			}
	    }
		
		canvas.restore();
	}
	
	/**
	 * An attached element decides alone, so its showVal false hides the label even when chart or
	 * series labels are on; without one, either the chart's or the series' showVal shows it.
	 */
	private boolean checkShowValCondition(CDrawingData drrawingData,int index) {
		boolean flag1 = drrawingData.getDlbls()==null?false:drrawingData.getDlbls().showVal;
		boolean flag2 = mSerData.getDlbls()!=null?mSerData.getDlbls().showVal:false;
		boolean flag3 = false;
		if(mPointList[index].element!=null)
		{
			flag3 = mPointList[index].element.showVal;
			if(!flag3)
			{
				return false;
			}
		}
		if(flag1||flag2||flag3)
			return true;
		return false;
	}
	
	/**
	 * Linear scan for the first slot holding that key, or -1 when none does.
	 */
	private int indexOfPoint(int key)
	{
		for(int j=0;j<mPointList.length;j++)
		{
			if(mPointList[j]!=null && mPointList[j].index==key)
				return j;
		}
		return -1;
	}
	
	/**
	 * Returns the first element whose index equals the key, or null.
	 */
	public CDataElement getCDataElement(int data_tag_index)
	{
		for(CDataElement element : dataLst)
		{
			int current_tag_index = element.index;
			if(data_tag_index==current_tag_index)
			{
				return element;
			}
		}
		return null;
	}
	
}
