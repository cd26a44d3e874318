/*
 * Declares the operations that a metafile renderer provides, grouped as output setup, paths,
 * object creation, palettes, regions and clipping, drawing, bitmap transfers, text and
 * device-context state. Handles made by the create methods, such as GdiBrush, GdiRegion and
 * GdiPalette, come back later as arguments to fillRgn, selectClipRgn and the palette calls. A
 * caller therefore keeps them from one record to the next. The device-context methods mirror the
 * setters of BaseDC, with int arguments.
 */
package com.quaviza.metafile.gdi;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quaviza.metafile.gdi.wmf.WmfFont;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The drawing side of a metafile: the parsers call one operation for each record they read.
 * Operations that take Point, RectF or float coordinates get device units (already mapped through
 * the device context); those that take int coordinates or a Rect get logical units. Two differ:
 * setPixel gets device units, and textOut(x, y, w, h, str, mode) maps its logical x and y itself.
 */
public interface Gdi {
	void init();

	void setImageWidth(int width);

	void setImageHeight(int height);

	Bitmap getBitmap();

	void write(OutputStream out, String format, int quality) throws IOException;

	void header();

	void footer();

	// paths
	void abortPath();

	void beginPath(boolean b);

	void closeFigure();

	void endPath();

	void plattenPath();

	void widenPath();

	void strokePath();

	void strokeAndFillPath();

	void fillPath();

	void setSlectClipPathMode(int value);

	// objects
	GdiBrush createBrushIndirect(int style, int color, int hatch);

	/**
	 * Returns a WmfFont rather than a handle type, the same class that BaseDC holds as its
	 * selected font and sizes with mapFont from the logical height.
	 */
	WmfFont createFontIndirect(int fHeight, int fWidth, int fEscapement, int fOrientation, int fWeight,
			boolean fbItalic, boolean fUnderline, boolean fStrikeOut, int fCharSet, int fOutPrecision,
			int fClipPrecision, int fQuality, int fPigtchAndFamily, byte[] szFaceName, AssetManager am);

	GdiPalette createPalette(int vertsion, int[] palEntry);

	GdiPatternBrush createPatternBrush(byte[] bitmap);

	GdiPatternBrush dibCreatePatternBrush(byte[] dib, int usage);

	GdiRegion createRectRgn(int left, int top, int right, int bottom);

	void deleteObject(GdiObject o);

	void selectObject(GdiObject o);

	// palettes
	void animatePalette(GdiPalette palette, int start, int number[]);

	void realizePalette();

	void resizePalette(GdiPalette palette);

	void selectPalette(GdiPalette palette, boolean forceBackground);

	void setPaletteEntries(GdiPalette palette, int index, int[] rgbs);

	// regions and clipping
	int excludeClipRect(int left, int top, int right, int bottom);

	void intersectClipRect(int left, int top, int right, int bottom);

	void offsetClipRgn(int x, int y);

	void selectClipRgn(GdiRegion region);

	void fillRgn(GdiRegion region, GdiBrush brush);

	void frameRgn(GdiRegion region, GdiBrush brush, int i, int j);

	void invertRgn(GdiRegion region);

	void paintRgn(GdiRegion region);

	// drawing
	void arc(int x, int y, int r, int b, int xs, int ys, int xe, int ye, boolean moveTo);

	void chord(int xRect1, int yRect1, int xRect2, int yRect2, int xRadial1, int yRadial1, int xRadial2,
			int yRadial2);

	void pie(int xRect1, int yRect1, int xRect2, int yRect2, int xRadial1, int yRadial1, int xRadial2,
			int yRadial2);

	void ellipse(Rect r);

	void extFloodFill(int x, int y, int color, int type);

	void floodFill(int x, int y, int color);

	/**
	 * This takes float arguments, so the caller maps the logical point first, as BaseDC.mapPoint
	 * does.
	 */
	void lineTo(float x, float y);

