/*
 * Abstract base for shapes placed on a page: each shape has a TxXfm placement, an optional parent
 * shape and an optional ITxLayer, plus selection and hidden flags. The layout entry points
 * (layout, fitScreen and clearLayout) drop per-shape layout state and hand the work to TxPage or
 * the layer. getLocalRect lazily computes the shape's bounds from xfm, rotating them and then
 * scaling them by fitScale, and caches the result. calcRectOnDocPageCoord maps those bounds
 * through the parent's matrix and then shifts them by the position recorded at draw time. Most
 * text, selection, cursor and XML methods here are empty defaults that return nothing useful.
 */
package com.quaviza.TxShape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.quaviza.drawinghelper.TxCanvas;

public abstract class TxShape {
    public static final int		FIT_WH = 1;
    public static final int		FIT_XY = 2;

    public static final int		MAX_FITSCALE = 2;

    public TxXfm xfm = new TxXfm();
    /**
     * Parent in a shape hierarchy; getPageID, calcRectOnDocPageCoord and getFinalFlip walk or
     * consult this chain.
     */
    protected TxShape fatherShape = null;
    protected int 			  mShapeType = 0;


    public static final int SHAPE_TYPE_TEXT = 0;
    public static final int SHAPE_TYPE_PIC = 1;
    public static final int SHAPE_TYPE_TABLE = 2;

    /**
     * A null layer makes the shape inline (isInline); a layer whose isWrap is true makes the shape
     * take part in getRange.
     */
    public ITxLayer			mLayer = null;
    /**
     * Cached result of calcShapeRect; fitScreen and layout reset it to null so the next
     * getLocalRect recomputes it.
     */
    private RectF			mLocaRectF = null;
    /**
     * Uniform scale applied last in calcShapeRect, about the origin (0,0), so it moves the
     * rectangle as well as resizing it.
     */
    public float			fitScale = 1;

    public float 			mOffset = 0;

    protected boolean mIsSelected = false;

    protected boolean 		isHidden = false;//是否隐藏

    protected int 			mPageID = -1;

    protected int 			mOriPosInXml = 0;//在XML中的初始位置

    protected float			mDrawX = 0;//保存layout之后的绘制位置，方便触摸选择
    protected float 		mDrawY = 0;

    public void setPageID(int id)
    {
        mPageID = id;
    }

    /**
     * A shape with a parent reports the page of its top-level ancestor, so only the root's mPageID
     * counts; it is -1 if setPageID was never called.
     */
    public int getPageID()
    {
        if(fatherShape != null)
            return fatherShape.getPageID();

        return mPageID;
    }

    public void setPositionInXml(int position)
    {
        this.mOriPosInXml = position;
    }

    public int getPositionInXml() {
        return mOriPosInXml;
    }

    public final void setHidden(boolean v){
        isHidden = v;
    }

    public abstract void draw(TxCanvas canvas);

    /**
     * Does nothing when the canvas or its page is missing; otherwise the page draws this shape.
     */
    public void drawFitScreen(TxCanvas canvas)
    {
        if (canvas == null || canvas.mPage == null)
            return;

        canvas.mPage.drawFitScreen(canvas, this);
    }

    public abstract TxFill getFill(TxPage page);

    /**
     * Clears the cache and resets fitScale to 1 first, so while the page fits the shape,
     * getLocalRect yields unscaled bounds.
     */
    public void fitScreen(TxPage page, int originPageId, int newPageId)
    {
        mLocaRectF = null;
        fitScale = 1;
        page.fitScreen(this, originPageId, newPageId);
    }

    /**
     * Returns whatever page.updatePosition reports, after invalidating the cached rectangle.
     */
    public boolean layout(TxPage page, int originPageId, int newPageId) {
        mLocaRectF = null;
        return page.updatePosition(this, originPageId);
    }

    public void offset(float offsetx, float offsety)
    {
        xfm.finalX = xfm.finalX + offsetx;
        xfm.finalY = xfm.finalY + offsety;
    }

    /**
     * Besides clearing the layer's layout, this overload puts the laid-out position back at (0,0).
     */
    public void clearLayout(TxPage page, boolean rm)
    {
        if (mLayer != null)
            mLayer.clearLayout(page, rm);

        xfm.finalY = 0;
        xfm.finalX = 0;
    }

    /**
     * Unlike the two-argument overload, this one leaves finalX and finalY unchanged.
     */
    public void clearLayout(TxPage page, boolean rm, int originPageId)
    {
        if (mLayer != null)
            mLayer.clearLayout(page, rm);
    }

    /**
     * Returns a copy each time, so callers such as calcRectOnDocPageCoord can map and offset the
     * result without changing the cache.
     */
    public RectF getLocalRect()
    {
        if(mLocaRectF != null)
            return new RectF(mLocaRectF);

        mLocaRectF = calcShapeRect();

        RectF retF = new RectF(mLocaRectF);

        return retF;
    }

