package com.quaviza.metafile.gdi.emf2bmp;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.quaviza.metafile.gdi.BaseDC;
import com.quaviza.metafile.gdi.wmf.WmfBrush;
import com.quaviza.metafile.gdi.wmf.WmfPatternBrush;
import com.quaviza.metafile.gdi.wmf.WmfPen;
import com.quaviza.metafile.parser.EmfConstants;

/**
 * Device context of Emf2BmpGdi: adds the selected pen and brush, the polygon fill mode and the
 * binary raster operation, and puts them on a Paint. Clones share the canvas.
 */
public class Emf2BmpDc extends BaseDC implements Cloneable, EmfConstants {

	// a new DC has the stock BLACK_PEN and WHITE_BRUSH selected
	private WmfPen mPen = new WmfPen(0, 1, 0xFF000000);
	private WmfBrush mBrush = new WmfBrush(0, 0xFFFFFFFF, 0);
	/**
	 * When this is set and has a bitmap, it wins over mBrush in setBrushToPaint.
	 */
	private WmfPatternBrush mPatternBrush;
	private int mPolyFillMode = ALTERNATE;
	private int mROP2 = R2_COPYPEN;

	public Emf2BmpDc(Emf2BmpGdi gdi) {
	}

	/**
	 * Shallow copy: the clone shares the pen, brush and pattern objects with this DC. The setters
	 * here only swap references.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class is Cloneable.
			throw new IllegalStateException(e);
		}
	}

	public void setPen(WmfPen pen) {
		mPen = pen;
	}

	public WmfBrush getBrush() {
		return mBrush;
	}

	public void setBrush(WmfBrush brush) {
		mBrush = brush;
	}

	public void setPatternBrush(WmfPatternBrush brush) {
		mPatternBrush = brush;
	}

	public void setPolyFillMode(int mode) {
		mPolyFillMode = mode;
	}

	public void setROP2(int rop2) {
		mROP2 = rop2;
	}

	public void setPolyFillModeToPath(Path path) {
		path.setFillType(mPolyFillMode == ALTERNATE ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
	}

	/**
	 * R2_NOP draws nothing and leaves p as it was.
	 */
	private boolean setColorToPaint(Paint p, int color) {
		if (mROP2 == R2_NOP)
			return false;
		// Reset so that no shader, dash or width from an earlier use carries over.
		p.reset();
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		// R2_BLACK and R2_WHITE replace the colour; every other ROP2 draws the colour as given.
		p.setColor(mROP2 == R2_BLACK ? 0xFF000000 : mROP2 == R2_WHITE ? 0xFFFFFFFF : color);
		return true;
	}

	/**
	 * Puts the pen on p; false when nothing is to be drawn (no pen, a null pen, R2_NOP).
	 */
	public boolean setPenToPaint(Paint p) {
		// Only the low four bits are the line style; the cap and join bits must be masked off
		// first.
		if (mPen == null || (mPen.getStyle() & 0xF) == PS_NULL || !setColorToPaint(p, mPen.getColor()))
			return false;
		float w = mPen.getWidth();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(w);
		int style = mPen.getStyle();
		// When the bits name neither of the other two, cap and join are round.
		p.setStrokeCap((style & 0xF00) == PS_ENDCAP_SQUARE ? Paint.Cap.SQUARE
				: (style & 0xF00) == PS_ENDCAP_FLAT ? Paint.Cap.BUTT : Paint.Cap.ROUND);
		p.setStrokeJoin((style & 0xF000) == PS_JOIN_BEVEL ? Paint.Join.BEVEL
				: (style & 0xF000) == PS_JOIN_MITER ? Paint.Join.MITER : Paint.Join.ROUND);
		// Dash lengths scale with the width: a 2-unit PS_DASH pen draws 6 on and 2 off.
		float[] dashes = null;
		switch (style & 0xF) {
		case PS_DASH: dashes = new float[] { 3 * w, w }; break;
		case PS_DOT: dashes = new float[] { w, w }; break;
		case PS_DASHDOT: dashes = new float[] { 3 * w, w, w, w }; break;
		case PS_DASHDOTDOT: dashes = new float[] { 3 * w, w, w, w, w, w }; break;
		}
		if (dashes != null) {
			// Butt caps, so round or square caps don't grow into the gaps.
			p.setStrokeCap(Paint.Cap.BUTT);
			p.setPathEffect(new DashPathEffect(dashes, 0));
		}
		return true;
	}

	/**
	 * Puts the brush on p; false when nothing is to be filled (no brush, a hollow brush, R2_NOP).
	 */
	public boolean setBrushToPaint(Paint p) {
		if (mPatternBrush != null && mPatternBrush.getPattern() != null) {
			// The colour only passes the ROP2 check; the tiled bitmap gives the pixels.
			if (!setColorToPaint(p, 0xFF000000))
				return false;
			p.setShader(new BitmapShader(mPatternBrush.getPattern(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			return true;
		}
		if (mBrush == null || mBrush.getStyle() == BS_NULL || !setColorToPaint(p, mBrush.getColor()))
			return false;
		// Any other brush style is a plain fill in the brush colour.
		if (mBrush.getStyle() == BS_HATCHED)
			p.setShader(new BitmapShader(hatch(mBrush.getHatch(), mBrush.getColor()), Shader.TileMode.REPEAT,
					Shader.TileMode.REPEAT));
		return true;
	}

	// An 8x8 tile of the hatch lines; the background is the DC's when it is opaque.
	private Bitmap hatch(int hatch, int color) {
		Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// A new ARGB_8888 bitmap is transparent, so a transparent background mode leaves the gaps
		// clear.
		if (getBkMode() != BKG_TRANSPARENT)
			tile.eraseColor(getBkColor());
		Canvas c = new Canvas(tile);
		Paint p = new Paint();
		p.setColor(color);
		p.setStrokeWidth(1);
		// 4 draws both straight lines and 5 both diagonals. Any other value leaves only the
		// background.
		boolean hor = hatch == 0 || hatch == 4, ver = hatch == 1 || hatch == 4;
		boolean fdiag = hatch == 2 || hatch == 5, bdiag = hatch == 3 || hatch == 5;
		// At 3.5 the 1-pixel line lies fully on the fourth row; the tile repeats every 8 pixels.
		if (hor) c.drawLine(0, 3.5f, 8, 3.5f, p);
		if (ver) c.drawLine(3.5f, 0, 3.5f, 8, p);
		if (fdiag) c.drawLine(0, 0, 8, 8, p);
		if (bdiag) c.drawLine(0, 8, 8, 0, p);
		return tile;
	}
}
