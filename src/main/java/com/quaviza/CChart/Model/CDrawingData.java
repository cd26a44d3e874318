/*
 * Holds one chart's model: its type and style constants, the series list, the category data, and
 * number matrices built from them for drawing. Callers set the chart type, style and category data
 * first, then add series; each series is stamped with the chart type current at that moment.
 * initRawValues then parses each series' string values into mRawValues and, where present,
 * mRawXValues. initMaxMinValues and initXMaxMinValues follow and compute axis limits through
 * CValueLimits. For stacked and percent-stacked line and area charts, initRawValues also rewrites
 * mRawValues into cumulative values, while mRawSerValues keeps the per-series originals for
 * getRawData.
 */
package com.quaviza.CChart.Model;

import com.quaviza.CUtils.COperation;

import java.util.ArrayList;
import java.util.HashMap;

public class CDrawingData implements CChartModel {
    public static final int Chart_Type_NullChart = 0;

    public static final int Chart_Type_Area3DChart = 1;
    public static final int Chart_Type_AreaChart = 2;
    public static final int Chart_Type_Bar3DChart = 3;
    public static final int Chart_Type_BarChart = 4;
    public static final int Chart_Type_BubbleChart = 5;
    public static final int Chart_Type_DoughnutChart = 6;
    public static final int Chart_Type_Line3DChart = 7;
    public static final int Chart_Type_LineChart = 8;
    public static final int Chart_Type_Pie3DChart = 9;
    public static final int Chart_Type_PieChart = 10;
    public static final int Chart_Type_RadarChart = 11;
    public static final int Chart_Type_ScatterChart = 12;
    public static final int Chart_Type_StockChart = 13;
    public static final int Chart_Type_Surface3DChart = 14;
    public static final int Chart_Type_SurfaceChart = 15;
    public static String TAG = "CDrawingAreaData";
    public static final int Chart_Style_Default = 0;

    //Grouping
    public static final int Chart_Style_Group_Grouping = 1;
    public static final int Chart_Style_Group_Clustered = 2;
    public static final int Chart_Style_Group_PercentStacked = 3;
    public static final int Chart_Style_Group_Stacked = 4;
    public static final int Chart_Style_Group_Standard = 5;

    public final static int Chart_Bar_Dir_Col = 1;
    public final static int Chart_Bar_Dir_Bar = 2;

    public static final int Chart_Style_Marker = 6;
    public static final int Chart_Style_Fill = 7;
    public static final int Chart_Style_Scatter_lineMarker = 8;
    public static final int Chart_Style_Scatter_SmoothMarker = 9;

    private int mChartType = Chart_Type_NullChart;

    private int mStyle = Chart_Style_Default;

    private CCatData mCatData;

    private CDlblsData mDlblsData = null;

    private boolean mShowMarker = false;

    private ArrayList<CSerData> mSerDatas = new ArrayList<CSerData>();

    /**
     * Per series, per category position: parsed values, rewritten to running totals or fractions
     * by processValues for stacked line and area styles; rows stay null when there are no category
     * indexes.
     */
    private Float[][] mRawValues;

    /**
     * Values before stacking, read by getRawData; initRawValues allocates this only when isNeed()
     * holds.
     */
    private Float[][] mRawSerValues;

    /**
     * X values parsed from each series' X map; stays null when no series has X values, and the
     * rows of series without them stay null.
     */
    private Float[][] mRawXValues;

    private CValueLimits mValueLimits;

    /**
     * Stays null when no X values were parsed, which makes getMaxXVal and getMinXVal return NaN.
     */
    private CValueLimits mXValueLimits = null;

    private float mGapWidth = 0;

    private float mOverlap = 0;

    /**
     * Holds Chart_Bar_Dir_Col or Chart_Bar_Dir_Bar once set; 0 means no direction was given.
     */
    int mBarDir = 0;

    int mHoleSize = 50;

    private String mAreaAssetskey;

    public void setAreaAssetskey(String key){
        mAreaAssetskey = key;
    }

    public String getAreaAssetskey(){
        return mAreaAssetskey;
    }
    public void setStyle(int style){
        mStyle = style;
    }

    public int getStyle(){
        return mStyle;
    }

    public void setChartType(int type){
        mChartType = type;
    }

