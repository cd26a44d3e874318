/*
 * Builds the drawable model of one slide from the parsed presentation. convertToTxSlide gathers
 * the slide's layout, master, theme and colour map into a Ctx, then converts the master, layout
 * and slide shape trees in that order, so each later tree draws over the earlier one. A slide
 * shape takes its position, geometry, fill, outline and text settings from the first member of its
 * placeholder chain that sets them, and every colour goes through the slide's colour map to the
 * theme. The class also answers the parser's Converter hooks: it keeps shape types and passes stop
 * checks, images and charts through to the parser. setPPTXFileNode, and preProcessForLocal for the
 * slide size, have to run before slides are converted.
 */
package com.quaviza.TalmeTix.html;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.quaviza.CChart.Component.CChart;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartSpaceNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BgNode;
import com.quaviza.Model.Drawing.BlipFillNode;
import com.quaviza.Model.Drawing.BodyPrNode;
import com.quaviza.Model.Drawing.BrNode;
import com.quaviza.Model.Drawing.CxnSpNode;
import com.quaviza.Model.Drawing.FldNode;
import com.quaviza.Model.Drawing.GraphicFrameNode;
import com.quaviza.Model.Drawing.GraphicNode;
import com.quaviza.Model.Drawing.GrpSpNode;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Model.Drawing.PicNode;
import com.quaviza.Model.Drawing.PrstGeom;
import com.quaviza.Model.Drawing.RNode;
import com.quaviza.Model.Drawing.RPrNode;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Model.Drawing.StyleNode;
import com.quaviza.Model.Drawing.TxBodyNode;
import com.quaviza.Model.Drawing.XfrmNode;
import com.quaviza.Model.FillColor.CTRelativeRectNode;
import com.quaviza.Model.FillColor.FillStyleNode;
import com.quaviza.Model.FillColor.GradFillNode;
import com.quaviza.Model.FillColor.GrpFillNode;
import com.quaviza.Model.FillColor.LinNode;
import com.quaviza.Model.FillColor.NofillNode;
import com.quaviza.Model.FillColor.PattFillNode;
import com.quaviza.Model.FillColor.SolidFillNode;
import com.quaviza.Model.FillColor.StretchNode;
import com.quaviza.Model.FillColor.TileNode;
import com.quaviza.Model.Geom.BaseGeomNode;
import com.quaviza.Model.Geom.GeomRectNode;
import com.quaviza.Model.Geom.PathNode;
import com.quaviza.Model.Geom.PresetShapeHelper;
import com.quaviza.Model.Geom.TXGeom;
import com.quaviza.Model.Geom.TXRect;
import com.quaviza.Model.Geom.TxGeomArrow;
import com.quaviza.Model.Scheme.BaseClrNode;
import com.quaviza.Model.Scheme.HslClrNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;
import com.quaviza.Model.Scheme.PrstClrNode;
import com.quaviza.Model.Scheme.SchemeClrNode;
import com.quaviza.Model.Scheme.ScrgbClrNode;
import com.quaviza.Model.Scheme.SrgbClrNode;
import com.quaviza.Model.Scheme.SysClrNode;
import com.quaviza.Model.Scheme.ThemeNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;
import com.quaviza.Model.TextStyle.TextSpacingNode;
import com.quaviza.Model.TextStyle.TypeFaceNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.TalmeTix.Model.PPTXFileNode;
import com.quaviza.TalmeTix.Model.PresentationPartNode;
import com.quaviza.TalmeTix.Model.SldMaster.CTColorMappingNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldLayoutNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldMgrNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldNode;
import com.quaviza.TalmeTix.Model.Tbl.LineStyleNode;
import com.quaviza.TalmeTix.Model.Tbl.TableStyleNode;
import com.quaviza.TalmeTix.Model.Tbl.TablePartStyleNode;
import com.quaviza.TalmeTix.Model.Tbl.TblNode;
import com.quaviza.TalmeTix.Model.Tbl.TblPrNode;
import com.quaviza.TalmeTix.Model.Tbl.TblStyleLstNode;
import com.quaviza.TalmeTix.Model.Tbl.TcBdrNode;
import com.quaviza.TalmeTix.Model.Tbl.TcNode;
import com.quaviza.TalmeTix.Model.Tbl.TcPrNode;
import com.quaviza.TalmeTix.Model.Tbl.TcStyleNode;
import com.quaviza.TalmeTix.Model.Tbl.TcTxStyleNode;
import com.quaviza.TalmeTix.Parser.PPTXParser;
import com.quaviza.TalmeTix.Parser.Tbl.TblNodeHandle;
import com.quaviza.TalmeTix.TxShape.TxCellShape;
import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.TalmeTix.TxShape.TxSlideSpShape;
import com.quaviza.TalmeTix.TxShape.TxTableShape;
import com.quaviza.TalmeTix.TxShape.TxTableStyle;
import com.quaviza.TalmeTix.TxShape.TxTblPr;
import com.quaviza.TalmeTix.TxShape.TxTcPr;
import com.quaviza.TalmeTix.TxShape.TxTcStyle;
import com.quaviza.TalmeTix.TxShape.TxTcTablePartStyle;
import com.quaviza.TalmeTix.TxText.TxLineSpace;
import com.quaviza.TalmeTix.TxText.TxTextBlip;
import com.quaviza.TalmeTix.TxText.TxTextBody;
import com.quaviza.TalmeTix.TxText.TxTextBodyPr;
import com.quaviza.TalmeTix.TxText.TxTextBullet;
import com.quaviza.TalmeTix.TxText.TxTextParagraph;
import com.quaviza.TalmeTix.TxText.TxTextParagraphPr;
import com.quaviza.TalmeTix.TxText.TxTextRun;
import com.quaviza.TalmeTix.TxText.TxTextRunPr;
import com.quaviza.TalmeTix.TxText.TxTypeFace;
import com.quaviza.TalmeTix.out.WriterSign;
import com.quaviza.TxShape.TxBlipFill;
import com.quaviza.TxShape.TxChartShape;
import com.quaviza.TxShape.TxColorStop;
import com.quaviza.TxShape.TxCxnShape;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxFillStretch;
import com.quaviza.TxShape.TxFillTile;
import com.quaviza.TxShape.TxGradFill;
import com.quaviza.TxShape.TxGroupShape;
import com.quaviza.TxShape.TxGrpFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxPatternFill;
import com.quaviza.TxShape.TxPicShape;
import com.quaviza.TxShape.TxShape;
import com.quaviza.TxShape.TxSmartArtShape;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.TxShape.TxStrokeFill;
import com.quaviza.TxShape.TxTcTxStyle;
import com.quaviza.TxShape.TxXfm;
import com.quaviza.common.ContextWrapper;
import com.quaviza.common.NumberFormatter;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.common.OfficeException;
import com.quaviza.drawinghelper.HatchBrush;
import com.quaviza.drawinghelper.HatchStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hslf.model.AutoShape;

/**
 * Turns the parsed node tree of one slide (with its layout, master and theme) into the drawable
 * TxSlide and its shapes. Lengths are converted from EMU to points (12700 EMU a point), the unit
 * of the slide size the views and bitmaps use.
 */
public class PPTX2HtmlConverter extends Converter {
	/**
	 * Dividing an EMU length by this gives points: 914400 EMU, one inch, becomes 72 points.
	 */
	public static final float EMU_PER_PT = 12700f;
	/** Default table style of PowerPoint ("Medium Style 2 - Accent 1"). */
	public static final String DEFAULT_TABLE_STYLE_ID = "{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}";

	/**
	 * Starts as undefined; no method of this class assigns it.
	 */
	public OfficeErrorCode errorCode = OfficeErrorCode.ErrorCode_UNDEFINE;
	/**
	 * All slides, layouts, masters, themes and table styles are looked up here; while it is null,
	 * getSlideCount returns 0 and convertToTxSlide returns bare, sized slides.
	 */
	public PPTXFileNode pptxFileNode = null;

	/**
	 * May be null. Every use is guarded, and without a parser, images, charts, diagrams, late
	 * theme loading and stop checks give null or do nothing.
	 */
	private PPTXParser mParser;
	private ContextWrapper mContext;
	/**
	 * Slide size in points, 720 x 540 (10 x 7.5 inches), until preProcessForLocal reads the
	 * presentation's own size.
	 */
	private float mSlideWidth = 720;
	private float mSlideHeight = 540;
	/**
	 * Shape type definitions registered by id during parsing; registering an id again replaces the
	 * earlier node.
	 */
	private final Map<String, BaseNode> mShapeTypes = new HashMap<String, BaseNode>();
	/**
	 * Ids in the order they were added, duplicates kept, until resetShapeTypeFormula empties the
	 * list.
	 */
	private final List<String> mShapeTypeFormula = new ArrayList<String>();

	public PPTX2HtmlConverter(PPTXParser parser, ContextWrapper context) {
		mParser = parser;
		mContext = context;
		// Registering with the parser lets its node handles call back into the hooks below while a
		// part is parsed.
		if (parser != null)
			parser.setConverter(this);
	}

	public void setPPTXFileNode(PPTXFileNode node) {
		pptxFileNode = node;
	}

	/** Reads what every slide shares: the slide size of the presentation part. */
	public void preProcessForLocal() {
		// With no file node the 720 x 540 default stays.
		if (pptxFileNode == null)
			return;
		BaseNode sz = pptxFileNode.GetSldSz();
		if (sz != null) {
			float w = emu(sz.getAttr("cx"), 0);
			float h = emu(sz.getAttr("cy"), 0);
			// Only a size with both sides positive replaces the default; cx=9144000 and cy=6858000
			// give 720 x 540 points.
			if (w > 0 && h > 0) {
				mSlideWidth = w;
				mSlideHeight = h;
			}
		}
	}

	public long getSlideCount() {
		if (pptxFileNode == null)
			return 0;
		PresentationPartNode pres = pptxFileNode.getPresentationNode();
		if (pres == null)
			return 0;
		BaseNode lst = pres.getSldIdLstNode();
		// One child of sldIdLst per slide, so its size is the slide count; a missing list counts
		// as no slides.
		if (lst == null || lst.childs == null)
			return 0;
		return lst.childs.size();
	}

	public float getSlideWidth() {
		return mSlideWidth;
	}

	public float getSlideHeight() {
		return mSlideHeight;
	}

	// ------------------------------------------------------------------ Converter hooks

	@Override
	public void checkIsStoped() {
		// addTree calls this before each shape, so a stop request can end a slide's conversion
		// part way through.
		if (mParser != null)
			mParser.checkIsStoped();
	}

	/** Word drawings inside runs do not occur in slides; their content is skipped. */
	@Override
	public BaseNodeHandle getDrawingHandle() {
		return new BaseNodeHandle(this);
	}

	/** Word text boxes (txbx) do not occur in slides; their content is skipped. */
	@Override
	public BaseNodeHandle getTextBoxHandle() {
		return new BaseNodeHandle(this);
	}

	@Override
	public BaseNodeHandle getTblNodeHandle() {
		// Table elements get a TblNodeHandle bound to this converter; convertFrame later
		// recognises the parsed table by its TblNode type.
		return new TblNodeHandle(this);
	}

	@Override
	public String handleImage(String id, boolean isPath) {
		// Without a parser no image can be resolved and the result is null; isPath is passed
		// through unchanged.
		return mParser == null ? null : mParser.handleImage(id, isPath);
	}

	@Override
	public ChartSpaceNode handleChart(String id) {
		return mParser == null ? null : mParser.handleChart(id);
	}

	/**
	 * GraphicDataNodeHandle passes the ids in the order dm, cs, qs, lo. The diagram needs the
	 * frame's size, which is known only when the frame is converted, so the ids are kept here and
	 * the parts are read then (convertDiagram).
	 */
	@Override
	public BaseNode handleDiagram(String dataId, String colorsId, String quickStyleId, String layoutId) {
		// The returned node only carries the four ids; a null id leaves its attribute out, so
		// getAttr gives null for it when convertDiagram reads them back.
		BaseNode ref = new BaseNode();
		ref.name = "diagramRef";
		if (dataId != null) ref.addAttr("dm", dataId);
		if (layoutId != null) ref.addAttr("lo", layoutId);
		if (quickStyleId != null) ref.addAttr("qs", quickStyleId);
		if (colorsId != null) ref.addAttr("cs", colorsId);
		return ref;
	}

