/*
 * Turns an EMF byte stream into calls on a Gdi. parse checks the header record, sets the device
 * context's resolution and frame from it, then reads records as type and length pairs and hands
 * each body to record until EMR_EOF. record decodes each record type's fields, maps coordinates
 * through the Emf2BmpDc, and keeps created pens, brushes, fonts and palettes in mObjects under
 * their handle numbers so that later select, delete and palette records find them. mInPath and
 * mHavePath track whether a path is being built or is waiting to be filled, stroked or clipped.
 * The static helpers decode DIBs, turn COLORREFs into ARGB and give bitmap source rectangles.
 */
package com.quaviza.metafile.parser;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.gdi.GdiBrush;
import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.gdi.GdiPalette;
import com.quaviza.metafile.gdi.GdiRegion;
import com.quaviza.metafile.gdi.MetaFileError;
import com.quaviza.metafile.gdi.Point;
import com.quaviza.metafile.gdi.emf.EmrSmallText;
import com.quaviza.metafile.gdi.emf.EmrText;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpDc;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpExtPen;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpGdi;
import com.quaviza.metafile.gdi.wmf.WmfPen;
import com.quaviza.metafile.util.DataInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

/*
 * Parser for file format(EMF): reads the header and then one record after another, and calls the
 * Gdi operation of each. The Gdi must be an Emf2BmpGdi, whose device context maps the coordinates.
 */
public class EmfParser implements Parser, EmfConstants {

	/**
	 * Raster operation that a blit record without a bitmap must carry to draw anything.
	 */
	private static final int PATCOPY = 0x00F00021;

	private AssetManager mAssetMgr;
	private Gdi mGdi;
	private Emf2BmpDc mDc;
	/**
	 * Objects from the create records, keyed by the handle index each record gives. A later create
	 * with the same index replaces the entry, and DELETEOBJECT removes it.
	 */
	private HashMap<Integer, GdiObject> mObjects = new HashMap<Integer, GdiObject>();
	/**
	 * Set between BEGINPATH and ENDPATH. The TO records and CLOSEFIGURE consult it to choose
	 * between extending the path and drawing at once.
	 */
	private boolean mInPath = false;
	/**
	 * Set from BEGINPATH until the path is filled, stroked, used as a clip or aborted. The fill
	 * and stroke records do nothing while it is false.
	 */
	private boolean mHavePath = false;

	public EmfParser(AssetManager assetMgr) {
		mAssetMgr = assetMgr;
	}

	/**
	 * id is the record type already read from the stream (EMR_HEADER). Returns
	 * MetaFileError.WMF_FILE for a stream that is no EMF, WMF_PARSE_ERROR when a record is cut
	 * off or damaged (what was drawn before it stays drawn), else OK.
	 */
	@Override
	public int parse(DataInput fis, Gdi gdi, int id) {
		mGdi = gdi;
		gdi.init();
		// The cast fails with ClassCastException for any other Gdi, and only IOException is caught
		// below.
		mDc = ((Emf2BmpGdi) gdi).getDC();
		try {
			// The caller already read the header record's type as id. The size follows it, must be
			// at least 88 and must be a multiple of 4.
			int size = fis.readInt32();
			if (id != EMR_HEADER || size < 88 || (size & 3) != 0)
				return MetaFileError.WMF_FILE;
			// The whole rest of the header (size minus the 8 bytes of type and size) is read at
			// once, so the record loop starts right after it whatever extra fields the header
			// carries.
			DataInput h = new DataInput(new ByteArrayInputStream(fis.readBytes(size - 8)));
			Rect bounds = h.readRect();
			Rect frame = h.readRect();
			if (h.readInt32() != ENHMETA_SIGNATURE)
				return MetaFileError.WMF_FILE;
			h.readBytes(28); // version, bytes, records, handles, reserved, description, palette
			int devW = h.readInt32(), devH = h.readInt32(), mmW = h.readInt32(), mmH = h.readInt32();
			// device pixels per millimetre of the reference device
			float pxX = 96 / 25.4f, pxY = 96 / 25.4f;
			// Pixels over millimetres of the reference device. For example, 1920 px over 508 mm is
			// about 3.78 px/mm, the same as the 96 dpi default above.
			if (devW > 0 && devH > 0 && mmW > 0 && mmH > 0) {
				pxX = (float) devW / mmW;
				pxY = (float) devH / mmH;
			}
			mDc.setDeviceResolution(pxX, pxY);
			// A frame of 0..21000 at 3.78 px/mm becomes 0..793.8. Without a usable frame, the
			// bounds are widened by one on the right and bottom.
			if (frame.width() > 0 && frame.height() > 0) // the frame is in 0.01 mm
				mDc.setFrame(frame.left * pxX / 100, frame.top * pxY / 100, frame.right * pxX / 100,
						frame.bottom * pxY / 100);
			else
				mDc.setFrame(bounds.left, bounds.top, bounds.right + 1, bounds.bottom + 1);
			gdi.header();
			// Each record is a type, then a length that counts these 8 bytes, then the body. A bad
			// length stops with WMF_PARSE_ERROR after header was called, and footer is never
			// reached.
			while (true) {
				int type = fis.readInt32();
				int len = fis.readInt32();
				if (len < 8 || (len & 3) != 0)
					return MetaFileError.WMF_PARSE_ERROR;
				// Each body gets its own reader in record, so a handler that reads fewer bytes
				// than the body holds cannot misalign the next record.
				byte[] body = fis.readBytes(len - 8);
				if (type == EMR_EOF)
					break;
				record(type, body);
			}
			gdi.footer();
			return MetaFileError.OK;
		} catch (IOException e) {
			// Both a truncated stream and a bad count from a handler end here. Records handled
			// before stay drawn, and footer is not called.
			return MetaFileError.WMF_PARSE_ERROR;
		}
	}

