/*
 * Drives the LorriLor reader under Robolectric, with native graphics, against .ppt files that
 * POI's HSLF usermodel writes at test time, and checks only what comes back through the callback
 * listener. open() builds an activity and root view and wires a listener that logs every callback
 * as one text line and keeps each code-302 bitmap. It then sends the view size, opens the file and
 * blocks in waitFor until a code-19 line appears. Page bitmaps are asked for with action 331 and
 * read pixel by pixel at the shapes' own anchor coordinates, with dark() standing in for text.
 * Broken input is judged by the errcode in the code-19 line.
 */
package com.LorriLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.mtt.external.reader.IReaderCallbackListener;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFFill;
import org.apache.poi.hslf.usermodel.HSLFGroupShape;
import org.apache.poi.hslf.usermodel.HSLFLine;
import org.apache.poi.hslf.usermodel.HSLFPictureData;
import org.apache.poi.hslf.usermodel.HSLFPictureShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTable;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.sl.usermodel.LineDecoration;
import org.apache.poi.sl.usermodel.PictureData.PictureType;
import org.apache.poi.sl.usermodel.ShapeType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The binary .ppt reader as the host drives it: a deck written by POI's HSLF usermodel opens,
 * counts its pages and draws its shapes; broken files end in their callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptReaderTest {
	/**
	 * A fresh folder for each test holds the generated decks and the two paths handed to
	 * setLibsPath.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// callbacks come from the reader's worker threads too
	final List<String> log = new CopyOnWriteArrayList<String>();
	/**
	 * Bitmaps from code-302 callbacks in arrival order; page() relies on the next one landing at
	 * index size().
	 */
	final List<Bitmap> pages = new CopyOnWriteArrayList<Bitmap>();
	/**
	 * Replaced by every open(), so each opened file gets its own reader and listener.
	 */
	LorriLor reader;

	/**
	 * Two slides: a title, text, filled and lined shapes, a turned shape, a group and a PNG
	 * picture; then a title and a WMF picture.
	 */
	File deck() throws Exception {
		HSLFSlideShow ppt = new HSLFSlideShow();
		HSLFSlide s1 = ppt.createSlide();
		s1.addTitle().setText("Quarterly Report");
		HSLFTextBox body = s1.createTextBox();
		// HSLF takes a carriage return as a paragraph break, so this is two paragraphs inside the
		// 300 x 80 box that the body-text check scans.
		body.setText("First line\rSecond line");
		body.setAnchor(new Rectangle(40, 140, 300, 80));
		HSLFAutoShape rect = s1.createAutoShape();
		rect.setShapeType(ShapeType.RECT);
		rect.setAnchor(new Rectangle(400, 140, 120, 80));
		rect.setFillColor(java.awt.Color.RED);
		rect.setLineColor(java.awt.Color.BLUE);
		// At width 6 the blue border reaches 3 points inside the edge at x = 400, which is why
		// pixel 401 reads blue and pixel 460 reads the red fill.
		rect.setLineWidth(6);
		HSLFAutoShape oval = s1.createAutoShape();
		oval.setShapeType(ShapeType.ELLIPSE);
		oval.setAnchor(new Rectangle(560, 140, 120, 80));
		oval.setFillColor(java.awt.Color.GREEN);
		// turned a quarter: the file keeps the turned bounds, so it still covers 160 x 40
		HSLFAutoShape bar = s1.createAutoShape();
		bar.setShapeType(ShapeType.RECT);
		bar.setAnchor(new Rectangle(500, 440, 160, 40));
		// The turned bar's centre is (580, 460). Drawn upright as a 40 x 160 box it would cover
		// (580, 400), which the test expects to stay white, while (510, 460) inside the 160 x 40
		// bounds must be orange.
		bar.setRotation(90);
		bar.setFillColor(java.awt.Color.ORANGE);
		// Children take page coordinates inside the group's 200 x 100 anchor, so the yellow half
		// spans x 40..130 and the cyan half spans x 150..240.
		HSLFGroupShape group = s1.createGroup();
		group.setAnchor(new Rectangle(40, 280, 200, 100));
		HSLFAutoShape g1 = group.createAutoShape();
		g1.setShapeType(ShapeType.RECT);
		g1.setAnchor(new Rectangle(40, 280, 90, 100));
		g1.setFillColor(java.awt.Color.YELLOW);
		HSLFAutoShape g2 = group.createAutoShape();
		g2.setShapeType(ShapeType.RECT);
		g2.setAnchor(new Rectangle(150, 280, 90, 100));
		g2.setFillColor(java.awt.Color.CYAN);
		// Android's Bitmap makes the PNG bytes here, while fieldsDeck uses ImageIO; a solid
		// magenta fill lets one pixel at (480, 360) prove that the picture was drawn inside its
		// anchor.
		Bitmap png = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		png.eraseColor(Color.MAGENTA);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		HSLFPictureData pd = ppt.addPicture(bytes.toByteArray(), PictureType.PNG);
		HSLFPictureShape pic = s1.createPicture(pd);
		pic.setAnchor(new Rectangle(400, 300, 160, 120));
		HSLFSlide s2 = ppt.createSlide();
		s2.addTitle().setText("Second slide");
		// The second slide holds only a title and the hand-built WMF, so pages.get(1) at the
		// anchor's centre (200, 300) tests metafile drawing alone.
		s2.createPicture(ppt.addPicture(wmf(), PictureType.WMF)).setAnchor(new Rectangle(100, 200, 200, 200));

		File f = tmp.newFile("deck.ppt");
		FileOutputStream out = new FileOutputStream(f);
		ppt.write(out);
		out.close();
		return f;
	}

	/**
	 * A slide of what the reader had missed: table cell text, a DIB picture, the slide number, a
	 * bullet at level 1, a two-colour shade with focus 0, a subtitle (centre body) text, WordArt and
	 * a line with a triangle start head.
	 */
	File fieldsDeck() throws Exception {
		HSLFSlideShow ppt = new HSLFSlideShow();
		HSLFSlide s = ppt.createSlide();
		// The cast is needed because createTable hands back the table as a more general type.
		HSLFTable table = (HSLFTable) s.createTable(3, 3);
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				table.getCell(r, c).setText("R" + r + "C" + c);
			}
		}
		table.moveTo(40, 40);
		BufferedImage red = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = red.getGraphics();
		g.setColor(java.awt.Color.RED);
		g.fillRect(0, 0, 20, 20);
		ByteArrayOutputStream bmp = new ByteArrayOutputStream();
		// ImageIO writes a complete BMP file with its file header, which is then added as DIB
		// data; the test expects red at (450, 90) in the 100 x 100 anchor.
		ImageIO.write(red, "bmp", bmp);
		s.createPicture(ppt.addPicture(bmp.toByteArray(), PictureType.DIB)).setAnchor(new Rectangle(400, 40, 100, 100));
		// Only the header/footer setting is turned on; the number itself has to come from the
		// master's placeholder, checked in the band 600..684 x 492..529.
		ppt.getSlideHeadersFooters().setSlideNumberVisible(true);
		HSLFTextBox bullet = s.createTextBox();
		bullet.setText("Point");
		bullet.setAnchor(new Rectangle(40, 200, 300, 40));
		bullet.getTextParagraphs().get(0).setBullet(true);
		// Indent level 1 should push the bullet right of x = 80, so 44..80 must stay light while
		// 80..140 must hold dark pixels.
		bullet.getTextParagraphs().get(0).setIndentLevel(1);
		HSLFAutoShape shade = s.createAutoShape();
		shade.setAnchor(new Rectangle(560, 200, 100, 200));
		shade.getFill().setFillType(HSLFFill.FILL_SHADE);
		shade.getFill().setForegroundColor(java.awt.Color.RED);
		// Red is set as the foreground and blue as the background; the test expects blue at the
		// top of the shade and red at the bottom.
		shade.getFill().setBackgroundColor(java.awt.Color.BLUE);
		HSLFTextBox sub = new HSLFTextBox();
		// A centre-body run type gives the box its own master style, which the test expects to
		// centre "Sub" in the 640-wide anchor (dark only between x 300 and 420).
		sub.setRunType(TextHeaderAtom.CENTRE_BODY_TYPE);
		sub.setText("Sub");
		sub.setAnchor(new Rectangle(40, 420, 640, 40));
		s.addShape(sub);
		HSLFAutoShape art = new HSLFAutoShape(ShapeType.TEXT_PLAIN_TEXT);
		art.setAnchor(new Rectangle(40, 270, 480, 60));
		art.setFillColor(java.awt.Color.BLACK);
		// The complex property carries the text as UTF-16LE with a terminating NUL character,
		// written straight into the shape's Escher options.
		art.getEscherOptRecord().addEscherProperty(new EscherComplexProperty((short) 192, false, "Spring Fair\0".getBytes("UTF-16LE")));
		art.getEscherOptRecord().addEscherProperty(new EscherSimpleProperty((short) 195, 54 << 16));
		art.getEscherOptRecord().addEscherProperty(new EscherSimpleProperty((short) 255, 0x4000 | 32 | 1024));
		s.addShape(art);
		HSLFLine arrow = new HSLFLine();
		arrow.setAnchor(new Rectangle(560, 120, 140, 0));
		arrow.setLineWidth(6);
		arrow.setLineColor(java.awt.Color.BLACK);
		// The head decoration sits at the line's start (560, 120); the check at 565..568 x
		// 108..111 lies above the 6-wide stroke (y 117..123), so only the triangle can darken it.
		arrow.setLineHeadDecoration(LineDecoration.DecorationShape.TRIANGLE);
		s.addShape(arrow);
		File f = tmp.newFile("fields.ppt");
		FileOutputStream out = new FileOutputStream(f);
		ppt.write(out);
		out.close();
		return f;
	}

	/** A placeable WMF that fills its 100 x 100 window with a red rectangle. */
	static byte[] wmf() {
		short[] words = {
				(short) 0xCDD7, (short) 0x9AC6, 0, 0, 0, 100, 100, 1440, 0, 0, 0, // placeable header
				1, 9, 0x300, 51, 0, 1, 7, 0, 0, // META_HEADER: 51 words, one object
				5, 0, 0x20B, 0, 0, // SETWINDOWORG
				5, 0, 0x20C, 100, 100, // SETWINDOWEXT
				7, 0, 0x2FC, 0, 0xFF, 0, 0, // CREATEBRUSHINDIRECT solid red
				4, 0, 0x12D, 0, // SELECTOBJECT
				7, 0, 0x41B, 100, 100, 0, 0, // RECTANGLE
				3, 0, 0}; // EOF
		int sum = 0;
		// The word at index 10 is the XOR of the ten words before it, taken as unsigned 16-bit
		// values.
		for (int i = 0; i < 10; i++) {
			sum ^= words[i] & 0xFFFF;
		}
		words[10] = (short) sum;
		byte[] b = new byte[words.length * 2];
		// Each short is stored low byte first.
		for (int i = 0; i < words.length; i++) {
			b[2 * i] = (byte) words[i];
			b[2 * i + 1] = (byte) (words[i] >> 8);
		}
		return b;
	}

	/**
	 * The listener keeps each code-302 bitmap and, on code 312 with an output Bundle, sets
	 * encrypt_support to true. Every callback is logged as "code in out", so prefixes such as "19
	 * " match on the code and the space after it.
	 */
	void open(File f) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		activity.setContentView(root);
		reader = new LorriLor();
		reader.setLibsPath(tmp.getRoot().getPath(), tmp.newFolder().getPath());
		reader.setActivity(activity);
		reader.setRootView(root);
		reader.setListener(new IReaderCallbackListener() {
			public void callbackAction(int code, Object in, Object out) {
				if (code == 312 && out instanceof Bundle) {
					((Bundle) out).putBoolean("encrypt_support", true);
				}
				if (code == 302) {
					pages.add((Bitmap) out);
				}
				log.add(code + " " + (in instanceof Bundle ? ((Bundle) in).toString() : "")
						+ (out instanceof Bundle ? ((Bundle) out).toString() : String.valueOf(out)));
			}
			public void onSingleTap(int x, int y) {}
			public void onScrollBegin(float v) {}
			public void onScroll(float v) {}
			public void onScrollEnd(float v) {}
			public void onScaleBegin(float v) {}
			public void onScaleEnd(float v) {}
		});
		Bundle size = new Bundle();
		size.putInt("view_width", 800);
		size.putInt("view_height", 1200);
		// The view size goes to the reader with action 3 before openBook.
		reader.doAction(3, size, null);
		reader.openBook(f.getPath(), "ppt");
		// openBook reports back through a code-19 callback, both on success and on failure.
		waitFor("19 ");
	}

	/**
	 * Polls for up to 30 seconds. It idles the main looper on each pass so that posted callbacks
	 * run, and idles once more after a match so that work posted alongside it also runs. On
	 * timeout it fails with the whole log.
	 */
	void waitFor(String prefix) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String l : log) {
				if (l.startsWith(prefix)) {
					shadowOf(Looper.getMainLooper()).idle();
					return;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no callback " + prefix + " in " + log);
	}

	/**
	 * Returns the first logged line with this prefix, or null if there is none.
	 */
	String first(String prefix) {
		for (String l : log) {
			if (l.startsWith(prefix)) {
				return l;
			}
		}
		return null;
	}

	@Test
	public void opensAndDrawsAPpt() throws Exception {
		open(deck());
		// errcode=0 in the code-19 line is the success case; the broken-file test reads other
		// values from the same place.
		assertTrue(log.toString(), first("19 ").contains("errcode=0"));
		// Two slides were written by deck(), so the code-303 line must report totalpage=2.
		assertTrue(log.toString(), first("303 ").contains("totalpage=2"));

		Bundle page = new Bundle();
		page.putInt("startpage", 0);
		// A bitmap of 720 x 540 for the deck's page lets the checks below use the anchors' point
		// coordinates directly.
		page.putInt("width", 720);
		page.putInt("height", 540);
		reader.doAction(331, page, null);
		waitFor("302 ");
		Bitmap bmp = pages.get(0);
		assertEquals(720, bmp.getWidth());
		assertEquals(Color.RED, bmp.getPixel(460, 180));
		assertEquals(Color.BLUE, bmp.getPixel(401, 180));
		assertEquals(Color.GREEN, bmp.getPixel(620, 180));
		assertEquals(Color.YELLOW, bmp.getPixel(85, 330));
		assertEquals(Color.CYAN, bmp.getPixel(195, 330));
		assertEquals(Color.MAGENTA, bmp.getPixel(480, 360));
		assertEquals(Color.WHITE, bmp.getPixel(300, 480));
		// java.awt.Color.ORANGE is rgb(255, 200, 0), and that colour is expected back unchanged.
		assertEquals(Color.rgb(255, 200, 0), bmp.getPixel(510, 460));
		assertEquals(Color.WHITE, bmp.getPixel(580, 400));
		assertTrue("title text", dark(bmp, 200, 50, 520, 110));
		assertTrue("body text", dark(bmp, 40, 140, 340, 200));

		page.putInt("startpage", 1);
		reader.doAction(331, page, null);
		// Waits for the second bitmap by count rather than by prefix, since a code-302 line
		// already sits in the log.
		long end = System.currentTimeMillis() + 30000;
		while (pages.size() < 2 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("the WMF picture", Color.RED, pages.get(1).getPixel(200, 300));
	}

	/** A freeform draws its own outline, not its box; metafiles draw at the picture's size. */
	@Test
	public void drawsFreeformsAndMetafiles() throws Exception {
		// Freeform at (390, 180) lies inside the path's 380..530 box but outside its left edge,
		// which crosses y = 180 at x ≈ 449; (455, 250) is inside the path.
		open(com.TalmeTix.Decks.pptShapes(tmp.newFile("shapes.ppt")));
		Bitmap s1 = page(0);
		Bitmap s2 = page(1);
		assertEquals("outside the freeform", Color.WHITE, s1.getPixel(390, 180));
		assertEquals(Color.rgb(255, 200, 0), s1.getPixel(455, 250));
		// The WMF picture's anchor starts at (20, 280), so (26, 286) is 6 points in from the
		// corner of the green left half.
		assertEquals("WMF fill near its corner, not a scaled-up pen", Color.GREEN, s2.getPixel(26, 286));
		assertEquals("EMF", Color.RED, s2.getPixel(340, 300));
	}

	/**
	 * Returns the bitmap that arrives after this request, found by the list's size before the
	 * request, at 720 x 540.
	 */
	Bitmap page(int n) throws Exception {
		int had = pages.size();
		Bundle page = new Bundle();
		page.putInt("startpage", n);
		page.putInt("width", 720);
		page.putInt("height", 540);
		reader.doAction(331, page, null);
		long end = System.currentTimeMillis() + 30000;
		while (pages.size() == had && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return pages.get(had);
	}

	/**
	 * True as soon as any pixel in [l, r) x [t, b) has a red channel below 80. That counts black
	 * text, and also blue, green or cyan, as dark against a white page.
	 */
	static boolean dark(Bitmap bmp, int l, int t, int r, int b) {
		for (int x = l; x < r; x++) {
			for (int y = t; y < b; y++) {
				if (Color.red(bmp.getPixel(x, y)) < 80) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Text inside a table's group, DIB data that already has its file header, the master's number
	 * placeholder filled in, bullet indents from the master's levels, POI's shade order (back
	 * colour first), a centre body text's own master style, bold WordArt measured as drawn and a
	 * start arrowhead of code 1 drawn as a triangle.
	 */
	@Test
	public void drawsWhatTheSlideSays() throws Exception {
		open(fieldsDeck());
		Bitmap bmp = page(0);
		assertTrue("cell text", dark(bmp, 140, 80, 240, 120));
		assertEquals("DIB", Color.RED, bmp.getPixel(450, 90));
		assertTrue("slide number", dark(bmp, 600, 492, 684, 529));
		assertFalse("level 1 indent", dark(bmp, 44, 200, 80, 240));
		assertTrue("bullet and text", dark(bmp, 80, 200, 140, 240));
		assertTrue("back colour on top", Color.blue(bmp.getPixel(610, 205)) > Color.red(bmp.getPixel(610, 205)));
		assertTrue("fill colour below", Color.red(bmp.getPixel(610, 395)) > Color.blue(bmp.getPixel(610, 395)));
		assertFalse("subtitle centred", dark(bmp, 44, 420, 300, 460));
		assertTrue("subtitle", dark(bmp, 300, 420, 420, 460));
		// Nothing dark may appear below the WordArt's box (y 270..330), so the text must stay on
		// one line and within its height.
		assertFalse("bold stretched WordArt on one line, in its box", dark(bmp, 40, 335, 520, 400));
		assertTrue("triangle head at the line's start", dark(bmp, 565, 108, 568, 111));
	}

	@Test
	public void brokenFilesEndInTheirErrors() throws Exception {
		File corrupt = tmp.newFile("corrupt.ppt");
		FileOutputStream out = new FileOutputStream(corrupt);
		out.write("this is not a presentation at all, only some text".getBytes("UTF-8"));
		out.close();
		open(corrupt);
		// The same open() path runs for each file; plain text that is no compound file must end
		// with errcode=50001.
		assertTrue(log.toString(), first("19 ").contains("errcode=50001"));

		// The log is cleared so that first("19 ") finds the zip's result and not the earlier one.
		log.clear();
		File zip = tmp.newFile("zip.ppt");
		java.util.zip.ZipOutputStream zos = new java.util.zip.ZipOutputStream(new FileOutputStream(zip));
		zos.putNextEntry(new java.util.zip.ZipEntry("[Content_Types].xml"));
		zos.write("<Types/>".getBytes("UTF-8"));
		zos.close();
		open(zip);
		// A zip containing a [Content_Types].xml entry must end with errcode=50016, which is kept
		// apart from the plain-text case.
		assertTrue(log.toString(), first("19 ").contains("errcode=50016"));
	}
}
