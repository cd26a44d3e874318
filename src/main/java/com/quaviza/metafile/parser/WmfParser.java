/*
 * Plays a WMF stream onto a Gdi that must be an Emf2BmpGdi. parse checks the optional placeable
 * header and the standard header, then reads each record's size and function and hands its
 * parameter bytes to record, which decodes them and calls the matching Gdi operation. Coordinates
 * are converted through the Gdi's own Emf2BmpDc, whose window is framed once onto the picture.
 * Created objects go into mObjects, where add reuses the lowest freed slot so that record handles
 * keep pointing at the right object. META_ESCAPE comments may carry an embedded EMF in pieces,
 * gathered in mEmf and played by EnhWmfParser once whole, which can end playback early.
 */
package com.quaviza.metafile.parser;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quaviza.metafile.gdi.BaseDC;
import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.gdi.GdiBrush;
import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.gdi.GdiPalette;
import com.quaviza.metafile.gdi.GdiRegion;
import com.quaviza.metafile.gdi.GdiText;
import com.quaviza.metafile.gdi.MetaFileError;
import com.quaviza.metafile.gdi.Point;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpDc;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpGdi;
import com.quaviza.metafile.gdi.wmf.WmfPen;
import com.quaviza.metafile.gdi.wmf.WmfText;
import com.quaviza.metafile.util.CharsetUtils;
import com.quaviza.metafile.util.DataInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/*
 * Parser for file format(WMF): reads the placeable and standard headers and then one record after
 * another, and calls the Gdi operation of each. The Gdi must be an Emf2BmpGdi (WmfGdi), whose
 * device context maps the coordinates. The window is mapped onto the picture: the placeable
 * header's bounds at 96 pixels an inch, else the first window extent; the viewport records, which
 * speak of the playback device, are left out.
 */
public class WmfParser implements Parser, WmfConstants {

	/**
	 * Raster operation compared with a record's 32-bit rop; a match paints the destination in the
	 * DC's background colour.
	 */
	private static final int PATCOPY = 0x00F00021;
	// stands in the object table for an object the Gdi did not make, so that indices stay right
	private static final GdiObject NO_OBJECT = new GdiObject() {
	};

	/**
	 * Handed to createFontIndirect so a font can load its typeface from assets.
	 */
	private AssetManager mAssetMgr;
	private Gdi mGdi;
	/**
	 * The Gdi's device context, taken at the start of each parse; mapPoint, mapRect and mapSize
	 * convert logical coordinates with it.
	 */
	private Emf2BmpDc mDc;
	/**
	 * Indexed by the handles records carry; null marks a freed slot and NO_OBJECT an object the
	 * Gdi returned null for.
	 */
	private ArrayList<GdiObject> mObjects = new ArrayList<GdiObject>();
	/**
	 * Palette last selected; palette-entry records act on it, and pass null before any selection.
	 */
	private GdiPalette mPalette;
	/**
	 * Pieces of an embedded EMF gathered across META_ESCAPE records; null between embedded
	 * pictures.
	 */
	private ByteArrayOutputStream mEmf;
	/**
	 * Set once the window is mapped onto the picture; it also decides whether a parse exception
	 * reports no WMF or a damaged one.
	 */
	private boolean mFramed = false;

	public WmfParser(AssetManager assetMgr) {
		mAssetMgr = assetMgr;
	}

