/*
 * Computes value-axis grid lines from a data range and optional overrides: a minimum, a maximum, a
 * step and the number of steps between them. The constructor stores the data range and derives a
 * padded axis range through getAxisMinMax. The getters run initGridData with no overrides on first
 * use, unless initGridData was already called with explicit values. initGridData rounds the bounds
 * with calcMin and calcMax and picks a step snapped by checkStep. It aligns the minimum to the
 * step when the range crosses zero, and toResult counts the steps that fill the range.
 */
package com.quaviza.CChart.Model;

import java.math.BigDecimal;

public class CGridData {

    public static String TAG = "CGridData";

    private int mStyle = 0;

    private float mGridMax = 0;

    private float mGridMin = 0;

    private float mGridStep = 0;

    /**
     * Number of steps from mGridMin to mGridMax, set by toResult.
     */
    private int mGridPosStepCount = 0;

    private int mGridNegStepCount = 0;

    public CAxisData mAxisData;

    /**
     * count is kept in mCount, which only the radar branch of initGridData reads; no grid is built
     * until a getter or initGridData runs.
     */
    public CGridData(float maxVal, float minVal, int count){
         mMaxVal = maxVal;
         mMinVal = minVal;

        getAxisMinMax(minVal, maxVal);

        // For data within 0..1 the axis maximum gains 0.05 at the scale of its first significant
        // digit: data 0..0.4 pads to 0.42, which scales to 4.2, becomes 4.25 and returns as 0.425.
        if(mMaxVal <= 1 && mMinVal >= 0){
            int count1 = 0;
            float max = mAxisMax;

            while (0 < max && max < 1) {
                max *= 10;
                count1++;
            }

            mAxisMax = (float) ((0.05f + max) * Math.pow(10, -count1));
        }

        mCount = count;
    }

    public float getGridMax(){
        checkInit();
        return mGridMax;
    }

    public float getGridMin(){
        checkInit();
        return mGridMin;
    }

    public float getGridStep(){
        checkInit();
        return mGridStep;
    }

    public int getGridPosStepCount(){
        checkInit();
        return mGridPosStepCount;
    }

    public int getGridNegStepCount(){
        checkInit();
        return mGridNegStepCount;
    }

    void checkInit(){
        if(mInit == false){
            // With an all-zero range nothing is computed and mInit stays false, so the getters
            // return 0 and retry on every call.
            if(mMaxVal == 0 && mMinVal == 0) return;

            initGridData(Float.NaN, Float.NaN,Float.NaN, 0, -1, null);
        }

        mInit = true;
    }

    private int mMaxSteps = 11;

    boolean mInit = false;

