package com.quaviza.metafile.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetaFileParserTest {

	private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;

	/** Little-endian bytes. */
	private static final class Bytes {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		Bytes i16(int... v) {
			for (int x : v) {
				out.write(x);
				out.write(x >> 8);
			}
			return this;
		}

		Bytes i32(int... v) {
			for (int x : v)
				i16(x, x >> 16);
			return this;
		}

		Bytes raw(byte[] b) {
			out.write(b, 0, b.length);
			return this;
		}

		int size() {
			return out.size();
		}

		byte[] get() {
			return out.toByteArray();
		}

		Bytes wmf(int function, Bytes params) { // size in words, function, parameters
			return i32(3 + params.size() / 2).i16(function).raw(params.get());
		}

		Bytes emf(int type, Bytes params) {
			return i32(type, 8 + params.size()).raw(params.get());
		}
	}

	private static Bytes p() {
		return new Bytes();
	}

	// The same picture in both formats, in logical units of a 1000 x 1000 window: a red
	// rectangle (100,100)-(400,400) without outline, a green ellipse in (500,100)-(900,400), a blue
	// polyline 40 wide through (100,600), (600,600), (600,700), and "TEXT" in black from (100,800).
	public static byte[] wmf(boolean placeable) {
		Bytes f = p();
		if (placeable) // bounds 1000 x 1000 at 1000 units an inch: 96 x 96 pixels
			f.i32(0x9AC6CDD7).i16(0, 0, 0, 1000, 1000, 1000).i32(0).i16(0);
		f.i16(1, 9, 0x300).i32(0).i16(5).i32(0).i16(0);
		if (!placeable)
			f.wmf(WmfConstants.META_SETWINDOWEXT, p().i16(1000, 1000));
		f.wmf(WmfConstants.META_SETBKMODE, p().i16(1));
		f.wmf(WmfConstants.META_CREATEBRUSHINDIRECT, p().i16(0).i32(0x0000FF).i16(0)); // object 0
		f.wmf(WmfConstants.META_CREATEPENINDIRECT, p().i16(5, 0, 0).i32(0)); // 1: PS_NULL
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(0));
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(1));
		f.wmf(WmfConstants.META_RECTANGLE, p().i16(400, 400, 100, 100));
		f.wmf(WmfConstants.META_CREATEBRUSHINDIRECT, p().i16(0).i32(0x00FF00).i16(0)); // 2
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(2));
		f.wmf(WmfConstants.META_ELLIPSE, p().i16(400, 900, 100, 500));
		f.wmf(WmfConstants.META_CREATEPENINDIRECT, p().i16(0, 40, 0).i32(0xFF0000)); // 3
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(3));
		f.wmf(WmfConstants.META_POLYLINE, p().i16(3, 100, 600, 600, 600, 600, 700));
		f.wmf(WmfConstants.META_CREATEFONTINDIRECT, p().i16(-150, 0, 0, 0, 700).i32(0, 0)
				.raw("Arial\0".getBytes(StandardCharsets.US_ASCII))); // 4
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(4));
		f.wmf(WmfConstants.META_SETTEXTCOLOR, p().i32(0));
		f.wmf(WmfConstants.META_TEXTOUT, p().i16(4).raw("TEXT".getBytes(StandardCharsets.US_ASCII)).i16(800, 100));
		return f.wmf(WmfConstants.META_EOF, p()).get();
	}

	// 200 x 200 pixels (the frame, in 0.01 mm on a 1 pixel/mm device); window 1000 on viewport 200
	public static byte[] emf() {
		Bytes r = p();
		r.emf(EmfConstants.EMR_SETMAPMODE, p().i32(8));
		r.emf(EmfConstants.EMR_SETWINDOWEXTEX, p().i32(1000, 1000));
		r.emf(EmfConstants.EMR_SETVIEWPORTEXTEX, p().i32(200, 200));
		r.emf(EmfConstants.EMR_SETBKMODE, p().i32(1));
		r.emf(EmfConstants.EMR_CREATEBRUSHINDIRECT, p().i32(1, 0, 0x0000FF, 0));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(1));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(0x80000008)); // NULL_PEN
		r.emf(EmfConstants.EMR_RECTANGLE, p().i32(100, 100, 400, 400));
		r.emf(EmfConstants.EMR_CREATEBRUSHINDIRECT, p().i32(2, 0, 0x00FF00, 0));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(2));
		r.emf(EmfConstants.EMR_ELLIPSE, p().i32(500, 100, 900, 400));
		r.emf(EmfConstants.EMR_CREATEPEN, p().i32(3, 0, 40, 0, 0xFF0000));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(3));
		r.emf(EmfConstants.EMR_POLYLINE16, p().i32(0, 0, 0, 0, 3).i16(100, 600, 600, 600, 600, 700));
		byte[] face = new byte[64];
		byte[] arial = "Arial".getBytes(StandardCharsets.UTF_16LE);
		System.arraycopy(arial, 0, face, 0, arial.length);
		r.emf(EmfConstants.EMR_EXTCREATEFONTINDIRECTW, p().i32(4, -150, 0, 0, 0, 700, 0, 0).raw(face));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(4));
		r.emf(EmfConstants.EMR_SETTEXTCOLOR, p().i32(0));
		// bounds, graphics mode, scales, then EMRTEXT: reference, chars, offString 76, options,
		// rectangle, offDx 84, the string, the advances
		r.emf(EmfConstants.EMR_EXTTEXTOUTW, p().i32(0, 0, 0, 0, 1, 0, 0, 100, 800, 4, 76, 0, 0, 0, 0, 0, 84)
				.raw("TEXT".getBytes(StandardCharsets.UTF_16LE)).i32(100, 100, 100, 100));
		return emf(r);
	}

	// The header for a 200 x 200 pixel frame before the records, and EMR_EOF after them.
	private static byte[] emf(Bytes r) {
		r.emf(EmfConstants.EMR_EOF, p().i32(0, 16, 20));
		Bytes h = p().i32(0, 0, 199, 199, 0, 0, 20000, 20000, EmfConstants.ENHMETA_SIGNATURE, 0x10000,
				88 + r.size(), 0).i16(5, 0).i32(0, 0, 0, 100, 100, 100, 100);
		return p().emf(EmfConstants.EMR_HEADER, h).raw(r.get()).get();
	}

	private static Bitmap draw(byte[] file, int type, int width) throws Exception {
		MetaFileParser parser = new MetaFileParser(null, new ByteArrayInputStream(file), type, width, 0);
		Bitmap bmp = parser.getBitmap();
		if (bmp != null)
			try (FileOutputStream out = new FileOutputStream("/tmp/metafile-" + type + "-" + width + ".png")) {
				parser.write(out, "png", 100);
			}
		return bmp;
	}

	// Checks the picture of wmf()/emf() drawn k pixels to a logical 1000.
	private static void assertPicture(Bitmap bmp, float k) {
		assertEquals(Math.round(1000 * k), bmp.getWidth());
		assertEquals(RED, bmp.getPixel((int) (250 * k), (int) (250 * k)));
		assertEquals(RED, bmp.getPixel((int) (110 * k), (int) (390 * k)));
		assertEquals(0, bmp.getPixel((int) (90 * k), (int) (250 * k)));
		assertEquals(GREEN, bmp.getPixel((int) (700 * k), (int) (250 * k)));
		assertEquals(0, bmp.getPixel((int) (520 * k), (int) (120 * k))); // the ellipse's corner
		assertEquals(BLUE, bmp.getPixel((int) (350 * k), (int) (600 * k)));
		assertEquals(BLUE, bmp.getPixel((int) (600 * k), (int) (660 * k)));
		assertEquals(0, bmp.getPixel((int) (350 * k), (int) (660 * k)));
		int dark = 0, elsewhere = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++)
				if ((bmp.getPixel(x, y) & 0xFFFFFF) == 0 && bmp.getPixel(x, y) >>> 24 > 0x80) {
					if (x >= 100 * k && x < 650 * k && y >= 800 * k && y < 960 * k)
						dark++;
					else
						elsewhere++;
				}
		assertTrue("text pixels: " + dark, dark > 50 * k * k);
		assertEquals(0, elsewhere);
	}

	@Test
	public void wmfShapesAndTextLandWhereTheyBelong() throws Exception {
		// placeable: 96 pixels for the bounds' inch, scaled to the width asked for
		assertPicture(draw(wmf(true), MetaFileParser.TYPE_WMF, 192), 0.192f);
		// no placeable header: the window extent gives the size
		assertPicture(draw(wmf(false), MetaFileParser.TYPE_WMF, 300), 0.3f);
	}

	@Test
	public void emfShapesAndTextLandWhereTheyBelong() throws Exception {
		assertPicture(draw(emf(), MetaFileParser.TYPE_EMF, 200), 0.2f);
		// the frame's own size when no width is asked for
		assertPicture(draw(emf(), MetaFileParser.TYPE_EMF, 0), 0.2f);
	}

	@Test
	public void emfPathsAreFilledWholeAndNotByAHollowBrush() throws Exception {
		// (20,20), a Bezier segment to (100,20), lines to (100,100) and (20,100), closed, filled
		Bytes r = p();
		r.emf(EmfConstants.EMR_BEGINPATH, p());
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(20, 20));
		r.emf(EmfConstants.EMR_POLYBEZIERTO16, p().i32(0, 0, 0, 0, 3).i16(100, 20, 100, 20, 100, 20));
		r.emf(EmfConstants.EMR_LINETO, p().i32(100, 100));
		r.emf(EmfConstants.EMR_LINETO, p().i32(20, 100));
		r.emf(EmfConstants.EMR_CLOSEFIGURE, p());
		r.emf(EmfConstants.EMR_ENDPATH, p());
		r.emf(EmfConstants.EMR_FILLPATH, p().i32(0, 0, 0, 0));
		// the square (120,120)-(180,180) stroked and filled with NULL_BRUSH
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(0x80000005));
		r.emf(EmfConstants.EMR_BEGINPATH, p());
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(120, 120));
		r.emf(EmfConstants.EMR_POLYLINETO16, p().i32(0, 0, 0, 0, 3).i16(180, 120, 180, 180, 120, 180));
		r.emf(EmfConstants.EMR_CLOSEFIGURE, p());
		r.emf(EmfConstants.EMR_ENDPATH, p());
		r.emf(EmfConstants.EMR_STROKEANDFILLPATH, p().i32(0, 0, 0, 0));
		Bitmap bmp = draw(emf(r), MetaFileParser.TYPE_EMF, 0);
		assertEquals(0xFFFFFFFF, bmp.getPixel(80, 80)); // the DC's white brush
		assertEquals(0xFFFFFFFF, bmp.getPixel(40, 30));
		assertEquals(0, bmp.getPixel(150, 150));
		assertTrue(bmp.getPixel(150, 180) >>> 24 > 0); // the pen's line
	}

	@Test
	public void textAfterAHatchedFillIsInTheTextColour() throws Exception {
		Bytes r = p();
		r.emf(EmfConstants.EMR_CREATEBRUSHINDIRECT, p().i32(1, EmfConstants.BS_HATCHED, 0x0000FF, EmfConstants.HS_CROSS));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(1));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(0x80000008)); // NULL_PEN
		r.emf(EmfConstants.EMR_RECTANGLE, p().i32(0, 0, 200, 50));
		r.emf(EmfConstants.EMR_EXTTEXTOUTW, p().i32(0, 0, 0, 0, 1, 0, 0, 20, 100, 4, 76, 0, 0, 0, 0, 0, 84)
				.raw("TEXT".getBytes(StandardCharsets.UTF_16LE)).i32(10, 10, 10, 10));
		Bitmap bmp = draw(emf(r), MetaFileParser.TYPE_EMF, 0);
		int dark = dark(bmp, 0, 60, 200, 200); // not the hatch's blue or white
		assertTrue("text pixels: " + dark, dark > 30);
	}

	@Test
	public void wmfExtTextOutKeepsToTheTextAlignment() throws Exception {
		Bytes f = p().i16(1, 9, 0x300).i32(0).i16(1).i32(0).i16(0);
		f.wmf(WmfConstants.META_SETWINDOWEXT, p().i16(1000, 1000));
		f.wmf(WmfConstants.META_CREATEFONTINDIRECT, p().i16(-150, 0, 0, 0, 700).i32(0, 0)
				.raw("Arial\0".getBytes(StandardCharsets.US_ASCII)));
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(0));
		byte[] text = "TEXT".getBytes(StandardCharsets.US_ASCII);
		f.wmf(WmfConstants.META_SETTEXTALIGN, p().i16(2)); // TA_RIGHT: ends at x 900, below y 100
		f.wmf(WmfConstants.META_EXTTEXTOUT, p().i16(100, 900, 4, 0).raw(text));
		f.wmf(WmfConstants.META_SETTEXTALIGN, p().i16(6 | 8)); // TA_CENTER | TA_BOTTOM: about x 500, above y 700
		f.wmf(WmfConstants.META_EXTTEXTOUT, p().i16(700, 500, 4, 0).raw(text));
		f.wmf(WmfConstants.META_MOVETO, p().i16(800, 100));
		f.wmf(WmfConstants.META_SETTEXTALIGN, p().i16(1)); // TA_UPDATECP: from (100,800), not (500,0)
		f.wmf(WmfConstants.META_EXTTEXTOUT, p().i16(0, 500, 4, 0).raw(text));
		Bitmap bmp = draw(f.wmf(WmfConstants.META_EOF, p()).get(), MetaFileParser.TYPE_WMF, 200); // 5 units a pixel
		assertTrue(dark(bmp, 100, 20, 180, 60) > 100);
		assertEquals(0, dark(bmp, 0, 0, 200, 20) + dark(bmp, 180, 0, 200, 60));
		assertTrue(dark(bmp, 60, 100, 100, 140) > 50 && dark(bmp, 100, 100, 140, 140) > 50);
		assertTrue(dark(bmp, 20, 160, 100, 200) > 100);
	}

	// Dark pixels in the bitmap's (l,t)-(r,b).
	private static int dark(Bitmap bmp, int l, int t, int r, int b) {
		int n = 0;
		for (int y = t; y < b; y++)
			for (int x = l; x < r; x++)
				if (bmp.getPixel(x, y) >>> 24 > 0x80 && (bmp.getPixel(x, y) & 0x808080) == 0)
					n++;
		return n;
	}

	@Test
	public void wmfWithAnEmbeddedEmfDrawsTheEmf() throws Exception {
		byte[] emf = emf();
		Bytes comment = p().i32(WmfConstants.WMFC_IDENTIFIER, 1, 0x10000).i16(0).i32(0, 1, emf.length, 0, emf.length)
				.raw(emf);
		Bytes f = p().i16(1, 9, 0x300).i32(0).i16(1).i32(0).i16(0);
		f.wmf(WmfConstants.META_SETWINDOWEXT, p().i16(100, 100));
		f.wmf(WmfConstants.META_ESCAPE, p().i16(WmfConstants.MFCOMMENT, comment.size()).raw(comment.get()));
		// the WMF's own drawing after the comment is not drawn over it
		f.wmf(WmfConstants.META_CREATEBRUSHINDIRECT, p().i16(0).i32(0xFF0000).i16(0));
		f.wmf(WmfConstants.META_SELECTOBJECT, p().i16(0));
		f.wmf(WmfConstants.META_RECTANGLE, p().i16(100, 100, 0, 0));
		assertPicture(draw(f.wmf(WmfConstants.META_EOF, p()).get(), MetaFileParser.TYPE_WMF, 200), 0.2f);
	}

	@Test
	public void malformedMetafilesGiveNoBitmap() throws Exception {
		byte[] emf = emf();
		emf[40] ^= 1; // the signature
		assertNull(draw(emf, MetaFileParser.TYPE_EMF, 200));
		byte[] wmf = wmf(false);
		wmf[2] = 7; // header size
		assertNull(draw(wmf, MetaFileParser.TYPE_WMF, 200));
		// a record that claims a gigabyte: read until the data ends, then given up
		Bytes huge = p().i16(1, 9, 0x300).i32(0).i16(0).i32(0).i16(0).i32(0x3FFFFFFF).i16(0x041B).i16(1, 2, 3);
		assertNull(draw(huge.get(), MetaFileParser.TYPE_WMF, 200));
		// a placeable header with empty bounds
		assertNull(draw(p().i32(0x9AC6CDD7).i16(0, 0, 0, 0, 0, 1440).i32(0).i16(0).get(), MetaFileParser.TYPE_WMF, 200));
		// cut off before the first record's type is whole
		assertNull(draw(new byte[] {1, 0}, MetaFileParser.TYPE_EMF, 200));
		// cut off in the middle of the records: what came before is drawn
		byte[] cut = new byte[wmf(true).length - 60];
		System.arraycopy(wmf(true), 0, cut, 0, cut.length);
		Bitmap part = draw(cut, MetaFileParser.TYPE_WMF, 192);
		assertNotNull(part);
		assertEquals(RED, part.getPixel(48, 48));
	}

	@Test
	public void emfLinesCurvesAndPolygonsDrawOnlyWhatTheRecordsSay() throws Exception {
		Bytes r = p();
		r.emf(EmfConstants.EMR_CREATEPEN, p().i32(1, 0, 6, 0, 0xFF0000));
		r.emf(EmfConstants.EMR_SELECTOBJECT, p().i32(1));
		// a path kept after ENDPATH, then a line drawn outside it
		r.emf(EmfConstants.EMR_BEGINPATH, p());
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(10, 10));
		r.emf(EmfConstants.EMR_LINETO, p().i32(190, 10));
		r.emf(EmfConstants.EMR_ENDPATH, p());
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(10, 100));
		r.emf(EmfConstants.EMR_LINETO, p().i32(190, 100));
		// a curve outside the path, with the DC's white brush, then the kept path stroked
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(10, 130));
		r.emf(EmfConstants.EMR_POLYBEZIERTO16, p().i32(0, 0, 0, 0, 3).i16(10, 190, 90, 190, 90, 130));
		r.emf(EmfConstants.EMR_STROKEPATH, p().i32(0, 0, 0, 0));
		// an open polyline, not closed back to its start
		r.emf(EmfConstants.EMR_POLYPOLYLINE16, p().i32(0, 0, 0, 0, 1, 3, 3).i16(110, 40, 190, 40, 190, 90));
		// two triangles, each closed
		r.emf(EmfConstants.EMR_POLYPOLYGON16, p().i32(0, 0, 0, 0, 2, 6, 3, 3).i16(10, 40, 60, 40, 10, 90, 70, 40,
				100, 40, 70, 70));
		// a line from where a path's polyline ended
		r.emf(EmfConstants.EMR_BEGINPATH, p());
		r.emf(EmfConstants.EMR_MOVETOEX, p().i32(110, 130));
		r.emf(EmfConstants.EMR_POLYLINETO16, p().i32(0, 0, 0, 0, 1).i16(190, 130));
		r.emf(EmfConstants.EMR_ENDPATH, p());
		r.emf(EmfConstants.EMR_STROKEPATH, p().i32(0, 0, 0, 0));
		r.emf(EmfConstants.EMR_LINETO, p().i32(190, 190));
		// a polyline in a path, not joined to the origin
		r.emf(EmfConstants.EMR_BEGINPATH, p());
		r.emf(EmfConstants.EMR_POLYLINE16, p().i32(0, 0, 0, 0, 2).i16(110, 110, 190, 110));
		r.emf(EmfConstants.EMR_ENDPATH, p());
		r.emf(EmfConstants.EMR_STROKEPATH, p().i32(0, 0, 0, 0));
		Bitmap bmp = draw(emf(r), MetaFileParser.TYPE_EMF, 0);
		assertEquals(BLUE, bmp.getPixel(100, 100));
		assertEquals(BLUE, bmp.getPixel(100, 10));
		assertEquals(BLUE, bmp.getPixel(50, 175));
		assertEquals(0, bmp.getPixel(50, 150));
		assertEquals(BLUE, bmp.getPixel(190, 65));
		assertEquals(0, bmp.getPixel(150, 65));
		assertEquals(BLUE, bmp.getPixel(8, 65));
		assertEquals(BLUE, bmp.getPixel(190, 170));
		assertEquals(0, bmp.getPixel(150, 160));
		assertEquals(BLUE, bmp.getPixel(150, 110));
		assertEquals(0, bmp.getPixel(30, 30));
	}
}
