/*
 * Tests that build small presentation packages in memory, run them through PPTXParser and
 * PPTX2HtmlConverter, draw the first slide to a bitmap and check pixels at known places. setUp
 * gives every test a ContextWrapper backed by a Robolectric activity, with its resources loaded
 * from a zip in a temporary libs folder. open writes the deck to a file, parses it, hands the
 * parsed file node to the converter and builds one slide. draw renders that slide at 720x540
 * pixels, the slide size the first test asserts, so one pixel is one point. The dark, ink and has
 * helpers scan half-open pixel boxes, so every expected coordinate below is in slide points, while
 * the XML geometry is in EMU at 12700 per point.
 */
package com.quaviza.TalmeTix.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.quaviza.TalmeTix.Parser.PPTXParser;
import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.common.ContextWrapper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric's native graphics mode makes Bitmap and Canvas really paint pixels; the getPixel
 * checks in every test depend on this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PPTX2HtmlConverterTest {
	/**
	 * A fresh folder for each test holds its deck file, image folders and libs zip, so tests share
	 * no files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * ctx is built once per test in setUp; parser and conv are replaced on each open call and kept
	 * in fields so a test can query the converter afterwards.
	 */
	private ContextWrapper ctx;
	private PPTXParser parser;
	private PPTX2HtmlConverter conv;

	@Before
	public void setUp() throws Exception {
		// setup() drives the activity through its creation lifecycle so it can serve as the
		// context.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ctx = new ContextWrapper();
		ctx.setActivity(activity);
		// The resource zip gets one entry, the default table style XML read by a relative path, so
		// the tests must run with the module root as the working directory; tables naming
		// DEFAULT_TABLE_STYLE_ID draw from this entry.
		File libs = tmp.newFolder("libs");
		// the plug-in's assets as the host ships them, in pptxRes.apk under the libs path
		new SlideDeck().part("assets/style/default_tableStyles.xml", java.nio.file.Files.readAllBytes(
				new File("src/main/assets/style/default_tableStyles.xml").toPath())).zip(new File(libs, "pptxRes.apk"));
		// The zip is already written when setJarPath and loadPPTRes run, so the folder holds
		// pptxRes.apk by the time they look there.
		ctx.setJarPath(libs.getPath());
		ctx.loadPPTRes();
	}

	/**
	 * Builds a new parser and converter for every call, so state from an earlier deck cannot leak
	 * in. page is zero-based: page 0 yields ppt/slides/slide1.xml, as the first test asserts.
	 */
	private TxSlide open(SlideDeck deck, int page) throws Exception {
		File f = deck.write(tmp.newFile());
		parser = new PPTXParser(ctx);
		conv = new PPTX2HtmlConverter(parser, ctx);
		// The image path is set before preParse, and each call gets its own folder, so the
		// pictures of different decks stay apart.
		parser.setImagePath(tmp.newFolder().getPath());
		parser.preParse(f.getPath());
		// The converter is given the node that preParse produced and is prepared before
		// genLocalSlide runs; every test relies on this order.
		conv.setPPTXFileNode(parser.pptxFileNode);
		conv.preProcessForLocal();
		return parser.genLocalSlide(page);
	}

	private static Bitmap draw(TxSlide slide, String png) throws Exception {
		// 720x540 pixels for a 720x540 pt slide: a shape at x = 20 pt begins at pixel column 20.
		Bitmap b = slide.draw(720, 540);
		if (png != null) {
			// Saves the image under the pptx.png.dir system property, or /tmp without it, and
			// overwrites the same name on each run.
			FileOutputStream os = new FileOutputStream(new File(System.getProperty("pptx.png.dir", "/tmp"), png));
			b.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.close();
		}
		return b;
	}

	@Test
	public void titleSlideTakesPlaceholdersFromLayoutAndMaster() throws Exception {
		// The shapes carry only a placeholder type and index, no fill or colour, so position and
		// colour can only come from the layout and master.
		TxSlide slide = open(new SlideDeck().slide(
				SlideDeck.sp(2, "type=\"ctrTitle\"", 0, 0, -1, 0, "", SlideDeck.text("Deck title"))
						+ SlideDeck.sp(3, "type=\"subTitle\" idx=\"1\"", 0, 0, -1, 0, "", SlideDeck.text("Subtitle text")),
				null), 0);
		// Slide size in points with a tolerance of 0.01.
		assertEquals(720f, conv.getSlideWidth(), 0.01f);
		assertEquals(540f, conv.getSlideHeight(), 0.01f);
		assertEquals(1, conv.getSlideCount());
		assertEquals("ppt/slides/slide1.xml", slide.name);
		Bitmap b = draw(slide, "pptx-title.png");
		// the title sits in the layout's box (54,168 612x116), centred by the master, in tx1 black
		assertTrue(dark(b, 260, 200, 460, 250));
		// This band lies above the title box's top at 168, so finding nothing dark there shows the
		// title is not drawn at the slide's top.
		assertTrue(!dark(b, 0, 100, 720, 160));
		// the subtitle takes accent2 (C0504D) from the layout's list style
		assertTrue(has(b, 250, 306, 470, 360, 0xC0504D));
	}

	@Test
	public void shapesTakeThemeColoursGradientsGroupsPicturesAndLines() throws Exception {
		// 50800 EMU is a 4 pt outline.
		String solid = "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:schemeClr val=\"accent1\">"
				+ "<a:lumMod val=\"50000\"/></a:schemeClr></a:solidFill><a:ln w=\"50800\"><a:solidFill>"
				+ "<a:srgbClr val=\"0000FF\"/></a:solidFill></a:ln>";
		String grad = "<a:prstGeom prst=\"ellipse\"><a:avLst/></a:prstGeom><a:gradFill><a:gsLst>"
				+ "<a:gs pos=\"0\"><a:srgbClr val=\"FF0000\"/></a:gs><a:gs pos=\"100000\"><a:srgbClr val=\"0000FF\"/></a:gs>"
				+ "</a:gsLst><a:lin ang=\"0\"/></a:gradFill>";
		String styled = "<p:style><a:lnRef idx=\"0\"><a:schemeClr val=\"accent6\"/></a:lnRef><a:fillRef idx=\"1\">"
				+ "<a:schemeClr val=\"accent6\"/></a:fillRef><a:effectRef idx=\"0\"><a:schemeClr val=\"accent6\"/>"
				+ "</a:effectRef><a:fontRef idx=\"minor\"><a:schemeClr val=\"lt1\"/></a:fontRef></p:style>";
		// Group frame: offset 20,260 pt and size 200x100 pt, with a child space of 400x200 pt, so
		// children are scaled by one half.
		String group = "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"9\" name=\"g\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr>"
				+ "<p:grpSpPr><a:xfrm><a:off x=\"254000\" y=\"3302000\"/><a:ext cx=\"2540000\" cy=\"1270000\"/>"
				+ "<a:chOff x=\"0\" y=\"0\"/><a:chExt cx=\"5080000\" cy=\"2540000\"/></a:xfrm></p:grpSpPr>"
				+ SlideDeck.sp(10, null, 0, 0, 200, 100, "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>"
						+ "<a:solidFill><a:srgbClr val=\"00FF00\"/></a:solidFill>", null) + "</p:grpSp>";
		// Connector from x 400 to 600 pt at y 450, with a 3 pt line (38100 EMU) and a triangle at
		// its tail.
		String line = "<p:cxnSp><p:nvCxnSpPr><p:cNvPr id=\"11\" name=\"l\"/><p:cNvCxnSpPr/><p:nvPr/></p:nvCxnSpPr>"
				+ "<p:spPr><a:xfrm><a:off x=\"5080000\" y=\"5715000\"/><a:ext cx=\"2540000\" cy=\"0\"/></a:xfrm>"
				+ "<a:prstGeom prst=\"line\"><a:avLst/></a:prstGeom><a:ln w=\"38100\"><a:solidFill><a:srgbClr val=\"000000\"/>"
				+ "</a:solidFill><a:tailEnd type=\"triangle\"/></a:ln></p:spPr></p:cxnSp>";
		// Picture at 440,260 pt, 120x80 pt (1524000x1016000 EMU), stretched from image rId2.
		String pic = "<p:pic><p:nvPicPr><p:cNvPr id=\"12\" name=\"p\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr><p:blipFill>"
				+ "<a:blip r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></p:blipFill><p:spPr><a:xfrm>"
				+ "<a:off x=\"5588000\" y=\"3302000\"/><a:ext cx=\"1524000\" cy=\"1016000\"/></a:xfrm>"
				+ "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr></p:pic>";
		// The rectangle covers 20..320 x 20..220, the ellipse 400..700 x 20..220 and the styled
		// box 260..380 x 260..340; rId2 is mapped to the two-colour PNG part.
		TxSlide slide = open(new SlideDeck().slide(
				SlideDeck.sp(2, null, 20, 20, 300, 200, solid, null)
						+ SlideDeck.sp(3, null, 400, 20, 300, 200, grad, null)
						+ SlideDeck.sp(4, null, 260, 260, 120, 80, "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>",
								styled + SlideDeck.text("Hi"))
						+ group + line + pic,
				SlideDeck.rel("rId2", "image", "../media/image1.png"))
				.part("ppt/media/image1.png", png(Color.BLACK, Color.YELLOW)), 0);
		Bitmap b = draw(slide, "pptx-shapes.png");
		// accent1 4F81BD at 50% luminance, inside a 4 pt blue border
		assertTrue(has(b, 165, 115, 175, 125, 0x27405E));
		// Column 21 is one point inside the left edge at 20, within the 4 pt border that straddles
		// that edge; an exact match means no blending there.
		assertEquals(Color.BLUE, b.getPixel(21, 120));
		// the gradient runs red to blue from left to right
		assertTrue(Color.red(b.getPixel(420, 120)) > 200 && Color.blue(b.getPixel(680, 120)) > 200);
		// the style's fill reference: the theme's first fill in accent6 (F79646), text in lt1
		assertEquals(0xFFF79646, b.getPixel(265, 265));
		// the group's 200x100 pt child is drawn at half size at the group's place (20,260)
		assertEquals(0xFF00FF00, b.getPixel(110, 300));
		// The child of 200x100 pt is drawn as 100x50 at 20,260, covering 20..120 x 260..310; x 110
		// falls inside and x 130 outside, though still inside the group's frame.
		assertEquals(Color.WHITE, b.getPixel(130, 300));
		// the line with its arrow head, and the picture (black left half, yellow right half)
		assertTrue(dark(b, 420, 448, 560, 452));
		// Back on the styled shape: white pixels with no dark ones near "Hi" show its text takes
		// lt1 rather than a dark text colour.
		assertTrue(has(b, 262, 262, 300, 290, 0xFFFFFF) && !dark(b, 262, 262, 300, 290));
		// The 60x40 image is stretched over 440..560, so its colour change at column 30 falls at x
		// 500.
		assertEquals(Color.BLACK, b.getPixel(470, 300));
		assertEquals(Color.YELLOW, b.getPixel(540, 300));
	}

	/**
	 * Builds a graphic frame whose position and size are given in points and written out as EMU;
	 * data goes inside graphicData under the given uri.
	 */
	private static String frame(int id, int x, int y, int w, int h, String uri, String data) {
		return "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"" + id + "\" name=\"f" + id + "\"/><p:cNvGraphicFramePr/>"
				+ "<p:nvPr/></p:nvGraphicFramePr><p:xfrm><a:off x=\"" + x * 12700 + "\" y=\"" + y * 12700 + "\"/><a:ext cx=\""
				+ w * 12700 + "\" cy=\"" + h * 12700 + "\"/></p:xfrm><a:graphic><a:graphicData uri=\"" + uri + "\">" + data
				+ "</a:graphicData></a:graphic></p:graphicFrame>";
	}

	/**
	 * A one-run cell with an empty tcPr; later tests swap that exact "<a:tcPr/>" string for their
	 * own cell properties.
	 */
	private static String cell(String text) {
		return "<a:tc><a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>" + text
				+ "</a:t></a:r></a:p></a:txBody><a:tcPr/></a:tc>";
	}

	@Test
	public void tablesChartsAndSmartArtAreDrawnInTheirFrames() throws Exception {
		// Two columns of 200 pt and two rows of 30 pt (381000 EMU): in the frame at 20,20 the rows
		// span 20..50 and 50..80 and the columns meet at 220.
		String tbl = "<a:tbl><a:tblPr firstRow=\"1\" bandRow=\"1\"><a:tableStyleId>" + PPTX2HtmlConverter.DEFAULT_TABLE_STYLE_ID
				+ "</a:tableStyleId></a:tblPr><a:tblGrid><a:gridCol w=\"2540000\"/><a:gridCol w=\"2540000\"/></a:tblGrid>"
				+ "<a:tr h=\"381000\">" + cell("Head") + cell("Col") + "</a:tr><a:tr h=\"381000\">" + cell("a") + cell("b")
				+ "</a:tr></a:tbl>";
		String c = "xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
		// One clustered column series with categories A and B, values 3 and 5, filled red by its
		// own spPr.
		String chart = SlideDeck.HEAD + "<c:chartSpace " + c + " " + SlideDeck.A + "><c:chart><c:plotArea><c:layout/><c:barChart>"
				+ "<c:barDir val=\"col\"/><c:grouping val=\"clustered\"/><c:ser><c:idx val=\"0\"/><c:order val=\"0\"/>"
				+ "<c:spPr><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></c:spPr><c:cat><c:strRef><c:strCache>"
				+ "<c:ptCount val=\"2\"/><c:pt idx=\"0\"><c:v>A</c:v></c:pt><c:pt idx=\"1\"><c:v>B</c:v></c:pt></c:strCache>"
				+ "</c:strRef></c:cat><c:val><c:numRef><c:numCache><c:ptCount val=\"2\"/><c:pt idx=\"0\"><c:v>3</c:v></c:pt>"
				+ "<c:pt idx=\"1\"><c:v>5</c:v></c:pt></c:numCache></c:numRef></c:val></c:ser><c:axId val=\"1\"/>"
				+ "<c:axId val=\"2\"/></c:barChart><c:catAx><c:axId val=\"1\"/><c:crossAx val=\"2\"/></c:catAx><c:valAx>"
				+ "<c:axId val=\"2\"/><c:crossAx val=\"1\"/></c:valAx></c:plotArea></c:chart></c:chartSpace>";
		String dgm = "xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
		String dsp = "xmlns:dsp=\"http://schemas.microsoft.com/office/drawing/2008/diagram\"";
		// The data model's only point is the document; its extension names rId8, which the slide's
		// relationships map to the drawing part.
		String data = SlideDeck.HEAD + "<dgm:dataModel " + dgm + " " + SlideDeck.A + "><dgm:ptLst><dgm:pt modelId=\"{0}\" type=\"doc\"/>"
				+ "</dgm:ptLst><dgm:cxnLst/><dgm:bg/><dgm:whole/><dgm:extLst><a:ext uri=\"http://schemas.microsoft.com/office/drawing/2008/diagram\">"
				+ "<dsp:dataModelExt " + dsp + " relId=\"rId8\" minVer=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"/>"
				+ "</a:ext></dgm:extLst></dgm:dataModel>";
		// One roundRect of 100x50 pt (1270000x635000 EMU) at the diagram's origin, with centred 14
		// pt text.
		String drawing = SlideDeck.HEAD + "<dsp:drawing " + dsp + " " + SlideDeck.A + "><dsp:spTree><dsp:nvGrpSpPr><dsp:cNvPr id=\"0\" name=\"\"/>"
				+ "<dsp:cNvGrpSpPr/></dsp:nvGrpSpPr><dsp:grpSpPr/><dsp:sp modelId=\"{1}\"><dsp:nvSpPr><dsp:cNvPr id=\"0\" name=\"\"/>"
				+ "<dsp:cNvSpPr/></dsp:nvSpPr><dsp:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"1270000\" cy=\"635000\"/></a:xfrm>"
				+ "<a:prstGeom prst=\"roundRect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"9BBB59\"/></a:solidFill></dsp:spPr>"
				+ "<dsp:txBody><a:bodyPr anchor=\"ctr\"/><a:lstStyle/><a:p><a:pPr algn=\"ctr\"/><a:r><a:rPr lang=\"en-US\" sz=\"1400\"/>"
				+ "<a:t>Step</a:t></a:r></a:p></dsp:txBody><dsp:txXfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"1270000\" cy=\"635000\"/>"
				+ "</dsp:txXfrm></dsp:sp></dsp:spTree></dsp:drawing>";
		// The table sits at 20,20, the chart in 20..420 x 120..370 and the diagram at 460,120, so
		// its shape covers 460..560 x 120..170.
		TxSlide slide = open(new SlideDeck().slide(
				frame(4, 20, 20, 400, 60, "http://schemas.openxmlformats.org/drawingml/2006/table", tbl)
						+ frame(5, 20, 120, 400, 250, "http://schemas.openxmlformats.org/drawingml/2006/chart",
								"<c:chart " + c + " r:id=\"rId3\"/>")
						+ frame(6, 460, 120, 200, 100, "http://schemas.openxmlformats.org/drawingml/2006/diagram",
								"<dgm:relIds " + dgm + " r:dm=\"rId4\" r:lo=\"rId5\" r:qs=\"rId6\" r:cs=\"rId7\"/>"),
				SlideDeck.rel("rId3", "chart", "../charts/chart1.xml") + SlideDeck.rel("rId4", "diagramData", "../diagrams/data1.xml")
						+ SlideDeck.rel("rId8", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing",
								"../diagrams/drawing1.xml"))
				.part("ppt/charts/chart1.xml", chart).part("ppt/diagrams/data1.xml", data)
				.part("ppt/diagrams/drawing1.xml", drawing), 0);
		Bitmap b = draw(slide, "pptx-frames.png");
		// the default table style from the plug-in's assets: accent1 header row, banded first row
		assertTrue(has(b, 100, 22, 200, 48, 0x4F81BD));
		// The box 52..78 falls in the second row, the first band under the header.
		assertTrue(has(b, 100, 52, 200, 78, 0xD0D8E8));
		// White inside the first header cell, whose area is otherwise accent1, so the style draws
		// something white over the fill there.
		assertTrue(has(b, 22, 22, 90, 48, 0xFFFFFF));
		// the chart's red bars inside its frame
		assertTrue(has(b, 20, 120, 420, 370, 0xFF0000));
		// The band from 380 down lies below the chart frame's bottom at 370.
		assertTrue(!has(b, 20, 380, 420, 540, 0xFF0000));
		// the SmartArt shape from the diagram's drawing part, placed in its frame
		assertTrue(has(b, 470, 130, 550, 160, 0x9BBB59));
		// Dark pixels inside the green shape come from the "Step" text.
		assertTrue(dark(b, 470, 130, 550, 160));
	}

	@Test
	public void aTablePartsBoldOffOverridesTheWholeTablesOn() throws Exception {
		// The same id ties together the styles part, the table's tableStyleId and the list's
		// default.
		String id = "{00000000-0000-0000-0000-000000000001}";
		String styles = SlideDeck.HEAD + "<a:tblStyleLst " + SlideDeck.A + " def=\"" + id + "\"><a:tblStyle styleId=\"" + id
				+ "\" styleName=\"s\"><a:wholeTbl><a:tcTxStyle b=\"on\"/></a:wholeTbl><a:firstRow><a:tcTxStyle b=\"off\"/>"
				+ "</a:firstRow></a:tblStyle></a:tblStyleLst>";
		// Both rows hold the same word, so their ink differs only by weight; rows of 40 pt (508000
		// EMU) span 20..60 and 60..100.
		String tbl = "<a:tbl><a:tblPr firstRow=\"1\"><a:tableStyleId>" + id + "</a:tableStyleId></a:tblPr><a:tblGrid>"
				+ "<a:gridCol w=\"5080000\"/></a:tblGrid><a:tr h=\"508000\">" + cell("Heading") + "</a:tr><a:tr h=\"508000\">"
				+ cell("Heading") + "</a:tr></a:tbl>";
		Bitmap b = draw(open(new SlideDeck().slide(frame(4, 20, 20, 400, 80, "http://schemas.openxmlformats.org/drawingml/2006/table",
				tbl), null).part("ppt/tableStyles.xml", styles), 0), "pptx-table-bold.png");
		// the first row's explicit off keeps its text plain, the second row is bold by the whole table's on
		assertTrue(ink(b, 20, 20, 420, 60) > 0 && ink(b, 20, 20, 420, 60) < ink(b, 20, 60, 420, 100));
	}

	/**
	 * A 200x100 pt picture of image rId2 at a point position; fill is placed after the geometry
	 * inside spPr.
	 */
	private static String pic(int id, int x, int y, String fill) {
		return "<p:pic><p:nvPicPr><p:cNvPr id=\"" + id + "\" name=\"p\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr><p:blipFill><a:blip "
				+ "r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></p:blipFill><p:spPr><a:xfrm><a:off x=\"" + x * 12700
				+ "\" y=\"" + y * 12700 + "\"/><a:ext cx=\"2540000\" cy=\"1270000\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/>"
				+ "</a:prstGeom>" + fill + "</p:spPr></p:pic>";
	}

	@Test
	public void oleObjectsControlsPictureFillsAndNoFillCells() throws Exception {
		// A template in which OBJ becomes the element name and PIC a fallback picture; the Choice
		// requires "v" and carries only a shape id.
		String mc = "<mc:AlternateContent xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\"><mc:Choice "
				+ "Requires=\"v\"><p:OBJ spid=\"_x0000_s1027\"/></mc:Choice><mc:Fallback><p:OBJ>PIC</p:OBJ></mc:Fallback></mc:AlternateContent>";
		// nf removes a cell's fill; ln gives a cell a 1 pt right border with no fill.
		String nf = "<a:tcPr><a:noFill/></a:tcPr>", ln = "<a:tcPr><a:lnR w=\"12700\"><a:noFill/></a:lnR></a:tcPr>";
		// bandRow without firstRow, so the first row is the first band; cell a gets nf and cell d
		// gets ln.
		String tbl = "<a:tbl><a:tblPr bandRow=\"1\"><a:tableStyleId>" + PPTX2HtmlConverter.DEFAULT_TABLE_STYLE_ID + "</a:tableStyleId>"
				+ "</a:tblPr><a:tblGrid><a:gridCol w=\"2540000\"/><a:gridCol w=\"2540000\"/></a:tblGrid><a:tr h=\"381000\">"
				+ cell("a").replace("<a:tcPr/>", nf) + cell("b") + "</a:tr><a:tr h=\"381000\">" + cell("c")
				+ cell("d").replace("<a:tcPr/>", ln) + "</a:tr></a:tbl>";
		String yellow = "<a:solidFill><a:srgbClr val=\"FFFF00\"/></a:solidFill>";
		// Pieces: a picture at 20,20 with a yellow fill, two OLE frames at 260 and 500, a black
		// box 240..700 x 180..300 under a table at 260,200, and two controls whose fallback
		// pictures sit at 20,200 and 20,330.
		TxSlide slide = open(new SlideDeck().slide(pic(2, 20, 20, yellow)
				// an OLE object as PowerPoint 2010 writes it, and as 2007 does: its picture in the legacy drawing
				+ SlideDeck.frame(3, 260, 20, 200, 100, "presentationml/2006/ole", mc.replace("OBJ", "oleObj")
						.replace("PIC", pic(30, 260, 20, "")))
				+ SlideDeck.frame(4, 500, 20, 200, 100, "presentationml/2006/ole", "<p:oleObj spid=\"_x0000_s1026\"/>")
				// the table over a black box, to show what the cells leave bare
				+ SlideDeck.sp(5, null, 240, 180, 460, 120, "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill>"
						+ "<a:srgbClr val=\"000000\"/></a:solidFill>", null)
				+ SlideDeck.frame(6, 260, 200, 400, 60, "drawingml/2006/table", tbl),
				SlideDeck.rel("rId2", "image", "../media/image1.png") + SlideDeck.rel("rId3", "vmlDrawing", "../drawings/vmlDrawing1.vml"))
				.controls("<p:controls>" + mc.replace("OBJ", "control").replace("PIC", pic(31, 20, 200, ""))
						+ mc.replace("OBJ", "control").replace("PIC", pic(32, 20, 330, "")) + "</p:controls>")
				.part("ppt/drawings/vmlDrawing1.vml", "<xml xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com"
						+ ":office:office\"><v:shape id=\"_x0000_s1026\"><v:imagedata o:relid=\"rId1\"/></v:shape></xml>")
				.part("ppt/drawings/_rels/vmlDrawing1.vml.rels", SlideDeck.rels(SlideDeck.rel("rId1", "image", "../media/image1.png")))
				.part("ppt/media/image1.png", png(Color.TRANSPARENT, Color.BLUE)), 0);
		Bitmap b = draw(slide, "pptx-ole.png");
		// the picture's own fill under its transparent half; the OLE objects' and the two controls' pictures
		assertEquals(Color.YELLOW, b.getPixel(60, 70));
		assertEquals(Color.BLUE, b.getPixel(180, 70));
		// The 2010-style object's fallback picture spans 260..460, blue from 360.
		assertEquals(Color.BLUE, b.getPixel(420, 70));
		// The 2007-style object's spid matches the VML shape's id, whose imagedata relid resolves
		// through the VML part's relationships to image1.png; its blue half spans 600..700.
		assertEquals(Color.BLUE, b.getPixel(660, 70));
		// The controls' fallback pictures have their blue halves at x 120..220.
		assertEquals(Color.BLUE, b.getPixel(180, 250));
		assertEquals(Color.BLUE, b.getPixel(180, 380));
		// the noFill cell shows the box, its neighbour the style's band; a noFill right border hides the style's line
		assertEquals(Color.BLACK, b.getPixel(440, 215));
		assertTrue(has(b, 600, 205, 650, 225, 0xD0D8E8));
		// x 660 is the table's right edge: in row one something light is drawn over the black box,
		// in row two the noFill border leaves the box showing.
		assertTrue(!dark(b, 660, 210, 661, 220) && dark(b, 660, 240, 661, 250));
	}

	@Test
	public void smartArtWithoutDrawingPartIsLaidOutInItsFrame() throws Exception {
		// a basic process as PowerPoint 2007 saved it: data points, presentation points and a lin layout
		String d = SlideDeck.HEAD + "<dgm:dataModel " + SlideDeck.DGM + " " + SlideDeck.A + "><dgm:ptLst>"
				+ "<dgm:pt modelId=\"0\" type=\"doc\"/><dgm:pt modelId=\"p0\" type=\"pres\"><dgm:prSet presAssocID=\"0\" "
				+ "presName=\"Name0\"/></dgm:pt>", c = "<dgm:cxnLst><dgm:cxn modelId=\"x0\" type=\"presOf\" srcId=\"0\" destId=\"p0\"/>";
		// Each step adds a text point i with a presentation point p(i), a parent link from the
		// document ordered by srcOrd, a presOf link from i to p(i), and a presParOf link from p0.
		for (int i = 1; i <= 3; i++) {
			d += "<dgm:pt modelId=\"" + i + "\"><dgm:prSet phldrT=\"[Text]\"/><dgm:t><a:bodyPr/><a:p><a:r><a:t>S" + i
					+ "</a:t></a:r></a:p></dgm:t></dgm:pt><dgm:pt modelId=\"p" + i + "\" type=\"pres\"><dgm:prSet presAssocID=\"" + i
					+ "\" presName=\"node\" presStyleLbl=\"node1\" presStyleIdx=\"" + (i - 1) + "\" presStyleCnt=\"3\"/></dgm:pt>";
			c += "<dgm:cxn modelId=\"c" + i + "\" srcId=\"0\" destId=\"" + i + "\" srcOrd=\"" + (i - 1) + "\"/><dgm:cxn modelId=\"x"
					+ i + "\" type=\"presOf\" srcId=\"" + i + "\" destId=\"p" + i + "\"/><dgm:cxn modelId=\"y" + i
					+ "\" type=\"presParOf\" srcId=\"p0\" destId=\"p" + i + "\" srcOrd=\"" + (i - 1) + "\"/>";
		}
		// A linear layout in which each node takes the reference width and each gap between
		// siblings 0.4 of a node's width.
		String lo = SlideDeck.HEAD + "<dgm:layoutDef " + SlideDeck.DGM + "><dgm:layoutNode name=\"Name0\"><dgm:alg type=\"lin\"/>"
				+ "<dgm:shape/><dgm:constrLst><dgm:constr type=\"w\" for=\"ch\" forName=\"node\" refType=\"w\"/><dgm:constr "
				+ "type=\"w\" for=\"ch\" forName=\"sibTrans\" refType=\"w\" refFor=\"ch\" refForName=\"node\" fact=\"0.4\"/>"
				+ "</dgm:constrLst><dgm:forEach name=\"Name1\" axis=\"ch\" ptType=\"node\"><dgm:layoutNode name=\"node\">"
				+ "<dgm:alg type=\"tx\"/><dgm:shape type=\"roundRect\"/></dgm:layoutNode></dgm:forEach></dgm:layoutNode></dgm:layoutDef>";
		String lbl = "<dgm:styleLbl name=\"node1\">";
		// Nodes take the theme's first fill and lt1 minor-font text.
		String qs = SlideDeck.HEAD + "<dgm:styleDef " + SlideDeck.DGM + " " + SlideDeck.A + ">" + lbl + "<dgm:style><a:lnRef idx=\"2\"/>"
				+ "<a:fillRef idx=\"1\"/><a:fontRef idx=\"minor\"><a:schemeClr val=\"lt1\"/></a:fontRef></dgm:style></dgm:styleLbl></dgm:styleDef>";
		// Each node1 shape is filled with accent1, 4F81BD.
		String cs = SlideDeck.HEAD + "<dgm:colorsDef " + SlideDeck.DGM + " " + SlideDeck.A + ">" + lbl + "<dgm:fillClrLst meth=\"repeat\">"
				+ "<a:schemeClr val=\"accent1\"/></dgm:fillClrLst></dgm:styleLbl></dgm:colorsDef>";
		// The frame spans 60..660 x 120..420; the closing tags finish the lists the loop left
		// open.
		Bitmap b = draw(open(new SlideDeck().diagramSlide(60, 120, 600, 300, d + "</dgm:ptLst>" + c + "</dgm:cxnLst></dgm:dataModel>",
				lo, qs, cs), 0), "pptx-smartart-layout.png");
		// three steps of 600 / (3 + 2 * 0.4) pt side by side in the frame, the gaps between them free
		assertTrue(has(b, 80, 200, 200, 300, 0x4F81BD) && has(b, 300, 200, 420, 300, 0x4F81BD));
		// Node width 600 / 3.8 ≈ 157.9 pt and gap ≈ 63.2 pt give nodes at 60..217.9, 281.1..438.9
		// and 502.1..660.
		assertTrue(has(b, 520, 200, 640, 300, 0x4F81BD));
		// These boxes fall in the gaps 217.9..281.1 and 438.9..502.1.
		assertTrue(!has(b, 230, 130, 270, 410, 0x4F81BD) && !has(b, 450, 130, 490, 410, 0x4F81BD));
	}

	/**
	 * An 18 pt paragraph whose margin and indent are given in points and written as EMU; bu holds
	 * the bullet properties.
	 */
	private static String para(int lvl, int marL, int indent, String bu, String text) {
		return "<a:p><a:pPr marL=\"" + marL * 12700 + "\" lvl=\"" + lvl + "\" indent=\"" + indent * 12700 + "\">" + bu
				+ "</a:pPr><a:r><a:rPr lang=\"en-US\" sz=\"1800\"/><a:t>" + text + "</a:t></a:r></a:p>";
	}

	@Test
	public void bulletsStandAtTheirIndentAndTextAtItsMargin() throws Exception {
		String bu = "<a:buFont typeface=\"Arial\"/><a:buChar char=\"&#8226;\"/>";
		// A 680x300 box at 20,20: level 0 with marL 27 and indent -27, level 2 with marL 90 and
		// indent -18.
		TxSlide slide = open(new SlideDeck().slide(SlideDeck.sp(2, null, 20, 20, 680, 300, "",
				"<p:txBody><a:bodyPr/><a:lstStyle/>" + para(0, 27, -27, bu, "One") + para(2, 90, -18,
						"<a:buClr><a:srgbClr val=\"FF0000\"/></a:buClr>" + bu, "Three") + "</p:txBody>"), null), 0);
		Bitmap b = draw(slide, "pptx-bullets.png");
		// level 1: the bullet near the box's left edge, the text at marL 27 (plus the 7.2 pt inset)
		assertTrue(dark(b, 30, 24, 40, 45) && !dark(b, 41, 24, 52, 45) && dark(b, 53, 24, 62, 45));
		// level 3: the red bullet at marL + indent = 72, right of level 1's text start, the text at 90
		assertTrue(has(b, 96, 45, 110, 68, 0xFF0000) && !has(b, 20, 45, 95, 68, 0xFF0000));
		// Text at 20 + 7.2 + 90 = 117.2, so nothing dark before 115.
		assertTrue(!dark(b, 20, 45, 115, 68) && dark(b, 116, 45, 126, 68));
	}

	@Test
	public void presetAndCustomShapesArrowHeadsAndMetafilePicturesAreDrawn() throws Exception {
		String blue = "<a:solidFill><a:srgbClr val=\"0000FF\"/></a:solidFill>";
		// A 100x100 path triangle, scaled to its 100x100 pt box at 580,20.
		String cust = "<a:custGeom><a:avLst/><a:gdLst/><a:ahLst/><a:cxnLst/><a:rect l=\"0\" t=\"0\" r=\"r\" b=\"b\"/><a:pathLst>"
				+ "<a:path w=\"100\" h=\"100\"><a:moveTo><a:pt x=\"0\" y=\"100\"/></a:moveTo><a:lnTo><a:pt x=\"50\" y=\"0\"/></a:lnTo>"
				+ "<a:lnTo><a:pt x=\"100\" y=\"100\"/></a:lnTo><a:close/></a:path></a:pathLst></a:custGeom>";
		// A 4 pt line with an oval head and a stealth tail.
		String line = "<a:prstGeom prst=\"line\"><a:avLst/></a:prstGeom><a:ln w=\"50800\"><a:solidFill><a:srgbClr val=\"000000\"/>"
				+ "</a:solidFill><a:headEnd type=\"oval\"/><a:tailEnd type=\"stealth\"/></a:ln>";
		StringBuilder shapes = new StringBuilder();
		// Four presets, each 100x100 pt, at x 20 + 140i, blue-filled with a 2 pt blue outline.
		String[] prst = { "star5", "wedgeRectCallout", "wave", "arc" };
		for (int i = 0; i < prst.length; i++)
			shapes.append(SlideDeck.sp(2 + i, null, 20 + 140 * i, 20, 100, 100, "<a:prstGeom prst=\"" + prst[i]
					+ "\"><a:avLst/></a:prstGeom>" + blue + "<a:ln w=\"25400\">" + blue + "</a:ln>", null));
		// Three 200x200 pt pictures at x 20 + 200i and y 300, each using rel rId(2 + i).
		String[] pics = { "image1.wmf", "image2.emf", "image3.tiff" };
		StringBuilder rels = new StringBuilder();
		for (int i = 0; i < pics.length; i++) {
			shapes.append("<p:pic><p:nvPicPr><p:cNvPr id=\"" + (10 + i) + "\" name=\"p\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr>"
					+ "<p:blipFill><a:blip r:embed=\"rId" + (2 + i) + "\"/><a:stretch><a:fillRect/></a:stretch></p:blipFill><p:spPr>"
					+ "<a:xfrm><a:off x=\"" + (20 + 200 * i) * 12700 + "\" y=\"" + 300 * 12700 + "\"/><a:ext cx=\"" + 200 * 12700
					+ "\" cy=\"" + 200 * 12700 + "\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr></p:pic>");
			rels.append(SlideDeck.rel("rId" + (2 + i), "image", "../media/" + pics[i]));
		}
		java.awt.image.BufferedImage tif = new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
		// i % 20 is the column and i / 20 the row; columns 0..9 are red and 10..19 green.
		for (int i = 0; i < 400; i++)
			tif.setRGB(i % 20, i / 20, i % 20 < 10 ? 0xFF0000 : 0x00FF00);
		java.io.ByteArrayOutputStream tiff = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(tif, "tiff", tiff);
		// The line runs from 60 to 660 at y 200, the gradient box spans 300..400 x 130..180, and
		// the cube 630..710 x 300..380.
		TxSlide slide = open(new SlideDeck().slide(shapes + SlideDeck.sp(8, null, 580, 20, 100, 100, cust + blue, null)
				+ SlideDeck.sp(9, null, 60, 200, 600, 0, line, null) + SlideDeck.sp(13, null, 300, 130, 100, 50, "<a:gradFill>"
						+ "<a:gsLst><a:gs pos=\"0\"><a:srgbClr val=\"FFFF00\"/></a:gs><a:gs pos=\"100000\"><a:srgbClr val=\"0000FF\"/>"
						+ "</a:gs></a:gsLst><a:path path=\"rect\"><a:fillToRect l=\"50000\" t=\"50000\" r=\"50000\" b=\"50000\"/>"
						+ "</a:path></a:gradFill>", null) + SlideDeck.sp(14, null, 630, 300, 80, 80, "<a:prstGeom prst=\"cube\">"
						+ "<a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill>", null), rels.toString())
				.part("ppt/media/image1.wmf", com.quaviza.metafile.parser.MetaFileParserTest.wmf(true))
				.part("ppt/media/image2.emf", com.quaviza.metafile.parser.MetaFileParserTest.emf())
				.part("ppt/media/image3.tiff", tiff.toByteArray()), 0);
		Bitmap b = draw(slide, "pptx-presets.png");
		// Paired probes: each in point lies inside its shape and each out point inside that
		// shape's box but off the outline, e.g. 630,100 in the triangle and 590,30 beside its
		// apex.
		int[][] in = { { 70, 70 }, { 189, 128 }, { 350, 70 }, { 510, 40 }, { 630, 100 } }, out = { { 22, 110 },
				{ 240, 128 }, { 395, 22 }, { 460, 100 }, { 590, 30 } };
		// Exact matches mean solid, unblended pixels; the index is the failure message.
		for (int i = 0; i < in.length; i++) // star, callout tail, wave, arc's pie, custom triangle; and outside each
			assertTrue(i + "", b.getPixel(in[i][0], in[i][1]) == Color.BLUE && b.getPixel(out[i][0], out[i][1]) == Color.WHITE);
		// a rectangular gradient from the middle: yellow there, blue towards the corners
		assertTrue(has(b, 348, 153, 352, 157, 0xFFFF00) && Color.blue(b.getPixel(301, 131)) > 128);
		// the oval and stealth heads at the line's ends are wider than the 4 pt line
		assertTrue(dark(b, 61, 196, 68, 198) && dark(b, 652, 196, 660, 198) && !dark(b, 100, 196, 600, 198));
		// the WMF's and the EMF's red square and green ellipse, the WMF's blue polyline, the TIFF's two halves
		assertEquals(Color.RED, b.getPixel(70, 350));
		assertEquals(Color.GREEN, b.getPixel(160, 350));
		assertEquals(Color.BLUE, b.getPixel(90, 420));
		assertEquals(Color.RED, b.getPixel(270, 350));
		assertEquals(Color.GREEN, b.getPixel(360, 350));
		assertEquals(Color.RED, b.getPixel(450, 400));
		assertEquals(Color.GREEN, b.getPixel(590, 400));
		// the red cube's top face a little lighter, its side a little darker
		assertEquals(0xFFFF3333, b.getPixel(670, 310));
		assertEquals(0xFFCC0000, b.getPixel(700, 340));
	}

	/** A 60x40 picture, one colour on the left half and another on the right. */
	private static byte[] png(int left, int right) {
		Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 60; x++)
				bmp.setPixel(x, y, x < 30 ? left : right);
		java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		return os.toByteArray();
	}

	/** Whether some pixel in the box is dark (text or line). */
	private static boolean dark(Bitmap b, int l, int t, int r, int bt) {
		for (int y = t; y < bt; y++)
			for (int x = l; x < r; x++) {
				int c = b.getPixel(x, y);
				if (Color.red(c) + Color.green(c) + Color.blue(c) < 150)
					return true;
			}
		return false;
	}

	/** The number of dark pixels in the box. */
	private static int ink(Bitmap b, int l, int t, int r, int bt) {
		int n = 0;
		for (int y = t; y < bt; y++)
			for (int x = l; x < r; x++)
				if (dark(b, x, y, x + 1, y + 1))
					n++;
		return n;
	}

	/** Whether some pixel in the box has the colour (within a small tolerance). */
	private static boolean has(Bitmap b, int l, int t, int r, int bt, int rgb) {
		for (int y = t; y < bt; y++)
			for (int x = l; x < r; x++) {
				int c = b.getPixel(x, y);
				if (Math.abs(Color.red(c) - Color.red(rgb)) + Math.abs(Color.green(c) - Color.green(rgb))
						+ Math.abs(Color.blue(c) - Color.blue(rgb)) < 12)
					return true;
			}
		return false;
	}
}
