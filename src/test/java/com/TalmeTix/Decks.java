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
	public static final String PWD = "secret";

	/** Writes the decks into the folder given, for the host example. */
	public static void main(String[] args) throws Exception {
		File dir = new File(args.length > 0 ? args[0] : "decks");
		dir.mkdirs();
		pptx(new File(dir, "deck.pptx"));
		encryptedPptx(new File(dir, "locked.pptx"));
		ppt(new File(dir, "deck.ppt"));
		ppt(new File(dir, "locked.ppt"), PWD);
	}

	public static File pptx(File f) throws IOException {
		XMLSlideShow ppt = new XMLSlideShow();
		ppt.setPageSize(new java.awt.Dimension(720, 540));
		XSLFSlideMaster master = ppt.getSlideMasters().get(0);
		XSLFSlide title = ppt.createSlide(master.getLayout(SlideLayout.TITLE));
		title.getPlaceholder(0).setText("Deck title");
		title.getPlaceholder(1).setText("Subtitle text");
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
		File plain = pptx(new File(f.getPath() + ".plain"));
		POIFSFileSystem fs = new POIFSFileSystem();
		Encryptor enc = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
		enc.confirmPassword(PWD);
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

	/** A 60x40 picture, yellow with a black left half. */
	static byte[] png() throws IOException {
		BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 60; x++) {
				img.setRGB(x, y, x < 30 ? 0x000000 : 0xFFFF00);
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}
}