    public int getChartType(){
        return mChartType;
    }

    public void setDlbls(CDlblsData dlbls){
        mDlblsData = dlbls;
    }

    public CDlblsData getDlbls() {
        return mDlblsData;
    }

    public void setShowMarker(boolean style){
        mShowMarker = style;
    }

    public boolean getShowMarker(){
        return mShowMarker;
    }

    public void addSerData(CSerData data){
        if(mSerDatas == null){
            mSerDatas = new ArrayList<>();
        }
        // The series takes the chart type in force when it is added, so setChartType has to come
        // first; a later type change does not reach series already in the list.
        data.setDrawingType(getChartType());

            mSerDatas.add(data);
    }

    public ArrayList<CSerData> getSerDatas(){
        return mSerDatas;
    }

    public CSerData getSerData(int index){
        CSerData serData = null;

        try{

            // An index past the end is clamped to the last series, e.g. index 5 with 3 series
            // returns series 2; a negative index, or any index on an empty list (clamped to -1),
            // throws and yields null.
            if(index >= mSerDatas.size()){
                index = mSerDatas.size() - 1;
            }

            serData = mSerDatas.get(index);
        }catch (Exception e){
            return null;
        }

        return serData;
    }

    /**
     * getSerData returns null for an empty list; the resulting NullPointerException is caught like
     * IndexOutOfBoundsException, so -1 is returned in both cases.
     */
    public int getSymbol(int index){
        try{
            return getSerData(index).getSymbol();
        }catch (IndexOutOfBoundsException | NullPointerException ex){

        }

        return -1;
    }

    public int getSerCount(){
        if(mSerDatas != null) return mSerDatas.size();

        return 0;
    }

    public void setGapAndOverlap(float gap, float overlap){
        mGapWidth = gap;
        mOverlap = overlap;
    }

    public void setCatData(CCatData catData){
        mCatData = catData;
    }

    public CCatData getCatData(){
        return mCatData;
    }

    public int getCatCount(){
        if(mCatData == null){
            // Without category data the count is 0; when the category data reports zero
            // categories, the number of category indexes is used instead.
            return 0;
        }else if(mCatData.getCatCount() == 0){
            return getDataCount();
        }else{
            return mCatData.getCatCount();
        }
    }

    public float getData(int ser, int cat){
        float val = Float.NaN;

        try{
            // An out-of-range index, a null matrix or row, and a null Float entry all throw here
            // and leave NaN.
            val = mRawValues[ser][cat];
        }catch (Exception e){

        }

        return val;
    }

    public float getXData(int ser, int cat){
        float val = Float.NaN;

        try{
            val = mRawXValues[ser][cat];
        }catch (Exception e){
        }

        return val;
    }

    public float getRawData(int ser, int cat){
        float val = Float.NaN;

        try{
            // Series 0 of a stacked chart is never written into mRawSerValues, so its null entries
            // fall back to mRawValues, which stacking leaves unchanged for series 0.
            if(mRawSerValues == null)
                val = getData(ser, cat);
            else{
                Float serVal = mRawSerValues[ser][cat];

                val = serVal != null ? serVal : getData(ser, cat);
            }
        }catch (Exception e){

        }

        return val;
    }

    /**
     * Returns the stored row itself, so changes by the caller reach this model; null for a missing
     * row or a bad index.
     */
    public Float[] getData(int ser){
        Float[] vals = null;

        try{
            vals = mRawValues[ser];
        }catch (Exception e){
        }

        return vals;
    }

    public Float[] getXData(int ser){
        Float[] vals = null;

        try{
            vals = mRawXValues[ser];
        }catch (Exception e){
        }

        return vals;
    }

    public int getDataCount(){
        // Requires setCatData first, since mCatData is read without a check.
        ArrayList<Integer> catIndexs = mCatData.getCatIndexs();

        return catIndexs == null ? 0 : catIndexs.size();
    }

    @Override
    public void initData() {

    }

    @Override
    public void clearData() {

    }

