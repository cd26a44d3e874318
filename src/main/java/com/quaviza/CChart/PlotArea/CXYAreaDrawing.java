/*
 * Provides the shared sizing and grid drawing for XY plot areas. onLayout divides the area into
 * equal category slots and turns the value grids' step sizes into pixel distances, which
 * subclasses read after calling super.onLayout. drawXY then draws axis lines, tick marks and major
 * grid lines on a canvas flipped so y grows upward from the bottom edge. On that canvas the value
 * zero sits at the number of negative Y steps times mStep. When an X value grid is present,
 * vertical lines follow its value steps; otherwise they follow the category slots.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.Paint;

//封装XY图道公共绘制
public class CXYAreaDrawing extends CAreaDrawing {
    private float mUnitCatWidth = 0;
    private float mUnitCatHeight = 0;

    /**
     * Pixel distance between adjacent Y grid lines; mXStep is the same distance for the X value
     * grid.
     */
    private double mStep = 0;
    private double mXStep = 0;

    private int mMainGridLineWidth = 1;
    private int mMainGridColor = 0xff000000;
    /**
     * Length in pixels of the tick marks and of the axis overhang outside the plot area.
     */
    private float mMainGridLeftStrike = 10;

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    protected float getUnitCatWidth() {
        return mUnitCatWidth;
    }

    protected float getmUnitCatHeight() {
        return mUnitCatHeight;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int catcnt = mData != null ? mData.getCatCount() : 0;
        // With no data or no categories, the previous slot sizes and grid steps are kept
        // unchanged.
        if(catcnt < 1){
            return;
        }
        // Example: a 600 x 400 px area with 4 categories gives slots 150 px wide and 100 px high.
        mUnitCatWidth = this.getWidth() / (float)catcnt;
        mUnitCatHeight = this.getHeight() / (float)catcnt;

        onGridLayout();
    }

    protected void onGridLayout(){
        // v is pixels per value unit; for example, height 400 and a grid from -20 to 80 with step
        // 20 gives v = 4 and mStep = 80.
        double v = getHeight() / (mGridData.getGridMax() - mGridData.getGridMin());
        mStep = mGridData.getGridStep() * v;

        // Without an X value grid, mXStep keeps its previous value.
        if(mXGridData != null){
            double vx = this.getWidth() / (mXGridData.getGridMax() - mXGridData.getGridMin());
            mXStep = mXGridData.getGridStep() * vx;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean drawXY(Canvas canvas) {
        super.onDraw(canvas);
        //绘制网格线---XY轴公用
        //在图表区里绘制网格线
        canvas.save();
        // The origin moves to the bottom-left corner and y is flipped, so every y below is a
        // height above the bottom edge.
        canvas.translate(0,this.getHeight());
        canvas.scale(1,-1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mMainGridColor);
        paint.setStrokeWidth(mMainGridLineWidth);

       if(mGridData.mAxisData!=null)
       {
           if(!mGridData.mAxisData.isDelete())
           {
               // Both axis lines overhang the origin by the strike length, so they cross at the
               // corner.
               canvas.drawLine(0,0-mMainGridLeftStrike,0,this.getHeight(),paint);
               canvas.drawLine(0-mMainGridLeftStrike,0,this.getWidth(),0,paint);
           }
       }


        if(mXGridData != null){
            //第三步，绘制0-最小值线（竖线）
            for(int j=0;j<= mXGridData.getGridPosStepCount();j++){
                // Ticks hang below the bottom edge at each X value step, from 0 through the
                // positive step count inclusive, and they follow the Y axis visibility rather than
                // the X axis.
                float  min=(float)(mXStep*j);
                if (mGridData.mAxisData!=null)
                    if(!mGridData.mAxisData.isDelete())
                        canvas.drawLine(min,0,min,0-mMainGridLeftStrike,paint);
            }
            if(mXGridData.mAxisData!=null&&mXGridData.mAxisData.mMarjorGridLines!=null&&!mXGridData.mAxisData.mMarjorGridLines.strokeFill.noFill){
                //按X数值轴刻度绘制竖向主网格线
                for(int j=1;j<=mXGridData.getGridPosStepCount();j++){
                    // Vertical grid lines start at the value-zero height on the Y grid, the number
                    // of negative steps times mStep.
                    float  min= (float)(mStep*mGridData.getGridNegStepCount());
                    float x = (float)(mXStep*j);
                    // j starts at 1 so no grid line lies on the Y axis at x = 0; the grid line's
                    // own paint is used when it has one, otherwise the default axis paint.
                    canvas.drawLine(x,this.getHeight(),x,min,
                            mXGridData.mAxisData.mMarjorGridLines.getStrokePaint()!=null?mXGridData.mAxisData.mMarjorGridLines.getStrokePaint(): paint);
                }
            }
        }else{
            if(mMainXAxis!=null&&mMainXAxis.getAxisData()!=null&&mMainXAxis.getAxisData().mMarjorGridLines!=null&&!mMainXAxis.getAxisData().mMarjorGridLines.strokeFill.noFill ){
                //绘制X轴主网格线
                for(int j=1;j<=mData.getCatCount();j++){
                    float  min= (float)(mStep*mGridData.getGridNegStepCount());
                    // One line at each category's right edge, ending at the zero-value height as
                    // in the X value case.
                    float x = getUnitCatWidth() * (j);
                    canvas.drawLine(x,this.getHeight(),x,min,
                            mMainXAxis.getAxisData().mMarjorGridLines.getStrokePaint()!=null?mMainXAxis.getAxisData().mMarjorGridLines.getStrokePaint(): paint);

                }
            }
            //第三步，绘制0-最小值线（竖线）
            for(int j=0;j< mData.getCatCount();j++){
                float  min= (float)(mStep*mGridData.getGridNegStepCount());
                // Ticks sit at each category's right edge and hang below the zero-value height
                // rather than the bottom edge, with the last one placed exactly at getWidth().
                float x = getUnitCatWidth() * (j+1);
                if (mGridData.mAxisData!=null){
                    if(!mGridData.mAxisData.isDelete()){
                        if(j==mData.getCatCount()-1){
                            canvas.drawLine(this.getWidth(),min,this.getWidth(),min-mMainGridLeftStrike,paint);
                        }else{
                            canvas.drawLine(x,min,x,min-mMainGridLeftStrike,paint);
                        }
                    }
                }

            }
        }

        //第一步，X轴的画法（横线）
        for(int i=0;i<=mGridData.getGridPosStepCount();i++){
            // Ticks run from the zero-value height up to the top; with mStep 80, one negative step
            // and four positive steps they sit at 80, 160, 240, 320 and 400, so none are drawn
            // below zero.
            double min=mStep*(i+mGridData.getGridNegStepCount());
            if (mGridData.mAxisData!=null)
                if(!mGridData.mAxisData.isDelete())
                    canvas.drawLine(0-mMainGridLeftStrike,(float)min,0,(float)min,paint);
        }
        if (mGridData.mAxisData!=null&&mGridData.mAxisData.mMarjorGridLines!=null&&!mGridData.mAxisData.mMarjorGridLines.strokeFill.noFill){
            // Starting at 1 skips the zero-value line, and each line also overhangs left of the
            // axis by the strike length.
            for(int i=1;i<=mGridData.getGridPosStepCount();i++){
                double min=mStep*(i+mGridData.getGridNegStepCount());
                canvas.drawLine(0-mMainGridLeftStrike,(float)min,this.getWidth(),(float)min,
                        mGridData.mAxisData.mMarjorGridLines.getStrokePaint()!=null?mGridData.mAxisData.mMarjorGridLines.getStrokePaint():paint);
            }
        }
        canvas.restore();
       return true;
    }
}