	/**
	 * The 8 bytes of type and length are already stripped, so offsets that the format counts from
	 * the record start (such as offBmi) are 8 more than indices into body.
	 */
	private void record(int type, byte[] body) throws IOException {
		Gdi gdi = mGdi;
		DataInput r = new DataInput(new ByteArrayInputStream(body));
		switch (type) {
		case EMR_POLYBEZIER:
		case EMR_POLYBEZIER16: {
			// The bounds rectangle that opens many records is read and dropped; the shapes come
			// from their points.
			r.readRect();
			Point[] pts = readPoints(r, r.readInt32(), type == EMR_POLYBEZIER16);
			if (pts.length == 0)
				break;
			gdi.polyPolyBezier(pts);
			break;
		}
		case EMR_POLYBEZIERTO:
		case EMR_POLYBEZIERTO16: {
			r.readRect();
			Point[] pts = readPoints(r, r.readInt32(), type == EMR_POLYBEZIERTO16);
			if (pts.length == 0)
				break;
			// Inside a path the segments extend it. Outside one they are stroked from the current
			// position, which then moves to the last point so a following TO record continues from
			// there.
			if (mInPath)
				gdi.polyPolyBezierTo(pts);
			else
				strokeBeziers(new Point(mDc.getCurrentX(), mDc.getCurrentY()), pts);
			mDc.moveToEx(pts[pts.length - 1].x, pts[pts.length - 1].y, null);
			break;
		}
		case EMR_POLYGON:
		case EMR_POLYGON16:
			r.readRect();
			gdi.polygon(readPoints(r, r.readInt32(), type == EMR_POLYGON16));
			break;
		case EMR_POLYLINE:
		case EMR_POLYLINE16:
			r.readRect();
			gdi.polyline(readPoints(r, r.readInt32(), type == EMR_POLYLINE16));
			break;
		case EMR_POLYLINETO:
		case EMR_POLYLINETO16: {
			r.readRect();
			Point[] pts = readPoints(r, r.readInt32(), type == EMR_POLYLINETO16);
			// Outside a path each point is its own lineTo, starting where the previous one ended.
			if (mInPath)
				gdi.polylineTo(pts);
			else
				for (Point p : pts)
					gdi.lineTo(p.x, p.y);
			break;
		}
		case EMR_POLYPOLYLINE:
		case EMR_POLYPOLYLINE16:
		case EMR_POLYPOLYGON:
		case EMR_POLYPOLYGON16: {
			r.readRect();
			int n = r.readInt32();
			int count = r.readInt32();
			// n is checked against the body size, at four bytes per count, before the counts array
			// is allocated; count is checked by readPoints.
			if (n < 0 || n > body.length / 4)
				throw new IOException("bad polygon count");
			int[] counts = new int[n];
			for (int i = 0; i < n; i++)
				counts[i] = r.readInt32();
			boolean small = type == EMR_POLYPOLYLINE16 || type == EMR_POLYPOLYGON16;
			Point[] pts = readPoints(r, count, small);
			if (type == EMR_POLYPOLYLINE || type == EMR_POLYPOLYLINE16)
				gdi.polyPolyline(counts, pts, false);
			else
				gdi.polyPolygon(counts, pts);
			break;
		}
		case EMR_SETWINDOWEXTEX:
			gdi.setWindowExtEx(r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SETWINDOWORGEX:
			gdi.setWindowOrgEx(r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SETVIEWPORTEXTEX:
			gdi.setViewportExtEx(r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SETVIEWPORTORGEX:
			gdi.setViewportOrgEx(r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SETPIXELV: {
			// mapPoint gives float coordinates, so the pixel is set at the rounded position.
			Point p = mDc.mapPoint(r.readInt32(), r.readInt32());
			gdi.setPixel(Math.round(p.x), Math.round(p.y), color(r.readInt32()));
			break;
		}
		case EMR_SETMAPPERFLAGS:
			// Masked so the flag word is passed as unsigned.
			gdi.setMapperFlags(r.readInt32() & 0xFFFFFFFFL);
			break;
		case EMR_SETMAPMODE:
			mDc.setMapMode(r.readInt32());
			break;
		case EMR_SETBKMODE:
			gdi.setBkMode(r.readInt32());
			break;
		case EMR_SETPOLYFILLMODE:
			gdi.setPolyFillMode(r.readInt32());
			break;
		case EMR_SETROP2:
			gdi.setROP2(r.readInt32());
			break;
		case EMR_SETSTRETCHBLTMODE:
			gdi.setStretchBltMode(r.readInt32());
			break;
		case EMR_SETTEXTALIGN:
			gdi.setTextAlign(r.readInt32());
			break;
		case EMR_SETTEXTCOLOR:
			gdi.setTextColor(color(r.readInt32()));
			break;
		case EMR_SETBKCOLOR:
			gdi.setBkColor(color(r.readInt32()));
			break;
		case EMR_OFFSETCLIPRGN:
			gdi.offsetClipRgn(r.readInt32(), r.readInt32());
			break;
		case EMR_MOVETOEX: {
			Point p = mDc.mapPoint(r.readInt32(), r.readInt32());
			gdi.moveToEx(p.x, p.y, null);
			break;
		}
		case EMR_EXCLUDECLIPRECT: {
			Rect c = r.readRect();
			gdi.excludeClipRect(c.left, c.top, c.right, c.bottom);
			break;
		}
		case EMR_INTERSECTCLIPRECT: {
			Rect c = r.readRect();
			gdi.intersectClipRect(c.left, c.top, c.right, c.bottom);
			break;
		}
		case EMR_SCALEVIEWPORTEXTEX:
			gdi.scaleViewportExtEx(r.readInt32(), r.readInt32(), r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SCALEWINDOWEXTEX:
			gdi.scaleWindowExtEx(r.readInt32(), r.readInt32(), r.readInt32(), r.readInt32(), null);
			break;
		case EMR_SAVEDC:
			gdi.saveDC();
			break;
		case EMR_RESTOREDC:
			gdi.restoreDC(r.readInt32());
			break;
		case EMR_SELECTOBJECT: {
			GdiObject o = object(r.readInt32());
			if (o != null)
				gdi.selectObject(o);
			break;
		}
		case EMR_CREATEPEN: {
			int ih = r.readInt32();
			int style = r.readInt32();
			int width = r.readInt32();
			r.readInt32();
			// The record holds the handle, style and then the width as a point whose y is skipped,
			// then the colour. Math.abs keeps the pen width positive when the mapping flips the
			// axis.
			mObjects.put(ih, new WmfPen(style, Math.abs(mDc.mapSize(width, 0).x), color(r.readInt32())));
			break;
		}
		case EMR_EXTCREATEPEN: {
			int ih = r.readInt32();
			r.readBytes(16); // the brush bitmap: not drawn
			int style = r.readInt32();
			int width = r.readInt32();
			int brushStyle = r.readInt32();
			// Only geometric pens get a mapped width; cosmetic pens are drawn one pixel wide
			// whatever the record says.
			float w = (style & PS_GEOMETRIC) != 0 ? Math.abs(mDc.mapSize(width, 0).x) : 1;
			mObjects.put(ih, new Emf2BmpExtPen(style, w, brushStyle, color(r.readInt32())));
			break;
		}
		case EMR_CREATEBRUSHINDIRECT: {
			int ih = r.readInt32();
			int style = r.readInt32();
			int c = color(r.readInt32());
			mObjects.put(ih, gdi.createBrushIndirect(style, c, r.readInt32()));
			break;
		}
		case EMR_CREATEMONOBRUSH:
		case EMR_CREATEDIBPATTERNBRUSHPT: {
			int ih = r.readInt32();
			int usage = r.readInt32();
			// These offsets count from the record start; packDib subtracts the 8 itself.
			int offBmi = r.readInt32(), cbBmi = r.readInt32(), offBits = r.readInt32(), cbBits = r.readInt32();
			mObjects.put(ih, gdi.dibCreatePatternBrush(packDib(body, offBmi, cbBmi, offBits, cbBits), usage));
			break;
		}
		case EMR_DELETEOBJECT: {
			// The object is removed before deleteObject, so a later select of the same handle
			// finds nothing.
			GdiObject o = mObjects.remove(r.readInt32());
			if (o != null)
				gdi.deleteObject(o);
			break;
		}
		case EMR_ELLIPSE:
			gdi.ellipse(r.readRect());
			break;
		case EMR_RECTANGLE:
			gdi.rectangle(mDc.mapRect(r.readRect()));
			break;
		case EMR_ROUNDRECT: {
			RectF rect = mDc.mapRect(r.readRect());
			Point corner = mDc.mapSize(r.readInt32(), r.readInt32());
			// The record gives the corner ellipse's width and height, and roundRectangle receives
			// half of each. For example, 20 by 10 mapped 1:1 gives radii 10 and 5.
			gdi.roundRectangle(rect, Math.abs(corner.x) / 2, Math.abs(corner.y) / 2);
			break;
		}
		case EMR_ARC:
		case EMR_ARCTO:
		case EMR_CHORD:
		case EMR_PIE: {
			Rect b = r.readRect();
			int xs = r.readInt32(), ys = r.readInt32(), xe = r.readInt32(), ye = r.readInt32();
			if (type == EMR_CHORD)
				gdi.chord(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye);
			else if (type == EMR_PIE)
				gdi.pie(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye);
			else
				gdi.arc(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye, type == EMR_ARCTO);
			break;
		}
		case EMR_SELECTPALETTE: {
			GdiObject o = object(r.readInt32());
			if (o instanceof GdiPalette)
				gdi.selectPalette((GdiPalette) o, false);
			break;
		}
		case EMR_CREATEPALETTE: {
			int ih = r.readInt32();
			// LOGPALETTE has a 16-bit version and a 16-bit entry count, read as unsigned, followed
			// by one 32-bit entry per colour.
			int version = r.readInt16();
			mObjects.put(ih, gdi.createPalette(version, readInts(r, r.readInt16() & 0xFFFF)));
			break;
		}
		case EMR_SETPALETTEENTRIES: {
			GdiObject o = object(r.readInt32());
			int start = r.readInt32();
			int[] entries = readInts(r, r.readInt32());
			if (o instanceof GdiPalette)
				gdi.setPaletteEntries((GdiPalette) o, start, entries);
			break;
		}
		case EMR_RESIZEPALETTE: {
			GdiObject o = object(r.readInt32());
			if (o instanceof GdiPalette)
				gdi.resizePalette((GdiPalette) o);
			break;
		}
		case EMR_REALIZEPALETTE:
			gdi.realizePalette();
			break;
		case EMR_EXTFLOODFILL:
			gdi.extFloodFill(r.readInt32(), r.readInt32(), color(r.readInt32()), r.readInt32());
			break;
		case EMR_LINETO: {
			Point p = mDc.mapPoint(r.readInt32(), r.readInt32());
			gdi.lineTo(p.x, p.y);
			break;
		}
		case EMR_BEGINPATH:
			// Beginning a path also marks one as present, so a FILLPATH after ENDPATH still finds
			// it.
			mInPath = mHavePath = true;
			gdi.beginPath(true);
			break;
		case EMR_ENDPATH:
			mInPath = false;
			gdi.endPath();
			break;
		case EMR_CLOSEFIGURE:
			if (mInPath)
				gdi.closeFigure();
			break;
		case EMR_FILLPATH:
		case EMR_STROKEANDFILLPATH:
		case EMR_STROKEPATH:
			// Without a path these records are ignored. Otherwise the path is used up, and both
			// flags are cleared before drawing.
			if (!mHavePath)
				break;
			mInPath = mHavePath = false;
			if (type == EMR_FILLPATH)
				gdi.fillPath();
			else if (type == EMR_STROKEPATH)
				gdi.strokePath();
			else
				gdi.strokeAndFillPath();
			break;
		case EMR_FLATTENPATH:
			gdi.plattenPath();
			break;
		case EMR_WIDENPATH:
			gdi.widenPath();
			break;
		case EMR_SELECTCLIPPATH:
			if (mHavePath)
				gdi.setSlectClipPathMode(r.readInt32());
			// the path is used up, as after ABORTPATH
		case EMR_ABORTPATH:
			// Both records end any path and call beginPath(false), leaving an empty path that is
			// not recording.
			mInPath = mHavePath = false;
			gdi.abortPath();
			gdi.beginPath(false);
			break;
		case EMR_FILLRGN: {
			r.readRect();
			// cb is the size of the region data; under 32 bytes, region gives null.
			int cb = r.readInt32();
			GdiObject brush = object(r.readInt32());
			gdi.fillRgn(region(r, cb), brush instanceof GdiBrush ? (GdiBrush) brush : null);
			break;
		}
		case EMR_FRAMERGN: {
			r.readRect();
			int cb = r.readInt32();
			GdiObject brush = object(r.readInt32());
			int w = r.readInt32(), h = r.readInt32();
			gdi.frameRgn(region(r, cb), brush instanceof GdiBrush ? (GdiBrush) brush : null, w, h);
			break;
		}
		case EMR_INVERTRGN:
		case EMR_PAINTRGN: {
			r.readRect();
			GdiRegion rgn = region(r, r.readInt32());
			if (type == EMR_INVERTRGN)
				gdi.invertRgn(rgn);
			else
				gdi.paintRgn(rgn);
			break;
		}
		case EMR_EXTSELECTCLIPRGN: {
			int cb = r.readInt32();
			r.readInt32(); // mode
			// A zero-size region clears the clip. The mode field is read but not used.
			gdi.selectClipRgn(cb == 0 ? null : region(r, cb));
			break;
		}
		case EMR_BITBLT:
		case EMR_STRETCHBLT:
		case EMR_ALPHABLEND:
		case EMR_TRANSPARENTBLT: {
			r.readRect();
			// offBmi and offBits count from the record start, hence the minus 8 below. Only the
			// records other than BITBLT carry a source width and height; BITBLT copies a source as
			// large as the destination.
			int x = r.readInt32(), y = r.readInt32(), cx = r.readInt32(), cy = r.readInt32();
			int rop = r.readInt32();
			int xSrc = r.readInt32(), ySrc = r.readInt32();
			r.readBytes(24); // xformSrc
			r.readInt32(); // crBkColorSrc
			r.readInt32(); // iUsageSrc
			int offBmi = r.readInt32(), cbBmi = r.readInt32(), offBits = r.readInt32(), cbBits = r.readInt32();
			int cxSrc = cx, cySrc = cy;
			if (type != EMR_BITBLT) {
				cxSrc = r.readInt32();
				cySrc = r.readInt32();
			}
			RectF dest = mDc.mapRect(new Rect(x, y, x + cx, y + cy));
			// With no bitmap, only a PATCOPY blit draws, filling the destination with the DC's
			// background colour.
			if (cbBmi == 0) {
				if (rop == PATCOPY)
					gdi.drawRect(dest, mDc.getBkColor());
			} else {
				gdi.drawImage(decodeDib(body, offBmi - 8, cbBmi, offBits - 8, cbBits),
						new Rect(xSrc, ySrc, xSrc + cxSrc, ySrc + cySrc), dest);
			}
			break;
		}
		case EMR_STRETCHDIBITS:
		case EMR_SETDIBITSTODEVICE: {
			r.readRect();
			int x = r.readInt32(), y = r.readInt32();
			int xSrc = r.readInt32(), ySrc = r.readInt32(), cxSrc = r.readInt32(), cySrc = r.readInt32();
			int offBmi = r.readInt32(), cbBmi = r.readInt32(), offBits = r.readInt32(), cbBits = r.readInt32();
			r.readInt32(); // iUsageSrc
			r.readInt32(); // dwRop or iStartScan
			int cx = cxSrc, cy = cySrc;
			if (type == EMR_STRETCHDIBITS) {
				cx = r.readInt32();
				cy = r.readInt32();
			}
			// A DIB that cannot be decoded is skipped without drawing.
			Bitmap bmp = decodeDib(body, offBmi - 8, cbBmi, offBits - 8, cbBits);
			if (bmp != null)
				gdi.drawImage(bmp, srcRect(body, offBmi - 8, bmp, xSrc, ySrc, cxSrc, cySrc),
						mDc.mapRect(new Rect(x, y, x + cx, y + cy)));
			break;
		}
		case EMR_EXTCREATEFONTINDIRECTW: {
			int ih = r.readInt32();
			int height = r.readInt32(), width = r.readInt32(), esc = r.readInt32(), orient = r.readInt32();
			int weight = r.readInt32();
			// Eight one-byte fields follow the weight. The face name is 64 bytes, which is 32
			// UTF-16 units.
			int italic = r.readByte(), underline = r.readByte(), strike = r.readByte(), charset = r.readByte();
			int outPrec = r.readByte(), clipPrec = r.readByte(), quality = r.readByte(), pitch = r.readByte();
			byte[] face = r.readBytes(64);
			mObjects.put(ih, gdi.createFontIndirect(height, width, esc, orient, weight, italic != 0, underline != 0,
					strike != 0, charset, outPrec, clipPrec, quality, pitch, face, mAssetMgr));
			break;
		}
		case EMR_EXTTEXTOUTA:
		case EMR_EXTTEXTOUTW:
			// EmrText reads from the record's bounds on, 8 bytes into the record
			gdi.textOut(new EmrText(r, 8, type == EMR_EXTTEXTOUTA));
			break;
		case EMR_SMALLTEXTOUT:
			gdi.textOut(new EmrSmallText(r));
			break;
		case EMR_SETLAYOUT:
			gdi.setLayout(r.readInt32() & 0xFFFFFFFFL);
			break;
		default:
			break;
		}
	}

	// Strokes Bezier segments from start without filling, leaving alone a path kept after
	// ENDPATH for a later STROKEPATH or FILLPATH.
	private void strokeBeziers(Point start, Point[] pts) {
		// start goes in front because polyPolyBezier reads the first point as the curve's start.
		// Three control points then become four points, one cubic segment.
		Point[] all = new Point[pts.length + 1];
		all[0] = start;
		System.arraycopy(pts, 0, all, 1, pts.length);
		mGdi.polyPolyBezier(all);
	}

	private Point[] readPoints(DataInput r, int n, boolean small) throws IOException {
		// A negative count, or one over 0x1000000, is rejected before allocating. Each coordinate
		// is 16 or 32 bits and is mapped to device space.
		if (n < 0 || n > 0x1000000)
			throw new IOException("bad point count " + n);
		Point[] pts = new Point[n];
		for (int i = 0; i < n; i++) {
			int x = small ? r.readInt16() : r.readInt32();
			int y = small ? r.readInt16() : r.readInt32();
			pts[i] = mDc.mapPoint(x, y);
		}
		return pts;
	}

	static int[] readInts(DataInput r, int n) throws IOException {
		// The limit keeps a damaged count from allocating a huge array.
		if (n < 0 || n > 0x100000)
			throw new IOException("bad count " + n);
		int[] v = new int[n];
		for (int i = 0; i < n; i++)
			v[i] = r.readInt32();
		return v;
	}

	// A region made from the bounds in the header of its RGNDATA.
	private GdiRegion region(DataInput r, int cb) throws IOException {
		if (cb < 32)
			return null;
		// Skips the RGNDATAHEADER's size, type, count and buffer-size fields to reach its bounds
		// rectangle.
		r.readBytes(16);
		Rect b = r.readRect();
		return mGdi.createRectRgn(b.left, b.top, b.right, b.bottom);
	}

	private GdiObject object(int ih) {
		// Handles without the top bit index mObjects. With it set, the low bits pick a stock
		// object that is created anew on each call.
		if ((ih & 0x80000000) == 0)
			return mObjects.get(ih);
		switch (ih & 0x7FFFFFFF) {
		case 0: return mGdi.createBrushIndirect(BS_SOLID, 0xFFFFFFFF, 0); // WHITE_BRUSH
		case 1: return mGdi.createBrushIndirect(BS_SOLID, 0xFFC0C0C0, 0); // LTGRAY_BRUSH
		case 2: return mGdi.createBrushIndirect(BS_SOLID, 0xFF808080, 0); // GRAY_BRUSH
		case 3: return mGdi.createBrushIndirect(BS_SOLID, 0xFF404040, 0); // DKGRAY_BRUSH
		case 4: return mGdi.createBrushIndirect(BS_SOLID, 0xFF000000, 0); // BLACK_BRUSH
		case 5: return mGdi.createBrushIndirect(BS_NULL, 0, 0); // NULL_BRUSH
		case 6: return new WmfPen(PS_SOLID, 1, 0xFFFFFFFF); // WHITE_PEN
		case 7: return new WmfPen(PS_SOLID, 1, 0xFF000000); // BLACK_PEN
		case 8: return new WmfPen(PS_NULL, 1, 0); // NULL_PEN
		case 18: return mGdi.createBrushIndirect(BS_SOLID, 0xFFFFFFFF, 0); // DC_BRUSH
		case 19: return new WmfPen(PS_SOLID, 1, 0xFF000000); // DC_PEN
		default: return null;
		}
	}

	/**
	 * COLORREF (0x00BBGGRR) to an opaque ARGB colour.
	 */
	static int color(int colorRef) {
		// Swaps red and blue and forces full alpha. For example, 0x00FF8000 (blue 0xFF, green
		// 0x80, red 0) gives 0xFF0080FF.
		return 0xFF000000 | ((colorRef & 0xFF) << 16) | (colorRef & 0xFF00) | ((colorRef >> 16) & 0xFF);
	}

	private static byte[] packDib(byte[] buf, int offBmi, int cbBmi, int offBits, int cbBits) throws IOException {
		offBmi -= 8;
		offBits -= 8;
		// The offsets are first moved to body indices. Each check is written as offset > length -
		// size so that a large size cannot overflow a sum.
		if (offBmi < 0 || cbBmi < 0 || offBits < 0 || cbBits < 0 || offBmi > buf.length - cbBmi
				|| offBits > buf.length - cbBits)
			throw new IOException("bad bitmap offsets");
		// Header and colours come first, then the bits, forming one packed DIB.
		byte[] dib = new byte[cbBmi + cbBits];
		System.arraycopy(buf, offBmi, dib, 0, cbBmi);
		System.arraycopy(buf, offBits, dib, cbBmi, cbBits);
		return dib;
	}

	/**
	 * A DIB whose header and colours and whose bits lie apart in buf, as a Bitmap; null when it
	 * can't be read.
	 */
	public static Bitmap decodeDib(byte[] buf, int bmiOff, int bmiLen, int bitsOff, int bitsLen) {
		if (bmiOff < 0 || bmiLen < 12 || bitsOff < 0 || bitsLen < 0 || bmiOff > buf.length - bmiLen
				|| bitsOff > buf.length - bitsLen)
			return null;
		// Only headers of 40 bytes or more have a compression field, at offset 16. A 12-byte core
		// header counts as BI_RGB.
		int compression = bmiLen >= 20 && le32(buf, bmiOff) >= 40 ? le32(buf, bmiOff + 16) : BI_RGB;
		if (compression == BI_JPEG || compression == BI_PNG)
			return BitmapFactory.decodeByteArray(buf, bitsOff, bitsLen);
		// a BMP file is the DIB behind a 14-byte file header
		byte[] bmp = new byte[14 + bmiLen + bitsLen];
		bmp[0] = 'B';
		bmp[1] = 'M';
		putLe32(bmp, 2, bmp.length);
		// Bytes 2 and 10 hold the file size and the offset of the bits, and the reserved bytes
		// stay zero. A 40-byte header with 1024 bytes of bits gives size 1078 with the bits at 54.
		putLe32(bmp, 10, 14 + bmiLen);
		System.arraycopy(buf, bmiOff, bmp, 14, bmiLen);
		System.arraycopy(buf, bitsOff, bmp, 14 + bmiLen, bitsLen);
		return BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
	}

	/**
	 * A packed DIB (header, colours, bits) from off to the end of buf, as a Bitmap; null when it
	 * can't be read.
	 */
	public static Bitmap decodeDib(byte[] buf, int off) {
		if (off < 0 || buf.length - off < 12)
			return null;
		int hs = le32(buf, off);
		int colors;
		int bmiLen;
		if (hs == 12) { // BITMAPCOREHEADER, 3-byte colours
			int bits = (buf[off + 10] & 0xFF) | ((buf[off + 11] & 0xFF) << 8);
			// Core headers have 3-byte colour entries, so 8 bits per pixel gives 3 << 8 = 768
			// bytes of table. Deeper images have no table.
			bmiLen = 12 + (bits <= 8 ? 3 << bits : 0);
		} else {
			if (hs < 40 || buf.length - off < 40)
				return null;
			int bits = (buf[off + 14] & 0xFF) | ((buf[off + 15] & 0xFF) << 8);
			int used = le32(buf, off + 32);
			// A colour count of 1 to 256 is used as given. Otherwise images of up to 8 bits per
			// pixel have 1 << bits colours, and deeper ones have none.
			colors = used > 0 && used <= 256 ? used : bits <= 8 ? 1 << bits : 0;
			// A 40-byte header with BI_BITFIELDS is followed by three 4-byte masks. For example, 8
			// bits with a count of 0 gives 40 + 1024 = 1064 bytes before the bits.
			bmiLen = hs + 4 * colors + (hs == 40 && le32(buf, off + 16) == BI_BITFIELDS ? 12 : 0);
		}
		if (bmiLen > buf.length - off)
			return null;
		// Whatever follows the header and colours, up to the end of buf, is taken as the bits.
		return decodeDib(buf, off, bmiLen, off + bmiLen, buf.length - off - bmiLen);
	}

	/**
	 * The source rectangle of StretchDIBits and SetDIBitsToDevice: their origin is the bottom left
	 * corner of a bottom-up DIB.
	 */
	static Rect srcRect(byte[] buf, int bmiOff, Bitmap bmp, int xSrc, int ySrc, int cxSrc, int cySrc) {
		// The sign of the height gives the row order, and a positive height means bottom-up. Core
		// headers keep a 16-bit height at offset 6, the others a 32-bit height at offset 8.
		boolean bottomUp = buf.length - bmiOff >= 12
				&& (le32(buf, bmiOff) == 12 ? (short) ((buf[bmiOff + 6] & 0xFF) | (buf[bmiOff + 7] << 8)) > 0
						: le32(buf, bmiOff + 8) > 0);
		if (bottomUp)
			ySrc = bmp.getHeight() - ySrc - cySrc;
		return new Rect(xSrc, ySrc, xSrc + cxSrc, ySrc + cySrc);
	}

	private static int le32(byte[] b, int off) {
		// The top byte is not masked, so its sign carries into the int result.
		return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | (b[off + 3] << 24);
	}

	private static void putLe32(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
		b[off + 2] = (byte) (v >> 16);
		b[off + 3] = (byte) (v >> 24);
	}
}