    /**
     * Must run after setCatData, setChartType, setStyle and every addSerData, because the row
     * sizes, the stacking decision and the series loop all read them.
     */
    public void initRawValues(){
        ArrayList<Integer> catIndexs = mCatData.getCatIndexs();


        mRawValues = new Float[getSerCount()][];
        mRawXValues = null;

        if(isNeed()){
            mRawSerValues = new Float[getSerCount()][];
        }

        // With no category indexes the rows stay null and processValues is skipped, so getData
        // returns NaN everywhere.
        if(catIndexs == null || catIndexs.size() == 0){
            return;
        }

        for (int ser = 0; ser < mSerDatas.size(); ser++) {

            mRawValues[ser] = new Float[catIndexs.size()];

            if(mRawSerValues != null)
                mRawSerValues[ser] = new Float[catIndexs.size()];

            CSerData serData = mSerDatas.get(ser);

            HashMap<String, String> values = serData.getValMap();

            HashMap<String, String> xValues = serData.getValXMap();

            // The X matrix is created by the first series that has X values.
            if(xValues != null && xValues.size() > 0) {
                if(mRawXValues == null)
                    mRawXValues = new Float[getSerCount()][];

                mRawXValues[ser] = new Float[catIndexs.size()];
            }

            for(int i = 0;i < catIndexs.size();i ++){
                String val = null;
                String xval = null;
                // Position i maps to category index catIndexs.get(i); the maps are keyed by that
                // index as a string, e.g. index 3 looks up key "3", and a missing key leaves NaN.
                Integer index = catIndexs.get(i);

                if(values != null && values.containsKey(index.toString()))
                    val = values.get(index.toString());

                float fVal = parseVal(val);

                mRawValues[ser][i] = fVal;

                if(xValues != null && xValues.containsKey(index.toString()))
                    xval = xValues.get(index.toString());

                if(mRawXValues != null && mRawXValues[ser] != null) {
                    fVal = parseVal(xval);
                    mRawXValues[ser][i] = fVal;
                }
            }
        }

        processValues();
    }

    /**
     * Strips percent signs, commas and spaces before parsing: "12.5%" gives 12.5 and "1,234" gives
     * 1234; null, empty or unparseable text gives NaN.
     */
    float parseVal(String val){
        float fVal;
        fVal = Float.NaN;
        if(val != null && val.length() != 0) {
            try {
                fVal = Float.parseFloat(val.replaceAll("%", "").replaceAll(",", "").replaceAll(" ", ""));
            } catch (NumberFormatException e) {
            }
        }

        return fVal;
    }

    /**
     * True only for line and area charts, 2D or 3D, with stacked or percent-stacked style, the
     * same cases processValues rewrites.
     */
    boolean isNeed(){
        boolean need = false;

        if(getChartType() == Chart_Type_LineChart ||
                getChartType() == Chart_Type_Line3DChart ||
                getChartType() == Chart_Type_AreaChart  ||
                getChartType() == Chart_Type_Area3DChart){
            if(getStyle() == Chart_Style_Group_Stacked ||
                    getStyle() == Chart_Style_Group_PercentStacked){
                need = true;
            }
        }

        return need;
    }

