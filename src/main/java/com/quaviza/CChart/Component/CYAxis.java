/*
 * Builds and draws the value labels of a vertical chart axis from grid data, with one label per
 * grid tick running from the minimum upward by the step. onMeasure formats and lays out the labels
 * and sets the width to the widest label plus side padding. onLayout converts the grid step to
 * pixels for the tick marks, and onDraw stacks the labels from the bottom and, for a sub axis,
 * adds an axis line with ticks. Without grid data the axis measures 0 by 0 and draws nothing; once
 * grid data is set, mYAxisData is read with no null check.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CFormatter.CFormatter;
import com.quaviza.CLayout.CLayout;
import com.quaviza.CUtils.CSize;
import com.quaviza.CUtils.CTextUtils;

public class CYAxis  extends CLayout implements CChartComponent {

    private CGridData mGridData;
    private float mLabelTextSize = 16;
    private int mLeftPadding = 15;
    private int mRightPadding = 15;
    private boolean mIsSubAxis = false ;
    private StaticLayout[] mLabelLayouts;

    private CAxisData mYAxisData ;

    private double mStep = 0 ;
    private int mMainGridLineWidth = 1 ;
    private int mMainGridColor = 0xff000000 ;
    private float mMainGridLeftStrike = 10;

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    public void setData(CGridData d){
        mGridData = d;
    }

    public void setSubFlag(boolean flag){
        mIsSubAxis = flag ;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(mGridData == null){
            setMeasuredDimension(0, 0);
            return ;
        }

        // The label count is the number of intervals plus one, so 2 negative and 4 positive steps
        // give 7 labels.
        int labelsize = mGridData.getGridNegStepCount()+mGridData.getGridPosStepCount()+1 ;

        float curGridVal;
        mLabelLayouts = new StaticLayout[labelsize];

        String[] labelStr = new String[labelsize];

        if(!TextUtils.isEmpty(mYAxisData.mDefSz)){
            try {
                int ysz = Integer.parseInt(mYAxisData.mDefSz);
                if(ysz>100){
                    // Hundredths again, e.g. 1400 becomes 14. This is applied before the widths
                    // below are measured.
                    mLabelTextSize = ysz/100;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        float labelVal = mGridData.getGridMin();
        int max = 0;
        for(int i =0 ; i < labelsize ; i++){
            if(i==0){
                curGridVal = labelVal ;
            }
            else {
                // A minimum of -10 with a step of 5 gives -10, -5, 0 and so on.
                curGridVal = labelVal + (float)i*mGridData.getGridStep();
            }

            labelStr[i] = unitFormat(curGridVal,mGridData.mDecimal);

            CSize sz = CTextUtils.getTextSize(labelStr[i],(int)mLabelTextSize);

            // A label wider than a third of the root width limits the column to that third;
            // wide labels wrap inside it.
            if(sz.mWidth>getRootLayout().getWidth()/3){
                max = getRootLayout().getWidth()/3;
                continue;
            }
            // max keeps the widest label, never more than a third of the root width.
            max = max>sz.mWidth?max:sz.mWidth;
        }

        TextPaint p = new TextPaint();
        p.setAntiAlias(true);
        p.setColor(mYAxisData.mColor);

        p.setTextSize(mLabelTextSize);

        int maxheight = 0;
        for(int i = 0 ; i < labelsize ; i++){

            // ALIGN_OPPOSITE right-aligns each label within the shared width, so the ends of the
            // labels line up.
            mLabelLayouts[i] = new StaticLayout(labelStr[i],p,max, Layout.Alignment.ALIGN_OPPOSITE,1f,0f,false);

            if(mLabelLayouts[i].getHeight()>maxheight){
                maxheight = mLabelLayouts[i].getHeight();
            }
        }

        // The measured height is that of one label, not of the whole stack.
        setMeasuredDimension(mLeftPadding+max+mRightPadding, maxheight);
    }

    public void setYAxisData(CAxisData data){
        mYAxisData = data;
    }

    private String unitFormat(float val,int unit){

        if(mYAxisData!=null&&!TextUtils.isEmpty(mYAxisData.getNumFmt())){

            try {
                return CFormatter.formatVal(val,mYAxisData.getNumFmt(),unit);
            } catch (Exception e) {
                return val+"";
            }
        }
        return val+"";
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if(mGridData == null)
            return ;

        // Pixels per grid step: 300 px over a range of 0 to 60 is 5 px per unit, so a step of 10
        // is 50 px. Only drawSubGrid uses this value.
        double valToY = getHeight()/(mGridData.getGridMax()-mGridData.getGridMin());
        mStep = mGridData.getGridStep() * valToY ;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(mGridData == null)
            return ;

        super.onDraw(canvas);
        if(mLabelLayouts == null) {
            return ;
        }

        drawSubGrid(canvas);
        canvas.save();

        // Drawing starts at the bottom edge, raised by half the text size so that the first label
        // sits around the minimum line.
        canvas.translate(mLeftPadding,getHeight()+(-mLabelTextSize/2));

        // The labels are spaced evenly over the interval count, so 300 px over 6 intervals gives
        // 50 px per label.
        float step = (float)getHeight()/ (float)(mGridData.getGridPosStepCount()+mGridData.getGridNegStepCount());

        for(int i =0 ;i < mLabelLayouts.length ;i++){
            mLabelLayouts[i].draw(canvas);
            canvas.translate(0,-step);
        }

        canvas.restore();
    }

    private void drawSubGrid(Canvas canvas) {
        // Tick marks are drawn only for a sub axis. The flip below puts y = 0 at the bottom, with
        // y counting upward.
        if(!mIsSubAxis) return ;

        canvas.save();
        canvas.translate(0,getHeight());
        canvas.scale(1,-1);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(mMainGridColor);
        p.setStrokeWidth(mMainGridLineWidth);

        canvas.drawLine(0,0,0,getHeight(),p);

        // Ticks 0 to neg-1 here and neg to neg+pos in the next loop give neg + pos + 1 ticks in
        // all, each 10 px long and spaced by mStep, so onLayout must run first.
        for(int i = 0 ;i < mGridData.getGridNegStepCount();i++){
            float posy = (float)(mStep * i) ;
            canvas.drawLine(0,posy,mMainGridLeftStrike,posy,p);
        }

        for(int i =0 ; i <= mGridData.getGridPosStepCount();i++){
            float posy = (float)(mStep*(i+mGridData.getGridNegStepCount()));
           canvas.drawLine(0,posy,mMainGridLeftStrike,posy,p);
        }

        canvas.restore();
}
}
