/*
 * Builds the test presentation files with POI's own writers and returns each file it wrote, so
 * callers can pass the result straight to an open. pptx and ppt lay out comparable decks at 720 x
 * 540 points. encryptedPptx wraps the pptx bytes in an agile-encrypted compound file, while ppt
 * with a password relies on the thread's Biff8EncryptionKey during write. pptShapes covers preset
 * shapes, a freeform, arrow lines, styled runs, a scaled group and four picture types. The picture
 * bytes come from ImageIO for raster images and from hand-built little-endian word lists for WMF
 * and EMF.
 */
package com.TalmeTix;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.hslf.record.DocumentEncryptionAtom;
import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFFreeformShape;
import org.apache.poi.hslf.usermodel.HSLFLine;
import org.apache.poi.hslf.usermodel.HSLFTextRun;
import org.apache.poi.hslf.usermodel.HSLFGroupShape;
import org.apache.poi.hslf.usermodel.HSLFPictureData;
import org.apache.poi.hslf.usermodel.HSLFPictureShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.usermodel.PictureData.PictureType;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.sl.usermodel.LineDecoration.DecorationShape;
import org.apache.poi.sl.usermodel.TextParagraph.TextAlign;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableRow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;

/**
 * The test decks, made with POI's own writers: slide 1 a title slide from the layout's
 * placeholders, slide 2 a red rectangle with a blue border at the left half's top, a green ellipse,
 * a text box, a picture and a table, slide 3 a text box. Passwords go through POI's encryptors.
 */
public class Decks {
	/**
	 * The one password that both locked decks are written with.
	 */
	public static final String PWD = "secret";

	/** Writes the decks into the folder given, for the host example. */
	public static void main(String[] args) throws Exception {
		// Without an argument the decks go to a folder named decks under the working directory.
		File dir = new File(args.length > 0 ? args[0] : "decks");
		dir.mkdirs();
		pptx(new File(dir, "deck.pptx"));
		encryptedPptx(new File(dir, "locked.pptx"));
		ppt(new File(dir, "deck.ppt"));
		ppt(new File(dir, "locked.ppt"), PWD);
		pptShapes(new File(dir, "shapes.ppt"));
	}

	public static File pptx(File f) throws IOException {
		XMLSlideShow ppt = new XMLSlideShow();
		ppt.setPageSize(new java.awt.Dimension(720, 540));
		XSLFSlideMaster master = ppt.getSlideMasters().get(0);
		// The title layout brings placeholders 0 and 1, the title and the subtitle, and they are
		// filled in place.
		XSLFSlide title = ppt.createSlide(master.getLayout(SlideLayout.TITLE));
		title.getPlaceholder(0).setText("Deck title");
		title.getPlaceholder(1).setText("Subtitle text");
		// No layout is given, so the shapes below are placed on a slide with POI's default layout.
		XSLFSlide s = ppt.createSlide();
		XSLFAutoShape rect = s.createAutoShape();
		rect.setShapeType(ShapeType.RECT);
		rect.setAnchor(new Rectangle2D.Double(20, 20, 300, 200));
		rect.setFillColor(Color.RED);
		rect.setLineColor(Color.BLUE);
		rect.setLineWidth(4);
		XSLFAutoShape ell = s.createAutoShape();
		ell.setShapeType(ShapeType.ELLIPSE);
		ell.setAnchor(new Rectangle2D.Double(400, 20, 300, 200));
		ell.setFillColor(Color.GREEN);
		XSLFTextBox box = s.createTextBox();
		box.setAnchor(new Rectangle2D.Double(20, 240, 400, 60));
		box.setText("Hello slide");
		XSLFPictureData pic = ppt.addPicture(png(), PictureType.PNG);
		s.createPicture(pic).setAnchor(new Rectangle2D.Double(440, 300, 120, 80));
		// Rows and cells are added one at a time, then both columns are set to 200 so the two of
		// them fill the 400-wide anchor.
		XSLFTable table = s.createTable();
		table.setAnchor(new Rectangle2D.Double(20, 400, 400, 80));
		for (int r = 0; r < 2; r++) {
			XSLFTableRow row = table.addRow();
			row.setHeight(30);
			for (int c = 0; c < 2; c++) {
				row.addCell().setText("cell " + r + c);
			}
		}
		table.setColumnWidth(0, 200);
		table.setColumnWidth(1, 200);
		XSLFSlide last = ppt.createSlide();
		XSLFTextBox end = last.createTextBox();
		end.setAnchor(new Rectangle2D.Double(50, 50, 400, 60));
		end.setText("Last slide");
		OutputStream os = new FileOutputStream(f);
		ppt.write(os);
		os.close();
		return f;
	}

