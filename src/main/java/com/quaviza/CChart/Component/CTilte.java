/*
 * Lays out and draws a chart title as a CLinearLayout. onMeasure builds a styled StaticLayout from
 * CTitleData and reports the offered width and a height capped by the spec. draw paints that
 * layout either centred in the view or inside a box placed by the manual layout fractions. Call
 * setData before measuring; a missing title measures as zero, and draw then does nothing.
 */
package com.quaviza.CChart.Component;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.TextAppearanceSpan;

import com.quaviza.CChart.Model.CTitleData;
import com.quaviza.CLayout.CLinearLayout;
import com.quaviza.CLayout.CMeasureSpec;

public class CTilte extends CLinearLayout implements CChartComponent {

	/**
	 * Built in onMeasure and reused by draw; null when the title is empty.
	 */
	protected StaticLayout sl;
	private CTitleData mData = null;

	public void setData(CTitleData data) {
		mData = data;
	}

	@Override
	public void init() {
	}

	@Override
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = CMeasureSpec.getSize(widthMeasureSpec);
		int height = CMeasureSpec.getSize(heightMeasureSpec);
		if (mData == null || mData.getTitle() == null) {
			this.setMeasuredDimension(0, 0);
			return;
		}
		SpannableStringBuilder ssb = getAttributedString();
		TextPaint p = new TextPaint();
		p.setAntiAlias(true);
		p.setColor(0xFF000000);
		p.setTextSize(mData.getFontSize());
		// Cleared so an earlier layout is not drawn once the title is empty.
		sl = null;
		if (ssb != null) {
			sl = new StaticLayout(ssb, p, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
		}
		int h = 0;
		if (sl != null && sl.getLineCount() > 0) {
			h = sl.getHeight();
			// Height is the laid-out text height, never more than the height offered.
			h = Math.min(h, height);
		}
		
		if (mData.getManualLayoutData() != null && ssb != null) {
			if (!Float.isNaN(mData.getManualLayoutData().w)) {
				float w = width * mData.getManualLayoutData().w;
				// A manual width is a fraction of the offered width, so the text is laid out again
				// at that width and measured again, capped like the first layout.
				sl = new StaticLayout(ssb, p, (int) w, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
				h = Math.min(sl.getHeight(), height);
			} else {
				{
					// With manual layout but no width, a single-line title is laid out again with
					// normal alignment at full width; the measured height is kept.
					if (sl != null && sl.getLineCount() == 1) {
						ssb = getAttributedStringWithAlign(Layout.Alignment.ALIGN_NORMAL);
						sl = new StaticLayout(ssb, p, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
					}
				}
			}
		}
		// Always takes the full offered width; only the height follows the text.
		this.setMeasuredDimension(width, h);
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		super.draw(canvas);
		canvas.save();
		// Any exception while drawing is caught, so canvas.restore below still runs.
		try {
			if (mData.getManualLayoutData() != null) {
				if (sl != null) {
					float x,y,w,h;
					// Defaults are a box three quarters of the view wide, starting one eighth in,
					// at full height and at the top. The math is integer, so a 401-wide view gives
					// w 300 and x 50.
					w = getWidth() * 3/ 4;
					h = getHeight();
					x = getWidth()/8; 
					y = 0;
						if (!Float.isNaN(mData.getManualLayoutData().w)) {
							// Each non-NaN manual fraction replaces its default, scaled by the
							// root layout's size rather than this view's.
							w = getRootLayout().getWidth() * mData.getManualLayoutData().w;
						}
						if (!Float.isNaN(mData.getManualLayoutData().h)) {
							h = getRootLayout().getHeight() * mData.getManualLayoutData().h;
						}
						if (!Float.isNaN(mData.getManualLayoutData().x)) {
							x = getRootLayout().getWidth() * mData.getManualLayoutData().x;
						}
						if (!Float.isNaN(mData.getManualLayoutData().y)) {
							y = getRootLayout().getHeight() * mData.getManualLayoutData().y;
						}
						// Translating before clipping keeps the text inside the w by h box at its
						// new origin.
						canvas.translate(x, y);
						RectF rect = new RectF(0,0, w , h);
						canvas.clipRect(rect);
					sl.draw(canvas);
				}
			} else {
				if (sl != null) {
					float x,y;
					// Centres the layout in the view and clips it to the view bounds.
					x = (getWidth()-sl.getWidth())/2;
					y = 0;
					RectF rect = new RectF(0,0, getWidth(), getHeight());
					canvas.clipRect(rect);
					canvas.translate(x, y);
					sl.draw(canvas);
				}
			}
		} catch (Exception e) {
		}
		canvas.restore();
	}

	public SpannableStringBuilder getAttributedStringWithAlign(Layout.Alignment align) {
		String title = mData.getTitle();
		if (TextUtils.isEmpty(title)) {
			return null;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(title);
		ColorStateList color = ColorStateList.valueOf(mData.mColor);
		int fontSize = mData.getFontSize();
		// Style 1 is Typeface.BOLD; mColor serves as both the normal and the link colour.
		TextAppearanceSpan span = new TextAppearanceSpan(null,1, fontSize, color, color);
		ssb.setSpan(span, 0, title.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// Both spans cover the whole title.
		ssb.setSpan(new AlignmentSpan.Standard(align), 0, title.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	/**
	 * The centred variant, used by the first layout in onMeasure.
	 */
	public SpannableStringBuilder getAttributedString() {
		return getAttributedStringWithAlign(Layout.Alignment.ALIGN_CENTER);
	}
}