    /**
     * Rotation is about the box centre and fitScale is about the origin. Example: finalX 10,
     * finalY 20, w 100, h 50 and rotate 90 give the box (35,-5,85,95); fitScale 2 then gives
     * (70,-10,170,190).
     */
    public RectF calcShapeRect()
    {
        float w = this.xfm.width;
        float h = this.xfm.height;
        RectF rf = new RectF(xfm.finalX, xfm.finalY, xfm.finalX+w, xfm.finalY+h);

        if(this.xfm.rotate != 0)
        {
            Matrix matrixrt = new Matrix();
            matrixrt.setRotate(this.xfm.rotate, xfm.finalX+w/2, xfm.finalY+h/2);
            matrixrt.mapRect(rf);
        }

        if(fitScale != 1)
        {
            Matrix mtrsFit = new Matrix();
            mtrsFit.setScale(fitScale, fitScale);
            mtrsFit.mapRect(rf);
        }

        return rf;
    }

    public float getLocalWidth()
    {
        return getLocalRect().width();
    }

    public float getLocalHeight()
    {

        return getLocalRect().height();
    }

    /**
     * Only a wrapping shape contributes, handing its local rectangle to the layer; otherwise range
     * is left untouched.
     */
    public void getRange(TxPage page, Object range, float x, float y, float ww)
    {
        if(isWrap())
            mLayer.getRange(page, range, x, y, ww, this.getLocalRect());
    }

    public boolean isInline()
    {
        return mLayer == null;
    }

    public boolean isWrap()
    {
        return mLayer != null && mLayer.isWrap();
    }

    public String getShapeText(int selectSection)
    {
        return "";
    }

    public void setTextInputPoint(float x, float y)
    {
    }

    public void setText(String str, boolean bRedraw)
    {
    }

    public boolean isSelected()
    {
        return mIsSelected;
    }

    public void setSelected(boolean b)
    {
        mIsSelected = b;
    }

    public boolean isChanged()
    {
        return false;
    }

    public void clearChanged()
    {
    }

    public void getXml(Object documentXmlSerializer)
    {
    }

    /**
     * The base getFatherShapeMatirx returns null, so with a base-class parent only the recorded
     * draw offset is applied.
     */
    public RectF calcRectOnDocPageCoord()
    {
        RectF result = this.getLocalRect();
        if(fatherShape != null)
        {
            Matrix matrix = fatherShape.getFatherShapeMatirx();
            if(matrix != null)
            {
                matrix.mapRect(result);
            }
        }

        result.offset(mDrawX, mDrawY);
        return result;
    }

    public Matrix getFatherShapeMatirx()
    {
        return null;
    }

    //绘制
    public void recordDrawPositon(float x, float y){
        mDrawX = x;
        mDrawY = y;
    }

    //绘制
    public float getRecordDrawPositonX(){
        return mDrawX;
    }

    //绘制
    public float getRecordDrawPositonY(){
        return mDrawY;
    }

    public void updateSelectPath(Path path){}

    public boolean getPagePath(Path path, float startPageX, float startPageY){return false;}

    public void getTextPath(Path path, float x1, float y1, float x2, float y2){}

    public void getSelectStart(PointF dst){
    }

    public void getSelectEnd(PointF dst){
    }

    public void clearInputOffset(){}

    public void clearSelected(){

    }

    public String getSelectContent(){
        return "";
    }

    public void getCursorPath(Path path){}

    public float getStartBottom(){
        return -1;
    }

    public float getEndBottom(){
        return -1;
    }

    public boolean isDeled(){
        return false;
    }

    public boolean canEdit(){
        return false;
    }

    public boolean isSp(){
        return false;
    }

    public float getTextHeight(){
        return 0;
    }

    public float getCursorHeight(){
        return 0;
    }

    public void drawTextBox(Canvas canvas){
    }

    //设置正在编辑的状态
    public void setRefreshStatus(int status) {}

    public boolean isRefreshing() {return false;}

    public boolean isExittingRefresh(){return false;}

    /**
     * Flips are XORed up the parent chain, so two flips on the same axis cancel. Example: a flipH
     * child inside a flipH parent yields false. flip must have room for two entries: [0] is
     * horizontal and [1] is vertical.
     */
    public void getFinalFlip(boolean[] flip){
        boolean flipV = false;
        boolean flipH = false;
        TxShape shape = this;
        do{
            flipV = flipV ^ shape.xfm.flipV;
            flipH = flipH ^ shape.xfm.flipH;

            shape = shape.fatherShape;
        }while(shape != null);

        flip[0] = flipH;
        flip[1] = flipV;
    }

    public TxShape getHitShape(float dx, float dy) {
        return null;
    }


    // 获得到截屏使用的位图(不做截图功能)
    public Bitmap getShapeBitmap(RectF outShapeRect) {
        return null;
    }

    public void setFill(TxFill fill)
    {
    }
}