	/** The .pptx deck inside an agile-encrypted compound file. */
	public static File encryptedPptx(File f) throws Exception {
		// The plain deck is written next to the target with a .plain suffix and deleted once its
		// bytes have been encrypted.
		File plain = pptx(new File(f.getPath() + ".plain"));
		POIFSFileSystem fs = new POIFSFileSystem();
		Encryptor enc = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
		enc.confirmPassword(PWD);
		// Bytes written to this stream end up encrypted inside fs; the stream has to be closed
		// before fs is written out.
		OutputStream os = enc.getDataStream(fs);
		java.nio.file.Files.copy(plain.toPath(), os);
		os.close();
		OutputStream out = new FileOutputStream(f);
		fs.writeFilesystem(out);
		out.close();
		plain.delete();
		return f;
	}

	public static File ppt(File f) throws IOException {
		// A null password writes an unencrypted file.
		return ppt(f, null);
	}

	/** Two slides: a title text box, a red rectangle, a group with a green ellipse, a picture; then text. */
	public static File ppt(File f, String password) throws IOException {
		HSLFSlideShow ppt = new HSLFSlideShow();
		ppt.setPageSize(new java.awt.Dimension(720, 540));
		HSLFSlide s = ppt.createSlide();
		HSLFTextBox title = new HSLFTextBox();
		title.setText("PPT title");
		title.setAnchor(new Rectangle2D.Double(20, 240, 400, 60));
		s.addShape(title);
		HSLFAutoShape rect = new HSLFAutoShape(ShapeType.RECT);
		rect.setAnchor(new Rectangle2D.Double(20, 20, 300, 200));
		rect.setFillColor(Color.RED);
		rect.setLineColor(Color.BLUE);
		s.addShape(rect);
		HSLFGroupShape group = new HSLFGroupShape();
		group.setAnchor(new Rectangle2D.Double(400, 20, 300, 200));
		s.addShape(group);
		// The ellipse is created with the group as its parent and then added to it, filling the
		// group's whole anchor.
		HSLFAutoShape ell = new HSLFAutoShape(ShapeType.ELLIPSE, group);
		ell.setAnchor(new Rectangle2D.Double(400, 20, 300, 200));
		ell.setFillColor(Color.GREEN);
		group.addShape(ell);
		HSLFPictureData pd = ppt.addPicture(png(), PictureType.PNG);
		HSLFPictureShape pic = new HSLFPictureShape(pd);
		pic.setAnchor(new Rectangle2D.Double(440, 300, 120, 80));
		s.addShape(pic);
		HSLFSlide s2 = ppt.createSlide();
		HSLFTextBox t2 = new HSLFTextBox();
		t2.setText("Second slide");
		t2.setAnchor(new Rectangle2D.Double(50, 50, 400, 60));
		s2.addShape(t2);
		// HSLF reads the password for this thread at write time. The finally block clears it, so
		// later writes on the same thread, and the tests' own files, stay unencrypted.
		Biff8EncryptionKey.setCurrentUserPassword(password);
		try {
			OutputStream os = new FileOutputStream(f);
			ppt.write(os);
			os.close();
		} finally {
			Biff8EncryptionKey.setCurrentUserPassword(null);
		}
		return f;
	}