	/**
	 * id is the first 32 bits, already read: the placeable key or the standard header's type and
	 * size. Returns MetaFileError.WMF_FILE for a stream that is no WMF, WMF_PARSE_ERROR when a
	 * record is cut off or damaged (what was drawn before it stays drawn), else OK.
	 */
	@Override
	public int parse(DataInput fis, Gdi gdi, int id) {
		mGdi = gdi;
		gdi.init();
		// Any Gdi that is not an Emf2BmpGdi fails here with a ClassCastException.
		mDc = ((Emf2BmpGdi) gdi).getDC();
		// Anisotropic lets x and y scale independently, so the window can stretch onto any frame.
		mDc.setMapMode(BaseDC.MM_ANISOTROPIC);
		try {
			// Placeable header: handle, bounds in logical units, units per inch, then reserved and
			// checksum, 22 bytes with the key.
			if (id == PLACEABLE_KEY) {
				fis.readInt16(); // hWmf
				int left = fis.readInt16(), top = fis.readInt16(), right = fis.readInt16(), bottom = fis.readInt16();
				// Masked so a units-per-inch value above 32767 stays positive.
				int inch = fis.readInt16() & 0xFFFF;
				fis.readBytes(6); // reserved, checksum
				// A zero inch would divide by zero in the scale, and an empty bound would frame a
				// picture of no size.
				if (inch == 0 || right == left || bottom == top)
					throw new WmfParseException("invalid placeable header");
				mDc.setWindowOrgEx(left, top, null);
				// Bounds 0,0 to 1440,720 at 1440 units an inch give a picture of 96 by 48 pixels.
				frame(right - left, bottom - top, 96f / inch);
				// The standard header's first 32 bits follow, standing in for the id the caller
				// read.
				id = fis.readInt32();
			}
			// Low word is the type, 1 for memory or 2 for disk; high word is the header size in
			// 16-bit words.
			int type = id & 0xFFFF;
			if ((type != 1 && type != 2) || (id >>> 16) != HEADER_WORDS)
				throw new WmfParseException("invalid WMF header");
			// Skips the rest of the 18-byte header after the 4 bytes in id.
			fis.readBytes(14); // version, size, objects, largest record, unused
			gdi.header();
			while (true) {
				// Each record's size is in 16-bit words and counts the 3 words of size and
				// function.
				int words = fis.readInt32();
				int function = fis.readInt16() & 0xFFFF;
				// Below 3 the parameter length would be negative; the upper bound keeps (words -
				// 3) * 2 within an int.
				if (words < 3 || words > Integer.MAX_VALUE / 2)
					throw new WmfParseException("invalid record size " + words);
				// The end record stops playback before any parameters are read.
				if (function == META_EOF)
					break;
				byte[] params = fis.readBytes((words - 3) * 2);
				// When an embedded EMF gave the picture, playback stops here and footer is not
				// called.
				if (record(function, words, params))
					return MetaFileError.OK;
			}
			gdi.footer();
			return MetaFileError.OK;
		} catch (WmfParseException e) {
			// Before framing, the data is taken as no WMF at all; after it, something may already
			// be drawn, so the file counts as damaged.
			return mFramed ? MetaFileError.WMF_PARSE_ERROR : MetaFileError.WMF_FILE;
		} catch (IOException e) {
			// A read that fails, on the stream or within a record's parameters, reports a damaged
			// file.
			return MetaFileError.WMF_PARSE_ERROR;
		}
	}

	// Maps the window (of the given extent) onto a picture of extent * scale pixels.
	private void frame(int extX, int extY, float scale) {
		// abs keeps the pixel size positive for a negative extent, while the signed extent still
		// goes to the window so the mapping flips that axis.
		float w = Math.abs(extX) * scale, h = Math.abs(extY) * scale;
		mDc.setFrame(0, 0, w, h);
		mDc.setWindowExtEx(extX, extY, null);
		mDc.setViewportExtEx(w, h, null);
		mFramed = true;
	}

