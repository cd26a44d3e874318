/*
 * Draws a selection handle at mPos on a canvas and hit-tests touches against it. draw places
 * either a grey box or the bar bitmap, and it also updates mRect, so isInBarRect and isInBarY test
 * the area from the most recent draw. A separate page position is compared in reading order. A
 * touch below the bitmap's top records a negative vertical offset in a static field shared by
 * every bar.
 */
package com.quaviza.proxy.PPTX;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

public class ReaderSelectBar {
    private Bitmap mBarBitmap = null;
    public PointF mPos = null;
    private int topOffset = 0;
    /**
     * Added to mPos.y in getBelowY; it defaults to 50.
     */
    private int bottomOffset = 50;
    public PointF mPagePos = null;
    public RectF mRect;
    /**
     * Static, so the most recent hit test on any bar sets the value every bar reports.
     */
    public static int selectYOffset = 0;

    public ReaderSelectBar()
    {
        mPaint.setColor(Color.GRAY);
        mRect = new RectF();
        mPos = new PointF();
        mPagePos = new PointF();
    }
    public void setBarBitmap(Bitmap bitmap)
    {
        mBarBitmap = bitmap;
    }

    public float getUpperY()
    {
        return mPos.y - topOffset;
    }
    public void setTopOffset(int offset)
    {
        topOffset = offset;
    }
    public float getBelowY()
    {
        return mPos.y + bottomOffset;
    }
    /**
     * The y at which the bitmap's top is drawn; getBelowY computes its value separately, from mPos
     * and bottomOffset.
     */
    float mBelowY = 0;
    public void setBelowY(float belowY)
    {
        mBelowY = belowY;
    }
    public void setBottomOffset(int offset)
    {
        bottomOffset = offset;
    }
    public void setPos(float x, float y)
    {
        mPos.set(x,y);
    }
    public float getX() { return mPos.x; }
    public float getY() { return mPos.y; }
    public void setPagePos(float x, float y)
    {
        mPagePos.set(x,y);
    }
    public float getPageX() { return mPagePos.x; }
    public float getPageY() { return mPagePos.y; }
    public boolean equalPagePoint(float x, float y)
    {
        return mPagePos.x == x && mPagePos.y == y;
    }
    public boolean lessOrEqualPagePoint(float x, float y)
    {
        // Reading order: a smaller y comes first, and on the same y, x decides; for example,
        // (10,5) is before (3,8) because 5 < 8.
        if (mPagePos.y < y)
            return true;
        else if (mPagePos.y == y)
            return mPagePos.x <= x;
        return false;
    }
    public Paint mPaint = new Paint();
    public void draw(Canvas canvas)
    {
        if (mBarBitmap == null)
        {
            // Without a bitmap, the box is 40 wide and 80 tall, centred on mPos.x and hanging down
            // from mPos.y.
            mRect.set(mPos.x - 20, mPos.y, mPos.x + 20, mPos.y + 80);
            canvas.drawRect(mRect, mPaint);
        }else {
            int offsetW = mBarBitmap.getWidth();
            // The rect runs from mPos.y down to the bitmap's bottom, so touches in the gap above
            // the bitmap also hit; integer halving makes a 31-pixel bitmap a 30-wide rect.
            mRect.set(mPos.x - offsetW / 2, mPos.y,mPos.x + offsetW/2,mBelowY + mBarBitmap.getHeight());
            canvas.drawBitmap(mBarBitmap,mPos.x - offsetW/2,mBelowY,mPaint);
        }
    }

    public boolean isInBarRect(float x, float y)
    {
        Log.d("ReaderSelectBar","Result=" + mRect.contains(x,y) + " mPos.x=" + mPos.x + " x=" + x + " mPos.y=" + mPos.y + " y=" + y + " mRect=" +mRect.toString());
        if(mRect.contains(x,y))
        {
            selectYOffset = 0;
            // For example, mBelowY 100 and a touch at y 130 give an offset of -31.
            if (y > mBelowY)
            {
                selectYOffset = (int)(mBelowY - y - 1);
            }
            return true;
        }else
            return false;
    }

    public int getBarHeight()
    {
        // Needs a bitmap; with height 40 and mBelowY 50 below mPos.y, the result is 40 + 40 = 80.
        return mBarBitmap.getHeight() + (int)((mBelowY - mPos.y)/1.25f);
    }
    public boolean isInBarY(float y)
    {
        return y >= mRect.top && y <= mRect.bottom;
    }
    public int getYOffset()
    {
        return selectYOffset;
    }

}
