/*
 * Lays out the chart's row of x-axis labels in one of two modes. With grid data it is a value
 * axis: one label per grid tick, showing the minimum plus a multiple of the step, and each label
 * is placed on its tick. Otherwise each shown category gets a label, either its string or a
 * 1-based number, centred in its slot. onMeasure sets mCatWidth, mSkip and mLabels, and onLayout
 * then uses them to place the label centres.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.CChart.Model.CCatData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CFormatter.CFormatter;
import com.quaviza.CLayout.CLayout;
import com.quaviza.CLayout.CMeasureSpec;

public class CXAxis extends CLayout implements CChartComponent{

    private CGridData mGridData;
    private CCatData mCatData;
    private CAxisData mAxisData;

    private int mLeftPadding = 0;
    private int mRightPadding = 0 ;
    private int mTopPadding = 10;
    private int mBottomPadding = 10 ;

    private CXAxisLabel[] mLabels ;
    private final static int Min_Cat_Width = 40 ;

    private float mCatWidth = 0 ;

    private int mSkip = 1;

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    public void setData(CGridData d){
        mGridData = d;
    }

    public void setCatData(CCatData data){
        mCatData = data;
    }

    public void setAxisData(CAxisData data){
        mAxisData = data;
    }

    public CAxisData getAxisData(){
        return mAxisData;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("yoooo","CXAxis onMeasure");
        int w = CMeasureSpec.getSize(widthMeasureSpec);

        boolean bIdx = false ;
        // Both mCatData and mAxisData are read with no null check, so they must be set before
        // measuring.
        int catCount = mCatData.getCatCount();

        if(catCount == 0){
            catCount = mCatData.getCatIndexsCount();
            bIdx = true ;
        }

        if(mGridData!=null){
            // There is one label per grid tick, so 2 negative and 3 positive steps give 6 labels.
            catCount = mGridData.getGridNegStepCount() + mGridData.getGridPosStepCount() + 1 ;
        }

        float catwidth = (float)(w-mLeftPadding-mRightPadding);

        if(mGridData == null){
            // The slot width is rounded up: 500 px over 12 categories gives 42.
            mCatWidth = (float) Math.ceil(catwidth / (float)catCount) ;
        }
        else {
            // Tick spacing in pixels: 600 px over a range of -20 to 100 is 5 px per unit, and a
            // step of 20 makes that 100 px.
            double catwidthToValue = catwidth/(mGridData.getGridMax()-mGridData.getGridMin());
            mCatWidth = (float)(mGridData.getGridStep() * catwidthToValue);
        }

        mSkip = mAxisData.getTickSkip();

        // Automatic thinning applies only when every tick is requested; 15 px slots give a
        // truncated 40/15, which is a skip of 2.
        if(mSkip == 1 && mCatWidth<Min_Cat_Width) {
            mSkip = (int)(Min_Cat_Width/mCatWidth);
        }

        int visibleCatNums = 0 ;

        // This counts ceil(catCount / mSkip) labels: 10 categories with a skip of 3 keep indices
        // 0, 3, 6 and 9.
        for(int i =0 ;i < catCount;i+=mSkip){
            visibleCatNums++ ;
        }

        float initVal = 0 ;
        if(mGridData!=null){
            visibleCatNums = catCount ;
            initVal = mGridData.getGridMin();
        }

        float skip_catwidth = mSkip * mCatWidth ;
        float maxHeight = 0 ;

        mLabels =  new CXAxisLabel[visibleCatNums];

        int index = 0 ;
        boolean isTextOverFlow = false ;

        for(int i =0 ; i <visibleCatNums;i++){

            // The last label always shows the final category, so 10 categories with a skip of 4
            // give indices 0, 4 and then 9.
            if(i == visibleCatNums-1){
                index = catCount-1 ;
            }

            mLabels[i] = new CXAxisLabel();
            mLabels[i].setMaxWidth(skip_catwidth);
            mLabels[i].setMaxHeight(getRootLayout().getHeight()*0.25f);

            mLabels[i].mColor = mAxisData.mColor ;

            // mDefSz is in hundredths: 1450 becomes 14, and 100 or less keeps the default size.
            // The size is set before setText, which measures the text with it.
            if(!TextUtils.isEmpty(mAxisData.mDefSz)){
                try {
                    int xsz = Integer.parseInt(mAxisData.mDefSz);
                    if(xsz>100){
                        mLabels[i].setTextSize(xsz/100);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            String srccat = null ;

            if(mGridData!=null){
                // The first label is the grid minimum; later ones are step * i + minimum.
                if(i==0){srccat = unitFormat(initVal,mGridData.mDecimal);}
                else{
                    float curVal = mGridData.getGridStep() * i + initVal;
                    srccat = unitFormat(curVal,mGridData.mDecimal);

                }
            }
            else {
                if (bIdx == true) {
                    srccat = String.valueOf(index+1);
                } else {
                    srccat = mCatData.getCatAtIndex(index);
                    srccat = CFormatter.formatString(srccat, mAxisData.getNumFmt());
                }
            }

            mLabels[i].setText(srccat);

            // A single overflowing label makes every label tilt.
            isTextOverFlow = isTextOverFlow || mLabels[i].isTextOverFlow() ;

            index+=mSkip ;
        }

        for(int i =0 ; i < visibleCatNums ; i++){
            if(isTextOverFlow){
                mLabels[i].setLabelType(CXAxisLabel.XAxisLabel_Type_Tilt);
            }
            else {
                mLabels[i].setLabelType(CXAxisLabel.XAxisLabel_Type_Normal);
            }

            // init sizes the layout by label type, so it must follow setLabelType.
            mLabels[i].init();
        }

        for(int i =0 ; i < visibleCatNums ; i++){
            if(mLabels[i].getHeight() > maxHeight){
                maxHeight = (int)mLabels[i].getHeight();
            }
        }
        // The height is the tallest label plus 10 px of padding above and below.
        setMeasuredDimension(w, (int)(mTopPadding+maxHeight+mBottomPadding));
    }

    /**
     * Falls back to the float's default string when no format is set or when formatting throws.
     */
    private String unitFormat(float val,int unit){
        if(mAxisData!=null&&!TextUtils.isEmpty(mAxisData.getNumFmt())){

            try {
                return CFormatter.formatVal(val, mAxisData.getNumFmt(), unit);
            } catch (Exception e) {
                return val+"";
            }
        }

        return val+"";
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.d("yoooo","CXAxis onLayout");

        int index = 0 ;

        for(int i =0 ; i < mLabels.length;i++){
            if(mGridData!=null){
                // The label sits on its tick: label 3 with 100 px ticks is centred at x = 300.
                mLabels[i].setCenter(new Point((int)(i*mCatWidth),getHeight()/2));
            }
            else{
                if(i == mLabels.length-1){
                    index = mCatData.getCatCount() == 0 ? mCatData.getCatIndexsCount()-1 : mCatData.getCatCount()-1 ;
                }
                // The label is centred in its slot: index 2 with 50 px slots gives x = 125. The
                // last label uses the final index, as in onMeasure.
                mLabels[i].setCenter(new Point((int)(((double)index+0.5)*mCatWidth), getHeight()/2));
            }

            index+=mSkip ;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("yoooo","CXAxis onDraw");
        // There is nothing to draw until onMeasure has run.
        if(mLabels == null){
            return ;
        }

        canvas.save();

        canvas.translate(mLeftPadding,mTopPadding);

        for(CXAxisLabel label : mLabels){
            label.drawself(canvas);
        }

        canvas.restore();
    }
}