	@Override
	public void addShapeType(String id, BaseNode node) {
		// A null id is ignored, so getShapeType(null) always returns null.
		if (id != null)
			mShapeTypes.put(id, node);
	}

	@Override
	public BaseNode getShapeType(String id) {
		return id == null ? null : mShapeTypes.get(id);
	}

	@Override
	public void addShapeTypeFormula(String shapeId) {
		mShapeTypeFormula.add(shapeId);
	}

	@Override
	public List<String> getShapeTypeFormula() {
		return mShapeTypeFormula;
	}

	@Override
	public void resetShapeTypeFormula() {
		mShapeTypeFormula.clear();
	}

	@Override
	public void tryStop() throws OfficeException {
		// Unlike checkIsStoped, this reports the stop as an OfficeException with the user-cancel
		// code, and does nothing without a parser.
		if (mParser != null && mParser.isStoped())
			throw new OfficeException(OfficeErrorCode.ErrorCode_PPTX_UserCancal);
	}

	/** Slides are parsed on the caller's thread; there is nothing to hand to another one. */
	@Override
	public void parseInThread(BaseNode node) {
	}

	@Override
	public void parseEnd() {
		// Passes the end of parsing on to the parser; nothing here depends on it.
		if (mParser != null)
			mParser.ParserEnd();
	}

	// ------------------------------------------------------------------ slide

	/** What the shapes of one slide are resolved against. */
	private static class Ctx {
		/**
		 * Holds the slide's relationships and chart data source; convertFrame and convertChart
		 * read it.
		 */
		SldMgrNode mgr;
		SldLayoutNode layout;
		SldMasterNode master;
		ThemeNode theme;
		/**
		 * The one colour map used for every shape on the slide, including those drawn from the
		 * master and layout.
		 */
		CTColorMappingNode clrMap;
		/**
		 * Numbers the slide's own sp elements. It is null while the master and layout trees are
		 * converted, and in a diagram's sub-context, so only shapes of the slide itself take ids.
		 */
		WriterSign sign;
	}