    /**
     * NaN for max, min or unit means not set. With all three set, the range is split directly into
     * (max - min) / unit steps, e.g. 0..100 with unit 25 gives 4.
     */
    public void initGridData(float max, float min, float unit, int chartType, int gridNum, CAxisData axisData){
        boolean minChanged = false;
        boolean maxChanged = false;
        mInit = true;
        mAxisData = axisData;

        Float mSetMax = null;
        Float mSetMin = null;

        if(!Float.isNaN(max)) {
            maxChanged = true;

            mSetMax = max;

            mMaxVal = max;

        }

        if(!Float.isNaN(min)){
            minChanged = true;

            mSetMin = min;

            mMinVal = min;

        }

        if(!Float.isNaN(unit) && maxChanged && minChanged){
            int count = (int) ((mMaxVal - mMinVal) / unit);

            toResult(mMinVal, mMaxVal, unit, count, maxChanged, minChanged, gridNum);

            return;
        }

        if(maxChanged || minChanged) {
            getAxisMinMax(mMinVal, mMaxVal);

            // Unlike the constructor, an override adds a flat 0.05 to a 0..1 axis maximum.
            if (mMaxVal <= 1 && mMinVal >= 0) {
                mAxisMax = mAxisMax + 0.05f;
            }

        }

        // When the set bounds are reversed, one is replaced by 0: max when it is negative,
        // otherwise min; e.g. max 5 with min 10 gives min 0.
        if(null != mSetMax && null != mSetMin){
            if(mSetMax < mSetMin) {
                if (mSetMax < 0) {
                    mSetMax = 0f;
                } else {
                    mSetMin = 0f;
                }
            }
        }

        float minVal = mSetMin != null ? mSetMin : calcMin(mAxisMin);
        float maxVal = mSetMax != null ? mSetMax : calcMax(mAxisMax);

        // A max below min becomes twice min, e.g. min 3 gives max 6, and equal bounds are widened
        // to include 0.
        if(maxVal < minVal) maxVal = 2 * minVal;

        if(maxVal == minVal){
            if(minVal < 0) maxVal = 0; else minVal = 0;
        }

        int count = 0;

        float intvVal = 0.1f;

        if(!Float.isNaN(unit) && maxChanged){
            count = (int) ((maxVal - minVal) / unit);

            toResult(minVal, maxVal, unit, count, maxChanged, minChanged, gridNum);

            return;
        }else if(!Float.isNaN(unit) && minChanged){
            count = (int) ((maxVal - minVal) / unit);

            toResult(minVal, maxVal, unit, count, maxChanged, minChanged, chartType);

            return;
        }

        // Type 11 matches CDrawingData.Chart_Type_RadarChart. With gridNum 2 the count comes from
        // mCount: 12 gives 10, 6 gives 7 and 3 gives 5; gridNum 1 uses one step per 2 units of
        // range; all other cases use 10.
        if(11 == chartType) {
            if(gridNum == 1){
                count = (int) ((maxVal - minVal) / 2);
            }else if(gridNum == 2){
                count = mCount > 5 ? Math.min(Math.max(mCount, 7), 10) : 5;
            }else{
                count = 10;
            }
        }else{
            count = 10;
        }

        int decimal = 0;
        int result = 0;

        float interval;
        float max1 = 0;

        if(Float.isNaN(unit)){
            // A count of 0 is treated as 1 so that the division stays defined.
            if(count < 12 && count != 0){
                intvVal = (maxVal - minVal) / count;
            }else{
                intvVal = (maxVal - minVal) / Math.max(count, 1);
            }
            result = 1;
            if(intvVal < 0){
                intvVal = -intvVal;
                result = -1;
            }

            // The step is scaled into 1..10, snapped by checkStep, then scaled back: 0..500 over
            // 10 steps gives 50, which scales to 5, stays 5 and returns as 50; a step of 0.043
            // scales to 4.3, snaps to 5 and returns as 0.05 with mDecimal 2.
            if(intvVal > 1){
                max1 = intvVal;
                decimal = 0;
                while(max1 > 10){
                    max1 /= 10;
                    decimal += 1;
                }

                max1 = checkStep(max1);
                interval = (float)(max1 * Math.pow(10,  decimal));
            }else{
                max1 = intvVal;
                decimal = 0;

                while(0 < max1 && max1 < 1){
                    max1 *= 10;
                    decimal++;
                }

                // mDecimal, the number of decimals used for rounding below, is updated only for
                // steps up to 1; larger steps keep the previous value, 0 at first.
                mDecimal = decimal;

                max1 = checkStep(max1);
                interval = (float)(max1 * Math.pow(10, -decimal));
            }

            intvVal = interval * result;
        }else{
            intvVal = unit;
            count = (int) ((maxVal - minVal) / intvVal);
        }

        BigDecimal bmin = new BigDecimal(minVal);
        BigDecimal bstep = new BigDecimal(intvVal);

        // A zero step skips the remainder, which would otherwise divide by zero.
        BigDecimal mod = bstep.signum() == 0 ? BigDecimal.ZERO : bmin.divideAndRemainder(bstep)[1];

        float fmod = mod.setScale(mDecimal, BigDecimal.ROUND_DOWN).floatValue();

        // When the minimum was computed and the range spans zero, min drops by one unit of its
        // last decimal until it is a multiple of the step, so a grid line falls on 0: min -37 with
        // step 10 moves through -38 and -39 to -40.
        if(!minChanged
                && Float.compare(minVal, 0) < 0
                && Float.compare(maxVal, 0) > 0
                && Float.compare(fmod, 0) != 0){

            while(Float.compare(fmod, 0) != 0){
                BigDecimal sub = new BigDecimal(-1 * Math.pow(10, -mDecimal));
                sub.setScale(mDecimal, BigDecimal.ROUND_DOWN);

                bmin = bmin.add(sub);

                mod = bmin.divideAndRemainder(bstep)[1];
                mod.setScale(mDecimal, BigDecimal.ROUND_DOWN);
                fmod = mod.setScale(mDecimal, BigDecimal.ROUND_DOWN).floatValue();
            }
        }

        // The minimum is truncated toward zero at mDecimal decimals.
        minVal = bmin.setScale(mDecimal, BigDecimal.ROUND_DOWN).floatValue();

        toResult(minVal, maxVal , intvVal, count, maxChanged, minChanged, chartType);
    }

    public int mDecimal = 0;

    /**
     * Walks from minVal by interval until maxVal is reached. It also stops once at least steps
     * steps are taken and the value is within 0.0001 of the data max. When max was not set, it
     * stops too once the value passes the data max plus one interval, or just the data max for
     * radar. Example: 0 to 500 by 50 with data max 437 takes 10 steps and gives a grid max of 500.
     */
    void toResult(float minVal, float maxVal, float interval, int steps, boolean maxChanged, boolean minChanged, int chartType){

        int minstep = 0;

        float val = minVal;

        float maxval = mMaxVal + interval;

        if(11 == chartType) maxval = mMaxVal;

        while(val < maxVal && (minstep < steps || !(Math.abs(mMaxVal - val) < 0.0001)) && !(!maxChanged && maxval < val)){
            minstep++;
            val += interval;
        }

        mGridStep = interval;
        mGridMax = minstep * interval + minVal;
        mGridMin = minVal;
        mGridPosStepCount = minstep;
    }

    public boolean mShowCatAx = false;

