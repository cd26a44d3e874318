/*
 * Holds the drawing state of a metafile replay and turns logical coordinates into pixels of the
 * output picture. The map mode picks the scale. The fixed metric and English modes convert through
 * the device's pixels per millimetre, the two free modes use the ratio of viewport to window
 * extents, and text mode is one to one. mapPoint, mapSize and mapRect apply that scale. mapPoint
 * and mapRect also subtract the window origin, add the viewport origin and shift by the frame's
 * top-left, so the frame starts at pixel 0. Setters change only the mappings made after them, so
 * the order of records matters.
 */
package com.quaviza.metafile.gdi;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quaviza.metafile.gdi.wmf.WmfFont;

/**
 * Device context: the mapping from logical units to the picture's pixels (window and viewport
 * origins and extents under a map mode, less the frame's origin), the current position (in device
 * units), the selected font and the text and background settings.
 */
public abstract class BaseDC {

	/**
	 * setMapMode ignores any value outside 1..8 and keeps the previous mode.
	 */
	public static final int MM_TEXT = 1;
	public static final int MM_LOMETRIC = 2;
	public static final int MM_HIMETRIC = 3;
	public static final int MM_LOENGLISH = 4;
	public static final int MM_HIENGLISH = 5;
	public static final int MM_TWIPS = 6;
	public static final int MM_ISOTROPIC = 7;
	public static final int MM_ANISOTROPIC = 8;

	protected Canvas mCanvas;
	protected int mMapMode = MM_TEXT;
	/**
	 * The extents start at 1, and the extent setters never store 0, so the divisions in scaleX,
	 * scaleY and isoScale never divide by zero.
	 */
	protected float mWinOrgX, mWinOrgY, mWinExtX = 1, mWinExtY = 1;
	protected float mVpOrgX, mVpOrgY, mVpExtX = 1, mVpExtY = 1;
	// device pixels per millimetre, for the metric map modes
	protected float mPxPerMmX = 96 / 25.4f, mPxPerMmY = 96 / 25.4f;
	/**
	 * setFrame keeps these normalised, so left is never greater than right and top never greater
	 * than bottom.
	 */
	protected float mFrameLeft, mFrameTop, mFrameRight, mFrameBottom;
	protected float mCurrentX, mCurrentY;
	protected WmfFont mFont = new WmfFont(-16, 0, 0, 0, 400, false, false, false, 1, 0, 0, 0, 0, null, 1025, null);
	protected int mTextColor = 0xFF000000;
	protected int mTextAlign = 0;
	protected int mBkColor = 0xFFFFFFFF;
	protected int mBkMode = 2; // OPAQUE

	public Canvas getCanvas() {
		return mCanvas;
	}

	public void setCanvas(Canvas canvas) {
		mCanvas = canvas;
	}

	public void saveDC() {
		if (mCanvas != null)
			mCanvas.save();
	}

	public void restoreDC() {
		// Stops at save count 1 so the canvas's first state is never popped; Canvas.restore would
		// throw with nothing saved.
		if (mCanvas != null && mCanvas.getSaveCount() > 1)
			mCanvas.restore();
	}

	/**
	 * The picture's bounds in device units; the bitmap covers them.
	 */
	public void setFrame(float left, float top, float right, float bottom) {
		mFrameLeft = Math.min(left, right);
		mFrameTop = Math.min(top, bottom);
		mFrameRight = Math.max(left, right);
		mFrameBottom = Math.max(top, bottom);
	}

	public int getFrameWidth() {
		// Rounded, so a frame from 0.4 to 100.6 has width 100.
		return Math.round(mFrameRight - mFrameLeft);
	}

	public int getFrameHeight() {
		return Math.round(mFrameBottom - mFrameTop);
	}

	public void setDeviceResolution(float pxPerMmX, float pxPerMmY) {
		// Non-positive values are ignored and leave the default of 96 pixels per inch, about 3.78
		// per millimetre.
		if (pxPerMmX > 0 && pxPerMmY > 0) {
			mPxPerMmX = pxPerMmX;
			mPxPerMmY = pxPerMmY;
		}
	}

	public void setMapMode(int mode) {
		if (mode >= MM_TEXT && mode <= MM_ANISOTROPIC)
			mMapMode = mode;
	}

	private float scaleX() {
		switch (mMapMode) {
		// At the default resolution, one 0.1 mm unit is about 0.378 px, so 1000 units come to
		// about 378 px.
		case MM_LOMETRIC: return 0.1f * mPxPerMmX;
		case MM_HIMETRIC: return 0.01f * mPxPerMmX;
		case MM_LOENGLISH: return 0.254f * mPxPerMmX;
		case MM_HIENGLISH: return 0.0254f * mPxPerMmX;
		// A twip is 1/1440 inch, that is 25.4/1440 mm.
		case MM_TWIPS: return 25.4f / 1440 * mPxPerMmX;
		// Both axes take the smaller ratio in size but keep their own sign, so shapes keep their
		// proportions. A viewport of 200 by -100 over a window of 100 by 100 gives 1 for x and -1
		// for y.
		case MM_ISOTROPIC: return Math.signum(mVpExtX / mWinExtX) * isoScale();
		case MM_ANISOTROPIC: return mVpExtX / mWinExtX;
		default: return 1;
		}
	}

