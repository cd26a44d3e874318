/*
 * Builds one area drawing per area of each asset group, chosen by chart type, and hands them the
 * grid data, shared axes and area data. onLayout forwards the bounds to each drawing. onDraw
 * paints the background, lets the first willing drawing draw the axes, then runs each drawing kind
 * as a pass over the whole list. setData and both axes must be set before init.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.quaviza.CChart.Model.CDrawingAssets;
import com.quaviza.CChart.Model.CDrawingAssetsWrapper;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.PlotArea.CAreaAreaDrawing;
import com.quaviza.CChart.PlotArea.CAreaDrawing;
import com.quaviza.CChart.PlotArea.CBarAreaDrawing;
import com.quaviza.CChart.PlotArea.CBubbleAreaDrawing;
import com.quaviza.CChart.PlotArea.CDoughnutArea;
import com.quaviza.CChart.PlotArea.CEmptyAreaDrawing;
import com.quaviza.CChart.PlotArea.CLineAreaDrawing;
import com.quaviza.CChart.PlotArea.CPieAreaDrawing;
import com.quaviza.CChart.PlotArea.CRadarAreaDrawing;
import com.quaviza.CChart.PlotArea.CScatterAreaDrawing;
import com.quaviza.CChart.PlotArea.CStockAreaDrawing;
import com.quaviza.CLayout.CLinearLayout;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;

public class CDrawingAreaLayout extends CLinearLayout implements CChartComponent{
	
	/**
	 * Source of the asset groups walked by init; init does nothing while it is null.
	 */
	private  CDrawingAssetsWrapper mDataWrapper = null;
	public CXAxis mMainXAxis;
	public CYAxis mMainYAxis;
	
	/**
	 * Filled by init in asset-then-area order; onLayout and every onDraw pass walk it in that
	 * order.
	 */
	private ArrayList<CAreaDrawing>  mAreaDrawingList = new ArrayList<CAreaDrawing>();
	
	public TxFill mFill = null;
	public TxLn mLine = null; 

	public CDrawingAreaLayout() {
		super();
	}

	/***
	 * Set the data 
	 * @param _data
	 */
	public void setData(CDrawingAssetsWrapper _data){
		this.mDataWrapper = _data;
	}
	
	public CDrawingAssetsWrapper getData(){
		return this.mDataWrapper;
	}

	/**
	 * Codes outside 1 to 13 get an empty drawing, so every area gets an entry; each drawing is
	 * configured fully before its own init is called.
	 */
	@Override
	public void init() {
		
		if(this.mDataWrapper == null)
			return;
		
		for(int i = 0;i<this.mDataWrapper.getDrawingAssetsCount();i++){

			CDrawingAssets dataAssets = this.mDataWrapper.getDrawingAssets(this.mDataWrapper.getKeyAtIndex(i));
			
			for(int j = 0;j<dataAssets.getAreaCount();j++){
				
				CDrawingData data = dataAssets.getAreaData(j);
				
				CAreaDrawing drawing = null;
				
				switch (data.getChartType()) {
				case 1:
				case 2:
					drawing = new CAreaAreaDrawing();
					break;
					
				case 3:
				case 4:
					drawing = new CBarAreaDrawing();
					break;
					
				case 5:
					drawing = new CBubbleAreaDrawing();
					break;
					
				case 6:
					drawing = new CDoughnutArea();
					break;
					
				case 7:
				case 8:
					drawing = new CLineAreaDrawing();
					break;
					
				case 9:
				case 10:
					drawing = new CPieAreaDrawing();
					break;
					
				case 11:
					drawing = new CRadarAreaDrawing();
					((CRadarAreaDrawing) drawing).mMarjorGridLines = this.mDataWrapper.mYMarjorGridLines;
					break;
					
				case 12:
					drawing = new CScatterAreaDrawing();
					break;
					
				case 13:
					drawing = new CStockAreaDrawing();
					break;
				default:
					drawing = new CEmptyAreaDrawing();
					break;
				}
				
				drawing.setGridData(dataAssets.getGridData());
				drawing.setXGridData(dataAssets.getXGridData());
				
				drawing.setMainXAxis(this.mMainXAxis);
				drawing.setMainYAxis(this.mMainYAxis);
				
				drawing.setData(data);
				
				this.mAreaDrawingList.add(drawing);
				
				drawing.init();
			}
		}
	}
	
	@Override
	public void destroy() {
	
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Each drawing receives the same bounds as this layout.
		super.onLayout(changed, l, t, r, b);
		
		for(int i = 0;i<this.mAreaDrawingList.size();i++){
			
			this.mAreaDrawingList.get(i).onLayout(changed, l, t, r, b);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	
		super.onDraw(canvas);
	
		// Background fill and border cover the whole view and go first, under everything; the
		// canvas is cast to TxCanvas when either is set.
		RectF rect = new RectF(0,0,this.getWidth(),this.getHeight());
		if(this.mFill != null)
			this.mFill.draw((TxCanvas)canvas, rect);
		
		if(this.mLine != null)
			this.mLine.draw((TxCanvas)canvas, rect);
		
		// only the first drawing that manages to draw the axes does so
		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
			
			if(this.mAreaDrawingList.get(i).drawXY(canvas)){
				
				break;
			}
				
		}

		// Each kind runs over all drawings before the next, so in combined charts bars lie over
		// pies and radars, lines over bars, bubbles over lines, and labels on top.
		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawPies(canvas);
		}

		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawRadar(canvas);
		}
				
		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawBar(canvas);
		}
				
		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawLine(canvas);
		}

		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawBubble(canvas);
		}
		
		for(int i = 0;i<this.mAreaDrawingList.size();i++ ){
					
			this.mAreaDrawingList.get(i).drawLabel(canvas);
		}
	}
}