    /**
     * Magnitudes in (1, 2], (2, 5], (5, 10] and (10, 20] become 2, 5, 10 and 20, e.g. 4.37 gives 5
     * and 12 gives 20; magnitudes up to 1 or above 20 come back unchanged, with the sign kept.
     */
    float checkStep(float val){
        int result = 1;
        if(val < 0){
            val = -val;
            result = -1;
        }

        if(1 < val && val <= 2){
            val = 2;
        }else if(2 < val && val <= 5){
            val = 5;
        }else if(5 < val && val <= 10){
            val = 10;
        }else if(10 < val && val <= 20){
            val = 20;
        }

        return val * result;
    }

    /**
     * Rounds up at its first significant digit: the magnitude grows for positive values and shrinks
     * for negative ones. Example: 437 gives 500 and 0.043 gives 0.05. A value less than 0.1 above 1
     * becomes 1.
     */
    float calcMax(float maxVal){
        int decimal = 0;
        float val = maxVal;

        int sgin = 1;

        if(val < 0){
            val = -val;
            sgin = -1;
        }

        if(val > 1 && val - 1 < 0.1){
            val = 1;
        }

        if(val > 1){
            while(val > 10){
                val = val / 10;
                decimal++;
            }

            // A negative maximum moves toward zero: -437 floors 4.37 to 4 and returns -400.
            val = (float) ((sgin < 0 ? Math.floor(val) : Math.ceil(val)) * Math.pow(10, decimal));
        }else if(0 < val && val < 1){
            while(0 < val && val < 1){
                val *= 10;
                decimal ++;
            }

            val = (float) ((sgin < 0 ? Math.floor(val) : Math.ceil(val)) * Math.pow( 10,  -decimal));
        }

        return val * sgin;
    }

    /**
     * Rounds the magnitude at its first significant digit, down for positive values above 1 and to
     * the nearest unit otherwise. For positive values
     * under 1 it rounds down to the half step when the digit is above .5. Example: 0.37 gives
     * 0.35.
     */
    float calcMin(float minVal){
        int decimal = 0;
        float val = minVal;

        int sgin = 1;

        if(val < 0){
            val = -val;
            sgin = -1;
        }

        if(val > 1){
            while(val > 10){
                val = val / 10;
                decimal++;
            }

            // Negative values round to the nearest digit: -437 gives -400 and -470 gives -500.
            val = (float) (sgin == 1 ? Math.floor(val) : Math.round(val));
            val = (float) (val * Math.pow( 10,  decimal));
        }else{
            while(0 < val && val < 1){
                val *= 10;
                decimal ++;
            }


            if(Math.floor(val) + 0.5 < val && sgin == 1) {
                val = (float) (Math.floor(val) + 0.5);
            }else{
                val = Math.round(val);
            }

            val  = (float) (val * Math.pow( 10,   -decimal));
        }


        return val * sgin;
    }

    /**
     * The data range, replaced by any overrides given to initGridData; toResult compares against
     * mMaxVal.
     */
    float mMaxVal = 0;
    float mMinVal = 0;
    int mCount = 0;

    /**
     * Padded range from getAxisMinMax, fed to calcMin and calcMax.
     */
    float mAxisMax = 0;
    float mAxisMin = 0;

    /**
     * For all-positive data, max grows by 5% of the spread, and min drops to 0 unless the spread
     * is under about 16.67% of max. In that case min falls by half the spread: 90..100 gives
     * 85..100.5, and 10..100 gives 0..104.5. All-negative data mirrors this, and data crossing
     * zero pads both ends by 5% of the spread.
     */
    void getAxisMinMax(float minDA, float maxDA){
        float maxAxis;
        float minAxis;

        maxAxis = 0;
        minAxis = 0;

        float per = 0;


        float valTemp = 0;
        if(minDA >= 0 && maxDA >= 0){
            valTemp = maxDA - minDA;
            maxAxis = maxDA + 0.05f * (valTemp);

            per = (maxDA - minDA) / maxDA * 100;

            if(Float.compare(16.6667f, per) > 0){
                minAxis = minDA - (maxDA - minDA) / 2;
            }else{
                minAxis = 0;
            }

        }else if(minDA <= 0 && maxDA <= 0){
            valTemp = minDA - maxDA;
            per = (minDA - maxDA) / minDA * 100;
            minAxis = minDA + 0.05f * (valTemp);

            if(16.667f < per){
                maxAxis = 0;
            }else{
                maxAxis = maxDA - (minDA - maxDA) / 2;
            }

        }else if(maxDA > 0 && minDA < 0){
            valTemp = maxDA - minDA;
            maxAxis = maxDA + 0.05f *(valTemp);

            valTemp = minDA - maxDA;
            minAxis = minDA + 0.05f * (valTemp);
        }

        // If the ends are equal, max becomes 0 for a negative value and min becomes 0 otherwise.
        if(minAxis == maxAxis){
            if(minAxis < 0){
                maxAxis = 0;
            }else{
                minAxis = 0;
            }
        }

        mAxisMax = maxAxis;
        mAxisMin = minAxis;
    }
}