	private float scaleY() {
		switch (mMapMode) {
		case MM_ISOTROPIC: return Math.signum(mVpExtY / mWinExtY) * isoScale();
		case MM_ANISOTROPIC: return mVpExtY / mWinExtY;
		case MM_TEXT: return 1;
		// The x scale times the ratio of vertical to horizontal resolution, which keeps physical
		// sizes right on devices with non-square pixels.
		default: return -scaleX() * mPxPerMmY / mPxPerMmX; // the metric modes have y upwards
		}
	}

	private float isoScale() {
		return Math.min(Math.abs(mVpExtX / mWinExtX), Math.abs(mVpExtY / mWinExtY));
	}

	/**
	 * Logical point to the picture's pixels (device units less the frame's origin).
	 */
	public Point mapPoint(float x, float y) {
		// In MM_TEXT with window origin (10, 20), viewport origin (0, 0) and frame top-left (5,
		// 5), logical (30, 50) maps to (15, 25).
		return new Point((x - mWinOrgX) * scaleX() + mVpOrgX - mFrameLeft,
				(y - mWinOrgY) * scaleY() + mVpOrgY - mFrameTop);
	}

	/**
	 * Logical extent to device units; the signs follow the axes.
	 */
	public Point mapSize(float w, float h) {
		// A size is a difference of two points, so origins and the frame are left out; in the
		// metric modes h comes back negative.
		return new Point(w * scaleX(), h * scaleY());
	}

	public RectF mapRect(Rect r) {
		Point p1 = mapPoint(r.left, r.top);
		Point p2 = mapPoint(r.right, r.bottom);
		RectF rf = new RectF(p1.x, p1.y, p2.x, p2.y);
		// Sorting is needed because a flipped axis (metric modes or negative extents) can leave
		// top below bottom.
		rf.sort();
		return rf;
	}

	public void setWindowOrgEx(float x, float y, Point out) {
		if (out != null) {
			out.x = mWinOrgX;
			out.y = mWinOrgY;
		}
		mWinOrgX = x;
		mWinOrgY = y;
	}

	public void offsetWindowOrgEx(float x, float y, Point out) {
		setWindowOrgEx(mWinOrgX + x, mWinOrgY + y, out);
	}

	public void setWindowExtEx(float x, float y, Size out) {
		if (out != null) {
			out.width = mWinExtX;
			out.height = mWinExtY;
		}
		// A zero extent is ignored, but out still receives the current values.
		if (x != 0 && y != 0) {
			mWinExtX = x;
			mWinExtY = y;
		}
	}

	public void scaleWindowExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out) {
		// With zero denominators nothing changes; otherwise a width of 100 scaled by 3/2 becomes
		// 150.
		if (xDenom != 0 && yDenom != 0)
			setWindowExtEx(mWinExtX * xNum / xDenom, mWinExtY * yNum / yDenom, out);
	}

	public void setViewportOrgEx(float x, float y) {
		mVpOrgX = x;
		mVpOrgY = y;
	}

	public void offsetViewportOrgEx(float x, float y) {
		setViewportOrgEx(mVpOrgX + x, mVpOrgY + y);
	}

	public void setViewportExtEx(float x, float y, Size out) {
		if (out != null) {
			out.width = mVpExtX;
			out.height = mVpExtY;
		}
		if (x != 0 && y != 0) {
			mVpExtX = x;
			mVpExtY = y;
		}
	}

	public void scaleViewportExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out) {
		if (xDenom != 0 && yDenom != 0)
			setViewportExtEx(mVpExtX * xNum / xDenom, mVpExtY * yNum / yDenom, out);
	}

	/**
	 * Sets the current position, given in the picture's pixels.
	 */
	public void moveToEx(float x, float y, Point out) {
		if (out != null) {
			out.x = mCurrentX;
			out.y = mCurrentY;
		}
		mCurrentX = x;
		mCurrentY = y;
	}

	public float getCurrentX() {
		return mCurrentX;
	}

	public float getCurrentY() {
		return mCurrentY;
	}

	public WmfFont getFont() {
		return mFont;
	}

	public void setFont(WmfFont font) {
		if (font != null)
			mFont = font;
	}

	/**
	 * Sets the font's device size from its logical height.
	 */
	public void mapFont(WmfFont font) {
		// A zero height leaves the font size unchanged. The absolute value drops the sign that a
		// flipped axis or a negative height gives, so height -16 in MM_TEXT sizes the font at 16.
		if (font.getHeight() != 0)
			font.setFontSize(Math.abs(mapSize(0, font.getHeight()).y));
	}

	public int getTextColor() {
		return mTextColor;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	public int getTextAlign() {
		return mTextAlign;
	}

	public void setTextAlign(int align) {
		mTextAlign = align;
	}

	public int getBkColor() {
		return mBkColor;
	}

	public void setBkColor(int color) {
		mBkColor = color;
	}

	public int getBkMode() {
		return mBkMode;
	}

	public void setBkMode(int mode) {
		mBkMode = mode;
	}
}