	/**
	 * Returns true when the picture is complete (drawn from an embedded EMF).
	 */
	private boolean record(int function, int words, byte[] params) throws IOException, WmfParseException {
		Gdi gdi = mGdi;
		// Each record is read from its own buffer, so reading fewer bytes than it holds never
		// shifts where the next record starts.
		ByteArrayInputStream in = new ByteArrayInputStream(params);
		DataInput r = new DataInput(in);
		switch (function) {
		case META_SAVEDC:
			gdi.saveDC();
			break;
		case META_RESTOREDC:
			gdi.restoreDC(r.readInt16());
			break;
		case META_REALIZEPALETTE:
			gdi.realizePalette();
			break;
		case META_CREATEPALETTE: {
			int version = r.readInt16();
			// Palette record: version, then a count of 32-bit PALETTEENTRY values.
			add(gdi.createPalette(version, EmfParser.readInts(r, r.readInt16() & 0xFFFF)));
			break;
		}
		case META_SETPALENTRIES:
		case META_ANIMATEPALETTE: {
			int start = r.readInt16() & 0xFFFF;
			int[] entries = EmfParser.readInts(r, r.readInt16() & 0xFFFF);
			if (function == META_SETPALENTRIES)
				gdi.setPaletteEntries(mPalette, start, entries);
			else
				gdi.animatePalette(mPalette, start, entries);
			break;
		}
		case META_RESIZEPALETTE:
			gdi.resizePalette(mPalette);
			break;
		case META_SELECTPALETTE: {
			GdiObject o = object(r.readInt16());
			// A freed, out-of-range or non-palette handle leaves the selection unchanged.
			if (o instanceof GdiPalette) {
				mPalette = (GdiPalette) o;
				gdi.selectPalette(mPalette, false);
			}
			break;
		}
		case META_SETBKMODE:
			gdi.setBkMode(r.readInt16());
			break;
		case META_SETMAPMODE:
			// the window always maps onto the picture; only the isotropic mode changes that
			mDc.setMapMode(r.readInt16() == BaseDC.MM_ISOTROPIC ? BaseDC.MM_ISOTROPIC : BaseDC.MM_ANISOTROPIC);
			break;
		case META_SETROP2:
			gdi.setROP2(r.readInt16());
			break;
		case META_SETRELABS:
			gdi.setRelAbs(r.readInt16());
			break;
		case META_SETPOLYFILLMODE:
			gdi.setPolyFillMode(r.readInt16());
			break;
		case META_SETSTRETCHBLTMODE:
			gdi.setStretchBltMode(r.readInt16());
			break;
		case META_SETTEXTCHAREXTRA:
			gdi.setTextCharacterExtra(r.readInt16());
			break;
		case META_SETTEXTALIGN:
			gdi.setTextAlign(r.readInt16() & 0xFFFF);
			break;
		case META_SETLAYOUT:
			gdi.setLayout(r.readInt16() & 0xFFFF);
			break;
		case META_SETMAPPERFLAGS:
			// Masked into a long so the 32-bit flags stay unsigned.
			gdi.setMapperFlags(r.readInt32() & 0xFFFFFFFFL);
			break;
		case META_SETBKCOLOR:
			gdi.setBkColor(EmfParser.color(r.readInt32()));
			break;
		case META_SETTEXTCOLOR:
			gdi.setTextColor(EmfParser.color(r.readInt32()));
			break;
		case META_SETTEXTJUSTIFICATION: {
			// The break count is read first but passed second.
			int breakCount = r.readInt16();
			gdi.setTextJustification(r.readInt16(), breakCount);
			break;
		}
		case META_SETWINDOWORG: {
			// WMF stores y before x, so y is read first; the same order holds in the point records
			// below.
			int y = r.readInt16();
			gdi.setWindowOrgEx(r.readInt16(), y, null);
			break;
		}
		case META_SETWINDOWEXT: {
			int y = r.readInt16();
			int x = r.readInt16();
			// With no placeable header, the first nonzero window extent sets the picture size at
			// one pixel a unit; an extent of 800 by -600 gives an 800 by 600 picture flipped
			// vertically.
			if (!mFramed && x != 0 && y != 0)
				frame(x, y, 1);
			gdi.setWindowExtEx(x, y, null);
			break;
		}
		case META_OFFSETWINDOWORG: {
			int y = r.readInt16();
			gdi.offsetWindowOrgEx(r.readInt16(), y, null);
			break;
		}
		case META_SCALEWINDOWEXT: {
			// Stored last-to-first: y denominator, y numerator, x denominator, x numerator.
			int yDenom = r.readInt16(), yNum = r.readInt16(), xDenom = r.readInt16(), xNum = r.readInt16();
			gdi.scaleWindowExtEx(xNum, xDenom, yNum, yDenom, null);
			break;
		}
		case META_SETVIEWPORTORG:
		case META_SETVIEWPORTEXT:
		case META_OFFSETVIEWPORTORG:
		case META_SCALEVIEWPORTEXT:
			break;
		case META_LINETO:
		case META_MOVETO: {
			int y = r.readInt16();
			// Converted to device units before the Gdi call.
			Point p = mDc.mapPoint(r.readInt16(), y);
			if (function == META_LINETO)
				gdi.lineTo(p.x, p.y);
			else
				gdi.moveToEx(p.x, p.y, null);
			break;
		}
		case META_EXCLUDECLIPRECT:
		case META_INTERSECTCLIPRECT: {
			Rect c = readRect(r);
			if (function == META_EXCLUDECLIPRECT)
				gdi.excludeClipRect(c.left, c.top, c.right, c.bottom);
			else
				gdi.intersectClipRect(c.left, c.top, c.right, c.bottom);
			break;
		}
		case META_OFFSETCLIPRGN: {
			int y = r.readInt16();
			gdi.offsetClipRgn(r.readInt16(), y);
			break;
		}
		case META_SELECTCLIPREGION: {
			GdiObject o = object(r.readInt16());
			// A freed or non-region handle passes null to selectClipRgn.
			gdi.selectClipRgn(o instanceof GdiRegion ? (GdiRegion) o : null);
			break;
		}
		case META_FILLREGION:
		case META_FRAMEREGION: {
			GdiObject rgn = object(r.readInt16());
			GdiObject brush = object(r.readInt16());
			// Skips the record when either handle is freed, out of range or of the wrong kind.
			if (!(rgn instanceof GdiRegion) || !(brush instanceof GdiBrush))
				break;
			if (function == META_FILLREGION) {
				gdi.fillRgn((GdiRegion) rgn, (GdiBrush) brush);
			} else {
				// The frame size is stored height first.
				int h = r.readInt16();
				gdi.frameRgn((GdiRegion) rgn, (GdiBrush) brush, r.readInt16(), h);
			}
			break;
		}
		case META_INVERTREGION:
		case META_PAINTREGION: {
			GdiObject rgn = object(r.readInt16());
			if (!(rgn instanceof GdiRegion))
				break;
			if (function == META_INVERTREGION)
				gdi.invertRgn((GdiRegion) rgn);
			else
				gdi.paintRgn((GdiRegion) rgn);
			break;
		}
		case META_CREATEREGION: {
			// Only the bounding box is read; the scans after it are passed over, so the region is
			// built as a rectangle.
			r.readBytes(12); // nextInChain, objectType, objectCount (32 bits), regionSize, scanCount
			r.readInt16(); // maxScan
			int left = r.readInt16(), top = r.readInt16(), right = r.readInt16(), bottom = r.readInt16();
			add(gdi.createRectRgn(left, top, right, bottom));
			break;
		}
		case META_SELECTOBJECT: {
			GdiObject o = object(r.readInt16());
			// Freed handles and objects the Gdi did not make select nothing, so the current object
			// stays.
			if (o != null && o != NO_OBJECT)
				gdi.selectObject(o);
			break;
		}
		case META_DELETEOBJECT: {
			// Deleting frees the slot for the next add; an index already freed or past the table
			// is ignored.
			int i = r.readInt16() & 0xFFFF;
			if (i < mObjects.size() && mObjects.get(i) != null) {
				if (mObjects.get(i) != NO_OBJECT)
					gdi.deleteObject(mObjects.get(i));
				mObjects.set(i, null);
			}
			break;
		}
		case META_CREATEPENINDIRECT: {
			int style = r.readInt16() & 0xFFFF;
			// Width is a logical x distance; the next word is the y half of the width point and is
			// skipped.
			int width = r.readInt16();
			r.readInt16();
			// Built here rather than by the Gdi, so the width is stored already converted by
			// mapSize to device units, keeping only its magnitude.
			add(new WmfPen(style, Math.abs(mDc.mapSize(width, 0).x), EmfParser.color(r.readInt32())));
			break;
		}
		case META_CREATEBRUSHINDIRECT: {
			int style = r.readInt16() & 0xFFFF;
			int color = EmfParser.color(r.readInt32());
			add(gdi.createBrushIndirect(style, color, r.readInt16()));
			break;
		}
		case META_DIBCREATEPATTERNBRUSH: {
			r.readInt16(); // style
			int usage = r.readInt16();
			// The DIB runs from after style and usage to the end of the record.
			add(gdi.dibCreatePatternBrush(r.readBytes(in.available()), usage));
			break;
		}
		case META_CREATEPATTERNBRUSH:
			// The whole parameter block is handed over undecoded.
			add(gdi.createPatternBrush(params));
			break;
		case META_CREATEFONTINDIRECT: {
			int height = r.readInt16(), width = r.readInt16(), esc = r.readInt16(), orient = r.readInt16();
			int weight = r.readInt16();
			// The LOGFONT's eight byte fields follow its five 16-bit fields.
			int italic = r.readByte(), underline = r.readByte(), strike = r.readByte(), charset = r.readByte();
			int outPrec = r.readByte(), clipPrec = r.readByte(), quality = r.readByte(), pitch = r.readByte();
			// The face name is at most 32 bytes; a shorter record gives whatever is left.
			byte[] face = r.readBytes(Math.min(32, in.available()));
			add(gdi.createFontIndirect(height, width, esc, orient, weight, italic != 0, underline != 0, strike != 0,
					charset, outPrec, clipPrec, quality, pitch, face, mAssetMgr));
			break;
		}
		case META_POLYGON:
		case META_POLYLINE: {
			// The count is masked, so up to 65535 points can be read.
			Point[] pts = readPoints(r, r.readInt16() & 0xFFFF);
			if (function == META_POLYGON)
				gdi.polygon(pts);
			else
				gdi.polyline(pts);
			break;
		}
		case META_POLYPOLYGON: {
			// All polygon counts come first, then every point in one run; counts 4 and 3 read 7
			// points.
			int n = r.readInt16() & 0xFFFF;
			int[] counts = new int[n];
			int total = 0;
			for (int i = 0; i < n; i++)
				total += counts[i] = r.readInt16() & 0xFFFF;
			gdi.polyPolygon(counts, readPoints(r, total));
			break;
		}
		case META_ELLIPSE:
			gdi.ellipse(readRect(r));
			break;
		case META_RECTANGLE:
			gdi.rectangle(mDc.mapRect(readRect(r)));
			break;
		case META_ROUNDRECT: {
			int h = r.readInt16();
			// The corner holds the rounding ellipse's width and height; halved to radii after
			// mapping, so a 20 by 10 corner at one pixel a unit gives radii 10 and 5.
			Point corner = mDc.mapSize(r.readInt16(), h);
			gdi.roundRectangle(mDc.mapRect(readRect(r)), Math.abs(corner.x) / 2, Math.abs(corner.y) / 2);
			break;
		}
		case META_ARC:
		case META_PIE:
		case META_CHORD: {
			// Stored in reverse: end point, start point, then the bounds.
			int ye = r.readInt16(), xe = r.readInt16(), ys = r.readInt16(), xs = r.readInt16();
			Rect b = readRect(r);
			if (function == META_ARC)
				gdi.arc(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye, false);
			else if (function == META_PIE)
				gdi.pie(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye);
			else
				gdi.chord(b.left, b.top, b.right, b.bottom, xs, ys, xe, ye);
			break;
		}
		case META_SETPIXEL:
		case META_FLOODFILL:
		case META_EXTFLOODFILL: {
			// Only the extended flood fill carries a mode word, ahead of the colour.
			int mode = function == META_EXTFLOODFILL ? r.readInt16() : 0;
			int color = EmfParser.color(r.readInt32());
			int y = r.readInt16(), x = r.readInt16();
			if (function == META_EXTFLOODFILL) {
				gdi.extFloodFill(x, y, color, mode);
			} else if (function == META_FLOODFILL) {
				gdi.floodFill(x, y, color);
			} else {
				// The mapped point is rounded to the nearest device pixel.
				Point p = mDc.mapPoint(x, y);
				gdi.setPixel(Math.round(p.x), Math.round(p.y), color);
			}
			break;
		}
		case META_PATBLT: {
			int rop = r.readInt32();
			int h = r.readInt16(), w = r.readInt16(), y = r.readInt16(), x = r.readInt16();
			// A pattern copy becomes a rectangle in the DC's background colour; any other rop goes
			// to patBlt as an unsigned value.
			if (rop == PATCOPY)
				gdi.drawRect(mDc.mapRect(new Rect(x, y, x + w, y + h)), mDc.getBkColor());
			else
				gdi.patBlt(x, y, w, h, rop & 0xFFFFFFFFL);
			break;
		}
		case META_BITBLT:
		case META_STRETCHBLT: {
			// Windows 3.0 device-dependent bitmaps
			long rop = r.readInt32() & 0xFFFFFFFFL;
			int cySrc = 0, cxSrc = 0;
			if (function == META_STRETCHBLT) {
				cySrc = r.readInt16();
				cxSrc = r.readInt16();
			}
			int ySrc = r.readInt16(), xSrc = r.readInt16(), h = r.readInt16(), w = r.readInt16();
			int yDest = r.readInt16(), xDest = r.readInt16();
			// The whole parameter block, including the words read above, is passed as the bitmap
			// data.
			if (function == META_BITBLT)
				gdi.bitBlt(params, xDest, yDest, w, h, xSrc, ySrc, rop);
			else
				gdi.stretchBlt(params, xDest, yDest, w, h, xSrc, ySrc, cxSrc, cySrc, rop);
			break;
		}
		case META_DIBBITBLT:
		case META_DIBSTRETCHBLT:
		case META_STRETCHDIB:
		case META_SETDIBTODEV: {
			int rop = function == META_SETDIBTODEV ? 0 : r.readInt32();
			// function >> 8 is the word count of the bitmap-less form's parameters, so a function
			// of 0x09xx with 12 words carries no bitmap.
			boolean withBitmap = words != (function >> 8) + 3;
			int xSrc, ySrc, cxSrc, cySrc, x, y, cx, cy;
			if (function == META_SETDIBTODEV) {
				r.readBytes(6); // colorUsage, scanCount, startScan
				ySrc = r.readInt16();
				xSrc = r.readInt16();
				cySrc = r.readInt16();
				cxSrc = r.readInt16();
				cy = cySrc;
				cx = cxSrc;
			} else if (function == META_DIBBITBLT) {
				ySrc = r.readInt16();
				xSrc = r.readInt16();
				// The bitmap-less form carries an extra reserved word here.
				if (!withBitmap)
					r.readInt16();
				cySrc = cy = r.readInt16();
				cxSrc = cx = r.readInt16();
			} else {
				if (function == META_STRETCHDIB)
					r.readInt16(); // colorUsage
				cySrc = r.readInt16();
				cxSrc = r.readInt16();
				ySrc = r.readInt16();
				xSrc = r.readInt16();
				if (!withBitmap)
					r.readInt16();
				cy = r.readInt16();
				cx = r.readInt16();
			}
			y = r.readInt16();
			x = r.readInt16();
			// The destination is converted to device units before either branch.
			RectF dest = mDc.mapRect(new Rect(x, y, x + cx, y + cy));
			// Without a bitmap only a pattern copy paints, as a background-colour rectangle; other
			// rops draw nothing.
			if (!withBitmap) {
				if (rop == PATCOPY)
					gdi.drawRect(dest, mDc.getBkColor());
				break;
			}
			byte[] dib = r.readBytes(in.available());
			Bitmap bmp = EmfParser.decodeDib(dib, 0);
			// A DIB that does not decode skips the record.
			if (bmp == null)
				break;
			// STRETCHDIB and SETDIBTODEV take their source rectangle from EmfParser.srcRect, which
			// also sees the DIB and bitmap; the others use the source values as given.
			Rect src = function == META_STRETCHDIB || function == META_SETDIBTODEV
					? EmfParser.srcRect(dib, 0, bmp, xSrc, ySrc, cxSrc, cySrc)
					: new Rect(xSrc, ySrc, xSrc + cxSrc, ySrc + cySrc);
			gdi.drawImage(bmp, src, dest);
			break;
		}
		case META_TEXTOUT:
			// Text is decoded in the charset of the font currently selected.
			gdi.textOut(new WmfText(r, mDc.getFont().getCharset()));
			break;
		case META_EXTTEXTOUT: {
			int y = r.readInt16(), x = r.readInt16();
			// Layout: y, x, byte count, options, then a rectangle only when opaque or clipped is
			// set.
			int count = r.readInt16() & 0xFFFF;
			int options = r.readInt16();
			float w = 0, h = 0;
			if ((options & (GdiText.ETO_OPAQUE | GdiText.ETO_CLIPPED)) != 0) {
				int left = r.readInt16(), top = r.readInt16(), right = r.readInt16(), bottom = r.readInt16();
				// Only the rectangle's size is kept, in device units; its position is dropped.
				Point size = mDc.mapSize(right - left, bottom - top);
				w = Math.abs(size.x);
				h = Math.abs(size.y);
			}
			// Reads count bytes of text; any spacing array after them is not read.
			String text = CharsetUtils.ConvertString(r.readBytes(count), mDc.getFont().getCharset());
			gdi.textOut(x, y, w, h, text, 2);
			break;
		}
		case META_ESCAPE:
			return escape(r);
		default:
			break;
		}
		return false;
	}