    /**
     * Percent-stacked loops run to getCatCount, which can differ from the row length built in
     * initRawValues; an out-of-range index throws out of initRawValues.
     */
    private void processValues(){

        if(mRawValues == null) return;

        if(getChartType() == Chart_Type_LineChart ||
                getChartType() == Chart_Type_Line3DChart ||
                getChartType() == Chart_Type_AreaChart  ||
                getChartType() == Chart_Type_Area3DChart){
            switch(getStyle()){
                case Chart_Style_Group_Stacked:
                   if(mRawValues.length <= 1) return;
                    // Each series becomes its own value plus the running total of the series
                    // before it: values 2, 3 and 4 at one category become 2, 5 and 9, with 3 and 4
                    // kept in mRawSerValues.
                    for(int ser = 1;ser < getSerCount(); ser ++){
                        mRawSerValues[ser] = new Float[mRawValues[ser].length];
                        for(int cat = 0; cat < mRawValues[ser].length; cat ++){
                            mRawSerValues[ser][cat] = mRawValues[ser][cat];
                            mRawValues[ser][cat] = COperation.sum(mRawValues[ser][cat],mRawValues[ser - 1][cat]);
                        }
                    }

                    break;
                case Chart_Style_Group_PercentStacked:
                    // Per category, the absolute values of all series are totalled, each value is
                    // divided by that total, and the fractions are then accumulated: 2, 3 and 5
                    // give a total of 10, fractions 0.2, 0.3 and 0.5, and finally 0.2, 0.5 and
                    // 1.0.
                    Float sum[] = new Float[getCatCount()];
                    for(int row = 0; row < sum.length; row ++){
                        sum[row] = Float.NaN;
                    }
                    for(int ser = 0;ser < getSerCount(); ser ++) {
                        for (int cat = 0; cat < getCatCount(); cat++) {
                            sum[cat] = COperation.sum(sum[cat], COperation.abs(mRawValues[ser][cat]));
                        }
                    }

                    for(int ser = 0;ser < getSerCount(); ser ++) {
                        for (int cat = 0; cat < getCatCount(); cat++) {

                            mRawSerValues[ser][cat] = mRawValues[ser][cat];

                            mRawValues[ser][cat] = COperation.divide(mRawValues[ser][cat],sum[cat]);
                        }
                    }

                    // The second pass accumulates the fractions; mRawSerValues keeps every
                    // series' unscaled raw value from the first pass.
                    if(mRawValues.length <= 1) return;
                    for(int ser = 1;ser < getSerCount(); ser ++) {
                        for (int cat = 0; cat < getCatCount(); cat++) {
                            mRawValues[ser][cat] = COperation.sum(mRawValues[ser][cat],mRawValues[ser - 1][cat]);
                        }
                    }

                    break;
            }
        }
    }

    public void initMaxMinValues(){
        try{
            int size;
            // The size follows the same rule as getCatCount; any exception, such as missing
            // category data, is printed and leaves mValueLimits unchanged.
            if(mCatData.getCatCount() == 0){
                size = getDataCount();
            }else{
                size = mCatData.getCatCount();
            }

            mValueLimits = CValueLimits.initMaxMinValues(getChartType(), getStyle(), mRawValues, size);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void initXMaxMinValues(){
        // Without X values no X limits are computed.
        if(mRawXValues == null) return;

        try{
            int size;
            if(mCatData.getCatCount() == 0){
                size = getDataCount();
            }else{
                size = mCatData.getCatCount();
            }

            mXValueLimits = CValueLimits.initMaxMinValues(getChartType(), getStyle(), mRawXValues, size);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public float getMaxVal(){
        // Falls back to 0 when limits were never computed, while the X getters below fall back to
        // NaN.
        float maxVal = 0;

        if(mValueLimits != null){
            maxVal = mValueLimits.getMaxVal();
        }


        return maxVal;
    }

    public float getMinVal(){
        float minVal = 0;

        if(mValueLimits != null){
            minVal = mValueLimits.getMinVal();
        }

        return minVal;
    }

    public float getMaxXVal(){
        float maxVal = Float.NaN;

        if(mXValueLimits != null){
            maxVal = mXValueLimits.getMaxVal();
        }


        return maxVal;
    }

    public float getMinXVal(){
        float minVal = Float.NaN;

        if(mXValueLimits != null){
            minVal = mXValueLimits.getMinVal();
        }

        return minVal;
    }

    public boolean showGrid(){
        boolean ret = false;

        // Axis-based chart types draw a grid; pie, doughnut, surface and the null type return
        // false.
        switch (getChartType()){
            case CDrawingData.Chart_Type_LineChart:
            case CDrawingData.Chart_Type_Line3DChart:
            case CDrawingData.Chart_Type_AreaChart:
            case CDrawingData.Chart_Type_Area3DChart:
            case CDrawingData.Chart_Type_RadarChart:
            case CDrawingData.Chart_Type_BarChart:
            case CDrawingData.Chart_Type_Bar3DChart:
            case CDrawingData.Chart_Type_BubbleChart:
            case CDrawingData.Chart_Type_ScatterChart:
            case CDrawingData.Chart_Type_StockChart:
                ret = true;
        }

        return ret;
    }

    public float getGapWidth(){
        return mGapWidth;
    }

    public float getOverlap(){
        return mOverlap;
    }

    public void setBarDir(int dir){
        mBarDir = dir;
    }

    public int getBarDir(){
        return mBarDir;
    }

    public void setHoleSize(int size){
        mHoleSize = size;
    }

    public int getHoleSize(){
        return mHoleSize;
    }
}