	/**
	 * Slide 1: preset shapes (rounded rectangle, right arrow, star, callout, arc, wave), a freeform,
	 * arrow-headed lines and a text box with coloured runs in three alignments; slide 2: a group
	 * and PNG, JPEG, WMF and EMF pictures.
	 */
	public static File pptShapes(File f) throws IOException {
		HSLFSlideShow ppt = new HSLFSlideShow();
		ppt.setPageSize(new java.awt.Dimension(720, 540));
		HSLFSlide s = ppt.createSlide();
		// Each row holds a shape type, then x, y, width, height and a fill colour; the arc's fill
		// is null.
		Object[][] presets = {{ShapeType.ROUND_RECT, 20, 20, 140, 100, Color.RED},
				{ShapeType.RIGHT_ARROW, 180, 20, 140, 100, Color.BLUE}, {ShapeType.STAR_5, 340, 20, 120, 110, Color.YELLOW},
				{ShapeType.WEDGE_RECT_CALLOUT, 490, 20, 200, 90, Color.CYAN}, {ShapeType.ARC, 20, 170, 140, 120, null},
				{ShapeType.WAVE, 180, 170, 160, 100, Color.GREEN}};
		for (Object[] p : presets) {
			HSLFAutoShape sh = s.createAutoShape();
			sh.setShapeType((ShapeType) p[0]);
			sh.setAnchor(new Rectangle2D.Double((Integer) p[1], (Integer) p[2], (Integer) p[3], (Integer) p[4]));
			sh.setFillColor((Color) p[5]);
			sh.setLineColor(Color.BLACK);
			sh.setLineWidth(2);
		}
		java.awt.geom.Path2D.Double path = new java.awt.geom.Path2D.Double();
		// The closed path runs from (380, 290) up to (455, 170), curves down to (530, 290) and
		// closes, so its bounding box is 380..530 by 170..290.
		path.moveTo(380, 290);
		path.lineTo(455, 170);
		path.curveTo(500, 200, 530, 250, 530, 290);
		path.closePath();
		HSLFFreeformShape free = new HSLFFreeformShape();
		free.setPath(path);
		free.setFillColor(Color.ORANGE);
		free.setLineColor(Color.BLACK);
		s.addShape(free);
		DecorationShape[][] heads = {{DecorationShape.TRIANGLE, DecorationShape.ARROW},
				{DecorationShape.OVAL, DecorationShape.DIAMOND}};
		for (int i = 0; i < heads.length; i++) {
			HSLFLine line = new HSLFLine();
			// Row 0 gets a 140 x 50 box at y 170, flipped vertically into a rising diagonal; row 1
			// gets a height of 0 at y 230, a flat line.
			line.setAnchor(new Rectangle2D.Double(560, 170 + 60 * i, 140, 50 * (1 - i)));
			line.setLineColor(Color.MAGENTA);
			line.setLineWidth(3);
			line.setLineHeadDecoration(heads[i][0]);
			line.setLineTailDecoration(heads[i][1]);
			line.setFlipVertical(i == 0); // from the bottom left up to the top right
			s.addShape(line);
		}
		HSLFTextBox text = s.createTextBox();
		text.setAnchor(new Rectangle2D.Double(20, 330, 680, 190));
		text.setText("Left black, ");
		// false keeps the run in the same paragraph, and true starts a new one. That gives three
		// paragraphs, indexed 0, 1 and 2, for the alignments set below.
		text.appendText("red bold, ", false).setFontColor(Color.RED);
		text.getTextParagraphs().get(0).getTextRuns().get(1).setBold(true);
		text.appendText("blue italic", false).setFontColor(Color.BLUE);
		text.getTextParagraphs().get(0).getTextRuns().get(2).setItalic(true);
		HSLFTextRun big = text.appendText("Centred green 28", true);
		big.setFontColor(Color.GREEN);
		big.setFontSize(28d);
		text.getTextParagraphs().get(1).setTextAlign(TextAlign.CENTER);
		text.appendText("Right aligned", true);
		text.getTextParagraphs().get(2).setTextAlign(TextAlign.RIGHT);
		HSLFSlide s2 = ppt.createSlide();
		HSLFGroupShape group = s2.createGroup();
		group.setAnchor(new Rectangle2D.Double(20, 20, 300, 200));
		group.setInteriorAnchor(new Rectangle2D.Double(0, 0, 600, 400)); // children at twice the size
		// With the interior at twice the anchor size, child x values are halved: g1's 0..280 lands
		// on page x 20..160 and g2's 320..600 on 180..320.
		HSLFAutoShape g1 = group.createAutoShape();
		g1.setShapeType(ShapeType.RECT);
		g1.setAnchor(new Rectangle2D.Double(0, 0, 280, 400));
		g1.setFillColor(Color.RED);
		HSLFAutoShape g2 = group.createAutoShape();
		g2.setShapeType(ShapeType.ELLIPSE);
		g2.setAnchor(new Rectangle2D.Double(320, 0, 280, 400));
		g2.setFillColor(Color.BLUE);
		BufferedImage jpg = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = jpg.getGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 60, 40);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(jpg, "jpg", bos);
		// Each row holds the picture bytes, the picture type and the top-left corner of a 160 x
		// 160 anchor.
		Object[][] pics = {{png(), PictureType.PNG, 360, 20}, {bos.toByteArray(), PictureType.JPEG, 540, 20},
				{wmf(), PictureType.WMF, 20, 280}, {emf(), PictureType.EMF, 260, 280}};
		for (Object[] p : pics) {
			s2.createPicture(ppt.addPicture((byte[]) p[0], (PictureType) p[1]))
					.setAnchor(new Rectangle2D.Double((Integer) p[2], (Integer) p[3], 160, 160));
		}
		OutputStream os = new FileOutputStream(f);
		ppt.write(os);
		os.close();
		return f;
	}

	/** Little-endian words as bytes. */
	static byte[] le(int... words) {
		// Writes each value low byte first and keeps only its low 16 bits.
		byte[] b = new byte[words.length * 2];
		for (int i = 0; i < words.length; i++) {
			b[2 * i] = (byte) words[i];
			b[2 * i + 1] = (byte) (words[i] >> 8);
		}
		return b;
	}

	/** A placeable WMF, window 100 x 100: a green rectangle over its left half. */
	static byte[] wmf() {
		int[] w = {0xCDD7, 0x9AC6, 0, 0, 0, 100, 100, 96, 0, 0, 0, 1, 9, 0x300, 30, 0, 1, 7, 0, 0,
				7, 0, 0x2FC, 0, 0xFF00, 0, 0, 4, 0, 0x12D, 0, 7, 0, 0x41B, 100, 50, 0, 0, 3, 0, 0};
		// The word at index 10 starts at 0 and becomes the XOR of the ten words before it.
		for (int i = 0; i < 10; i++) {
			w[10] ^= w[i];
		}
		return le(w);
	}

	/** An EMF of 100 x 100 device units: a red rectangle over its top half. */
	static byte[] emf() {
		// The sum 88 + 24 + 12 + 24 + 20 matches the size words of the header and the four records
		// after it, so adding or resizing a record means changing that sum too.
		return le(1, 0, 88, 0, 0, 0, 0, 0, 99, 0, 99, 0, 0, 0, 0, 0, 9999, 0, 9999, 0, 0x4520, 0x464D, 0, 1,
				88 + 24 + 12 + 24 + 20, 0, 5, 0, 2, 0, 0, 0, 0, 0, 0, 0, 100, 0, 100, 0, 100, 0, 100, 0,
				39, 0, 24, 0, 1, 0, 0, 0, 0xFF, 0, 0, 0, // CREATEBRUSHINDIRECT 1: solid red
				37, 0, 12, 0, 1, 0, // SELECTOBJECT 1
				43, 0, 24, 0, 0, 0, 0, 0, 100, 0, 50, 0, // RECTANGLE
				14, 0, 20, 0, 0, 0, 16, 0, 20, 0); // EOF
	}

	/** A 60x40 picture, yellow with a black left half. */
	static byte[] png() throws IOException {
		BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 60; x++) {
				// Columns 0..29 are black and 30..59 yellow, so a drawn picture shows a dark left
				// half within its anchor.
				img.setRGB(x, y, x < 30 ? 0x000000 : 0xFFFF00);
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}
}