	/**
	 * META_ESCAPE: gathers the pieces of an embedded EMF and draws it when it is whole. Returns
	 * true when that gave the picture.
	 */
	private boolean escape(DataInput r) throws IOException {
		// Escape function and byte count come first.
		int function = r.readInt16();
		byte[] data = r.readBytes(r.readInt16() & 0xFFFF);
		DataInput d = new DataInput(new ByteArrayInputStream(data));
		// Anything but an MFCOMMENT that holds the EMF comment identifier and its 34-byte header
		// goes to the Gdi's escape.
		if (function != MFCOMMENT || data.length < 34 || d.readInt32() != WMFC_IDENTIFIER) {
			mGdi.escape(data);
			return false;
		}
		d.readBytes(18); // commentType, version, checksum, flags, commentRecordCount
		// size is this piece's byte count; remaining is what later records still hold.
		int size = d.readInt32();
		int remaining = d.readInt32();
		d.readInt32(); // enhancedMetafileDataSize
		if (mEmf == null)
			mEmf = new ByteArrayOutputStream();
		// Appends this piece, capped by what follows the 34-byte header: a 100-byte comment gives
		// at most 66 bytes.
		mEmf.write(d.readBytes(Math.min(size, data.length - 34)));
		// More pieces are to come while remaining is positive.
		if (remaining > 0)
			return false;
		// The bitmap before playback tells whether the EMF produced a new one.
		Bitmap before = mGdi.getBitmap();
		try {
			new EnhWmfParser().parse(new ByteArrayInputStream(mEmf.toByteArray()), mGdi);
		} catch (WmfParseException e) {
		} catch (IOException e) {
		}
		// Cleared so a later embedded EMF starts afresh.
		mEmf = null;
		// True only when playback left a bitmap other than the one it had before.
		return mGdi.getBitmap() != null && mGdi.getBitmap() != before;
	}