	/**
	 * Same arguments as BaseDC.moveToEx, which stores the position in the picture's pixels and
	 * writes the previous one into out when out is not null.
	 */
	void moveToEx(float x, float y, Point out);

	void polygon(Point[] pts);

	void polylineTo(Point[] pts);

	void polyline(Point[] pts);

	void polyPolyline(int[] counts, Point[] pts, boolean b);

	void polyPolyBezierTo(Point[] pts);

	void polyPolyBezier(Point[] pts);

	void polyPolygon(int[] counts, Point[] pts);

	/**
	 * Takes each polygon as its own point array, where the overload above takes one flat array
	 * plus counts.
	 */
	@Deprecated
	void polyPolygon(Point[][] pts);

	/**
	 * This int form gets logical units, whereas rectangle(RectF) gets a device rectangle such as
	 * BaseDC.mapRect returns, already sorted.
	 */
	@Deprecated
	void rectangle(int sx, int sy, int ex, int ey);

	void rectangle(RectF r);

	void roundRectangle(RectF r, float rx, float ry);

	void setPixel(int x, int y, int color);

	void drawRect(RectF rect, int bkg);

	// bitmaps
	void bitBlt(byte[] bytes, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, long rop);

	void dibBitBlt(byte[] dib, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, long rop);

	void dibStretchBlt(byte[] dib, int xDest, int yDest, int drcWidth, int cyDest, int xSrc, int ySrc, int cxSrc,
			int cySrc, long rop);

	void patBlt(int left, int top, int width, int height, long rop);

	void setDIBitsToDevice(int xDest, int yDest, int cxSrc, int cySrc, int xSrc, int ySrc, int startScan,
			int scanLines, byte[] bits, int usage);

	void stretchBlt(byte[] bytes, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, int cxSrc,
			int cySrc, long rop);

	void stretchDIBits(int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, int cxSrc, int cySrc,
			byte[] bytes, int usage, long rop);

	void drawImage(Bitmap bitmap, Rect r1, RectF r2);

	// text
	void extTextOut(int x, int y, int options, int[] rcltMinx, byte[] text, int[] dx);

	void textOut(int i, int j, byte[] text);

	void textOut(GdiText text);

	void textOut(float x, float y, float w, float h, String str, int nMode);

	// device context state
	void escape(byte[] escape);

	void saveDC();

	/**
	 * Takes an index, unlike BaseDC.restoreDC, which takes none and never restores past save count
	 * 1.
	 */
	void restoreDC(int savedDC);

	/**
	 * Has an out Point, which BaseDC.offsetViewportOrgEx lacks.
	 */
	void offsetViewportOrgEx(int x, int y, Point out);

	void offsetWindowOrgEx(int x, int y, Point out);

	/**
	 * BaseDC's scale setters ignore a zero denominator and otherwise multiply before dividing.
	 */
	void scaleViewportExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out);

	void scaleWindowExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out);

	/**
	 * BaseDC's extent setters keep the old extents when either new value is 0, and they still
	 * report the old ones through out.
	 */
	void setViewportExtEx(int xExtent, int yExtent, Size out);

	void setViewportOrgEx(int x, int y, Point out);

	void setWindowExtEx(int xExtent, int yExtent, Size out);

	/**
	 * As in BaseDC.setWindowOrgEx, out may be null; when it is given, it receives the origin that
	 * was replaced.
	 */
	void setWindowOrgEx(int x, int y, Point out);

	void setBkColor(int color);

	void setBkMode(int mode);

	void setLayout(long l);

	void setMapperFlags(long l);

	void setPolyFillMode(int mode);

	void setRelAbs(int mode);

	void setROP2(int foreMode);

	void setStretchBltMode(int mode);

	void setTextAlign(int mode);

	void setTextCharacterExtra(int i);

	void setTextColor(int color);

	void setTextJustification(int j, int k);
}
