/*
 * Drives TXGeom through preset shapes from PresetShapeHelper and PresetShapeHelperPPT,
 * adjust-value overrides, one guide per formula operator and the scaling from path space to the
 * shape, then checks pixels drawn by TxGeomRender and TxGeomArrow. Each geometry is built around a
 * rectangle with a nonzero origin; initGeom evaluates the shape's guides against optional adjust
 * values, and convertValue and its width and height variants read the results back by name. Native
 * Robolectric graphics make the drawn pixels real enough to test.
 */
package com.quaviza.Model.Geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TXGeomTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static TXRect rect(double w, double h) {
		TXRect r = new TXRect();
		// The origin 30,40 lets the tests show that guides are relative to the shape: in
		// everyOperatorFamily b + vc − t is 800 + 400 − 0 = 1200 for an 800-tall shape.
		r.left = 30;
		r.top = 40;
		r.right = 30 + w;
		r.bottom = 40 + h;
		return r;
	}

	private static TXGeom geom(BaseGeomNode shape, double w, double h, AvLstNode av) {
		TXGeom g = new TXGeom(rect(w, h));
		g.initGeom(shape, av);
		return g;
	}

	@Test
	public void pptxPresetsGiveTheWorkedNumbers() {
		// arc: stAng 270 degrees, enAng 0, so a 90 degree sweep from (hc, t) to (r, vc)
		TXGeom arc = geom(PresetShapeHelper.getGeomByType("arc"), 200, 100, null);
		// The sweep is 0° − 270° = −270°, brought into range as 90°, which in 60000ths of a degree
		// is 5400000; on a 200 × 100 shape the start (hc, t) is (100, 0) and the end (r, vc) is
		// (200, 50).
		assertEquals(5400000, arc.convertValue("swAng"), 1e-6);
		assertEquals(100, arc.convertValue("x1"), 1e-6);
		assertEquals(0, arc.convertValue("y1"), 1e-6);
		assertEquals(200, arc.convertValue("x2"), 1e-6);
		assertEquals(50, arc.convertValue("y2"), 1e-6);
		assertEquals(200, arc.convertValue("ir"), 1e-6);
		// bentArrow, ss = 1000
		TXGeom bent = geom(PresetShapeHelper.getGeomByType("bentArrow"), 1000, 1000, null);
		// With ss = 1000 and the standard defaults 25000 and 43750, th = 1000 × 25000 / 100000 =
		// 250, dh2 = 250 − 250 / 2 = 125, bd = 437.5 and bd2 = bd − th = 187.5.
		assertEquals(250, bent.convertValue("th"), 1e-6);
		assertEquals(125, bent.convertValue("dh2"), 1e-6);
		assertEquals(437.5, bent.convertValue("bd"), 1e-6);
		assertEquals(187.5, bent.convertValue("bd2"), 1e-6);
		// wedgeRectCallout: guides in a 21600 path space, the tip on the bottom-left segment
		TXGeom wedge = geom(PresetShapeHelper.getGeomByType("wedgeRectCallout"), 216, 432, null);
		assertEquals(6300, wedge.convertValue("a1"), 0.1);
		assertEquals(2700, wedge.convertValue("f25"), 1e-6);
		assertEquals(9000, wedge.convertValue("f27"), 0.1);
		// A path-space value scales by the shape's side over 21600: 6300 × 216 / 21600 = 63.
		assertEquals(63, wedge.convertValueWithWidth("f6", 21600), 0.01);
		assertEquals(486, wedge.convertValueWithHeight("f7", 21600), 1e-6);
		assertEquals(153.2, wedge.convertValueWithWidth("f8", 21600), 1e-6);
		// A path size of 0 leaves the guide in shape units: hc is half of 216.
		assertEquals(108, wedge.convertValueWithWidth("hc", 0), 1e-6);
	}

	@Test
	public void pptPresetsGiveTheWorkedNumbers() {
		TXGeom wave = geom(PresetShapeHelperPPT.getGeomByType("wave"), 100, 100, null);
		assertEquals(2809 * 41 / 9.0, wave.convertValue("@1"), 1e-6);
		assertEquals(18791, wave.convertValue("@4"), 1e-6);
		assertEquals(21600, wave.convertValue("@24"), 1e-6);
		assertEquals(0, wave.convertValue("@21"), 1e-6);
		// the tail angle by atan2, its length by mod, and the tip kept since it lies outside
		TXGeom callout = geom(PresetShapeHelperPPT.getGeomByType("wedgeEllipseCallout"), 100, 100, null);
		// The tip sits 9450 and 15120 from the centre, about 17830 away, beyond the 10800 radius,
		// so it is kept.
		assertEquals(Math.hypot(9450, 15120), callout.convertValue("@19"), 1e-6);
		assertEquals(1350, callout.convertValue("@21"), 1e-6);
		assertEquals(25920, callout.convertValue("@22"), 1e-6);
		assertEquals(10800 - 10800 * 9450 / Math.hypot(9450, 15120), callout.convertValue("@13"), 1e-6);
		// adjust values read earlier ones; 16.16 degrees become 60000ths
		TXGeom blockArc = geom(PresetShapeHelperPPT.getGeomByType("blockArc"), 100, 100, null);
		assertEquals(180, blockArc.convertValue("adj2"), 1e-6);
		assertEquals(10800000, blockArc.convertValue("@1"), 1e-6);
		assertEquals(0, blockArc.convertValue("@3"), 1e-6);
	}

	@Test
	public void adjustValuesAreOverriddenByName() {
		BaseGeomNode roundRect = PresetShapeHelperPPT.getGeomByType("roundRect");
		// the .ppt reader's form: a fraction as an attribute of the list
		AvLstNode av = new AvLstNode();
		av.addAttr("adj0", "val 0.167");
		// 0.167 of the 300-wide short side gives x1 = 50.1.
		assertEquals(50.1, geom(roundRect, 300, 600, av).convertValue("x1"), 1e-6);
		// the default 16667 is pinned to 50000: half the short side
		assertEquals(150, geom(roundRect, 300, 600, null).convertValue("x1"), 1e-6);
		// the .pptx form: gd children
		BaseGeomNode pptx = new BaseGeomNode();
		// The shape's own adj default is 50000; a gd child named adj replaces it, and without
		// children the default stays.
		pptx.addAv("adj", "val 50000");
		AvLstNode children = new AvLstNode();
		GdNode gd = new GdNode();
		gd.addAttr("name", "adj");
		gd.addAttr("fmla", "val 20000");
		children.addChild(gd);
		assertEquals(20000, geom(pptx, 10, 10, children).convertValue("adj"), 1e-6);
		assertEquals(50000, geom(pptx, 10, 10, null).convertValue("adj"), 1e-6);
	}

	@Test
	public void everyOperatorFamily() {
		BaseGeomNode s = new BaseGeomNode();
		s.addAv("adj", "val 30");
		String[][] cases = {
				{"*/ adj 4 3", "40"}, {"+- adj 5 15", "20"}, {"+/ adj 10 4", "10"},
				{"?: adj 1 2", "1"}, {"?: 0 1 2", "2"}, {"if -1 1 2", "2"},
				{"pin 0 adj 20", "20"}, {"pin 40 adj 50", "40"}, {"pin 0 adj 50", "30"},
				{"abs -7", "7"}, {"max adj 8", "30"}, {"min adj 8", "8"},
				{"mod 3 4 12", "13"}, {"sqrt 81", "9"}, {"val adj", "30"},
				{"at2 1 1", "2700000"}, {"atan2 0 -5", "-5400000"},
				{"cos 10 cd8", "" + 10 * Math.cos(Math.PI / 4)}, {"sin 10 -5400000", "-10"},
				{"tan 10 2700000", "10"}, {"cat2 10 3 4", "6"}, {"sat2 10 3 4", "8"},
				{"cosatan2 10 3 4", "6"}, {"sinatan2 10 3 4", "8"},
				{"sum adj 5 15", "20"}, {"prod adj 4 3", "40"}, {"mid adj 10", "20"},
				{"sumangle 5400000 90 45", "8100000"}, {"ellipse 6 10 5", "4"},
				{"+- wd2 hd4 ssd8", "350"}, {"+- ls 3cd4 7cd8", "-2699200"},
				{"+- wdoc hdoc r", "42800"}, {"+- b vc t", "1200"},
		};
		// Each formula becomes its own guide g0, g1 and so on, so a failure names its formula; ls
		// is the longer side 800, so +- ls 3cd4 7cd8 is 800 + 16200000 − 18900000 = −2699200.
		for (int i = 0; i < cases.length; i++) s.addGd("g" + i, cases[i][0]);
		TXGeom g = geom(s, 400, 800, null);
		for (int i = 0; i < cases.length; i++)
			assertEquals(cases[i][0], Double.parseDouble(cases[i][1]), g.convertValue("g" + i), 1e-6);
		// a number needs no guide, an unknown name is 0, angles are not scaled
		assertEquals(-2.5, g.convertValue("-2.5"), 0);
		assertEquals(0, g.convertValue("nothing"), 0);
		assertEquals(5400000, g.convertValue("cd4"), 0);
	}

	@Test
	public void pathSpacesScaleToTheShape() {
		TXGeom g = geom(PresetShapeHelperPPT.getGeomByType("moon"), 100, 50, null);
		// Without an aspect argument scaleY is 1, and 10800 of 21600 is half of each side: 50 of
		// the width, 25 of the height.
		assertEquals(1, g.scaleY, 0);
		assertEquals(50, g.convertValueWithWidth("10800", 21600), 1e-6);
		assertEquals(25, g.convertValueWithHeight("10800", 21600), 1e-6);
		// moon is evaluated at its designed 1:2 proportion, where the inner curve is a circle,
		// and stretched to the shape's height when drawn
		TXGeom moon = new TXGeom(rect(100, 50), 2.0f);
		moon.initGeom(PresetShapeHelperPPT.getGeomByType("moon"), null);
		// At the 1:2 design proportion the 100-wide shape is evaluated 200 tall, so drawing scales
		// y by 50 / 200 = 0.25, and b reads back that 200.
		assertEquals(0.25, moon.scaleY, 1e-6);
		double ovalW = moon.convertValueWithWidth("@6", 21600) - moon.convertValueWithWidth("@0", 21600);
		double ovalH = moon.convertValueWithHeight("@11", 21600) - moon.convertValueWithHeight("@10", 21600);
		assertEquals(250, ovalW, 1e-6);
		assertEquals(ovalW, ovalH, 1e-6);
		assertEquals(200, moon.convertValueWithHeight("b", 0), 1e-6);
	}

	@Test
	public void arrowHeadsAreDrawnAtThePathEnds() throws Exception {
		TxGeomPath line = new TxGeomPath();
		line.path = new Path();
		line.path.moveTo(10, 25);
		line.path.lineTo(90, 25);
		line.fillMode = "none";
		line.beginPoint = new Point(10, 25);
		line.beginAngle = 0;
		line.endPoint = new Point(90, 25);
		line.endAngle = (float) Math.PI;
		TxGeomPaint ln = new TxGeomPaint();
		ln.paint = new Paint();
		ln.paint.setStyle(Paint.Style.STROKE);
		ln.paint.setStrokeWidth(2);
		ln.paint.setColor(Color.BLACK);
		ln.headArrow = new TxGeomArrow("oval");
		// The tail comes from a clone, so the triangle checks below also rely on the clone keeping
		// its head type.
		ln.tailArrow = new TxGeomArrow("triangle").clone();
		TXRect r = new TXRect();
		// At 9525 EMUs to a pixel this rectangle renders as a 100 × 50 pixel picture.
		r.right = 100 * 9525;
		r.bottom = 50 * 9525;
		File png = new File(tmp.getRoot(), "line.png");
		assertTrue(new TxGeomRender(r, Collections.singletonList(line), null, ln).drawToPic(png.getPath()));
		byte[] bytes = Files.readAllBytes(png.toPath());
		Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertEquals(100, b.getWidth());
		// the line itself
		assertTrue(Color.alpha(b.getPixel(50, 25)) > 128);
		assertEquals(0, b.getPixel(50, 21));
		// the triangle's wings open back along the line from the tip at 90,25
		assertTrue(Color.alpha(b.getPixel(88, 23)) > 128);
		assertTrue(Color.alpha(b.getPixel(88, 26)) > 128);
		assertEquals(0, b.getPixel(93, 22));
		// the whole circle, not a sliver of it, ahead of the start point
		assertTrue(Color.alpha(b.getPixel(12, 23)) > 128);
		assertTrue(Color.alpha(b.getPixel(12, 26)) > 128);
		assertEquals(0, b.getPixel(7, 22));
		// a closed head is filled, not outlined: a hairline's triangle ten times enlarged, at its middle
		Bitmap big = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		android.graphics.Canvas c = new android.graphics.Canvas(big);
		c.scale(10, 10);
		ln.paint.setStrokeWidth(1);
		// Pixel 41,50 lies at 4.1, 5 in canvas units, inside the head's area, so it is painted
		// only if the head is filled.
		new TxGeomArrow("triangle").draw(c, new Point(2, 5), 0, ln.paint);
		assertTrue(Color.alpha(big.getPixel(41, 50)) > 128);
	}
}
