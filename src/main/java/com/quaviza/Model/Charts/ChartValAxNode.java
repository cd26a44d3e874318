/*
 * Reads a chart value axis node's attributes and child properties and turns them into a CAxisData
 * for drawing. getAxisData is the entry point: it copies the delete flag, unit spacing, title, ID
 * key, number format and min/max scaling, then asks the ChartThemeMgr to resolve text and gridline
 * styling. Missing or unparsable values are skipped, so the matching CAxisData fields keep their
 * defaults. The theme manager is only used inside getTxPr and getLineByNode, so it must be
 * supplied before styling can be resolved.
 */
package com.quaviza.Model.Charts;

import android.graphics.Color;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxStrokeFill;

public class ChartValAxNode extends BaseNode {
	
	public String getTitle(){

		BaseNode titleNode = getProperty("title");
		if(titleNode!=null)
			return ((ChartTitleNode)titleNode).getChartTitle();
		return null;
	}
	public String getAxPos(){
		String axPos =  getAttr("axPos");
		return axPos;
	}
	
	public String getMaxAxisValue(){

		BaseNode scaling = getProperty("scaling");
		if(scaling!=null)
		return ((ChartScalingNode)scaling).getMaxValue();
		return null;
	}

	public String getMinAxisValue(){
		BaseNode crossScaling = getProperty("scaling");
		if(crossScaling!=null)
		return ((ChartScalingNode)crossScaling).getMinValue();
		return null;
	}

	/**
	 * Builds a key from the sum of the numeric axId and crossAx attributes, e.g. axId "100" and
	 * crossAx "200" give "300". If either attribute is missing or not a long, no sum is stored and
	 * the key is "0".
	 */
	public String getAreaKey(){
		String axIdStr = getAttr("axId");
		String crossAxStr = getAttr("crossAx");
		long key = 0;
		try{
			long axId = Long.parseLong(axIdStr);
			long crossAx = Long.parseLong(crossAxStr);
			key = axId+crossAx;
		}catch(Exception e){
			
		}
		return ""+key;
	}

	public String getNumFormat(){
		String result = getAttr("numFmt");
		return result;
	}

	/**
	 * Only the first paragraph child of txPr is used. Its colour is applied only when the theme
	 * manager resolves one, but its size is copied whenever paragraph properties exist.
	 */
	void getTxPr(ChartThemeMgr thmMgr,CAxisData data,BaseNode txPr){
		if(txPr==null)
			return ;
		PNode p = null;
		if(txPr!=null&&txPr.childs!=null){
			for(int i=0;i<txPr.childs.size();i++){
				BaseNode node =txPr.childs.get(i);
				if(node instanceof PNode){
					p = (PNode)node;
					break;
				}
			}
		}
		if(p!=null&&p.getPPrNode()!=null){
			String color = thmMgr.getColorByNode(p.getPPrNode().getSolidFill(), thmMgr.getColorMapping(), null, thmMgr.getThemeNode());
			if(color!=null)
			data.mColor = Color.parseColor(color);
			data.mDefSz = p.getPPrNode().getSz();
		}
	}
	public CAxisData getAxisData(ChartThemeMgr thmMgr){
		CAxisData data =  new CAxisData();
		String sDel = getAttr("delete");
		if(sDel!=null&&sDel.equals("1")){
			data.mDelete = true;
		}
		String str_marjor = getAttr("majorUnit");
		float majorUnit = Float.NaN;
		if(str_marjor!=null){
			try{
				majorUnit = Float.parseFloat(str_marjor);
				data.mMarjorUnit = majorUnit;
			}catch(NumberFormatException e){
			}
		}
		// When both units are present the larger one wins, e.g. majorUnit 10 and minorUnit 2 give
		// 10. With no parsable majorUnit, minorUnit alone is used.
		str_marjor = getAttr("minorUnit");
		if(str_marjor!=null){
			try{
				float minorUnit = Float.parseFloat(str_marjor);
				if(!Float.isNaN(majorUnit)){
					data.mMarjorUnit = Math.max(minorUnit, majorUnit);
				}else {
					data.mMarjorUnit = minorUnit;
				}
			}catch(NumberFormatException e){
			}
		}
		
		data.setTitle(getTitle());
		data.setID(getAreaKey());
		data.setNumFmt(getNumFormat());
		getNumFormat();
		String maxScale = getMaxAxisValue();
		if(maxScale!=null){
			try{
				float maxScaleF = Float.parseFloat(maxScale);
				data.setMaxValue(maxScaleF);
			}catch(NumberFormatException e){
			}
		}
		String minScale = getMinAxisValue();
		if(minScale!=null){
			try{
				float minScaleF = Float.parseFloat(minScale);
				data.setMinValue(minScaleF);
			}catch(NumberFormatException e){
			}
		}
		BaseNode txPr = getProperty("txPr");
		getTxPr(thmMgr,data,txPr);

		BaseNode marjorGridLine = getProperty("majorGridlines");
		
		if(marjorGridLine!=null){
			data.mMarjorGridLines = getLineByNode(thmMgr,marjorGridLine);
		}
		return data;
	}
	/**
	 * Returns null when there is no node. Without an spPr child it falls back to a visible opaque
	 * black stroke (ARGB 0xff000000).
	 */
	TxLn getLineByNode(ChartThemeMgr mgr,BaseNode node){
		if(node==null)
			return null;
		TxLn ln ;
		BaseNode ln_prop = node.getProperty("spPr");
		if(ln_prop!=null)
			ln = mgr.convertLn(((SpPrNode)ln_prop).getLn(), mgr.getColorMapping(), null, mgr.getThemeNode());
		else {
			ln = new TxLn();
			ln.strokeFill = new TxStrokeFill();
			ln.strokeFill.noFill = false;
			ln.strokeFill.color = 0xff000000;
		}
		return ln;
	}
}
