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
	static final String A = "xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";
	static final String R = "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";
	static final String P = "xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"";
	static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
	static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";

	private final Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
	private int slides = 0;

	/** Adds a slide whose spTree holds shapes; rels are extra relationships (rId2 on). */
	SlideDeck slide(String shapes, String rels) {
		slides++;
		put("ppt/slides/slide" + slides + ".xml", HEAD + "<p:sld " + A + " " + R + " " + P + "><p:cSld><p:spTree>"
				+ "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
				+ shapes + "</p:spTree></p:cSld></p:sld>");
		put("ppt/slides/_rels/slide" + slides + ".xml.rels", rels("<Relationship Id=\"rId1\" Type=\"" + REL
				+ "slideLayout\" Target=\"../slideLayouts/slideLayout1.xml\"/>" + (rels == null ? "" : rels)));
		return this;
	}

	SlideDeck part(String name, String xml) {
		put(name, xml);
		return this;
	}

	SlideDeck part(String name, byte[] data) {
		parts.put(name, data);
		return this;
	}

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

	static String rel(String id, String type, String target) {
		return "<Relationship Id=\"" + id + "\" Type=\"" + (type.startsWith("http") ? type : REL + type)
				+ "\" Target=\"" + target + "\"/>";
	}

	/** A shape: its placeholder (or null), position in points and the rest of spPr, style and text. */
	static String sp(int id, String ph, int x, int y, int w, int h, String spPr, String rest) {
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
	static final String DGM = "xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
	static final String DSP = "xmlns:dsp=\"http://schemas.microsoft.com/office/drawing/2008/diagram\"";

	/** A graphic frame at x,y (w x h points) holding the graphic data of the uri's kind. */
	static String frame(int id, int x, int y, int w, int h, String uri, String data) {
		return "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"" + id + "\" name=\"f" + id + "\"/><p:cNvGraphicFramePr/>"
				+ "<p:nvPr/></p:nvGraphicFramePr><p:xfrm><a:off x=\"" + x * 12700 + "\" y=\"" + y * 12700 + "\"/><a:ext cx=\""
				+ w * 12700 + "\" cy=\"" + h * 12700 + "\"/></p:xfrm><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/"
				+ uri + "\">" + data + "</a:graphicData></a:graphic></p:graphicFrame>";
	}

	/** A chart frame at 20,20 (w x h pt) whose part is ppt/charts/chart{n}.xml, through the slide's rId{n+2}. */
	SlideDeck chartSlide(int n, int w, int h, String plot, String title, String legendPos) {
		part("ppt/charts/chart" + n + ".xml", HEAD + "<c:chartSpace " + C + " " + A + " " + R + "><c:chart>"
				+ (title == null ? "<c:autoTitleDeleted val=\"1\"/>" : "<c:title><c:tx><c:rich><a:bodyPr/><a:lstStyle/><a:p>"
						+ "<a:pPr><a:defRPr sz=\"1800\" b=\"1\"/></a:pPr><a:r><a:rPr lang=\"en-US\"/><a:t>" + title
						+ "</a:t></a:r></a:p></c:rich></c:tx><c:overlay val=\"0\"/></c:title><c:autoTitleDeleted val=\"0\"/>")
				+ "<c:plotArea><c:layout/>" + plot + "</c:plotArea>" + (legendPos == null ? "" : "<c:legend><c:legendPos val=\""
						+ legendPos + "\"/><c:overlay val=\"0\"/></c:legend>") + "<c:plotVisOnly val=\"1\"/></c:chart>"
				+ "<c:txPr><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr sz=\"1200\"/></a:pPr><a:endParaRPr lang=\"en-US\"/>"
				+ "</a:p></c:txPr></c:chartSpace>");
		return slide(frame(4, 20, 20, w, h, "drawingml/2006/chart", "<c:chart " + C + " r:id=\"rId" + (n + 2) + "\"/>"),
				rel("rId" + (n + 2), "chart", "../charts/chart" + n + ".xml"));
	}

	/** A series: its name, fill colour (or null), category (or x) values, values and extra elements. */
	static String ser(int idx, String name, String rgb, String[] cats, double[] vals, String extra, boolean xy) {
		StringBuilder c = new StringBuilder(), v = new StringBuilder();
		for (int i = 0; i < vals.length; i++) {
			c.append("<c:pt idx=\"").append(i).append("\"><c:v>").append(cats[i]).append("</c:v></c:pt>");
			v.append("<c:pt idx=\"").append(i).append("\"><c:v>").append(vals[i]).append("</c:v></c:pt>");
		}
		String n = "<c:ptCount val=\"" + vals.length + "\"/>";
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
		return "<c:dLbls>" + (pos == null ? "" : "<c:dLblPos val=\"" + pos + "\"/>") + "<c:showLegendKey val=\"0\"/><c:showVal val=\""
				+ (percent ? 0 : 1) + "\"/><c:showCatName val=\"0\"/><c:showSerName val=\"0\"/><c:showPercent val=\""
				+ (percent ? 1 : 0) + "\"/><c:showBubbleSize val=\"0\"/></c:dLbls>";
	}

	/** An axis (catAx or valAx) at its position, crossing the other one, with major grid lines if asked. */
	static String axis(String kind, int id, String pos, boolean grid) {
		return "<c:" + kind + "><c:axId val=\"" + id + "\"/><c:scaling><c:orientation val=\"minMax\"/></c:scaling><c:delete val=\"0\"/>"
				+ "<c:axPos val=\"" + pos + "\"/>" + (grid ? "<c:majorGridlines/>" : "") + "<c:numFmt formatCode=\"General\" "
				+ "sourceLinked=\"1\"/><c:majorTickMark val=\"out\"/><c:minorTickMark val=\"none\"/><c:tickLblPos val=\"nextTo\"/>"
				+ "<c:crossAx val=\"" + (id == 1 ? 2 : 1) + "\"/><c:crosses val=\"autoZero\"/></c:" + kind + ">";
	}

	/**
	 * A SmartArt process of the given steps in a frame at 60,150 (600 x 240 pt): its data, layout, quick
	 * style and colour parts, and the drawing part PowerPoint saves beside them (rId2 to rId6).
	 */
	SlideDeck smartArtSlide(String... steps) {
		StringBuilder pts = new StringBuilder("<dgm:pt modelId=\"{0}\" type=\"doc\"><dgm:prSet loTypeId=\"urn:microsoft.com/"
				+ "office/officeart/2005/8/layout/process1\" qsTypeId=\"urn:microsoft.com/office/officeart/2005/8/quickstyle/"
				+ "simple1\" csTypeId=\"urn:microsoft.com/office/officeart/2005/8/colors/accent1_2\"/><dgm:spPr/><dgm:t>"
				+ "<a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr lang=\"en-US\"/></a:p></dgm:t></dgm:pt>"), cxns = new StringBuilder(),
				shapes = new StringBuilder();
		int n = steps.length, w = 600 * 12700 / (2 * n - 1) * 10 / 11, gap = (600 * 12700 - n * w) / (n - 1), h = 120 * 12700;
		for (int i = 0; i < n; i++) {
			pts.append("<dgm:pt modelId=\"{").append(i + 1).append("}\"><dgm:prSet phldrT=\"[Text]\"/><dgm:spPr/><dgm:t><a:bodyPr/>"
					+ "<a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>").append(steps[i]).append("</a:t></a:r></a:p></dgm:t></dgm:pt>");
			cxns.append("<dgm:cxn modelId=\"{c").append(i).append("}\" srcId=\"{0}\" destId=\"{").append(i + 1)
					.append("}\" srcOrd=\"").append(i).append("\" destOrd=\"0\"/>");
			String xfrm = "<a:xfrm><a:off x=\"" + i * (w + gap) + "\" y=\"" + (240 * 12700 - h) / 2 + "\"/><a:ext cx=\"" + w
					+ "\" cy=\"" + h + "\"/></a:xfrm>";
			shapes.append("<dsp:sp modelId=\"{s").append(i).append("}\"><dsp:nvSpPr><dsp:cNvPr id=\"0\" name=\"\"/><dsp:cNvSpPr/>"
					+ "</dsp:nvSpPr><dsp:spPr>").append(xfrm).append("<a:prstGeom prst=\"roundRect\"><a:avLst><a:gd name=\"adj\" "
					+ "fmla=\"val 10000\"/></a:avLst></a:prstGeom><a:solidFill><a:schemeClr val=\"accent1\"><a:hueOff val=\"0\"/>"
					+ "<a:satOff val=\"0\"/><a:lumOff val=\"0\"/></a:schemeClr></a:solidFill><a:ln w=\"12700\"><a:solidFill>"
					+ "<a:schemeClr val=\"lt1\"/></a:solidFill></a:ln></dsp:spPr><dsp:style><a:lnRef idx=\"2\"><a:scrgbClr r=\"0\" "
					+ "g=\"0\" b=\"0\"/></a:lnRef><a:fillRef idx=\"1\"><a:scrgbClr r=\"0\" g=\"0\" b=\"0\"/></a:fillRef>"
					+ "<a:effectRef idx=\"0\"><a:scrgbClr r=\"0\" g=\"0\" b=\"0\"/></a:effectRef><a:fontRef idx=\"minor\">"
					+ "<a:schemeClr val=\"lt1\"/></a:fontRef></dsp:style><dsp:txBody><a:bodyPr spcFirstLastPara=\"0\" vert=\"horz\" "
					+ "wrap=\"square\" lIns=\"76200\" tIns=\"76200\" rIns=\"76200\" bIns=\"76200\" numCol=\"1\" anchor=\"ctr\">"
					+ "<a:noAutofit/></a:bodyPr><a:lstStyle/><a:p><a:pPr algn=\"ctr\"/><a:r><a:rPr lang=\"en-US\" sz=\"2400\"/>"
					+ "<a:t>").append(steps[i]).append("</a:t></a:r></a:p></dsp:txBody><dsp:txXfrm>").append(xfrm.substring(7,
							xfrm.length() - 9)).append("</dsp:txXfrm></dsp:sp>");
			if (i < n - 1)
				shapes.append("<dsp:sp modelId=\"{a").append(i).append("}\"><dsp:nvSpPr><dsp:cNvPr id=\"0\" name=\"\"/><dsp:cNvSpPr/>"
						+ "</dsp:nvSpPr><dsp:spPr><a:xfrm><a:off x=\"").append(i * (w + gap) + w + gap / 5).append("\" y=\"")
						.append(120 * 12700 - gap * 3 / 10).append("\"/><a:ext cx=\"").append(gap * 3 / 5).append("\" cy=\"")
						.append(gap * 3 / 5).append("\"/></a:xfrm><a:prstGeom prst=\"rightArrow\"><a:avLst/></a:prstGeom>"
						+ "<a:solidFill><a:schemeClr val=\"accent1\"><a:tint val=\"60000\"/></a:schemeClr></a:solidFill></dsp:spPr>"
						+ "</dsp:sp>");
		}
		String lbl = "<dgm:styleLbl name=\"node1\">";
		part("ppt/diagrams/data1.xml", HEAD + "<dgm:dataModel " + DGM + " " + A + "><dgm:ptLst>" + pts + "</dgm:ptLst><dgm:cxnLst>"
				+ cxns + "</dgm:cxnLst><dgm:bg/><dgm:whole/><dgm:extLst><a:ext uri=\"http://schemas.microsoft.com/office/drawing/"
				+ "2008/diagram\"><dsp:dataModelExt " + DSP + " relId=\"rId6\" minVer=\"http://schemas.openxmlformats.org/"
				+ "drawingml/2006/diagram\"/></a:ext></dgm:extLst></dgm:dataModel>");
		part("ppt/diagrams/layout1.xml", HEAD + "<dgm:layoutDef " + DGM + " " + A + " uniqueId=\"urn:microsoft.com/office/"
				+ "officeart/2005/8/layout/process1\"><dgm:title val=\"\"/><dgm:desc val=\"\"/><dgm:catLst><dgm:cat type=\"process\" "
				+ "pri=\"1000\"/></dgm:catLst><dgm:layoutNode name=\"Name0\"><dgm:varLst><dgm:dir/><dgm:resizeHandles val=\"exact\"/>"
				+ "</dgm:varLst><dgm:alg type=\"lin\"/><dgm:shape><dgm:adjLst/></dgm:shape><dgm:presOf/><dgm:constrLst>"
				+ "<dgm:constr type=\"w\" for=\"ch\" forName=\"node\" refType=\"w\"/><dgm:constr type=\"primFontSz\" for=\"ch\" "
				+ "forName=\"node\" op=\"equ\" val=\"65\"/></dgm:constrLst><dgm:forEach name=\"Name1\" axis=\"ch\" "
				+ "ptType=\"node\"><dgm:layoutNode name=\"node\"><dgm:alg type=\"tx\"/><dgm:shape type=\"roundRect\"><dgm:adjLst>"
				+ "<dgm:adj idx=\"1\" val=\"0.1\"/></dgm:adjLst></dgm:shape><dgm:presOf axis=\"desOrSelf\" ptType=\"node\"/>"
				+ "<dgm:constrLst><dgm:constr type=\"h\" refType=\"w\" fact=\"0.6\"/></dgm:constrLst><dgm:ruleLst/></dgm:layoutNode>"
				+ "</dgm:forEach></dgm:layoutNode></dgm:layoutDef>");
		part("ppt/diagrams/quickStyle1.xml", HEAD + "<dgm:styleDef " + DGM + " " + A + " uniqueId=\"urn:microsoft.com/office/"
				+ "officeart/2005/8/quickstyle/simple1\"><dgm:title val=\"\"/><dgm:desc val=\"\"/><dgm:catLst><dgm:cat type=\"simple\" "
				+ "pri=\"10100\"/></dgm:catLst><dgm:scene3d><a:camera prst=\"orthographicFront\"/><a:lightRig rig=\"threePt\" "
				+ "dir=\"t\"/></dgm:scene3d>" + lbl + "<dgm:scene3d><a:camera prst=\"orthographicFront\"/><a:lightRig rig=\"threePt\" "
				+ "dir=\"t\"/></dgm:scene3d><dgm:sp3d/><dgm:txPr/><dgm:style><a:lnRef idx=\"2\"><a:scrgbClr r=\"0\" g=\"0\" "
				+ "b=\"0\"/></a:lnRef><a:fillRef idx=\"1\"><a:scrgbClr r=\"0\" g=\"0\" b=\"0\"/></a:fillRef><a:effectRef "
				+ "idx=\"0\"><a:scrgbClr r=\"0\" g=\"0\" b=\"0\"/></a:effectRef><a:fontRef idx=\"minor\"><a:schemeClr "
				+ "val=\"lt1\"/></a:fontRef></dgm:style></dgm:styleLbl></dgm:styleDef>");
		part("ppt/diagrams/colors1.xml", HEAD + "<dgm:colorsDef " + DGM + " " + A + " uniqueId=\"urn:microsoft.com/office/"
				+ "officeart/2005/8/colors/accent1_2\"><dgm:title val=\"\"/><dgm:desc val=\"\"/><dgm:catLst><dgm:cat type=\"accent1\" "
				+ "pri=\"11200\"/></dgm:catLst>" + lbl + "<dgm:fillClrLst meth=\"repeat\"><a:schemeClr val=\"accent1\"/>"
				+ "</dgm:fillClrLst><dgm:linClrLst meth=\"repeat\"><a:schemeClr val=\"lt1\"/></dgm:linClrLst><dgm:effectClrLst/>"
				+ "<dgm:txLinClrLst/><dgm:txFillClrLst meth=\"repeat\"><a:schemeClr val=\"lt1\"/></dgm:txFillClrLst>"
				+ "<dgm:txEffectClrLst/></dgm:styleLbl></dgm:colorsDef>");
		part("ppt/diagrams/drawing1.xml", HEAD + "<dsp:drawing " + DGM + " " + DSP + " " + A + "><dsp:spTree><dsp:nvGrpSpPr>"
				+ "<dsp:cNvPr id=\"0\" name=\"\"/><dsp:cNvGrpSpPr/></dsp:nvGrpSpPr><dsp:grpSpPr/>" + shapes + "</dsp:spTree></dsp:drawing>");
		return slide(frame(4, 60, 150, 600, 240, "drawingml/2006/diagram", "<dgm:relIds " + DGM + " " + R + " r:dm=\"rId2\" "
				+ "r:lo=\"rId3\" r:qs=\"rId4\" r:cs=\"rId5\"/>"), rel("rId2", "diagramData", "../diagrams/data1.xml")
				+ rel("rId3", "diagramLayout", "../diagrams/layout1.xml") + rel("rId4", "diagramQuickStyle", "../diagrams/quickStyle1.xml")
				+ rel("rId5", "diagramColors", "../diagrams/colors1.xml") + rel("rId6", "http://schemas.microsoft.com/office/2007/"
						+ "relationships/diagramDrawing", "../diagrams/drawing1.xml"));
	}

	/** A table of the rows given (first row the header), 600 pt wide at 60,y, in the table style with the flags given. */
	SlideDeck tableSlide(int y, String styleId, String flags, String[]... rows) {
		StringBuilder t = new StringBuilder("<a:tbl><a:tblPr " + flags + "><a:tableStyleId>" + styleId + "</a:tableStyleId>"
				+ "</a:tblPr><a:tblGrid>");
		for (int i = 0; i < rows[0].length; i++)
			t.append("<a:gridCol w=\"").append(600 * 12700 / rows[0].length).append("\"/>");
		t.append("</a:tblGrid>");
		for (String[] row : rows) {
			t.append("<a:tr h=\"").append(40 * 12700).append("\">");
			for (String c : row)
				t.append("<a:tc><a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\" dirty=\"0\"/><a:t>").append(c)
						.append("</a:t></a:r></a:p></a:txBody><a:tcPr/></a:tc>");
			t.append("</a:tr>");
		}
		return slide(frame(4, 60, y, 600, 40 * rows.length, "drawingml/2006/table", t + "</a:tbl>"), null);
	}

	File write(File f) throws IOException {
		StringBuilder ids = new StringBuilder(), prels = new StringBuilder();
		for (int i = 1; i <= slides; i++) {
			ids.append("<p:sldId id=\"").append(255 + i).append("\" r:id=\"rId").append(10 + i).append("\"/>");
			prels.append(rel("rId" + (10 + i), "slide", "slides/slide" + i + ".xml"));
		}
		put("[Content_Types].xml", HEAD + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
				+ "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>");
		put("_rels/.rels", rels(rel("rId1", "officeDocument", "ppt/presentation.xml")));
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
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(f));
		for (Map.Entry<String, byte[]> e : parts.entrySet()) {
			zos.putNextEntry(new ZipEntry(e.getKey()));
			zos.write(e.getValue());
			zos.closeEntry();
		}
		zos.close();
		return f;
	}

	private static String clr(String name, String rgb) {
		return "<a:" + name + "><a:srgbClr val=\"" + rgb + "\"/></a:" + name + ">";
	}

	private static String theme() {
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
