/*
 * Builds small .pptx packages for tests in memory, then zips them. The slide, chartSlide,
 * diagramSlide and part methods store XML parts in an insertion-ordered map keyed by zip entry
 * name; write then adds the package-level parts (content types, root and presentation
 * relationships, presentation, theme, master, layout) and zips everything. Slides must all be
 * added before write, because write numbers the slide list from the slide counter, and controls
 * edits whichever slide was added last. The static helpers only return XML fragments (shapes, text
 * bodies, frames, chart series, data labels, axes) for a test to compose, with positions given in
 * points and multiplied by 12700 into EMUs.
 */
package com.quaviza.TalmeTix.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Small .pptx decks written part by part: one master with a title and a body placeholder, one
 * title layout, a theme (accent1 4F81BD, accent2 C0504D, tx1 black), a 720 x 540 pt slide size and
 * the slides the test gives, each with its own extra parts.
 */
class SlideDeck {
	/**
	 * Namespace declarations pasted into root elements; REL is the prefix that rel puts before a
	 * short relationship type name.
	 */
	static final String A = "xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";
	static final String R = "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";
	static final String P = "xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"";
	static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
	static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";

	/**
	 * Zip entry name to bytes; the LinkedHashMap writes entries in the order first added, and
	 * putting an existing name again replaces its bytes without moving it.
	 */
	private final Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
	/**
	 * Number of slides added so far, which is also the number of the newest slide file
	 * (slide1.xml, slide2.xml, ...).
	 */
	private int slides = 0;

	/** Adds a slide whose spTree holds shapes; rels are extra relationships (rId2 on). */
	SlideDeck slide(String shapes, String rels) {
		// Incremented first so the first slide is slide1.xml and later calls name the slide just
		// added.
		slides++;
		put("ppt/slides/slide" + slides + ".xml", HEAD + "<p:sld " + A + " " + R + " " + P + "><p:cSld><p:spTree>"
				+ "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
				+ shapes + "</p:spTree></p:cSld></p:sld>");
		// rId1 always points the slide at the one layout, so caller relationships must use other
		// ids; a null rels adds nothing.
		put("ppt/slides/_rels/slide" + slides + ".xml.rels", rels("<Relationship Id=\"rId1\" Type=\"" + REL
				+ "slideLayout\" Target=\"../slideLayouts/slideLayout1.xml\"/>" + (rels == null ? "" : rels)));
		return this;
	}

	/** Puts the last slide's ActiveX controls (p:controls) after its shape tree. */
	SlideDeck controls(String xml) {
		// Works only after slide: with no slide, slide0.xml is absent, the lookup gives null and
		// decoding it throws a NullPointerException.
		String name = "ppt/slides/slide" + slides + ".xml";
		put(name, new String(parts.get(name), java.nio.charset.StandardCharsets.UTF_8).replace("</p:spTree>", "</p:spTree>" + xml));
		return this;
	}

	/**
	 * Stores the text as UTF-8, replacing any earlier part of the same name (master, theme and so
	 * on are overwritten later by write).
	 */
	SlideDeck part(String name, String xml) {
		put(name, xml);
		return this;
	}

	/**
	 * Stores raw bytes unchanged, for parts that are not text.
	 */
	SlideDeck part(String name, byte[] data) {
		parts.put(name, data);
		return this;
	}

