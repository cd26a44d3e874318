/*
 * Holds the settings of one chart axis: identifier, title, number format, value range, tick skip,
 * and display properties such as color, deletion flag, major grid lines and text properties.
 * Private fields are reached through plain getters and setters. The remaining fields are public
 * and are read or written directly.
 */
package com.quaviza.CChart.Model;

import android.graphics.Color;

import com.quaviza.TxShape.TxLn;

public class CAxisData {
    private String mID = null;
    private String mTitle = null;
    /**
     * Both bounds start as NaN, so an axis whose range was never set can be told apart from one
     * with a real range of zero.
     */
    private float mMaxValue = Float.NaN;
    private float mMinValue = Float.NaN;
    private String mNumFmt;
    private int mSkip = 1;
    public int mColor = Color.BLACK;
    public String mDefSz = null;
    public boolean mDelete = false;
    public TxLn mMarjorGridLines = null;
    /**
     * NaN until assigned, like the value bounds above.
     */
    public float mMarjorUnit = Float.NaN;
    public int mGridType = 0;
    public CTextPr mTxpPr = null;

    public void setID(String id)
    {
        mID = id;
    }

    public String getID()
    {
        return mID;
    }

    public String getNumFmt()
    {
        return mNumFmt;
    }

    public boolean isDelete()
    {
        return mDelete;
    }

    public void setNumFmt(String fmt)
    {
        mNumFmt = fmt;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setMaxValue(float value)
    {
        mMaxValue = value;
    }

    public float getMaxValue()
    {
        return mMaxValue;
    }

    public void setMinValue(float value)
    {
        mMinValue = value;
    }

    public float getMinValue()
    {
        return mMinValue;
    }

    public void setTickSkip(int skip)
    {
        mSkip = skip;
    }

    public int getTickSkip()
    {
        return mSkip;
    }
}