	/**
	 * Always returns a slide with the slide size; missing inputs return it empty, and an exception
	 * keeps the background and shapes built up to that point.
	 */
	public TxSlide convertToTxSlide(int pageId, SldMgrNode sldMgr) {
		TxSlide slide = new TxSlide(pageId);
		slide.xfm.width = mSlideWidth;
		slide.xfm.height = mSlideHeight;
		if (sldMgr == null || pptxFileNode == null)
			return slide;
		SldNode sld = sldMgr.getSlide();
		if (sld == null)
			return slide;
		try {
			sldMgr.convert = this;
			String name = sld.getAttr("slideName");
			if (name != null)
				slide.name = name;
			Ctx ctx = new Ctx();
			ctx.mgr = sldMgr;
			String layoutPath = sldMgr.getSlideLayoutPath();
			ctx.layout = pptxFileNode.getSldLayout(layoutPath);
			ctx.master = pptxFileNode.getSldMasterByLayoutPath(layoutPath);
			ctx.theme = getTheme(layoutPath);
			// Colour map precedence: the slide's override, then the layout's override, then the
			// master's clrMap.
			CTColorMappingNode masterMap = ctx.master != null ? ctx.master.getColorMapping() : null;
			CTColorMappingNode layoutMap = ctx.layout != null ? ctx.layout.getOverrideClrMapping() : null;
			CTColorMappingNode map = sld.getOverrideClrMapping();
			if (map == null) map = layoutMap;
			if (map == null) map = masterMap;
			ctx.clrMap = map;
			// All three maps are also stored on the slide manager; the layout and master ones only
			// when present.
			sldMgr.setColorMapping(map);
			if (layoutMap != null) sldMgr.setLayoutColorMapping(layoutMap);
			if (masterMap != null) sldMgr.setMasterColorMapping(masterMap);

			// Background inheritance runs slide, then layout, then master, taking the first that
			// has a bg element.
			BgNode bg = sld.getBg();
			if (bg == null && ctx.layout != null) bg = ctx.layout.getBg();
			if (bg == null && ctx.master != null) bg = ctx.master.getBg();
			slide.bgFill = convertBg(bg, ctx);

			// A missing showMasterSp counts as shown; only the value "0" hides. Master shapes need
			// both the slide and the layout to allow them, and layout shapes need the slide to
			// allow them and a layout to exist.
			boolean showMaster = !"0".equals(sld.getAttr("showMasterSp"));
			if (showMaster && ctx.layout != null) {
				if (ctx.master != null && !"0".equals(ctx.layout.getAttr("showMasterSp"))) {
					// The scale 1/EMU_PER_PT turns the top-level EMU offsets and sizes straight
					// into points. Level 2 and level 1 drop placeholders, which only supply
					// inherited settings.
					addTree(slide, null, ctx.master.getSpTree(), ctx, 2, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
					addTree(slide, null, ctx.master.getControls(), ctx, 2, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
				}
				addTree(slide, null, ctx.layout.getSpTree(), ctx, 1, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
				addTree(slide, null, ctx.layout.getControls(), ctx, 1, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
			}
			// Created only now, after the master and layout trees, so only the slide's own sp
			// elements are numbered.
			ctx.sign = new WriterSign(pageId);
			addTree(slide, null, sld.getSpTreeNode(), ctx, 0, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
			// Controls come after the shape tree and so draw above it.
			addTree(slide, null, sld.getControls(), ctx, 0, 1 / EMU_PER_PT, 1 / EMU_PER_PT);
		} catch (Exception e) {
			// a stop request ends here too (PPTXParser.checkIsStoped); what was built is shown
			Log.d("pptx2Html", "convertToTxSlide exception:" + e.toString());
		}
		return slide;
	}

	/** The theme of the master the layout belongs to, else the presentation's theme. */
	private ThemeNode getTheme(String layoutPath) {
		// Follows the layout's master relationship to its theme part.
		ThemeNode theme = null;
		BaseNode rel = pptxFileNode.getSldMasterRelationshipByLayoutPath(layoutPath);
		BaseNode themeRel = rel == null ? null : rel.getProperty("TAG_Key_Theme");
		String path = themeRel == null ? null : themeRel.getAttr("path");
		if (path != null) {
			try {
				theme = pptxFileNode.getTheme(path);
				// A theme part not yet loaded is parsed once through the parser and then looked up
				// again.
				if (theme == null && mParser != null) {
					mParser.processTheme(path);
					theme = pptxFileNode.getTheme(path);
				}
			} catch (Exception e) {
				theme = null;
			}
		}
		// No path or any failure falls back to the presentation's theme node, which may itself be
		// null.
		return theme != null ? theme : pptxFileNode.getThemeNode();
	}

	private TxFill convertBg(BgNode bg, Ctx ctx) {
		if (bg == null)
			return null;
		// An explicit bgPr fill takes precedence over a bgRef; with bgRef the theme fill its idx
		// names is used, in the reference's colour.
		if (bg.getBgPr() != null)
			return convertFill(bg.getBgPr().getFill(), ctx.clrMap, null, ctx.theme, mContext);
		if (bg.getBgRef() != null)
			return convertFill(null, ctx.clrMap, bg.getBgRef(), ctx.theme, mContext);
		return null;
	}

	/**
	 * Converts the children of a shape tree or group in z-order. level is 0 for the slide, 1 for
	 * its layout and 2 for the master; placeholders of the layout and master are not drawn.
	 */
	private void addTree(TxSlide slide, TxGroupShape group, BaseNode tree, Ctx ctx, int level, float sx, float sy) {
		// Exactly one of slide and group is expected to be non-null; converted shapes go into the
		// group when one is given.
		if (tree == null || tree.childs == null)
			return;
		for (BaseNode child : tree.childs) {
			if (child == null || child.name == null)
				continue;
			// This check sits outside the try below, so a stop request leaves the loop, while an
			// exception from one shape is only logged and the next shape is tried.
			checkIsStoped();
			TxShape shape = null;
			try {
				shape = convertNode(child, ctx, level, sx, sy);
			} catch (Exception e) {
				Log.d("pptx2Html", "convert shape exception:" + e.toString());
			}
			if (shape == null)
				continue;
			if (group != null)
				group.add(shape);
			else
				slide.addShape(shape);
		}
	}

	/**
	 * Each element kind has its own converter; unknown elements, hidden ones and layout or master
	 * placeholders give null and are skipped by addTree.
	 */
	private TxShape convertNode(BaseNode child, Ctx ctx, int level, float sx, float sy) {
		if (child instanceof SpNode && !(child instanceof PicNode)) {
			SpNode sp = (SpNode) child;
			int idx = -1;
			// The id is taken before the hidden check, so a hidden sp still uses its number and
			// ids keep step with the order of sp elements on the slide.
			if (level == 0 && ctx.sign != null)
				idx = ctx.sign.getNextId();
			// Placeholders of the layout and master hold prompt text and positions for slide
			// shapes; they are never drawn themselves.
			if (level > 0 && sp.isPlaceHolderSp())
				return null;
			if (sp.isHidden())
				return null;
			TxSlideSpShape shape = convertSp(sp, ctx, level, sx, sy);
			if (shape != null && level == 0)
				shape.mIdx = idx;
			return shape;
		} else if (child instanceof PicNode) {
			PicNode pic = (PicNode) child;
			if (level > 0 && pic.isPlaceHolderSp())
				return null;
			return pic.isHidden() ? null : convertPic(pic, ctx, level, sx, sy);
		} else if (child instanceof GrpSpNode) {
			GrpSpNode grp = (GrpSpNode) child;
			// A hidden group draws nothing but its sp elements still use up their ids.
			if (grp.isHidden()) {
				countSp(grp, ctx, level);
				return null;
			}
			return convertGroup(grp, ctx, level, sx, sy);
		} else if (child instanceof CxnSpNode) {
			CxnSpNode cxn = (CxnSpNode) child;
			return cxn.isHidden() ? null : convertCxn(cxn, ctx, sx, sy);
		} else if (child instanceof GraphicFrameNode) {
			GraphicFrameNode frame = (GraphicFrameNode) child;
			if (level > 0 && frame.getPhNode() != null)
				return null;
			return frame.isHidden() ? null : convertFrame(frame, ctx, level, sx, sy);
		} else if ("AlternateContent".equalsIgnoreCase(child.name)) {
			BaseNode fallback = child.getProperty("Fallback");
			// Only the Fallback branch is read: the first named child the property map yields that
			// is not an oleObj replaces the wrapper.
			if (fallback != null && fallback.propertys != null) {
				for (BaseNode n : fallback.propertys.values()) {
					if (n != null && n.name != null && !"oleObj".equalsIgnoreCase(n.name))
						return convertNode(n, ctx, level, sx, sy);
				}
			}
		} else if ("control".equalsIgnoreCase(child.name) && child.getProperty("pic") != null) {
			// an ActiveX control shows its preview picture
			return convertNode(child.getProperty("pic"), ctx, level, sx, sy);
		}
		return null;
	}

	/** Hidden groups still take their slots in the save numbering of sp elements. */
	private void countSp(BaseNode tree, Ctx ctx, int level) {
		// Numbering only happens for the slide's own tree (level 0 with a sign).
		if (level != 0 || ctx.sign == null || tree.childs == null)
			return;
		for (BaseNode c : tree.childs) {
			// Recursion into nested groups makes every sp at any depth inside a hidden group use
			// an id; pictures and other elements use none.
			if (c instanceof SpNode && !(c instanceof PicNode))
				ctx.sign.getNextId();
			else if (c instanceof GrpSpNode)
				countSp(c, ctx, level);
		}
	}

	// ------------------------------------------------------------------ transforms

	private static void setXfm(TxXfm xfm, XfrmNode x, float sx, float sy) {
		if (x == null)
			return;
		// Offsets and sizes are multiplied by the caller's scale, not divided by EMU_PER_PT here,
		// so the same code serves top-level shapes and group members in child units.
		xfm.x = xfm.finalX = emuRaw(x.getX()) * sx;
		xfm.y = xfm.finalY = emuRaw(x.getY()) * sy;
		xfm.width = emuRaw(x.getCX()) * sx;
		xfm.height = emuRaw(x.getCY()) * sy;
		// Rotation is in 60000ths of a degree: rot=5400000 gives 90. A missing or unreadable rot
		// gives 0.
		xfm.rotate = parseFloat(x.getRot(), 0) / 60000f;
		xfm.flipH = x.getFlipH();
		xfm.flipV = x.getFlipV();
	}

	// ------------------------------------------------------------------ shapes

	/** Shapes a slide shape inherits from: the shape, its layout placeholder, the master's. */
	private List<SpNode> getChain(SpNode sp, Ctx ctx, int level) {
		// The list's order is the inheritance order: convertSp takes each property from the first
		// member that has it, so the slide shape overrides the layout placeholder, which overrides
		// the master's.
		List<SpNode> chain = new ArrayList<SpNode>();
		chain.add(sp);
		if (!sp.isPlaceHolderSp())
			return chain;
		String type = sp.getPhType();
		String idx = sp.getPhIdx();
		SpNode layoutPh = null;
		if (level == 0 && ctx.layout != null) {
			// Layout placeholders are matched by idx (together with type) first, then by type
			// alone; a placeholder with neither type nor idx matches the layout's "obj"
			// placeholder.
			BaseNode n = idx != null ? ctx.layout.getSpNodeByPhIdx(idx, type) : null;
			if (n == null && type != null) n = ctx.layout.getSpNodeByPh(type);
			if (n == null && type == null && idx == null) n = ctx.layout.getSpNodeByPh("obj");
			if (n instanceof SpNode) {
				layoutPh = (SpNode) n;
				chain.add(layoutPh);
				// A slide placeholder with no type takes the layout's type, so the master lookup
				// below finds the right kind.
				if (type == null) type = layoutPh.getPhType();
			}
		}
		// The master lookup runs for slide and layout shapes, but not for master shapes or shapes
		// inside a diagram (level 3).
		if (level <= 1 && ctx.master != null) {
			BaseNode n = ctx.master.getSpNodeByPh(masterPhType(type));
			if (n instanceof SpNode)
				chain.add((SpNode) n);
		}
		return chain;
	}

	/**
	 * The master has title, body and footer placeholders only: ctrTitle shares title, dt, ftr,
	 * sldNum and hdr keep their own type, and anything else, or no type, maps to body; subTitle
	 * gives body.
	 */
	private static String masterPhType(String type) {
		if (type == null) return "body";
		if (type.equalsIgnoreCase("ctrTitle") || type.equalsIgnoreCase("title")) return "title";
		if (type.equalsIgnoreCase("dt") || type.equalsIgnoreCase("ftr") || type.equalsIgnoreCase("sldNum")
				|| type.equalsIgnoreCase("hdr"))
			return type;
		return "body";
	}

	/** The master text style group ("title", "body" or other) a placeholder type draws on. */
	private static String styleGroup(String type) {
		// Footer types draw on the master's "other" text style rather than one of their own: dt
		// gives other, ctrTitle gives title, and a missing type gives body.
		String t = masterPhType(type);
		if (t.equals("title") || t.equals("body")) return t;
		return "other";
	}

	private TxSlideSpShape convertSp(SpNode sp, Ctx ctx, int level, float sx, float sy) {
		List<SpNode> chain = getChain(sp, ctx, level);
		TxSlideSpShape shape = new TxSlideSpShape(sp.useBgFill, mContext);
		XfrmNode xfrm = null;
		BaseNode geomNode = null;
		BaseNode fill = null;
		LinePropertiesNode ln = null;
		StyleNode style = null;
		for (SpNode n : chain) {
			if (xfrm == null) xfrm = n.getXfrmNode();
			if (geomNode == null) geomNode = n.getGeom();
			if (fill == null) fill = n.getFill();
			if (ln == null) ln = n.getLn();
			if (style == null) style = n.getStyle();
		}
		// A shape with no transform anywhere in its chain cannot be placed and is dropped.
		if (xfrm == null)
			return null;
		setXfm(shape.xfm, xfrm, sx, sy);
		float w = shape.xfm.width, h = shape.xfm.height;
		// The geometry is evaluated at the shape's size in points, so its paths and text rectangle
		// come out in points.
		TXGeom txGeom = newGeom(geomNode, w, h);
		shape.geom = AutoShape.convertGeom(null, txGeom);
		shape.txRect = textRect(geomNode, txGeom, w, h);

		// An explicit fill anywhere in the chain beats the style's fillRef; with neither, the
		// shape stays unfilled.
		if (fill != null)
			shape.setFill(convertFill(fill, ctx.clrMap, null, ctx.theme, mContext));
		else if (style != null && style.getFillRef() != null)
			shape.setFill(convertFill(null, ctx.clrMap, style.getFillRef(), ctx.theme, mContext));
		// A shape's own ln is laid over the theme line its style's lnRef names.
		shape.ln = convertLn(ln, ctx.clrMap, style == null ? null : style.getLnRef(), ctx.theme);

		// txXfrm is read from the shape itself, not from the chain.
		XfrmNode txXfrm = sp.getTxXfrmNode();
		if (txXfrm != null)
			setTextXfm(shape, txXfrm, sx, sy);

		// A shape without a txBody gets no text body at all.
		TxTextBody body = convertTextBody(sp, chain, style, ctx);
		if (body != null)
			shape.setTextBody(body);
		return shape;
	}

	/**
	 * A diagram shape's text box (txXfrm) is given in the drawing's coordinates; it is placed
	 * relative to the shape, undoing the shape's rotation about its centre.
	 */
	private static void setTextXfm(TxSlideSpShape shape, XfrmNode txXfrm, float sx, float sy) {
		// Example: a shape at (100,100), 200 x 100 and not rotated, with a text box at (110,100),
		// 100 x 50. The centres differ by (-40,-25), so the local centre is (60,25) and the box
		// lands at (10,0) in shape space.
		TxXfm t = new TxXfm();
		setXfm(t, txXfrm, sx, sy);
		float cx = t.x + t.width / 2 - (shape.xfm.x + shape.xfm.width / 2);
		float cy = t.y + t.height / 2 - (shape.xfm.y + shape.xfm.height / 2);
		double a = Math.toRadians(-shape.xfm.rotate);
		float lx = (float) (cx * Math.cos(a) - cy * Math.sin(a)) + shape.xfm.width / 2;
		float ly = (float) (cx * Math.sin(a) + cy * Math.cos(a)) + shape.xfm.height / 2;
		t.x = t.finalX = lx - t.width / 2;
		t.y = t.finalY = ly - t.height / 2;
		// The text box's rotation becomes relative to the shape, and its flips are dropped.
		t.rotate = t.rotate - shape.xfm.rotate;
		t.flipH = false;
		t.flipV = false;
		shape.textXfm = t;
		// Text is laid out over the whole text box, replacing the geometry's text rectangle.
		shape.txRect = new RectF(0, 0, t.width, t.height);
	}

	private TxPicShape convertPic(PicNode pic, Ctx ctx, int level, float sx, float sy) {
		TxPicShape shape = new TxPicShape();
		XfrmNode xfrm = pic.getXfrmNode();
		// A slide picture placeholder with no transform of its own takes the position of the
		// layout placeholder it fills, matched by idx, then by type.
		if (xfrm == null && level == 0 && pic.isPlaceHolderSp() && ctx.layout != null) {
			String idx = pic.getPhIdx();
			BaseNode n = idx != null ? ctx.layout.getSpNodeByPhIdx(idx, pic.getPhType()) : null;
			if (n == null && pic.getPhType() != null) n = ctx.layout.getSpNodeByPh(pic.getPhType());
			if (n instanceof SpNode) xfrm = ((SpNode) n).getXfrmNode();
		}
		if (xfrm == null)
			return null;
		setXfm(shape.xfm, xfrm, sx, sy);
		if (pic.getBlipFill() != null) {
			TxFill f = convertBlipFill(pic.getBlipFill(), ctx.clrMap, null, ctx.theme, mContext);
			if (f instanceof TxBlipFill)
				shape.blipFill = (TxBlipFill) f;
		}
		BaseNode geomNode = pic.getGeom();
		LinePropertiesNode ln = pic.getLn();
		StyleNode style = pic.getStyle();
		// A missing geometry counts as a rectangle, just like prstGeom "rect".
		boolean rect = geomNode == null || (geomNode instanceof PrstGeom && "rect".equals(((PrstGeom) geomNode).getPrst()));
		TxLn txLn = convertLn(ln, ctx.clrMap, style == null ? null : style.getLnRef(), ctx.theme);
		// An explicit fill on the picture suppresses its fillRef; with neither, fill is null.
		TxFill fill = convertFill(pic.getFill(), ctx.clrMap, pic.getFill() == null ? pic.getFillRef() : null, ctx.theme, mContext);
		// A plain rectangular picture with no outline and no fill gets no companion shape, and
		// spShape stays null.
		if (!rect || txLn != null || fill != null) {
			// The fill under the picture, its outline, and a shape other than a rectangle that the picture is clipped to.
			TxSlideSpShape sp = new TxSlideSpShape(false, mContext);
			sp.xfm.copy(shape.xfm);
			sp.geom = AutoShape.convertGeom(null, newGeom(geomNode, shape.xfm.width, shape.xfm.height));
			sp.setFill(fill);
			sp.ln = txLn;
			shape.spShape = sp;
		}
		return shape;
	}

	private TxGroupShape convertGroup(GrpSpNode grp, Ctx ctx, int level, float sx, float sy) {
		TxGroupShape group = new TxGroupShape();
		XfrmNode xfrm = grp.getXfrmNode();
		// Without a transform the members keep the parent's scale unchanged.
		float csx = sx, csy = sy;
		if (xfrm != null) {
			setXfm(group.xfm, xfrm, sx, sy);
			float chCx = emuRaw(xfrm.getChCX()), chCy = emuRaw(xfrm.getChCY());
			// The member scale is the group's size in points over its child extent. For a group
			// 100 points wide with chExt cx=2540000, a member 1270000 wide comes out at 50 points.
			// A missing or zero extent passes the parent's scale through.
			if (chCx > 0) csx = group.xfm.width / chCx;
			if (chCy > 0) csy = group.xfm.height / chCy;
			// Child offsets are kept raw, in child units; they are stored with the scale rather
			// than subtracted here.
			group.xfm.chx = emuRaw(xfrm.getChX());
			group.xfm.chy = emuRaw(xfrm.getChY());
			group.xfm.scaleChX = csx;
			group.xfm.scaleChY = csy;
		}
		BaseNode fill = grp.getFillNode();
		if (fill != null)
			group.fill = convertFill(fill, ctx.clrMap, null, ctx.theme, mContext);
		// The members are copied into a fresh node, in their order and without the group's own
		// property elements, so addTree sees only drawable members.
		BaseNode children = new BaseNode();
		if (grp.childs != null) {
			for (BaseNode c : grp.childs) {
				// nvGrpSpPr and grpSpPr are kept as properties and as children
				if (c != null && c.name != null && !c.name.equalsIgnoreCase("nvGrpSpPr")
						&& !c.name.equalsIgnoreCase("grpSpPr"))
					children.addChild(c);
			}
		}
		addTree(null, group, children, ctx, level, csx, csy);
		return group;
	}

	private TxCxnShape convertCxn(CxnSpNode cxn, Ctx ctx, float sx, float sy) {
		TxCxnShape shape = new TxCxnShape();
		XfrmNode xfrm = cxn.getXfrmNode();
		if (xfrm == null)
			return null;
		setXfm(shape.xfm, xfrm, sx, sy);
		BaseNode geomNode = cxn.getGeom();
		// A connector without geometry is drawn as a line, not a rectangle.
		shape.geom = AutoShape.convertGeom(null, newGeom(geomNode, shape.xfm.width, shape.xfm.height, "line"));
		StyleNode style = cxn.getStyle();
		if (cxn.getFill() != null)
			shape.fill = convertFill(cxn.getFill(), ctx.clrMap, null, ctx.theme, mContext);
		// A connector gets an outline from its own ln or style lnRef; a fill only when it sets
		// one, never from the style.
		shape.ln = convertLn(cxn.getLn(), ctx.clrMap, style == null ? null : style.getLnRef(), ctx.theme);
		return shape;
	}

	/**
	 * Children of graphic are tried in order, and the first one matching a branch ends the search,
	 * except a chart without a ChartSpaceNode and a diagram outside the slide's own tree, which go
	 * on to the next child.
	 */
	private TxShape convertFrame(GraphicFrameNode frame, Ctx ctx, int level, float sx, float sy) {
		XfrmNode xfrm = frame.getXfrm();
		GraphicNode graphic = frame.getGraphicNode();
		if (xfrm == null || graphic == null || graphic.childs == null)
			return null;
		for (BaseNode c : graphic.childs) {
			if (c == null || c.name == null)
				continue;
			// PowerPoint 2010 on writes the OLE object with its picture in an AlternateContent's fallback
			if (c.getProperty("Fallback") != null && c.getProperty("Fallback").getProperty("oleObj") != null)
				c = c.getProperty("Fallback").getProperty("oleObj");
			// A table keeps the frame's position; its rows and columns come from the table itself.
			if (c instanceof TblNode) {
				return convertTable((TblNode) c, xfrm, ctx, sx, sy);
			} else if (c.name.equalsIgnoreCase("chart")) {
				BaseNode cs = c.getProperty("chart");
				if (cs instanceof ChartSpaceNode)
					return convertChart((ChartSpaceNode) cs, xfrm, ctx, sx, sy);
			} else if (c.name.equalsIgnoreCase("relIds")) {
				BaseNode ref = c.getProperty("diagram_node");
				if (ref != null && level == 0)
					return convertDiagram(ref, xfrm, ctx, sx, sy);
			} else if (c instanceof PicNode) {
				TxPicShape pic = convertPic((PicNode) c, ctx, level, sx, sy);
				// The frame's position stands in for a picture that carries none.
				if (pic != null && ((PicNode) c).getXfrmNode() == null)
					setXfm(pic.xfm, xfrm, sx, sy);
				return pic;
			} else if (c.getProperty("pic") instanceof PicNode) {
				// an OLE object shows its picture
				PicNode p = (PicNode) c.getProperty("pic");
				TxPicShape pic = convertPic(p, ctx, level, sx, sy);
				// The OLE picture is always placed by the frame, so when convertPic finds no
				// position of its own, a bare picture shape is built from the blip alone.
				if (pic == null) {
					pic = new TxPicShape();
					BlipFillNode bf = p.getBlipFill();
					TxFill f = bf == null ? null : convertBlipFill(bf, ctx.clrMap, null, ctx.theme, mContext);
					if (f instanceof TxBlipFill) pic.blipFill = (TxBlipFill) f;
				}
				setXfm(pic.xfm, xfrm, sx, sy);
				return pic;
			} else if (level == 0 && c.getAttr("spid") != null && ctx.mgr.getRelationShip() != null
					&& ctx.mgr.getRelationShip().getAttr(c.getAttr("spid")) != null) {
				// an OLE object with no picture of its own: the legacy drawing's shape of its spid,
				// whose image PPTXParser.processSlide maps on the slide's relationships
				String uri = ctx.mgr.getRelationShip().getAttr(c.getAttr("spid"));
				TxPicShape pic = new TxPicShape();
				pic.blipFill = new TxBlipFill(mContext);
				pic.blipFill.imagePath = uri.startsWith("file://") ? uri.substring(7) : uri;
				setXfm(pic.xfm, xfrm, sx, sy);
				return pic;
			}
		}
		return null;
	}

	private TxShape convertChart(ChartSpaceNode cs, XfrmNode xfrm, Ctx ctx, float sx, float sy) {
		// The chart data is built against the slide manager, so it can use the slide's
		// relationships.
		CChart chart = new CChart(cs.getChartData(ctx.mgr));
		SpPrNode spPr = cs.getSpPr();
		if (spPr != null) {
			// Chart area fill and border come from the chart's own spPr, without style references.
			chart.mFill = convertFill(spPr.getFill(), ctx.clrMap, null, ctx.theme, mContext);
			chart.mLine = convertLn(spPr.getLn(), ctx.clrMap, null, ctx.theme);
		}
		TxChartShape shape = new TxChartShape();
		setXfm(shape.xfm, xfrm, sx, sy);
		shape.setChart(chart);
		return shape;
	}

	/**
	 * SmartArt: the drawing part PowerPoint stores beside the diagram, else the shapes laid out
	 * from the data, layout, style and colour parts. Its shapes are placed relative to the frame.
	 */
	private TxShape convertDiagram(BaseNode ref, XfrmNode xfrm, Ctx ctx, float sx, float sy) {
		// Diagram parts can only be read through the parser.
		if (mParser == null)
			return null;
		SpTreeNode tree = mParser.handleDiagram(ctx.mgr, xfrm, ref.getAttr("dm"), ref.getAttr("lo"),
				ref.getAttr("qs"), ref.getAttr("cs"));
		if (tree == null)
			return null;
		TxSmartArtShape shape = new TxSmartArtShape();
		setXfm(shape.xfm, xfrm, sx, sy);
		// Rotation and flips are cleared, and the caller's scale is stored as the member scale for
		// the diagram's already laid-out shapes.
		shape.xfm.rotate = 0;
		shape.xfm.flipH = shape.xfm.flipV = false;
		shape.xfm.scaleChX = sx;
		shape.xfm.scaleChY = sy;
		// the diagram's own shapes are not part of the slide's sp numbering
		Ctx sub = new Ctx();
		sub.mgr = ctx.mgr;
		sub.layout = ctx.layout;
		sub.master = ctx.master;
		sub.theme = ctx.theme;
		sub.clrMap = ctx.clrMap;
		// Level 3 is above 0 and 1, so the diagram's placeholders are dropped, nothing is
		// numbered, and getChain looks up neither the layout nor the master.
		addTree(null, shape, tree, sub, 3, sx, sy);
		return shape;
	}

	// ------------------------------------------------------------------ geometry

	private static TXGeom newGeom(BaseNode geomNode, float w, float h) {
		return newGeom(geomNode, w, h, "rect");
	}

	/** The geometry definition of a shape; a shape without one is a rectangle (a connector a line). */
	private static BaseGeomNode baseGeom(BaseNode geomNode, String defPrst) {
		BaseGeomNode base = null;
		// A preset name the helper cannot supply also falls back to defPrst.
		if (geomNode instanceof PrstGeom)
			base = PresetShapeHelper.getGeomByType(((PrstGeom) geomNode).getPrst());
		else if (geomNode instanceof BaseGeomNode)
			base = (BaseGeomNode) geomNode;
		return base != null ? base : PresetShapeHelper.getGeomByType(defPrst);
	}

	/** The geometry evaluated for a shape of w x h points, with the shape's adjust values. */
	private static TXGeom newGeom(BaseNode geomNode, float w, float h, String defPrst) {
		TXRect rect = new TXRect();
		rect.right = w;
		rect.bottom = h;
		TXGeom txGeom = new TXGeom(rect);
		// Adjust values come only from a preset's avLst; custom geometry is evaluated without
		// overrides.
		txGeom.initGeom(baseGeom(geomNode, defPrst), geomNode instanceof PrstGeom ? ((PrstGeom) geomNode).getAvLst() : null);
		return txGeom;
	}

	/** The text rectangle of the geometry (its rect element), else the whole shape. */
	private static RectF textRect(BaseNode geomNode, TXGeom txGeom, float w, float h) {
		RectF r = new RectF(0, 0, w, h);
		BaseGeomNode base = baseGeom(geomNode, "rect");
		GeomRectNode gr = base == null ? null : base.getGeomRect();
		if (gr != null && txGeom != null) {
			// The four sides may be guide names or formulas; they are evaluated against the same
			// geometry, at the shape's size in points.
			String l = gr.getAttr("l"), t = gr.getAttr("t"), rr = gr.getAttr("r"), b = gr.getAttr("b");
			if (l != null && t != null && rr != null && b != null) {
				RectF g = new RectF((float) txGeom.convertValue(l), (float) txGeom.convertValue(t),
						(float) txGeom.convertValue(rr), (float) txGeom.convertValue(b));
				// A missing side, or a rectangle of zero or negative size, leaves the whole w x h
				// box as the text area.
				if (g.width() > 0 && g.height() > 0)
					r = g;
			}
		}
		return r;
	}

	// ------------------------------------------------------------------ colours

	private static final String[] COLOR_KINDS = {"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr"};

	/** The colour element of a node that holds one (solidFill, fgClr, a style reference), or the node itself. */
	private static BaseNode colorChild(BaseNode n) {
		if (n == null)
			return null;
		// A colour element is returned as it is; otherwise its first colour child in COLOR_KINDS
		// order, or null.
		if (n instanceof BaseClrNode)
			return n;
		for (String k : COLOR_KINDS) {
			BaseNode c = n.getProperty(k);
			if (c != null)
				return c;
		}
		return null;
	}

	/**
	 * The colour of a colour element (or of a node holding one) as "#aarrggbb": scheme colours go
	 * through the colour map to the theme, phClr takes the style reference's colour, and the
	 * element's modifiers (lumMod, tint, alpha ...) apply. Null when there is no colour.
	 */
	public static String getColorByNode(BaseNode child, CTColorMappingNode clrMap, BaseNode phClr, ThemeNode themeNode) {
		// Null means no colour could be resolved, for example a scheme colour the theme lacks.
		Integer c = colorOf(child, clrMap, phClr, themeNode);
		return c == null ? null : colorToString(c);
	}

	static Integer colorOf(BaseNode node, CTColorMappingNode clrMap, BaseNode phClr, ThemeNode theme) {
		// Both the node and the placeholder colour are first reduced to their colour elements.
		return resolveColor(colorChild(node), clrMap, colorChild(phClr), theme, 0);
	}

	private static Integer resolveColor(BaseNode clr, CTColorMappingNode clrMap, BaseNode phClr, ThemeNode theme, int depth) {
		// depth caps chains of scheme and placeholder colours at four hops; beyond that the colour
		// is null.
		if (clr == null || depth > 4)
			return null;
		Integer base = null;
		try {
			if (clr instanceof SrgbClrNode) {
				String v = clr.getAttr("val");
				// val holds six hex digits without alpha, so the base colour is opaque before
				// modifiers such as alpha are applied.
				if (v != null) base = Color.parseColor("#" + v);
			} else if (clr instanceof SchemeClrNode) {
				String v = clr.getAttr("val");
				if (v == null) return null;
				if (v.equalsIgnoreCase("phClr")) {
					// The placeholder colour is resolved with no placeholder colour of its own, so
					// a phClr inside it gives null.
					base = phClr == null ? null : resolveColor(phClr, clrMap, null, theme, depth + 1);
				} else {
					// The scheme name is looked up in the colour map first (bg1 usually maps to
					// lt1); without a map, defaultMapping gives the same usual pairs, and the
					// theme colour of the resulting name is resolved in turn.
					String mapped = clrMap == null ? null : clrMap.getAttr(v);
					if (mapped == null) mapped = defaultMapping(v);
					BaseNode themeClr = theme == null ? null : theme.getThemeColorByProperty(mapped);
					base = resolveColor(colorChild(themeClr), clrMap, null, theme, depth + 1);
				}
			} else if (clr instanceof SysClrNode) {
				String s = getSysClr(clr);
				// A system colour whose string getSysClr cannot give is null.
				return s == null ? null : Color.parseColor(s);
			} else if (clr instanceof HslClrNode) {
				return Color.parseColor(getHslClr(clr));
			} else if (clr instanceof ScrgbClrNode) {
				// scRGB channels are linear percentages that are gamma-encoded to 0..255.
				base = Color.rgb(linearToSrgb(clr.getAttr("r")), linearToSrgb(clr.getAttr("g")), linearToSrgb(clr.getAttr("b")));
			} else if (clr instanceof PrstClrNode) {
				base = presetColor(clr.getAttr("val"));
			}
		} catch (Exception e) {
			base = null;
		}
		if (base == null)
			return null;
		// Modifiers such as lumMod, tint or alpha on the element apply to the base colour it
		// resolved to.
		return applyTransformColor(base, clr);
	}

	private static String defaultMapping(String v) {
		// Background and text aliases map to their light and dark theme slots; any other name
		// passes through, so accent1 stays accent1.
		if (v.equals("bg1")) return "lt1";
		if (v.equals("tx1")) return "dk1";
		if (v.equals("bg2")) return "lt2";
		if (v.equals("tx2")) return "dk2";
		return v;
	}

	/**
	 * Input is in thousandths of a percent. Example: 50000 gives 0.5, encoded as 1.055 *
	 * 0.5^(1/2.4) - 0.055, about 0.735, which is 188 out of 255. Results are clamped to 0..255.
	 */
	private static int linearToSrgb(String pct) {
		double v = parseFloat(pct, 0) / 100000.0;
		v = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
		return (int) Math.round(Math.max(0, Math.min(1, v)) * 255);
	}

	private static Integer presetColor(String name) {
		if (name == null) return null;
		// Only these preset names are known, matched ignoring case; any other name gives null, so
		// that colour is absent.
		String[][] names = {{"black", "#000000"}, {"white", "#FFFFFF"}, {"red", "#FF0000"}, {"green", "#008000"},
				{"lime", "#00FF00"}, {"blue", "#0000FF"}, {"yellow", "#FFFF00"}, {"cyan", "#00FFFF"},
				{"magenta", "#FF00FF"}, {"gray", "#808080"}, {"grey", "#808080"}, {"orange", "#FFA500"},
				{"purple", "#800080"}, {"navy", "#000080"}, {"silver", "#C0C0C0"}, {"maroon", "#800000"},
				{"olive", "#808000"}, {"teal", "#008080"}, {"ltGray", "#D3D3D3"}, {"dkGray", "#A9A9A9"}};
		for (String[] n : names) {
			if (n[0].equalsIgnoreCase(name))
				return Color.parseColor(n[1]);
		}
		return null;
	}

	// ------------------------------------------------------------------ fills

	private static int refIdx(BaseNode ref) {
		// A missing reference or an unreadable idx gives 0.
		return ref == null ? 0 : parseInt(ref.getAttr("idx"), 0);
	}

	/**
	 * A fill element (noFill, solidFill, gradFill, blipFill, pattFill, grpFill); with no fill, the
	 * theme fill the style reference (fillRef, bgRef) names, in the reference's colour. No fill
	 * and noFill give null.
	 */
	public static TxFill convertFill(BaseNode fill, CTColorMappingNode clrMap, BaseNode fillRef, ThemeNode themeNode, ContextWrapper context) {
		// The reference's colour is taken even when the shape has its own fill, so a phClr inside
		// an explicit fill still resolves to it.
		BaseNode phClr = colorChild(fillRef);
		// Only without an own fill is the theme fill chosen by the reference's idx.
		if (fill == null && fillRef != null && themeNode != null)
			fill = themeNode.getFillNode(refIdx(fillRef));
		if (fill == null || fill instanceof NofillNode)
			return null;
		if (fill instanceof SolidFillNode) {
			Integer c = resolveColor(colorChild(fill), clrMap, phClr, themeNode, 0);
			// A solid fill whose colour cannot be resolved gives no fill at all.
			return c == null ? null : new TxSolidFill(c);
		}
		if (fill instanceof GradFillNode)
			return convertGradFill((GradFillNode) fill, clrMap, phClr, themeNode);
		if (fill instanceof BlipFillNode)
			return convertBlipFill((BlipFillNode) fill, clrMap, phClr, themeNode, context);
		if (fill instanceof PattFillNode) {
			PattFillNode p = (PattFillNode) fill;
			TxPatternFill pf = new TxPatternFill(context);
			Integer fg = resolveColor(colorChild(p.getFgColorNode()), clrMap, phClr, themeNode, 0);
			Integer bg = resolveColor(colorChild(p.getBgColorNode()), clrMap, phClr, themeNode, 0);
			// Missing pattern colours default to black on white.
			pf.fgColor = fg == null ? Color.BLACK : fg;
			pf.bgColor = bg == null ? Color.WHITE : bg;
			pf.type = patternType(p.getPrst());
			return pf;
		}
		if (fill instanceof GrpFillNode)
			return new TxGrpFill();
		return null;
	}

	private static TxGradFill convertGradFill(GradFillNode g, CTColorMappingNode clrMap, BaseNode phClr, ThemeNode theme) {
		TxGradFill fill = new TxGradFill();
		BaseNode gsLst = g.getProperty("gsLst");
		if (gsLst != null && gsLst.childs != null) {
			for (BaseNode gs : gsLst.childs) {
				if (gs == null) continue;
				// Stops without a resolvable colour are left out, so a gradient can end up with
				// fewer stops or none.
				Integer c = resolveColor(colorChild(gs), clrMap, phClr, theme, 0);
				if (c == null) continue;
				TxColorStop stop = new TxColorStop();
				stop.color = c;
				// pos is in thousandths of a percent: 50000 puts the stop halfway.
				stop.pos = parseFloat(gs.getAttr("pos"), 0) / 100000f;
				fill.gsLst.add(stop);
			}
			// Stops are sorted by their own ordering, so the list order no longer follows the
			// file.
			Collections.sort(fill.gsLst);
		}
		LinNode lin = g.getLin();
		PathNode path = g.getPath();
		if (lin != null) {
			// A linear angle in 60000ths of a degree becomes radians: ang=5400000 gives 90
			// degrees, about 1.571.
			fill.angle = (float) Math.toRadians(parseFloat(lin.getAng(), 0) / 60000f);
		} else if (path != null) {
			fill.path = path.getAttr("path");
			fill.mRect = relRect(path.getProperty("fillToRect"));
			// A path gradient without a path type draws as a circle.
			if (fill.path == null) fill.path = "circle";
		}
		return fill;
	}

	private static RectF relRect(BaseNode r) {
		RectF rect = new RectF(0, 0, 0, 0);
		if (r != null) {
			// Each side is in thousandths of a percent and becomes a fraction: l=25000 gives 0.25.
			// Missing sides, or a missing node, give 0.
			rect.left = parseFloat(r.getAttr("l"), 0) / 100000f;
			rect.top = parseFloat(r.getAttr("t"), 0) / 100000f;
			rect.right = parseFloat(r.getAttr("r"), 0) / 100000f;
			rect.bottom = parseFloat(r.getAttr("b"), 0) / 100000f;
		}
		return rect;
	}

	private static TxFill convertBlipFill(BlipFillNode b, CTColorMappingNode clrMap, BaseNode phClr, ThemeNode theme, ContextWrapper context) {
		BaseNode blip = b.getProperty("blip");
		String embed = blip == null ? null : blip.getAttr("embed");
		// A blip with no embedded image gives no fill at all.
		if (embed == null)
			return null;
		TxBlipFill fill = new TxBlipFill(context);
		fill.imagePath = embed.startsWith("file://") ? embed.substring(7) : embed;
		CTRelativeRectNode src = b.getSrcRect();
		// A srcRect without attributes is ignored, leaving the whole image.
		if (src != null && src.attrs != null)
			fill.srcRect = relRect(src);
		TileNode tile = b.getTile();
		// Tile and stretch exclude each other; without a tile the image is stretched, with insets
		// only when a fillRect is given.
		if (tile != null) {
			fill.tile = new TxFillTile();
			// Tile offsets are EMU converted to points; scales default to 100000, that is 1.0.
			fill.tile.tx = emu(tile.getTx(), 0);
			fill.tile.ty = emu(tile.getTy(), 0);
			fill.tile.sx = parseFloat(tile.getSx(), 100000) / 100000f;
			fill.tile.sy = parseFloat(tile.getSy(), 100000) / 100000f;
			String flip = tile.getFlip();
			// flip may be x, y or xy, and each axis mirrors separately.
			if (flip != null && flip.contains("x")) fill.tile.tileX = Shader.TileMode.MIRROR;
			if (flip != null && flip.contains("y")) fill.tile.tileY = Shader.TileMode.MIRROR;
		} else {
			StretchNode st = b.getStretch();
			fill.stretch = new TxFillStretch();
			if (st != null && st.getRect() != null) {
				RectF r = relRect(st.getRect());
				fill.stretch.leftP = r.left;
				fill.stretch.topP = r.top;
				fill.stretch.rightP = r.right;
				fill.stretch.bottomP = r.bottom;
			}
		}
		if (blip.getProperty("grayscl") != null)
			fill.mGrayScl = true;
		BaseNode alpha = blip.getProperty("alphaModFix");
		// amt=50000 draws the image at half opacity; a missing amt gives full opacity.
		if (alpha != null)
			fill.alphaModFix = parseFloat(alpha.getAttr("amt"), 100000) / 100000f;
		BaseNode lum = blip.getProperty("lum");
		if (lum != null)
			fill.setContrastAndBrightness(parseFloat(lum.getAttr("contrast"), 0), parseFloat(lum.getAttr("bright"), 0));
		BaseNode bi = blip.getProperty("biLevel");
		// The threshold is kept raw, in thousandths of a percent, defaulting to 50000.
		if (bi != null)
			fill.biLevel = parseInt(bi.getAttr("thresh"), 50000);
		BaseNode duo = blip.getProperty("duotone");
		if (duo != null) {
			// A duotone applies only when both of its colours resolve.
			Integer c0 = resolveColor(duo.getProperty("0"), clrMap, phClr, theme, 0);
			Integer c1 = resolveColor(duo.getProperty("1"), clrMap, phClr, theme, 0);
			if (c0 != null && c1 != null) {
				fill.mDuoTone = true;
				fill.duotoneColor0 = c0;
				fill.duotoneColor1 = c1;
			}
		}
		BaseNode change = blip.getProperty("clrChange");
		// A colour change applies only when both the from and to colours resolve.
		if (change != null) {
			Integer from = resolveColor(colorChild(change.getProperty("clrFrom")), clrMap, phClr, theme, 0);
			Integer to = resolveColor(colorChild(change.getProperty("clrTo")), clrMap, phClr, theme, 0);
			if (from != null && to != null) {
				fill.clrChange = true;
				fill.mColorFrom = from;
				fill.mColorTo = to;
			}
		}
		return fill;
	}

	/** DrawingML preset patterns onto the hatch styles. */
	private static int patternType(String prst) {
		int type = HatchBrush.convertPresetPatternVal(prst);
		// An unknown preset name draws as a 50 percent hatch instead of nothing.
		return type == HatchStyle.HatchStyle_Invalid ? HatchStyle.HatchStyle_Percent50 : type;
	}

	// ------------------------------------------------------------------ lines

	/**
	 * An outline from the shape's ln, over the theme line its style reference (lnRef) names; the
	 * reference's colour stands for phClr. Null when the line has no fill (noFill, or nothing set).
	 */
	public static TxLn convertLn(LinePropertiesNode ln, CTColorMappingNode clrMap, BaseNode lnRef, ThemeNode themeNode) {
		LinePropertiesNode base = null;
		int idx = refIdx(lnRef);
		// idx 0, or no reference, means no theme line.
		if (idx > 0 && themeNode != null)
			base = themeNode.getLnNode(idx);
		if (ln == null && base == null)
			return null;
		BaseNode phClr = colorChild(lnRef);
		BaseNode fill = ln != null ? ln.getFill() : null;
		if (fill == null && base != null) fill = base.getFill();
		// Without a fill in either the shape's ln or the theme line there is no outline, even when
		// a width is set.
		if (fill == null || fill instanceof NofillNode)
			return null;
		Integer color = null;
		// Gradient lines use their first stop's colour, and pattern lines their foreground colour;
		// the stroke has a single colour.
		if (fill instanceof GradFillNode) {
			BaseNode gsLst = fill.getProperty("gsLst");
			BaseNode gs = gsLst == null ? null : gsLst.getChildAtIndex(0);
			color = resolveColor(colorChild(gs), clrMap, phClr, themeNode, 0);
		} else if (fill instanceof PattFillNode) {
			color = resolveColor(colorChild(((PattFillNode) fill).getFgColorNode()), clrMap, phClr, themeNode, 0);
		} else {
			color = resolveColor(colorChild(fill), clrMap, phClr, themeNode, 0);
		}
		if (color == null)
			return null;
		TxLn txLn = new TxLn();
		txLn.strokeFill = new TxStrokeFill();
		txLn.strokeFill.color = color;
		String w = attrOf(ln, base, "w");
		// Width falls back to the theme line's, then to 9525 EMU, which is 0.75 point.
		txLn.strokeWidth = emu(w, 9525);
		String cap = attrOf(ln, base, "cap");
		if ("rnd".equals(cap)) txLn.cap = Paint.Cap.ROUND;
		else if ("sq".equals(cap)) txLn.cap = Paint.Cap.SQUARE;
		String cmpd = attrOf(ln, base, "cmpd");
		// Single ("sng") compound lines, like solid dashes below, are left unset as the default.
		if (cmpd != null && !cmpd.equals("sng")) txLn.cmpd = cmpd;
		String dash = ln != null ? ln.getPrstDash() : null;
		if (dash == null && base != null) dash = base.getPrstDash();
		if (dash != null && !dash.equals("solid")) txLn.prstDash = dash;
		// The shape's join type is used only when it sets one; otherwise the theme line's join
		// applies.
		LinePropertiesNode join = ln != null && (ln.isRound() || ln.isBevel() || ln.isMiter()) ? ln : base;
		if (join != null) {
			txLn.joinRound = join.isRound();
			txLn.joinBevel = join.isBevel();
			txLn.joinMiter = join.isMiter();
			if (join.getMiterLim() != null)
				txLn.strokeMiter = parseFloat(join.getMiterLim(), 800000) / 100000f;
		}
		txLn.headArrow = arrow(ln != null ? ln.getHeadEnd() : null, base != null ? base.getHeadEnd() : null);
		txLn.tailArrow = arrow(ln != null ? ln.getTailEnd() : null, base != null ? base.getTailEnd() : null);
		return txLn;
	}

	private static String attrOf(BaseNode a, BaseNode b, String name) {
		// The first node's attribute wins; the second is only a fallback.
		String v = a != null ? a.getAttr(name) : null;
		return v != null ? v : (b != null ? b.getAttr(name) : null);
	}

	private static TxGeomArrow arrow(BaseNode end, BaseNode baseEnd) {
		String type = attrOf(end, baseEnd, "type");
		// A missing type or "none" means no arrowhead.
		if (type == null || type.equals("none"))
			return null;
		return new TxGeomArrow(type);
	}

	// ------------------------------------------------------------------ text

	/** Paragraph property levels of one shape, from the lowest priority to the highest. */
	private List<TextParagraphPropertyNode> levelStyles(SpNode sp, List<SpNode> chain, Ctx ctx, String lvlId) {
		// The order matters: fillParagraphs applies the list front to back, so later entries
		// override earlier ones, and the paragraph's own pPr goes last.
		List<TextParagraphPropertyNode> list = new ArrayList<TextParagraphPropertyNode>();
		PresentationPartNode pres = pptxFileNode == null ? null : pptxFileNode.getPresentationNode();
		// The presentation's default text style gives the base for every shape.
		if (pres != null)
			add(list, pres.getTxStyleByLvlId(lvlId));
		// Master title, body or other styles apply only to placeholders, using the first
		// placeholder type found in the chain.
		if (sp != null && sp.isPlaceHolderSp() && ctx.master != null) {
			String type = null;
			for (SpNode n : chain)
				if (type == null) type = n.getPhType();
			add(list, ctx.master.getTxStyleByLvlId(lvlId, styleGroup(type)));
		}
		// marks where the shape's own levels start: a style's font colour lies between the two
		list.add(null);
		if (chain != null)
			for (int i = chain.size() - 1; i >= 0; i--)
				add(list, chain.get(i).getTxStyleByLvlId(lvlId));
		return list;
	}

	private static void add(List<TextParagraphPropertyNode> list, TextParagraphPropertyNode n) {
		if (n != null)
			list.add(n);
	}

	private TxTextBody convertTextBody(SpNode sp, List<SpNode> chain, StyleNode style, Ctx ctx) {
		// Paragraphs come from this shape's own txBody only; the chain supplies body and level
		// properties.
		BaseNode txBody = sp.getTxBody();
		if (!(txBody instanceof TxBodyNode) || txBody.childs == null)
			return null;
		TxTextBody body = new TxTextBody();
		List<BodyPrNode> bodyPrs = new ArrayList<BodyPrNode>();
		// Body properties are collected from every member of the chain, the shape's own first, so
		// bodyAttr finds the most specific value.
		for (SpNode n : chain) {
			BaseNode tb = n.getTxBody();
			if (tb instanceof TxBodyNode && ((TxBodyNode) tb).getBodyPr() != null)
				bodyPrs.add(((TxBodyNode) tb).getBodyPr());
		}
		setBodyPr(body.bodyPr, bodyPrs);
		BaseNode fontRef = style == null ? null : style.getFontRef();
		// The style's fontRef colour becomes the default text colour, placed by the null marker in
		// the level list.
		Integer fontRefColor = colorOf(fontRef, ctx.clrMap, null, ctx.theme);
		fillParagraphs(body, (TxBodyNode) txBody, sp, chain, fontRefColor, null, ctx);
		return body;
	}

	private static void setBodyPr(TxTextBodyPr pr, List<BodyPrNode> list) {
		// Default insets are 91440 EMU (7.2 points) left and right and 45720 EMU (3.6 points) top
		// and bottom.
		pr.lIns = emu(bodyAttr(list, "lIns"), 91440);
		pr.rIns = emu(bodyAttr(list, "rIns"), 91440);
		pr.tIns = emu(bodyAttr(list, "tIns"), 45720);
		pr.bIns = emu(bodyAttr(list, "bIns"), 45720);
		String anchor = bodyAttr(list, "anchor");
		// Only ctr and b are recognised; any other anchor, or none, means top.
		if ("ctr".equals(anchor)) pr.anchor = TxTextBodyPr.VerticalAlignment_Middle;
		else if ("b".equals(anchor)) pr.anchor = TxTextBodyPr.VerticalAlignment_Bottom;
		else pr.anchor = TxTextBodyPr.VerticalAlignment_Top;
		pr.rot = parseFloat(bodyAttr(list, "rot"), 0) / 60000f;
		pr.wrapNone = "none".equals(bodyAttr(list, "wrap"));
		// Font scale and line spacing reduction come only from the first body properties in the
		// chain: fontScale=62500 gives 0.625.
		String scale = list.isEmpty() ? null : list.get(0).getFontScale();
		if (scale != null)
			pr.fontScale = parseFloat(scale, 100000) / 100000f;
		String red = list.isEmpty() ? null : list.get(0).getLnSpcReduction();
		if (red != null)
			pr.fLnSpcReduction = parseFloat(red, 0) / 100000f;
	}

	private static String bodyAttr(List<BodyPrNode> list, String name) {
		// The first member that sets the attribute wins, so the shape overrides its layout and
		// master placeholders.
		for (BodyPrNode n : list) {
			String v = n.getAttr(name);
			if (v != null)
				return v;
		}
		return null;
	}

	/**
	 * The paragraphs of a text body. textColor, when set, is the colour text takes before any
	 * level style or run sets one (the shape style's fontRef, a table style's text colour).
	 */
	private void fillParagraphs(TxTextBody body, TxBodyNode txBody, SpNode sp, List<SpNode> chain,
			Integer textColor, Boolean bold, Ctx ctx) {
		// Maps a level to its last automatic number and carries from paragraph to paragraph, so
		// numbering continues through the body.
		Map<Integer, Integer> numbers = new HashMap<Integer, Integer>();
		for (BaseNode c : txBody.childs) {
			if (!(c instanceof PNode))
				continue;
			PNode p = (PNode) c;
			TextParagraphPropertyNode pPr = p.getPPrNode();
			// lvl is 0-based, while level style ids are 1-based, so lvl 0 reads the lvl1 styles.
			int lvl = pPr == null ? 0 : parseInt(pPr.getLvl(), 0);
			List<TextParagraphPropertyNode> levels = levelStyles(sp, chain, ctx, String.valueOf(lvl + 1));
			if (pPr != null)
				levels.add(pPr);
			TxTextParagraph para = new TxTextParagraph(mContext);
			TxTextParagraphPr ppr = para.pPr;
			TxTextRunPr def = ppr.defaultRunPr;
			// 18 points is used until some level sets a size.
			def.sz = 18;
			for (TextParagraphPropertyNode l : levels) {
				// The null marker puts the default text colour after the presentation and master
				// styles but before the shape's own levels, so those levels, and runs, can still
				// override it.
				if (l == null) {
					if (textColor != null) def.color = textColor;
					continue;
				}
				setParagraphPr(ppr, l);
				applyRunPr(def, l.getDefRPr(), ctx);
			}
			// Bold from a table style overrides every level, but a run's own b attribute still
			// wins.
			if (bold != null) def.bold = bold;
			setBullet(ppr, levels, ctx, lvl, numbers);

			boolean hasRun = false;
			if (p.childs != null) {
				for (BaseNode r : p.childs) {
					TxTextRun run = null;
					if (r instanceof RNode) {
						run = newRun(def, ((RNode) r).getRPr(), ctx);
						// Runs start from the paragraph's defaults and apply only what their own
						// rPr sets.
						run.setText(textOf(r));
					} else if (r instanceof FldNode) {
						run = newRun(def, r.getProperty("rPr"), ctx);
						run.setText(((FldNode) r).getText());
					} else if (r instanceof BrNode) {
						run = newRun(def, r.getProperty("rPr"), ctx);
						// A line break is kept as a run holding "\n" and marked, so layout can
						// break the line there.
						run.mIsBr = true;
						run.setText("\n");
					}
					if (run != null) {
						para.addTextRun(run);
						hasRun = true;
					}
				}
			}
			BaseNode end = p.getProperty("endParaRPr");
			// endParaRPr sz is in hundredths of a point (2400 gives 24); without it, the
			// paragraph's default size sets the height of an empty paragraph.
			float endSz = def.sz;
			if (end != null && end.getAttr("sz") != null)
				endSz = parseFloat(end.getAttr("sz"), 1800) / 100f;
			ppr.endParaRPrSz = endSz;
			// A paragraph without runs draws no bullet.
			if (!hasRun)
				ppr.bullet = null;
			body.addParagraph(para);
		}
	}

	private static String textOf(BaseNode r) {
		StringBuilder sb = new StringBuilder();
		// All t children are concatenated; a run without any gives an empty string.
		if (r.childs != null)
			for (BaseNode t : r.childs)
				if (t != null && "t".equalsIgnoreCase(t.name) && t.value != null)
					sb.append(t.value);
		return sb.toString();
	}

	private TxTextRun newRun(TxTextRunPr def, BaseNode rPr, Ctx ctx) {
		TxTextRun run = new TxTextRun();
		// The defaults are set first, so applyRunPr changes only what the run overrides.
		run.setDefaultRunPr(def);
		applyRunPr(run.rPr, rPr, ctx);
		return run;
	}

	private static void setParagraphPr(TxTextParagraphPr ppr, TextParagraphPropertyNode l) {
		// Each field is set only when this level gives it, so later levels override field by
		// field; an unknown alignment means left.
		String algn = l.getAlgn();
		if (algn != null) {
			if (algn.equals("ctr")) ppr.algn = TxTextParagraphPr.Alignment_Center;
			else if (algn.equals("r")) ppr.algn = TxTextParagraphPr.Alignment_Right;
			else if (algn.equals("just")) ppr.algn = TxTextParagraphPr.Alignment_Justify;
			else if (algn.equals("dist")) ppr.algn = TxTextParagraphPr.Alignment_Distribute;
			else ppr.algn = TxTextParagraphPr.Alignment_Left;
		}
		// Margins and indents are EMU converted to points: marL=457200 gives 36.
		if (l.getMarL() != null) ppr.marL = emu(l.getMarL(), 0);
		if (l.getMarR() != null) ppr.marR = emu(l.getMarR(), 0);
		if (l.getIndent() != null) ppr.indent = emu(l.getIndent(), 0);
		if (l.getDefTabSz() != null) ppr.defTabSz = emu(l.getDefTabSz(), 0);
		setSpacing(ppr.lnSpc, l.getLnSpc());
		setSpacing(ppr.spcBef, l.getSpcBef());
		setSpacing(ppr.spcAft, l.getSpcAft());
	}

	private static void setSpacing(TxLineSpace s, TextSpacingNode n) {
		if (n == null)
			return;
		// spcPct is in thousandths of a percent (150000 gives 1.5 lines); spcPts is in hundredths
		// of a point (1200 gives 12).
		if (n.getAttr("spcPct") != null) {
			s.isPercentVal = true;
			s.setPercentVal(parseFloat(n.getAttr("spcPct"), 100000) / 100000f);
		} else if (n.getAttr("spcPts") != null) {
			s.isPercentVal = false;
			s.setPTVal(parseFloat(n.getAttr("spcPts"), 0) / 100f);
		}
	}

	private void setBullet(TxTextParagraphPr ppr, List<TextParagraphPropertyNode> levels, Ctx ctx, int lvl,
			Map<Integer, Integer> numbers) {
		BaseNode bu = null, buClr = null, buFont = null;
		// Bullet kind, colour and font are inherited separately, each from the last level that
		// sets it.
		for (TextParagraphPropertyNode l : levels) {
			if (l == null) continue;
			if (l.getBulletNode() != null) bu = l.getBulletNode();
			if (l.getBulletClrNode() != null) buClr = l.getBulletClrNode();
			// buClrTx clears any inherited bullet colour, so the bullet follows the text colour
			// again.
			if (l.getProperty("buClrTx") != null) buClr = null;
			if (l.getProperty("buFont") != null) buFont = l.getProperty("buFont");
		}
		// deeper numbering restarts under a shallower paragraph
		for (Integer k : new ArrayList<Integer>(numbers.keySet()))
			if (k > lvl) numbers.remove(k);
		// A paragraph without a bullet, or with buNone, also resets numbering at its level, so the
		// next numbered paragraph there starts over.
		if (bu == null || "buNone".equals(bu.name)) {
			numbers.remove(lvl);
			return;
		}
		TxTextBullet bullet = new TxTextBullet();
		if ("buChar".equals(bu.name)) {
			bullet.bulletString = bu.getAttr("char");
			numbers.remove(lvl);
		} else if ("buAutoNum".equals(bu.name)) {
			// Example: two numbered paragraphs at lvl 0 get 1 and 2, two at lvl 1 get 1 and 2, and
			// the next one at lvl 0 gets 3; a later lvl 1 paragraph starts again at startAt,
			// default 1.
			Integer n = numbers.get(lvl);
			n = n == null ? parseInt(bu.getAttr("startAt"), 1) : n + 1;
			numbers.put(lvl, n);
			bullet.bulletString = autoNumber(bu.getAttr("type"), n);
		} else if ("buBlip".equals(bu.name)) {
			String src = null;
			BaseNode b = bu.getProperty("blip");
			// An embed may sit one element deeper than the bullet itself, so nested properties are
			// searched as well.
			if (b == null && bu.propertys != null)
				for (BaseNode v : bu.propertys.values())
					if (v != null && v.getProperty("blip") != null) b = v.getProperty("blip");
			if (b != null) src = b.getAttr("embed");
			// A picture bullet without an image leaves whatever bullet the paragraph already has.
			if (src == null) return;
			bullet.bulletBlip = new TxTextBlip();
			bullet.bulletBlip.imageSrc = src;
		}
		if (buClr != null) {
			Integer c = colorOf(buClr, ctx.clrMap, null, ctx.theme);
			if (c != null) {
				bullet.buClr = c;
				// isClrTx is cleared only when the bullet colour actually resolves.
				bullet.isClrTx = false;
			}
		}
		if (buFont != null)
			bullet.buFont.typeface = buFont.getAttr("typeface");
		ppr.bullet = bullet;
	}

	/** The label of automatic numbering n in a DrawingML scheme such as arabicPeriod or romanUcParenR. */
	public static String autoNumber(String scheme, int n) {
		// A missing scheme is treated as arabicPeriod, so 3 gives "3.".
		if (scheme == null) scheme = "arabicPeriod";
		String num;
		// Only the prefix picks the numeral style; anything not listed gives plain arabic digits.
		if (scheme.startsWith("alphaLc")) num = NumberFormatter.toLetters(n).toLowerCase();
		else if (scheme.startsWith("alphaUc")) num = NumberFormatter.toLetters(n).toUpperCase();
		else if (scheme.startsWith("romanLc")) num = NumberFormatter.toRoman(n).toLowerCase();
		else if (scheme.startsWith("romanUc")) num = NumberFormatter.toRoman(n).toUpperCase();
		else if (scheme.startsWith("ea1Chs") || scheme.startsWith("ea1Cht")) num = NumberFormatter.getChineseCounting(n);
		else num = String.valueOf(n);
		// ParenBoth is tested before ParenR, so arabicParenBoth with 3 gives "(3)" and
		// arabicParenR gives "3)".
		if (scheme.endsWith("ParenBoth")) return "(" + num + ")";
		if (scheme.endsWith("ParenR")) return num + ")";
		if (scheme.endsWith("Period")) return num + ".";
		if (scheme.endsWith("Minus")) return "- " + num + " -";
		return num;
	}

	/** Sets what a run property element (rPr, defRPr, endParaRPr) gives over the values held. */
	private void applyRunPr(TxTextRunPr pr, BaseNode node, Ctx ctx) {
		// Any node that is not a run property element, including null, changes nothing.
		if (!(node instanceof RPrNode))
			return;
		RPrNode r = (RPrNode) node;
		// Sizes are in hundredths of a point: sz=2400 gives 24.
		if (r.getSz() != null) pr.sz = parseFloat(r.getSz(), 1800) / 100f;
		if (r.getB() != null) pr.bold = isOn(r.getB());
		if (r.getI() != null) pr.italics = isOn(r.getI());
		String u = r.getUVal();
		if (u != null) pr.underLine = !u.equals("none");
		String strike = r.getStrike();
		// Both noStrike and "0" count as no strikethrough; sngStrike and dblStrike turn it on.
		if (strike != null) pr.strike = !strike.equals("noStrike") && !strike.equals("0");
		if (r.getAttr("spc") != null) pr.spacing = parseInt(r.getAttr("spc"), 0);
		BaseNode fill = r.getSollidColorNode();
		// Fill precedence: a solid colour, then a gradient, then noFill. A gradient run also gets
		// its first stop as its plain colour, and a gradient with no stops changes nothing.
		if (fill != null) {
			Integer c = colorOf(fill, ctx.clrMap, null, ctx.theme);
			if (c != null) {
				pr.color = c;
				pr.fill = null;
				pr.bNoFill = false;
			}
		} else if (r.getGraidentFillNode() instanceof GradFillNode) {
			TxGradFill g = convertGradFill((GradFillNode) r.getGraidentFillNode(), ctx.clrMap, null, ctx.theme);
			if (!g.gsLst.isEmpty()) {
				pr.fill = g;
				pr.color = g.gsLst.get(0).color;
			}
		} else if (r.getProperty("noFill") != null) {
			pr.bNoFill = true;
			pr.color = Color.TRANSPARENT;
		}
		BaseNode faces = r.getTypefaceList();
		// Each named typeface is added; entries without a name are skipped.
		if (faces != null && faces.childs != null) {
			for (BaseNode f : faces.childs) {
				if (!(f instanceof TypeFaceNode)) continue;
				TypeFaceNode tf = (TypeFaceNode) f;
				TxTypeFace face = new TxTypeFace();
				face.charsetName = tf.charsetName;
				face.name = tf.name;
				face.panose = tf.panose;
				face.pitchFamily = tf.pitchFamily;
				face.charset = tf.charset;
				if (face.name != null)
					pr.addTypeFace(face);
			}
		}
		// Runs with a hyperlink also get the theme's hlink colour, when the theme has one.
		if (r.getHlinkClickNode() != null && ctx.theme != null) {
			Integer c = colorOf(ctx.theme.getThemeColorByProperty("hlink"), ctx.clrMap, null, ctx.theme);
			if (c != null) pr.hlinkColor = c;
		}
	}

	private static boolean isOn(String v) {
		// Only "1", "true" and "on" are on; any other value, including "0" and "false", is off.
		return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("on");
	}

	// ------------------------------------------------------------------ tables

	private TxShape convertTable(TblNode tbl, XfrmNode xfrm, Ctx ctx, float sx, float sy) {
		TxTableShape table = new TxTableShape();
		setXfm(table.xfm, xfrm, sx, sy);
		// A table is drawn without rotation.
		table.xfm.rotate = 0;
		BaseNode grid = tbl.getTblGridNode();
		// Column widths are the grid's EMU values times the scale, so at slide level 914400 gives
		// 72 points.
		if (grid != null && grid.childs != null)
			for (BaseNode col : grid.childs)
				table.colWidths.add(emuRaw(col.getAttr("w")) * sx);
		table.colCount = table.colWidths.size();

		TblPrNode tblPr = tbl.getTblPrNode();
		TxTblPr pr = new TxTblPr();
		TableStyleNode styleNode = null;
		if (tblPr != null) {
			pr.bFirstRow = tblPr.getFirstRow();
			pr.bFirstCol = tblPr.getFirstCol();
			pr.bLastRow = tblPr.getLastRow();
			pr.bLastCol = tblPr.getLastCol();
			pr.bBandRow = tblPr.getBandRow();
			pr.bBandCol = tblPr.getBandCol();
			pr.fill = convertFill(tblPr.getFill(), ctx.clrMap, null, ctx.theme, mContext);
			styleNode = tblPr.getTableStyle();
			// A style in the table's own properties wins over one found by its style id.
			if (styleNode == null)
				styleNode = findTableStyle(tblPr.getTableStyleId());
		} else {
			// Without tblPr the default style is used, with all first, last and band flags left at
			// their defaults.
			styleNode = findTableStyle(null);
		}
		if (styleNode != null)
			pr.tableStyle = convertTableStyle(styleNode, ctx);
		// The table's own fill replaces the style's background, and creates an empty style when
		// none was found.
		if (pr.fill != null) {
			if (pr.tableStyle == null) pr.tableStyle = new TxTableStyle();
			pr.tableStyle.tblBg = pr.fill;
		}
		table.tblPr = pr;

		List<BaseNode> rows = new ArrayList<BaseNode>();
		if (tbl.childs != null)
			for (BaseNode r : tbl.childs)
				if (r != null && "tr".equalsIgnoreCase(r.name)) rows.add(r);
		table.rowCount = rows.size();
		for (int ri = 0; ri < rows.size(); ri++) {
			BaseNode tr = rows.get(ri);
			// A missing or unreadable row height gives 0.
			table.rowHeights.add(emuRaw(tr.getAttr("h")) * sy);
			List<TxCellShape> cells = new ArrayList<TxCellShape>();
			int ci = 0;
			if (tr.childs != null) {
				for (BaseNode c : tr.childs) {
					if (!(c instanceof TcNode)) continue;
					// ci counts only tc elements, so a cell's column index is its place in the
					// row, not its grid column after spans.
					cells.add(convertCell((TcNode) c, ctx, pr, ri, ci, table.rowCount, table.colCount));
					ci++;
				}
			}
			// a row with fewer cells than the grid would break the layout
			while (cells.size() < table.colCount) {
				TxCellShape empty = new TxCellShape();
				// The padding cells are marked as merged so they take a slot but draw nothing.
				empty.hMerge = true;
				cells.add(empty);
			}
			table.rows.add(cells);
		}
		return table;
	}

	private TableStyleNode findTableStyle(String id) {
		// A null id means the default style.
		if (id == null) id = DEFAULT_TABLE_STYLE_ID;
		TblStyleLstNode lst = pptxFileNode.getTableStylesNode();
		TableStyleNode style = lst == null ? null : lst.getTableStyleById(id);
		// A style missing from the file's table styles is looked up in the default table styles
		// part, which the parser loads on its first use.
		if (style == null) {
			if (pptxFileNode.getDefaultTableStylesNode() == null && mParser != null)
				mParser.processDefaultTableStylesPart();
			lst = pptxFileNode.getDefaultTableStylesNode();
			style = lst == null ? null : lst.getTableStyleById(id);
		}
		return style;
	}

	private TxTableStyle convertTableStyle(TableStyleNode node, Ctx ctx) {
		TxTableStyle s = new TxTableStyle();
		BaseNode bg = node.getProperty("tblBg");
		if (bg != null) {
			BaseNode fill = bg.getProperty("fill");
			// The table background uses its own fill when it has one, otherwise the fillRef's
			// theme fill.
			s.tblBg = convertFill(fill == null ? null : ((FillStyleNode) fill).getFill(),
					ctx.clrMap, bg.getProperty("fillRef"), ctx.theme, mContext);
		}
		s.wholeTbl = partStyle(node.getTablePartStyle("wholeTbl"), ctx);
		s.band1H = partStyle(node.getTablePartStyle("band1H"), ctx);
		s.band2H = partStyle(node.getTablePartStyle("band2H"), ctx);
		s.band1V = partStyle(node.getTablePartStyle("band1V"), ctx);
		s.band2V = partStyle(node.getTablePartStyle("band2V"), ctx);
		s.firstRow = partStyle(node.getTablePartStyle("firstRow"), ctx);
		s.lastRow = partStyle(node.getTablePartStyle("lastRow"), ctx);
		s.firstCol = partStyle(node.getTablePartStyle("firstCol"), ctx);
		s.lastCol = partStyle(node.getTablePartStyle("lastCol"), ctx);
		// a part keeps what the whole table sets and it does not (borders, text colour)
		TxTcTablePartStyle[] parts = {s.band1H, s.band2H, s.band1V, s.band2V, s.firstRow, s.lastRow, s.firstCol, s.lastCol};
		// Band, first and last parts are merged with the whole-table part; the whole-table part
		// itself is left as it is.
		for (TxTcTablePartStyle p : parts)
			if (p != null)
				p.mergeStyle(s.wholeTbl);
		return s;
	}

	private TxTcTablePartStyle partStyle(TablePartStyleNode node, Ctx ctx) {
		if (node == null)
			return null;
		TxTcTablePartStyle part = new TxTcTablePartStyle();
		TcStyleNode tc = node.getTcStyle();
		if (tc != null) {
			TxTcStyle st = new TxTcStyle();
			// A part's own fill suppresses its fillRef.
			BaseNode fill = tc.getFill() != null ? tc.getFill().getFill() : null;
			st.fill = convertFill(fill, ctx.clrMap, fill == null ? tc.getFillRef() : null, ctx.theme, mContext);
			TcBdrNode bdr = tc.getTcBdr();
			if (bdr != null) {
				st.leftLn = styleLn(bdr.getLeft(), ctx);
				st.rightLn = styleLn(bdr.getRight(), ctx);
				st.topLn = styleLn(bdr.getTop(), ctx);
				st.bottomLn = styleLn(bdr.getBottom(), ctx);
				st.insideHLn = styleLn(bdr.getInsideH(), ctx);
				st.insideVLn = styleLn(bdr.getInsideV(), ctx);
				st.tlToBrLn = styleLn(bdr.getTl2br(), ctx);
				st.trToBlLn = styleLn(bdr.getTr2bl(), ctx);
			}
			part.tcStyle = st;
		}
		TcTxStyleNode tx = node.getTcTxStyle();
		if (tx != null) {
			TxTcTxStyle ts = new TxTcTxStyle();
			BaseNode fontRef = tx.getProperty("fontRef");
			// The text style's own colour element wins over its fontRef colour.
			Integer c = colorOf(tx, ctx.clrMap, null, ctx.theme);
			if (c == null) c = colorOf(fontRef, ctx.clrMap, null, ctx.theme);
			if (c != null) ts.color = c;
			ts.bold = tx.getBold();
			ts.italic = tx.getItalic();
			part.tcTxStyle = ts;
		}
		return part;
	}

	private TxLn styleLn(LineStyleNode n, Ctx ctx) {
		if (n == null)
			return null;
		// A border line is its own ln over the theme line its lnRef names.
		return convertLn(n.getLn(), ctx.clrMap, n.getLnRef(), ctx.theme);
	}

	/** The table part style that applies to a cell, as TxTableShape chooses it. */
	private static TxTcTablePartStyle cellPart(TxTblPr pr, int row, int col, int rows, int cols) {
		TxTableStyle s = pr.tableStyle;
		if (s == null) return null;
		// Precedence: first row, last row, first column, last column, then bands, then the whole
		// table; a flag applies only when the style defines that part.
		if (pr.bFirstRow && row == 0 && s.firstRow != null) return s.firstRow;
		if (pr.bLastRow && row == rows - 1 && s.lastRow != null) return s.lastRow;
		if (pr.bFirstCol && col == 0 && s.firstCol != null) return s.firstCol;
		if (pr.bLastCol && col == cols - 1 && s.lastCol != null) return s.lastCol;
		TxTcTablePartStyle p = null;
		// Banding skips the header row: with first row on, row 1 gets band1H and row 2 band2H.
		if (pr.bBandRow) p = ((row - (pr.bFirstRow ? 1 : 0)) % 2 == 0) ? s.band1H : s.band2H;
		if (pr.bBandCol) {
			// A column band overrides a row band only when the style defines it.
			TxTcTablePartStyle v = ((col - (pr.bFirstCol ? 1 : 0)) % 2 == 0) ? s.band1V : s.band2V;
			if (v != null) p = v;
		}
		return p != null ? p : s.wholeTbl;
	}

	private TxCellShape convertCell(TcNode tc, Ctx ctx, TxTblPr tblPr, int row, int col, int rows, int cols) {
		TxCellShape cell = new TxCellShape();
		// Spans below 1, missing or unreadable, become 1.
		cell.rowSpan = Math.max(1, parseInt(tc.getRowSpan(), 1));
		cell.colSpan = Math.max(1, parseInt(tc.getGridSpan(), 1));
		cell.hMerge = tc.getHMerge() != null && isOn(tc.getHMerge());
		cell.vMerge = tc.getVMerge() != null && isOn(tc.getVMerge());
		TcPrNode tcPr = tc.getTcPrNode();
		TxTcPr pr = new TxTcPr();
		// Defaults in points: 7.2 left and right and 3.6 top and bottom, the same as 91440 and
		// 45720 EMU.
		pr.marL = pr.marR = 7.2f;
		pr.marT = pr.marB = 3.6f;
		if (tcPr != null) {
			pr.marL = emu(tcPr.getAttr("marL"), 91440);
			pr.marR = emu(tcPr.getAttr("marR"), 91440);
			pr.marT = emu(tcPr.getAttr("marT"), 45720);
			pr.marB = emu(tcPr.getAttr("marB"), 45720);
			// a cell's own noFill hides the table style's fill: a fill that draws nothing
			pr.fill = tcPr.getFill() instanceof NofillNode ? new TxFill()
					: convertFill(tcPr.getFill(), ctx.clrMap, null, ctx.theme, mContext);
			// Each border is the cell's own line; cellLn marks an explicit noFill line so it can
			// hide the style's border.
			pr.leftLn = cellLn(tcPr.getLnL(), ctx);
			pr.rightLn = cellLn(tcPr.getLnR(), ctx);
			pr.topLn = cellLn(tcPr.getLnT(), ctx);
			pr.bottomLn = cellLn(tcPr.getLnB(), ctx);
			pr.tlToBrLn = cellLn(tcPr.getLnTlToBr(), ctx);
			pr.blToTrLn = cellLn(tcPr.getLnBlToTr(), ctx);
			String anchor = tcPr.getAttr("anchor");
			// Only ctr and b are recognised; any other anchor means top.
			pr.anchor = "ctr".equals(anchor) ? TxTextBodyPr.VerticalAlignment_Middle
					: "b".equals(anchor) ? TxTextBodyPr.VerticalAlignment_Bottom : TxTextBodyPr.VerticalAlignment_Top;
		}
		cell.tcPr = pr;
		TxBodyNode txBody = null;
		if (tc.childs != null)
			for (BaseNode c : tc.childs)
				if (c instanceof TxBodyNode) txBody = (TxBodyNode) c;
		if (txBody != null && txBody.childs != null) {
			TxTcTablePartStyle part = cellPart(tblPr, row, col, rows, cols);
			Integer color = null;
			Boolean bold = null;
			if (part != null && part.tcTxStyle != null) {
				// A colour of 0 counts as unset and leaves the paragraph's own colour.
				if (part.tcTxStyle.color != 0) color = part.tcTxStyle.color;
				// Only an explicit On forces bold; Off or unset leaves the run and level settings.
				if (part.tcTxStyle.bold == TxTcTxStyle.TxTcTxStyle_OnOffStyle_On) bold = Boolean.TRUE;
			}
			TxTextBody body = new TxTextBody();
			// The cell's margins already hold the padding, so the text body itself has no insets.
			body.bodyPr.lIns = body.bodyPr.rIns = body.bodyPr.tIns = body.bodyPr.bIns = 0;
			body.bodyPr.anchor = pr.anchor;
			List<SpNode> chain = new ArrayList<SpNode>();
			// A bare SpNode holding only the txBody lets fillParagraphs read the cell's list
			// styles the same way it does for a shape.
			SpNode holder = new SpNode();
			holder.addProperty("txBody", txBody);
			chain.add(holder);
			fillParagraphs(body, txBody, holder, chain, color, bold, ctx);
			cell.setTextBody(body);
		}
		return cell;
	}

	/** A cell's own line; one whose fill is noFill hides the table style's line (TxStrokeFill.noFill). */
	private static TxLn cellLn(LinePropertiesNode ln, Ctx ctx) {
		// Without a theme reference, a line with no fill of its own converts to null.
		TxLn txLn = convertLn(ln, ctx.clrMap, null, ctx.theme);
		if (ln != null && ln.getFill() instanceof NofillNode) {
			txLn = new TxLn();
			txLn.strokeFill = new TxStrokeFill();
			txLn.strokeFill.noFill = true;
		}
		return txLn;
	}

	// ------------------------------------------------------------------ numbers

	private static float emuRaw(String s) {
		// Raw number with no unit conversion; missing or unreadable gives 0.
		return parseFloat(s, 0);
	}

	/** An EMU length in points; def (in EMU) when absent or not a number. */
	private static float emu(String s, float def) {
		return parseFloat(s, def) / EMU_PER_PT;
	}

	private static float parseFloat(String s, float def) {
		if (s == null)
			return def;
		try {
			// Surrounding spaces are trimmed, so " 12 " gives 12; null or unreadable text gives
			// def.
			return Float.parseFloat(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static int parseInt(String s, int def) {
		if (s == null)
			return def;
		try {
			// Decimals are not read: "1.5" gives def.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
