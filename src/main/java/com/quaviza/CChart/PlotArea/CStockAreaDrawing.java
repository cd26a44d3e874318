/*
 * Lays out a stock chart as one group per category and draws those groups plus per-series trend
 * lines. onLayout reads the slot width that the base class computed in its own onLayout, so
 * super.onLayout must come first. Each group gets a horizontal slot, the value of every series at
 * its category, and their fills. Drawing translates the canvas to each slot, then builds
 * trend-line input from the points each group computed, shifted back into plot-area coordinates.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.quaviza.CChart.Component.CStockGroup;
import com.quaviza.CChart.Component.CTrendLineLayout;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.TxShape.TxFill;

import java.util.ArrayList;

public class CStockAreaDrawing extends CXYAreaDrawing{
    /**
     * One entry per category, in category order, rebuilt by each layout.
     */
    private ArrayList<CStockGroup> mBarList=new ArrayList<CStockGroup>();
    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mBarList.clear();
        if(mData == null){
            return;
        }
        int catcnt = mData.getCatCount();
        // Example: a 600 px wide area with 4 categories gives w = 150, so the group at index 2
        // spans 300 to 450.
        float w = getUnitCatWidth();
        if(catcnt < 1){
            return;
        }

        int sercnt = mData.getSerCount();

        mData.getGapWidth();
        mData.getOverlap();

        for(int i=0;i<catcnt;i++){
            CStockGroup bc  = new CStockGroup(mGridData);
            bc.style=mData.getStyle();
            bc.mRect.left = w * i;
            bc.mRect.top = 0;
            bc.mRect.bottom = this.getHeight();
            bc.mRect.right = w*(i+1);

            // Index j holds series j's value at this category, so each group sees every series
            // side by side.
            float dataarr[] = new  float[sercnt];

            for(int j=0;j< sercnt; j++){
                dataarr[j] = mData.getData(j,i);

                mData.getSerData(j).getOrder();

               TxFill fcolor = mData.getSerData(j).getFillColor(i);
                bc.serColorList.add(fcolor);
            }
            bc.dataArray = dataarr;
            bc.setGapAndOverlap(1.0F,1.0F);
            bc.init();
            mBarList.add(bc);
        }

    }

    @Override
    public boolean drawBar(Canvas canvas) {
        super.onDraw(canvas);
        for(int i=0 ;i<mBarList.size();i++){
            canvas.save();
            // Groups draw in slot-local coordinates, so the slot's left edge is added here and
            // undone by restore.
            canvas.translate( mBarList.get(i).mRect.left,0);
            mBarList.get(i).draw(canvas);
            canvas.restore();
        }
        drawTrendLine(canvas);
        return true;
    }

    /**
     * 绘制趋势线
     * @param canvas
     */
    private void drawTrendLine(Canvas canvas){
        if(mBarList.isEmpty()){
            return;
        }

        for(int i =0;i<mData.getSerCount();i++){
            ArrayList<CTrendLineData> trlines =mData.getSerData(i).getTrendLine();
            if(null==trlines){
                continue;
            }
            ArrayList<PointF> src = new ArrayList<PointF>();
            for(CStockGroup ma : mBarList){
                PointF temp = new PointF();
                // Point i of each group belongs to series i, and adding the slot's left edge turns
                // the slot-local x into a plot-area x, giving one point per category for this
                // series; every group's mPoints must have an entry for each series.
                temp.x = ma.mPoints[i].x + ma.mRect.left;
                temp.y = ma.mPoints[i].y;
                src.add(temp);
            }
            PointF[] srcs = src.toArray(new PointF[src.size()]);
            canvas.save();
            //坐标自适应
            canvas.translate(0,mBarList.get(0).baseLine);
            canvas.scale(1,-1);
            for(int j =0 ;j<trlines.size();j++){
                CTrendLineLayout trl=new CTrendLineLayout(trlines.get(j));
                // Only linear and polynomial types are drawn; any other type adds nothing.
                if(trlines.get(j).mTrendLineType==CTrendLineData.TRENDLINE_TYPE_LINEAR){
                    trl.drawLinear(canvas,srcs);
                }
                if(trlines.get(j).mTrendLineType==CTrendLineData.TRENDLINE_TYPE_POLY){
                    trl.drawPoly(canvas,srcs);
                }
            }
            canvas.restore();
        }
    }
}