	/**
	 * Takes the lowest freed slot or appends: with slots pen, null, brush a new font gets index 1.
	 * null becomes NO_OBJECT so the slot stays taken.
	 */
	private void add(GdiObject o) {
		if (o == null)
			o = NO_OBJECT;
		int i = mObjects.indexOf(null);
		if (i < 0)
			mObjects.add(o);
		else
			mObjects.set(i, o);
	}

	private GdiObject object(int i) {
		// Treats the handle as unsigned, so -1 reads as 65535; an index past the table gives null.
		i &= 0xFFFF;
		return i < mObjects.size() ? mObjects.get(i) : null;
	}

	// left, top, right, bottom given as bottom, right, top, left
	private static Rect readRect(DataInput r) throws IOException {
		// Stored in reverse order, bottom first.
		int bottom = r.readInt16(), right = r.readInt16(), top = r.readInt16(), left = r.readInt16();
		return new Rect(left, top, right, bottom);
	}

	private Point[] readPoints(DataInput r, int n) throws IOException {
		Point[] pts = new Point[n];
		for (int i = 0; i < n; i++) {
			int x = r.readInt16();
			// Each point is x then y, converted to device units as read.
			pts[i] = mDc.mapPoint(x, r.readInt16());
		}
		return pts;
	}
}
