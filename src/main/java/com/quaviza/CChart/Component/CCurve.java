/*
 * Turns a series' index-keyed y and x value strings into canvas points and draws them as a
 * scatter-style curve. init reads the series, sorts the integer keys, lets Cubic.split group them
 * into runs, and scales each value by the grid ranges into mRect space. draw and drawLabelValue
 * both shift the origin by mXOffset and baseLine+mYOffset and flip y, so stored coordinates grow
 * upward from value zero. Each run is drawn as dots, a spline or straight segments, then markers
 * and trend lines are added; labels are a separate pass.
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
import android.text.TextUtils;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.CUtils.Cubic;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.TxChart.TxChartUtil;
import com.quaviza.TxShape.TxBlipFill;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CCurve implements CChartComponent{
	
	/**
	 * Plot bounds; init derives xRatio and yRatio from its width and height, so it must be sized
	 * before init runs.
	 */
	public RectF mRect = new RectF();

	private CDrawingData mData;
	private CSerData mSerData;
	private CGridData mGridData;
	private CGridData mXGridData;
	private float xRatio;
	private float yRatio;
	/**
	 * Distance from the top of mRect down to value zero, equal to yRatio times the grid maximum.
	 */
	private float baseLine = 0;
	
	private Paint mPaint;

	/**
	 * Count of y entries after setVal; init builds no points when it is below one.
	 */
	private int mPointsNum = 0;
	
	/**
	 * Y value strings keyed by point index, filled by setVal; an existing key is overwritten.
	 */
	private HashMap<Integer,String> mVlaMap = new HashMap<Integer,String>();
	private HashMap<Integer,String> mXVlaMap = new HashMap<Integer,String>();
	public ArrayList<CDataElement> dataLst = new ArrayList<CDataElement>();
	
	/**
	 * One point array per run of mIndexSet, in key order; draw, drawTrendLine and drawLabelValue
	 * all read it.
	 */
	private ArrayList<CScatterPoint[]> mPointsSet = new ArrayList<CScatterPoint[]>();
	private ArrayList<ArrayList<Integer>> mIndexSet;
	private ArrayList<ArrayList<Integer>> mXIndexSet;
	
	/**
	 * Trend line specs; while null, drawTrendLine returns at once.
	 */
	public ArrayList<CTrendLineData> mTrlines = null;
	
	public TxFill serFill = null;
	public TxLn serLine = null;
	/**
	 * Fallback marker type used when the series marker lacks a fill or line; only -1 turns it off,
	 * so the default -2 still draws symbols.
	 */
	public int symbolType = -2;
	public float serLineWidth = 5f;
	
	public float mXOffset = 0f;
	public float mYOffset = 0f;
	
	public String mRawNumFmt =null;
	/**
	 * Copied from the series in init; 0 forces straight segments, any other value splines runs of
	 * three or more points.
	 */
	public int mSmooth = -1;
	
	public CCurve(CGridData gridData,CGridData XgridData){
		this.mGridData = gridData;
		this.mXGridData = XgridData;
	}

	public void setCSerData(CSerData _serData) {

		this.mSerData = _serData;
	}

	public void setDrawingData(CDrawingData _data) {
		this.mData = _data;
	}
	
	@Override
	public void destroy() {
	}

	/**
	 * Keys are parsed as int; an entry whose key is not an integer is printed and skipped rather
	 * than stopping the copy.
	 */
	public void setVal(HashMap<String, String> _vlaMap) {
		
		Iterator<Map.Entry<String, String>> iter = _vlaMap.entrySet().iterator();
		while(iter.hasNext()){ 
			Map.Entry element = iter.next(); 
			Object x = element.getKey();
			Object y = element.getValue(); 
			try{
				mVlaMap.put(Integer.parseInt(String.valueOf(x)), String.valueOf(y));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public void setXVal(HashMap<String, String> _vlaMap) {
		
		Iterator<Map.Entry<String, String>> iter = _vlaMap.entrySet().iterator();
		while(iter.hasNext()){ 
			Map.Entry element = iter.next(); 
			Object x = element.getKey();
			Object y = element.getValue(); 
			try{
				mXVlaMap.put(Integer.parseInt(String.valueOf(x)), String.valueOf(y));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sorts the y keys and the x keys ascending and lets Cubic.split group each sorted list; point
	 * creation in init walks only mIndexSet, so an x key with no y key is never drawn.
	 */
	private void handleValMap(){
		
		//y coord
		List<Map.Entry<Integer, String>> hashMapEntryList = new ArrayList<Map.Entry<Integer,String>>(mVlaMap.entrySet());
		mPointsNum = hashMapEntryList.size();
		
		Collections.sort(hashMapEntryList, new Comparator<Map.Entry<Integer, String>>() {
			@Override
			public int compare(Map.Entry<Integer, String> firstMapEntry, Map.Entry<Integer, String> secondMapEntry) {
				return (firstMapEntry.getKey()).compareTo(secondMapEntry.getKey());
			}
		});
		
		ArrayList<Integer> indexList = new ArrayList<Integer>();
		for(int i = 0;i<hashMapEntryList.size();i++){
			try{
				indexList.add(hashMapEntryList.get(i).getKey());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		this.mIndexSet = Cubic.split(indexList);
		
		//x coord
		List<Map.Entry<Integer, String>> xHashMapEntryList = new ArrayList<Map.Entry<Integer,String>>(mXVlaMap.entrySet());
		Collections.sort(xHashMapEntryList, new Comparator<Map.Entry<Integer, String>>() {
			@Override
			public int compare(Map.Entry<Integer, String> firstMapEntry, Map.Entry<Integer, String> secondMapEntry) {
				return (firstMapEntry.getKey()).compareTo(secondMapEntry.getKey());
			}
		});
		
		ArrayList<Integer> xIndexList = new ArrayList<Integer>();
		for(int i = 0;i<xHashMapEntryList.size();i++){
			try{
				xIndexList.add(xHashMapEntryList.get(i).getKey());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		this.mXIndexSet = Cubic.split(xIndexList);
	}
	
	/**
	 * Must follow setCSerData and the sizing of mRect. Example: a 200-high rect over grid 0..100
	 * gives yRatio 2 and baseLine 200; value 50 maps to y 100, which after the flip in draw sits
	 * midway up the rect.
	 */
	public void init() {
		
		//init style
		serFill = mSerData.getFillColor(0);
		serLine = mSerData.getLineColor(0);
		
		mSmooth = mSerData.getSmooth();
		//handle seg
		setVal(mSerData.getValMap());
		
		//x coord
		setXVal(mSerData.getValXMap());
		
		handleValMap();
		
		if(this.mPointsNum < 1){
			return;
		}
		
		float yAxisDis = mGridData.getGridMax()-mGridData.getGridMin();
		// Without an x grid the x values are scaled by the y range.
		float xAxisDis = yAxisDis;
		if(mXGridData != null)
			xAxisDis = mXGridData.getGridMax()-mXGridData.getGridMin();
		
		xRatio = mRect.width()/xAxisDis;
		yRatio = mRect.height()/yAxisDis;

		baseLine = yRatio*mGridData.getGridMax();
		
		if(mXGridData != null)
			mXOffset = 0.0f-xRatio*mXGridData.getGridMin();
		
		for(int i = 0;i<mIndexSet.size();i++){
			
			CScatterPoint[] points = new CScatterPoint[mIndexSet.get(i).size()];
			for(int j = 0;j<mIndexSet.get(i).size();j++){
				
				points[j] = new CScatterPoint();
				
				int index = mIndexSet.get(i).get(j);
				
				String value = mVlaMap.get(index);
				String xValue = mXVlaMap.get(index);
				
				float h = 0;
				float w = 0;
				// A missing or non-numeric string makes the parse throw; whatever is not yet
				// assigned stays 0, so the point sits on the zero line or left edge instead of
				// being dropped.
				try{
					h = Float.valueOf(value)*yRatio;
					w = Float.valueOf(xValue) * xRatio;
				}catch(Exception e){
					e.printStackTrace();
				}
				
				points[j].y = h;
				points[j].x = w;
				points[j].index = index;
				
				points[j].realVal = value;
				
				points[j].element =  getCDataElement(index);
			}
			
			mPointsSet.add(points);
		}
	}
	
	/**
	 * Linear scan returning the first element with a matching index, or null, in which case labels
	 * fall back to realVal.
	 */
	public CDataElement getCDataElement(int index){
		
		for(CDataElement e : this.dataLst){
			if(index == e.index){
				return e;
			}
		}
		
		return null;
	}
	
	/**
	 * Needs init first; when serFill is set the canvas is cast to TxCanvas to draw it.
	 */
	public void draw(Canvas canvas) {
		
		canvas.save();
		canvas.translate(mXOffset, baseLine+mYOffset);
		//switch y
		canvas.scale(1f, -1f);
		
		if(this.serFill != null){
			this.serFill.draw((TxCanvas) canvas, mRect, null);
		}
		
		// The series stroke paint is used as is; otherwise a round-capped stroke takes the solid
		// fill colour, or magenta for any other fill.
		if(this.serLine != null && this.serLine.getStrokePaint() != null){
			this.mPaint = this.serLine.getStrokePaint();
		}else{
		
			mPaint = new Paint();
			if(this.serFill instanceof TxSolidFill){
				mPaint.setColor(((TxSolidFill)this.serFill).getColor());
			}else{
				mPaint.setColor(Color.MAGENTA);
			}
			mPaint.setStrokeWidth(this.serLineWidth);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
		}
		
		for(CScatterPoint[] points : this.mPointsSet){
			
			// && binds before ||, so dots are drawn when the series line has no fill or when the
			// run holds a single point.
			if(this.serLine != null && this.serLine.strokeFill != null && this.serLine.strokeFill.noFill 
					|| points.length == 1){
				
				for(int i = 0;i<points.length;i++){
					canvas.drawPoint(points[i].x, points[i].y, mPaint);
				}
				
			}else if(this.mSmooth != 0 && points.length != 2){
				
				List<Float> points_x = new LinkedList<Float>();
				List<Float> points_y = new LinkedList<Float>();
				
			    for (int i = 0; i < points.length; i++) {
			    	
			    	points_x.add(points[i].x);
			    	points_y.add(points[i].y);
			    }
				
			    // x and y are splined separately against point order, so the path can turn back
			    // when x does not increase with the key.
			    List<Cubic> calculate_x = calculate(points_x);
			    List<Cubic> calculate_y = calculate(points_y);

			    Path curvePath = new Path();
			    curvePath.moveTo(calculate_x.get(0).eval(0), calculate_y.get(0).eval(0));
			    for (int i = 0; i < calculate_x.size(); i++) {
			            //每两个数据点之间的距离分成20 等分
			            for (int j = 1; j <= 20; j++) {
			                float u = j / (float) 20;
			                curvePath.lineTo(calculate_x.get(i).eval(u), calculate_y.get(i).eval(u));
			            }
			    }
			    canvas.drawPath(curvePath, mPaint);

			}else{
			
				// A segment with a NaN end is skipped, leaving a gap in the line.
				for(int i = 1;i<points.length;i++){
					
					PointF serPointPre = points[i-1];
					PointF serPointNex = points[i];
					
					if(Float.isNaN(serPointPre.x) || Float.isNaN(serPointPre.y) 
							|| Float.isNaN(serPointNex.x) || Float.isNaN(serPointNex.y)){
						continue;
					}
					
					canvas.drawLine(serPointPre.x, serPointPre.y, serPointNex.x, serPointNex.y, mPaint);
				}
			}
			
			for(int i = 0;i<points.length;i++){
			
				PointF serPointNex = points[i];
		
				if(Float.isNaN(serPointNex.x) || Float.isNaN(serPointNex.y)){
					continue;
				}
				
				// A series marker needs both fill and line; a solid fill draws a size-12 symbol,
				// an image fill a 20 by 20 box, and any other fill draws nothing.
				if(this.mSerData.getMarkerData() != null && this.mSerData.getMarkerData().mFill != null && this.mSerData.getMarkerData().mLine != null){
					
					if(this.mSerData.getMarkerData().mFill instanceof TxSolidFill){
					
						CSymbolData symbolData = new CSymbolData(serPointNex.x,serPointNex.y, TxChartUtil.convertSymbol(this.mSerData.getMarkerData().mSymbolType),
								this.mSerData.getMarkerData().mFill, this.mSerData.getMarkerData().mLine, 12);
						symbolData.drawSelf(canvas);
					}else if(this.mSerData.getMarkerData().mFill instanceof TxBlipFill){
						
						RectF rectF = new  RectF((int)(points[i].x-10),(int)(points[i].y-10), (int)(points[i].x+10),(int)(points[i].y+10));
						((TxBlipFill) this.mSerData.getMarkerData().mFill).draw((TxCanvas) canvas,rectF);
					}
					
				}else if(this.symbolType != -1){
					CSymbolData symbolData = new CSymbolData(serPointNex.x,serPointNex.y, this.symbolType, 
							this.serFill, this.serLine, 12);
					symbolData.drawSelf(canvas);
				}
			}
		}
		
		// Drawn inside the same flipped transform so trend lines share the point coordinates.
		drawTrendLine(canvas);
		
		canvas.restore();
	}
	
	/**
	 * Merges every run, sorts by x and gives the array to one CTrendLineLayout per spec; types
	 * other than linear and polynomial draw nothing.
	 */
	public void drawTrendLine(Canvas canvas){
		
		if(this.mTrlines == null)
			return;
		
		ArrayList<PointF> pointFArrayList = new ArrayList<>();
		
		for(CScatterPoint[] points : this.mPointsSet){
			for(CScatterPoint point : points){
				float x = point.x;
				float y = point.y;
				PointF pointF = new PointF(x,y);
				pointFArrayList.add(pointF);
			}
		}
		
		// Points from every run are merged and ordered by x before trend fitting. Equal x values
		// compare as equal.
		Collections.sort(pointFArrayList,new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				
				PointF pointF1 = (PointF)lhs;
				PointF pointF2 = (PointF)rhs;
				
				return Float.compare(pointF1.x, pointF2.x);
			}
		});
		
		PointF[] pointFs = pointFArrayList.toArray(new PointF[pointFArrayList.size()]);
		
		for(int i = 0;i<this.mTrlines.size();i++){
			
			CTrendLineLayout layout = new CTrendLineLayout(this.mTrlines.get(i));
			if(this.mTrlines.get(i).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_LINEAR){
				layout.drawLinear(canvas, pointFs);
			}
			
			if(this.mTrlines.get(i).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_POLY){
				layout.drawPoly(canvas, pointFs);
			}
		}
	}
	
	/**
	 * Uses the same transform as draw. Visibility is tested with the stored mData while placement
	 * reads the _data argument, and each label is flipped back so text reads upright.
	 */
	public void drawLabelValue(Canvas canvas,CDrawingData _data){
		
		canvas.save();
		canvas.translate(mXOffset, baseLine+mYOffset);
		canvas.scale(1f, -1f);
		
		for(CScatterPoint[] points : this.mPointsSet){
		
			for(int i = 0;i<points.length;i++){
			
				if(checkShowValCondition(this.mData,points[i],i))
				{
					TextPaint txtPaint = new TextPaint();
					txtPaint.setAntiAlias(true);
					txtPaint.setTextSize(20);
					txtPaint.setColor(Color.BLACK);
					
					// Text is the element's showText, else its rawVal formatted with mRawNumFmt,
					// else the raw value string when no element matched.
					String txt;
					if(points[i].element != null){
						if(TextUtils.isEmpty(points[i].element.showText))
							txt = ChartUtils.unitFormat(points[i].element.rawVal,1,mRawNumFmt);
						else
							txt = points[i].element.showText;
						
						if(points[i].element.mTxPr != null){
							txtPaint.setColor(points[i].element.mTxPr.color);
							txtPaint.setTextSize(points[i].element.mTxPr.sz);
						}
					}else{
						txt =  points[i].realVal;
					}
					
					float mesureSize = txtPaint.measureText(txt);					
					// Width is the measured text plus one pixel so StaticLayout keeps the label on
					// one line.
					StaticLayout txtLayout = new StaticLayout(txt, txtPaint, (int)mesureSize+1, Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);
					
					int textWidth = txtLayout.getWidth();
					int textHeight = txtLayout.getHeight();
		
					canvas.save();
					float targetX = 0;
					float targetY = 0;
					
					if(points[i].element != null){
						
						 targetX = points[i].element.x*mRect.width();
						 targetY = points[i].element.y*mRect.height();
				
					}

					// In flipped space the layout's top edge lands at the translated y and the
					// text extends downward: +h/2 centres it on the point, -h/2 puts it below, and
					// the default +h puts it fully above with its bottom on the point.
					if(_data.getDlbls() != null && _data.getDlbls().posType == CDlblsData.POS_TYPE_CENTER){
						
						canvas.translate(points[i].x-textWidth/2, points[i].y+textHeight/2);
					}else if(_data.getDlbls() != null && _data.getDlbls().posType == CDlblsData.POS_TYPE_BOTTOM){
						
						canvas.translate(points[i].x-textWidth/2, points[i].y-textHeight/2);
					}else{
						
						canvas.translate(points[i].x-textWidth/2, points[i].y+textHeight);
					}
					
					canvas.scale(1f, -1f);
					txtLayout.draw(canvas);
					canvas.restore();
				}
			}
			
		}
		canvas.restore();
	}
	
	/**
	 * A label shows when the chart, series or point flag is set; no level can switch off another,
	 * and index is not consulted.
	 */
	private boolean checkShowValCondition(CDrawingData _data,CScatterPoint _point,int index){
		
		boolean show_bd = false;
		boolean show_d = false;
		boolean show_s = false;
		boolean show_e = false;
		
		if(_data.getDlbls() == null){
			show_d = false;
		}else{
			show_d = _data.getDlbls().showVal;
		}
		
		if(mSerData.getDlbls() != null){
			show_s = mSerData.getDlbls().showVal;
		}
		
		if(_point.element != null){
			show_e = _point.element.showVal;
		}
		

		return show_bd || show_d || show_s || show_e;
	}
	
	/**
	 * Point in flipped canvas space carrying its map key, original value string and matched data
	 * element, if any.
	 */
	public class CScatterPoint extends PointF{
		
		public int index;
		public String realVal;
		public CDataElement element;
	}
	
    /**
     * Natural cubic spline of one coordinate: a tridiagonal solve gives the slope D at every
     * sample, then each interval becomes Cubic(x[i], D[i], c, d) whose four coefficients sum to
     * x[i+1]. Needs at least two values. Example: 0, 1, 2 gives gamma 0.5, 0.286, 0.583, delta
     * 1.5, 1.286, 1.0 and every D equal to 1, a straight line.
     */
    private List<Cubic> calculate(List<Float> x) {
        float[] gamma = new float[x.size()]; //临时float数组
        float[] delta = new float[x.size()];
        float[] D = new float[x.size()];
        //decomposition
        int n = x.size() - 1;
        // Forward sweep for the matrix with diagonal 2 at both ends, 4 inside and 1 beside it, the
        // natural end conditions.
        gamma[0] = 1f / 2f;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);
        delta[0] = 3 * (x.get(1) - x.get(0)) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3 * (x.get(i + 1) - x.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (x.get(n) - x.get(n - 1)) - delta[n - 1]) * gamma[n];
        // Back substitution from the last slope to the first.
        D[n] = delta[n];
        for (int i = n - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }
        //构建曲线方程
        List<Cubic> cubics = new LinkedList<>();
        for (int i = 0; i < n; i++) {
            Cubic c = new Cubic(x.get(i),
                    D[i],
                    3 * (x.get(i + 1) - x.get(i)) - 2 * D[i] - D[i + 1],
                    2 * (x.get(i)
                            - x.get(i + 1)) + D[i] + D[i + 1]);
            cubics.add(c);
        }
        
        return cubics;
    }
}
