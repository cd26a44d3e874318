/*
 * Builds one curve per series from the chart model at layout time and paints those curves with
 * their value labels at draw time. onLayout must run before drawLine, because drawLine only walks
 * the curve list that onLayout rebuilds. Each curve gets both the Y grid and the X grid, so both
 * coordinates of a point are value-scaled. The grid step sizes are computed by the base class
 * during the super.onLayout call.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;

import com.quaviza.CChart.Component.CCurve;
import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CTrendLineData;

import java.util.ArrayList;

public class CScatterAreaDrawing extends CXYAreaDrawing{
    /**
     * Rebuilt on each layout and holding only series that passed the value-map checks, so a list
     * index need not match the series index.
     */
    private ArrayList<CCurve>  mCurveList=new ArrayList<CCurve>();

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mCurveList.clear();
        if(mData == null){
            return;
        }
        // With no categories the point count falls back to the data count; for example, 0
        // categories and 5 data values gives 5 elements per curve, and with neither no curves are
        // built.
        int catcnt = mData.getCatCount();
        if(catcnt < 1){
            catcnt = mData.getDataCount();
            if(catcnt < 1){
                return;
            }
        }

        int sercnt = mData.getSerCount();
        for(int i=0;i< sercnt; i++){
            CCurve  curvy= new CCurve(mGridData,mXGridData);
            CSerData serdata = mData.getSerData(i);
            // A series is skipped unless it has Y values and X values in equal, nonzero number.
            if(serdata.getValMap().size()<1||serdata.getValXMap().size()<1){
                continue;
            }
            if(serdata.getValMap().size() != serdata.getValXMap().size()){
                continue;
            }
            // Each curve covers the whole plot area.
            curvy.mRect.left = 0;
            curvy.mRect.bottom = getHeight();
            curvy.mRect.top = 0;
            curvy.mRect.right = this.getWidth();
            curvy.symbolType=mData.getSymbol(i);
            curvy.mSmooth=serdata.getSmooth();
            curvy.setCSerData(serdata);
            curvy.setDrawingData(mData);
            for(int j=0;j < catcnt; j++){
                CDataElement  ele = new  CDataElement();
                setlblEle(ele,i,j);
                ele.val = mData.getData(i,j);
                ele.rawVal = mData.getRawData(i,j);
                curvy.dataLst.add(ele);
            }
            //解析趋势线
            ArrayList<CTrendLineData> trlines = serdata.getTrendLine();
            // A null list leaves the curve's trend lines as the curve set them.
            if(null != trlines) {
                curvy.mTrlines=trlines;
            }
            if(mData.getSerData(i)!=null)
                curvy.mRawNumFmt=mData.getSerData(i).mValYNumFmt;

            curvy.init();
            mCurveList.add(curvy);
        }
    }


    @Override
    public boolean drawLine(Canvas canvas) {
        // Base drawing runs first so the curves paint over it, and save/restore keeps any canvas
        // state the curves change from reaching later drawing.
        super.onDraw(canvas);
        //曲线绘制
        canvas.save();
        for (int j = 0; j < mCurveList.size(); j++) {
            mCurveList.get(j).draw(canvas);
            mCurveList.get(j).drawLabelValue(canvas,mData);
        }
        canvas.restore();
        return true;
    }
}