	/**
	 * getBytes with a charset name declares UnsupportedEncodingException, an IOException, so it is
	 * rethrown unchecked to keep the builder methods free of throws clauses.
	 */
	private void put(String name, String xml) {
		try {
			parts.put(name, xml.getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static String rels(String body) {
		return HEAD + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">" + body
				+ "</Relationships>";
	}

	/**
	 * A type beginning with "http" is used as the full URI; any other is a short name after REL,
	 * e.g. "chart" becomes REL + "chart".
	 */
	static String rel(String id, String type, String target) {
		return "<Relationship Id=\"" + id + "\" Type=\"" + (type.startsWith("http") ? type : REL + type)
				+ "\" Target=\"" + target + "\"/>";
	}

	/** A shape: its placeholder (or null), position in points and the rest of spPr, style and text. */
	static String sp(int id, String ph, int x, int y, int w, int h, String spPr, String rest) {
		// A negative width leaves out the xfrm, so the shape carries no position of its own;
		// otherwise points become EMUs, e.g. x 36 gives 457200.
		String xfrm = w < 0 ? "" : "<a:xfrm><a:off x=\"" + x * 12700 + "\" y=\"" + y * 12700 + "\"/><a:ext cx=\""
				+ w * 12700 + "\" cy=\"" + h * 12700 + "\"/></a:xfrm>";
		return "<p:sp><p:nvSpPr><p:cNvPr id=\"" + id + "\" name=\"s" + id + "\"/><p:cNvSpPr/><p:nvPr>"
				+ (ph == null ? "" : "<p:ph " + ph + "/>") + "</p:nvPr></p:nvSpPr><p:spPr>" + xfrm + spPr
				+ "</p:spPr>" + (rest == null ? "" : rest) + "</p:sp>";
	}

	static String text(String... paras) {
		StringBuilder sb = new StringBuilder("<p:txBody><a:bodyPr/><a:lstStyle/>");
		for (String p : paras)
			sb.append(p.startsWith("<a:p>") ? p : "<a:p><a:r><a:rPr lang=\"en-US\"/><a:t>" + p + "</a:t></a:r></a:p>");
		return sb.append("</p:txBody>").toString();
	}

	static final String C = "xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";

	/** A graphic frame at x,y (w x h points) holding the graphic data of the uri's kind. */
	static String frame(int id, int x, int y, int w, int h, String uri, String data) {
		// The uri is appended to the schemas base, e.g. "drawingml/2006/chart"; the frame's offset
		// and size are points turned into EMUs.
		return "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"" + id + "\" name=\"f" + id + "\"/><p:cNvGraphicFramePr/>"
				+ "<p:nvPr/></p:nvGraphicFramePr><p:xfrm><a:off x=\"" + x * 12700 + "\" y=\"" + y * 12700 + "\"/><a:ext cx=\""
				+ w * 12700 + "\" cy=\"" + h * 12700 + "\"/></p:xfrm><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/"
				+ uri + "\">" + data + "</a:graphicData></a:graphic></p:graphicFrame>";
	}

	/** A chart frame at 20,20 (w x h pt) whose part is ppt/charts/chart{n}.xml, through the slide's rId{n+2}. */
	SlideDeck chartSlide(int n, int w, int h, String plot, String title, String legendPos) {
		// A null title writes autoTitleDeleted instead; otherwise an 18 pt bold rich title (sizes
		// are hundredths of a point). A null legendPos writes no legend, and txPr sets 12 pt text
		// for the chart. The chart file is named by n, not by the slide number, so reusing an n
		// replaces the earlier chart part.
		part("ppt/charts/chart" + n + ".xml", HEAD + "<c:chartSpace " + C + " " + A + " " + R + "><c:chart>"
				+ (title == null ? "<c:autoTitleDeleted val=\"1\"/>" : "<c:title><c:tx><c:rich><a:bodyPr/><a:lstStyle/><a:p>"
						+ "<a:pPr><a:defRPr sz=\"1800\" b=\"1\"/></a:pPr><a:r><a:rPr lang=\"en-US\"/><a:t>" + title
						+ "</a:t></a:r></a:p></c:rich></c:tx><c:overlay val=\"0\"/></c:title><c:autoTitleDeleted val=\"0\"/>")
				+ "<c:plotArea><c:layout/>" + plot + "</c:plotArea>" + (legendPos == null ? "" : "<c:legend><c:legendPos val=\""
						+ legendPos + "\"/><c:overlay val=\"0\"/></c:legend>") + "<c:plotVisOnly val=\"1\"/></c:chart>"
				+ "<c:txPr><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr sz=\"1200\"/></a:pPr><a:endParaRPr lang=\"en-US\"/>"
				+ "</a:p></c:txPr></c:chartSpace>");
		// The relationship id is n + 2, e.g. chart 1 is rId3; the frame always has id 4 at 20,20.
		return slide(frame(4, 20, 20, w, h, "drawingml/2006/chart", "<c:chart " + C + " r:id=\"rId" + (n + 2) + "\"/>"),
				rel("rId" + (n + 2), "chart", "../charts/chart" + n + ".xml"));
	}

	static final String DGM = "xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";

	/** A SmartArt frame at x,y (w x h pt) with its data, layout, quick style and colour parts (no drawing part). */
	SlideDeck diagramSlide(int x, int y, int w, int h, String data, String layout, String style, String colors) {
		// Part names are fixed to index 1, so a second diagram slide replaces these four parts and
		// both slides then point at the same ones.
		part("ppt/diagrams/data1.xml", data).part("ppt/diagrams/layout1.xml", layout)
				.part("ppt/diagrams/quickStyle1.xml", style).part("ppt/diagrams/colors1.xml", colors);
		return slide(frame(4, x, y, w, h, "drawingml/2006/diagram", "<dgm:relIds " + DGM
				+ " r:dm=\"rId2\" r:lo=\"rId3\" r:qs=\"rId4\" r:cs=\"rId5\"/>"), rel("rId2", "diagramData",
				"../diagrams/data1.xml") + rel("rId3", "diagramLayout", "../diagrams/layout1.xml") + rel("rId4",
				"diagramQuickStyle", "../diagrams/quickStyle1.xml") + rel("rId5", "diagramColors", "../diagrams/colors1.xml"));
	}

	/** A series: its name, fill colour (or null), category (or x) values, values and extra elements. */
	static String ser(int idx, String name, String rgb, String[] cats, double[] vals, String extra, boolean xy) {
		StringBuilder c = new StringBuilder(), v = new StringBuilder();
		// cats must have at least vals.length entries or indexing throws; extra categories are
		// ignored. Values go through StringBuilder.append(double), so 2 is written as "2.0".
		for (int i = 0; i < vals.length; i++) {
			c.append("<c:pt idx=\"").append(i).append("\"><c:v>").append(cats[i]).append("</c:v></c:pt>");
			v.append("<c:pt idx=\"").append(i).append("\"><c:v>").append(vals[i]).append("</c:v></c:pt>");
		}
		String n = "<c:ptCount val=\"" + vals.length + "\"/>";
		// idx serves as both index and order; a null rgb writes no spPr here, leaving extra to
		// carry one. With xy the category strings are written as numeric x values under xVal and
		// the values under yVal, otherwise as cat and val.
		return "<c:ser><c:idx val=\"" + idx + "\"/><c:order val=\"" + idx + "\"/><c:tx><c:strRef><c:f>Sheet1!$B$1</c:f><c:strCache>"
				+ "<c:ptCount val=\"1\"/><c:pt idx=\"0\"><c:v>" + name + "</c:v></c:pt></c:strCache></c:strRef></c:tx>"
				+ (rgb == null ? "" : "<c:spPr><a:solidFill><a:srgbClr val=\"" + rgb + "\"/></a:solidFill></c:spPr>") + extra
				+ (xy ? "<c:xVal><c:numRef><c:f>Sheet1!$A$2</c:f><c:numCache><c:formatCode>General</c:formatCode>" + n + c
						+ "</c:numCache></c:numRef></c:xVal><c:yVal>" : "<c:cat><c:strRef><c:f>Sheet1!$A$2</c:f><c:strCache>" + n
						+ c + "</c:strCache></c:strRef></c:cat><c:val>") + "<c:numRef><c:f>Sheet1!$B$2</c:f><c:numCache>"
				+ "<c:formatCode>General</c:formatCode>" + n + v + "</c:numCache></c:numRef>" + (xy ? "</c:yVal>" : "</c:val>")
				+ "</c:ser>";
	}

	/** Data labels showing the values (or the percentages), at the position given (or the default). */
	static String dLbls(String pos, boolean percent) {
		// percent switches between showing the percentage and showing the value, never both; a
		// null pos omits dLblPos.
		return "<c:dLbls>" + (pos == null ? "" : "<c:dLblPos val=\"" + pos + "\"/>") + "<c:showLegendKey val=\"0\"/><c:showVal val=\""
				+ (percent ? 0 : 1) + "\"/><c:showCatName val=\"0\"/><c:showSerName val=\"0\"/><c:showPercent val=\""
				+ (percent ? 1 : 0) + "\"/><c:showBubbleSize val=\"0\"/></c:dLbls>";
	}

	/** An axis (catAx or valAx) at its position, crossing the other one, with major grid lines if asked. */
	static String axis(String kind, int id, String pos, boolean grid) {
		// crossAx is the other id of the pair 1 and 2: id 1 crosses 2, any other id crosses 1. The
		// numFmt text "General\" sourceLinked=\"1" is what a test can replace to set its own
		// number format.
		return "<c:" + kind + "><c:axId val=\"" + id + "\"/><c:scaling><c:orientation val=\"minMax\"/></c:scaling><c:delete val=\"0\"/>"
				+ "<c:axPos val=\"" + pos + "\"/>" + (grid ? "<c:majorGridlines/>" : "") + "<c:numFmt formatCode=\"General\" "
				+ "sourceLinked=\"1\"/><c:majorTickMark val=\"out\"/><c:minorTickMark val=\"none\"/><c:tickLblPos val=\"nextTo\"/>"
				+ "<c:crossAx val=\"" + (id == 1 ? 2 : 1) + "\"/><c:crosses val=\"autoZero\"/></c:" + kind + ">";
	}

	/**
	 * Call only after every slide is added; calling it again puts the same package parts again in
	 * place.
	 */
	File write(File f) throws IOException {
		StringBuilder ids = new StringBuilder(), prels = new StringBuilder();
		for (int i = 1; i <= slides; i++) {
			// Slide ids start at 256 and relationship ids at rId11 so they stay clear of rId1 to
			// rId3 below; three slides give ids 256 to 258 through rId11 to rId13.
			ids.append("<p:sldId id=\"").append(255 + i).append("\" r:id=\"rId").append(10 + i).append("\"/>");
			prels.append(rel("rId" + (10 + i), "slide", "slides/slide" + i + ".xml"));
		}
		// Declares only a default content type for the .xml extension.
		put("[Content_Types].xml", HEAD + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
				+ "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>");
		put("_rels/.rels", rels(rel("rId1", "officeDocument", "ppt/presentation.xml")));
		// 9144000 x 6858000 EMU divided by 12700 is the 720 x 540 pt slide.
		put("ppt/presentation.xml", HEAD + "<p:presentation " + A + " " + R + " " + P + ">"
				+ "<p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/></p:sldMasterIdLst>"
				+ "<p:sldIdLst>" + ids + "</p:sldIdLst><p:sldSz cx=\"9144000\" cy=\"6858000\"/>"
				+ "<p:notesSz cx=\"6858000\" cy=\"9144000\"/><p:defaultTextStyle><a:lvl1pPr>"
				+ "<a:defRPr sz=\"1800\"><a:solidFill><a:schemeClr val=\"tx1\"/></a:solidFill></a:defRPr>"
				+ "</a:lvl1pPr></p:defaultTextStyle></p:presentation>");
		put("ppt/_rels/presentation.xml.rels", rels(rel("rId1", "slideMaster", "slideMasters/slideMaster1.xml")
				+ rel("rId2", "theme", "theme/theme1.xml") + prels + (parts.containsKey("ppt/tableStyles.xml")
						? rel("rId3", "tableStyles", "tableStyles.xml") : "")));
		put("ppt/theme/theme1.xml", theme());
		// The master's background comes from the theme's background fill list (idx 1001); clrMap
		// maps bg1 to lt1 and tx1 to dk1, and its text styles give 44 pt centred titles and 32 pt
		// bulleted body text.
		put("ppt/slideMasters/slideMaster1.xml", HEAD + "<p:sldMaster " + A + " " + R + " " + P + "><p:cSld><p:bg>"
				+ "<p:bgRef idx=\"1001\"><a:schemeClr val=\"bg1\"/></p:bgRef></p:bg><p:spTree>"
				+ "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
				+ sp(2, "type=\"title\"", 36, 21, 648, 90, "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>",
						"<p:txBody><a:bodyPr anchor=\"ctr\"/><a:lstStyle/><a:p><a:endParaRPr/></a:p></p:txBody>")
				+ sp(3, "type=\"body\" idx=\"1\"", 36, 126, 648, 356, "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>",
						"<p:txBody><a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr/></a:p></p:txBody>")
				+ "</p:spTree></p:cSld><p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\""
				+ " accent2=\"accent2\" accent3=\"accent3\" accent4=\"accent4\" accent5=\"accent5\" accent6=\"accent6\""
				+ " hlink=\"hlink\" folHlink=\"folHlink\"/><p:sldLayoutIdLst><p:sldLayoutId id=\"2147483649\" r:id=\"rId1\"/>"
				+ "</p:sldLayoutIdLst><p:txStyles><p:titleStyle><a:lvl1pPr algn=\"ctr\"><a:defRPr sz=\"4400\">"
				+ "<a:solidFill><a:schemeClr val=\"tx1\"/></a:solidFill></a:defRPr></a:lvl1pPr></p:titleStyle>"
				+ "<p:bodyStyle><a:lvl1pPr marL=\"342900\" indent=\"-342900\"><a:buChar char=\"&#8226;\"/>"
				+ "<a:defRPr sz=\"3200\"><a:solidFill><a:schemeClr val=\"tx1\"/></a:solidFill></a:defRPr></a:lvl1pPr>"
				+ "</p:bodyStyle><p:otherStyle><a:lvl1pPr><a:defRPr sz=\"1800\"/></a:lvl1pPr></p:otherStyle></p:txStyles>"
				+ "</p:sldMaster>");
		put("ppt/slideMasters/_rels/slideMaster1.xml.rels", rels(rel("rId1", "slideLayout",
				"../slideLayouts/slideLayout1.xml") + rel("rId2", "theme", "../theme/theme1.xml")));
		// The layout is of type title, with centred-title and subtitle placeholders, the subtitle
		// text in accent2.
		put("ppt/slideLayouts/slideLayout1.xml", HEAD + "<p:sldLayout " + A + " " + R + " " + P + " type=\"title\">"
				+ "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr>"
				+ "<p:grpSpPr/>" + sp(2, "type=\"ctrTitle\"", 54, 168, 612, 116, "", null)
				+ sp(3, "type=\"subTitle\" idx=\"1\"", 108, 306, 504, 140, "",
						"<p:txBody><a:bodyPr/><a:lstStyle><a:lvl1pPr marL=\"0\" indent=\"0\" algn=\"ctr\"><a:buNone/>"
								+ "<a:defRPr><a:solidFill><a:schemeClr val=\"accent2\"/></a:solidFill></a:defRPr>"
								+ "</a:lvl1pPr></a:lstStyle><a:p><a:endParaRPr/></a:p></p:txBody>")
				+ "</p:spTree></p:cSld><p:clrMapOvr><a:masterClrMapping/></p:clrMapOvr></p:sldLayout>");
		put("ppt/slideLayouts/_rels/slideLayout1.xml.rels", rels(rel("rId1", "slideMaster",
				"../slideMasters/slideMaster1.xml")));
		return zip(f);
	}

	/** Writes the parts as they are. */
	File zip(File f) throws IOException {
		// Entries are written in map order under their names verbatim, with no compression
		// settings or content checks.
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(f));
		for (Map.Entry<String, byte[]> e : parts.entrySet()) {
			zos.putNextEntry(new ZipEntry(e.getKey()));
			zos.write(e.getValue());
			zos.closeEntry();
		}
		zos.close();
		return f;
	}

	/**
	 * Wraps an sRGB colour in the named colour-scheme element.
	 */
	private static String clr(String name, String rgb) {
		return "<a:" + name + "><a:srgbClr val=\"" + rgb + "\"/></a:" + name + ">";
	}

	private static String theme() {
		// phClr fills every fill, line and background style; line widths 9525, 25400 and 38100 EMU
		// are 0.75, 2 and 3 pt.
		String ph = "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>";
		return HEAD + "<a:theme " + A + " name=\"T\"><a:themeElements><a:clrScheme name=\"T\">"
				+ "<a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1>"
				+ "<a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>" + clr("dk2", "1F497D") + clr("lt2", "EEECE1")
				+ clr("accent1", "4F81BD") + clr("accent2", "C0504D") + clr("accent3", "9BBB59") + clr("accent4", "8064A2")
				+ clr("accent5", "4BACC6") + clr("accent6", "F79646") + clr("hlink", "0000FF") + clr("folHlink", "800080")
				+ "</a:clrScheme><a:fontScheme name=\"T\"><a:majorFont><a:latin typeface=\"Calibri\"/></a:majorFont>"
				+ "<a:minorFont><a:latin typeface=\"Calibri\"/></a:minorFont></a:fontScheme><a:fmtScheme name=\"T\">"
				+ "<a:fillStyleLst>" + ph + ph + ph + "</a:fillStyleLst><a:lnStyleLst>"
				+ "<a:ln w=\"9525\">" + ph + "</a:ln><a:ln w=\"25400\">" + ph + "</a:ln><a:ln w=\"38100\">" + ph + "</a:ln>"
				+ "</a:lnStyleLst><a:effectStyleLst/><a:bgFillStyleLst>" + ph + ph + ph + "</a:bgFillStyleLst>"
				+ "</a:fmtScheme></a:themeElements></a:theme>";
	}
}
