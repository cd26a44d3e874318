/*
 * Holds one x-axis label and draws it as a single line, ellipsized at the end, either level or
 * rotated by 45 degrees. setText measures the raw text at the current size, init builds the layout
 * and size for the label type, and drawself places the text around mCenter. So the text size must
 * be set before setText, and the type, colour and limits before init.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Point;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CUtils.CSize;
import com.quaviza.CUtils.CTextUtils;

/**
 * X轴类目
 */

public class CXAxisLabel implements CChartComponent {
    private int mCatTextSize = 16;//文字大小
    private BoringLayout mLayout;
    private String mLabelText;
    private float mMaxWidth = 0;
    private float mMaxHeight = 0;
    private float mWidth = 0;
    private float mHeight = 0;

    private Point mCenter = new Point(0, 0);//中心点
    private int mLabelType = XAxisLabel_Type_Normal;//文字排布类型
    private CSize mRawTextSize;//文字正常大小尺寸(没有挤在一起，没有换行)

    public static int XAxisLabel_Type_Normal = 0;//正常
    public static int XAxisLabel_Type_Tilt = 1;//倾斜

    public int mColor = 0xff000000;//文字颜色

    /**
     * 设置排版类型
     * @param type
     */
    public void setLabelType(int type) {
        mLabelType = type;
    }

    /**
     * 设置文字大小
     * @param sz
     */
    public void setTextSize(int sz) {
        mCatTextSize = sz;
    }

    /**
     * 设置文字
     * @param text
     */
    public void setText(String text) {
        mLabelText = text;
        // The text is measured with the size in effect now; a later setTextSize does not update
        // this measurement.
        mRawTextSize = CTextUtils.getTextSize(mLabelText, mCatTextSize);
    }

    /**
     * 设置最大宽度
     * @param width
     */
    public void setMaxWidth(float width) {
        mMaxWidth = width;
    }

    /**
     * 设置最大高度
     * @param height
     */
    public void setMaxHeight(float height) {
        mMaxHeight = height;
    }

    /**
     * 文字是否溢出
     * @return
     */
    public boolean isTextOverFlow() {
        // Compares the unwrapped width, so setText must be called first.
        return mRawTextSize.mWidth > mMaxWidth;
    }

    /**
     * 获取高度
     * @return
     */
    public float getHeight() {
        return mHeight;
    }

    /**
     * 设置中心点坐标
     * @param p
     */
    public void setCenter(Point p) {
        mCenter = p;
    }

    @Override
    public void init() {
        TextPaint p = new TextPaint();
        p.setAntiAlias(true);
        p.setColor(mColor);
        p.setTextSize(mCatTextSize);

        if (mLabelType == XAxisLabel_Type_Tilt) {
            // A tilted line is capped at 1.4 times the max height, so 200 px allows 280 px of text
            // before the ellipsis.
            int maxWidth = (int) (mMaxHeight * 1.4);
            mLayout = new BoringLayout(mLabelText,
                    p,
                    maxWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    new BoringLayout.Metrics(),
                    true,
                    TextUtils.TruncateAt.END,
                    maxWidth);

            mWidth = mMaxWidth;
            // 0.7 is about sin 45°, so a 100 px line rotated by 45 degrees stands about 70 px
            // tall.
            mHeight = mLayout.getLineWidth(0) * 0.7f;
        } else {
            mLayout = new BoringLayout(mLabelText,
                    p,
                    (int) mMaxWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    new BoringLayout.Metrics(),
                    true,
                    TextUtils.TruncateAt.END,
                    (int) mMaxWidth);
            // Level text is cut to the slot width, and its height is the height of the unwrapped
            // text.
            mWidth = mLayout.getLineWidth(0);
            mHeight = mRawTextSize.mHeight;
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * 绘制文字
     * @param canvas
     */
    public void drawself(Canvas canvas) {
        canvas.save();

        if (mLabelType == XAxisLabel_Type_Tilt) {
            // The pivot is the label's top centre. After the -45 degree turn, shifting back by the
            // line width and the layout height makes the text end at the pivot and run down to the
            // left.
            canvas.translate(mCenter.x, mCenter.y - mHeight / 2);
            canvas.rotate(-45);
            canvas.translate(-mLayout.getLineWidth(0), -mLayout.getHeight());
            mLayout.draw(canvas);
        } else {
            // The text is centred on mCenter both horizontally and vertically.
            canvas.translate(mCenter.x - mWidth / 2, mCenter.y - mHeight / 2);
            mLayout.draw(canvas);
        }

        canvas.restore();
    }

}
