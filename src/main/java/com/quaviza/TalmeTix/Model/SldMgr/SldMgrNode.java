/*
 * Holds per-slide conversion state: the slide node, its relationship part, three colour mappings,
 * accumulated canvas script and a page number. Everything except the converter, context and page
 * number is kept as keyed properties. As the ChartThemeMgr, it passes colour, line and fill
 * conversion to static PPTX2HtmlConverter methods and takes the theme from the converter's file
 * node. Callers fill it through the set methods before chart code reads values back through the
 * getters.
 */
package com.quaviza.TalmeTix.Model.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartThemeMgr;
import com.quaviza.Model.FillColor.NofillNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;
import com.quaviza.Model.Scheme.ThemeNode;
import com.quaviza.TalmeTix.Model.SldMaster.CTColorMappingNode;
import com.quaviza.TalmeTix.Model.SldRelationShipPartNode;
import com.quaviza.TalmeTix.html.PPTX2HtmlConverter;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxStrokeFill;
import com.quaviza.common.ContextWrapper;

public class SldMgrNode extends BaseNode implements ChartThemeMgr{

	/**
	 * Property keys for the slide-level, layout and master colour mappings; each setter shares one
	 * key with its getter.
	 */
	public static  String TAG_KEY_ColorMapping = "TAG_KEY_ColorMapping";
	public static  String TAG_KEY_Layout_ColorMapping = "TAG_KEY_Layout_ColorMapping";
	public static  String TAG_KEY_Master_ColorMapping = "TAG_KEY_Master_ColorMapping";
	/**
	 * Must be assigned before getThemeNode is called, because that method dereferences it without
	 * a null check.
	 */
	public PPTX2HtmlConverter convert;
	/**
	 * Stays -1 until setPageId runs.
	 */
	private int mPageId = -1;
	private ContextWrapper mContext;

	public SldMgrNode(ContextWrapper context) {
		super();
		mContext = context;
	}

	public BaseNode getCanvasJsNode() {
		return getProperty("CanvasJs");
	}

	/**
	 * Creates the CanvasJs holder on first use, then appends each script to its value with nothing
	 * in between. Adding a() and then b() leaves a()b(), so any separator must be part of canvasJs
	 * itself.
	 */
	public void addCanvasJs(String canvasId, String canvasJs) {
		BaseNode bN = getProperty("CanvasJs");
		if (bN == null) {
			bN = new BaseNode();
			addProperty("CanvasJs", bN);
		}
		if (bN.value != null)
			bN.value = bN.value + canvasJs;
		else
			bN.value = canvasJs;

	}

	/**
	 * Reads the override from the stored slide; returns null if no slide has been set or the slide
	 * has no override.
	 */
	public CTColorMappingNode getOverrideClrMapping(){
		SldNode sld = getSlide();
		if (sld != null)
			return sld.getOverrideClrMapping();
		return null;
	}

	/**
	 * The cast means callers must pass a CTColorMappingNode or null; any other node type throws
	 * ClassCastException. The same applies to convertLn and convertFill.
	 */
	@Override
	public String getColorByNode(BaseNode child, BaseNode colorMapping, BaseNode phClr, ThemeNode themeNode){
		return PPTX2HtmlConverter.getColorByNode(child, (CTColorMappingNode)colorMapping, phClr, themeNode);
	}

	/**
	 * Returns the slide-level mapping stored by setColorMapping, not the layout or master mapping.
	 */
	@Override
	public CTColorMappingNode getColorMapping() {
		BaseNode bN = getProperty(TAG_KEY_ColorMapping);
		if (bN != null) {
			CTColorMappingNode ctcmNode = (CTColorMappingNode)bN;
			return ctcmNode;
		}
		return null;
	}

	@Override
	public ThemeNode getThemeNode() {
		return convert.pptxFileNode.getThemeNode();
	}

	@Override
	public TxLn convertLn(LinePropertiesNode ln, BaseNode colorMapping, BaseNode lnRef, ThemeNode themeNode) {
		TxLn txLn = PPTX2HtmlConverter.convertLn(ln, (CTColorMappingNode)colorMapping, lnRef, themeNode);
		// charts draw a default line where there is none: an <a:noFill/> line stays a no-fill line
		if (txLn == null && ln != null && ln.getFill() instanceof NofillNode) {
			txLn = new TxLn();
			txLn.strokeFill = new TxStrokeFill();
			txLn.strokeFill.noFill = true;
		}
		return txLn;
	}

	@Override
	public TxFill convertFill(BaseNode fill, BaseNode colorMapping, BaseNode fillRef, ThemeNode themeNode) {
		// Unlike the colour and line paths, fill conversion also receives the context given to the
		// constructor.
		return PPTX2HtmlConverter.convertFill(fill, (CTColorMappingNode)colorMapping, fillRef, themeNode, mContext);
	}

	@Override
	public ContextWrapper getContext() {
		return mContext;
	}

	public CTColorMappingNode getLayoutColorMapping() {
		BaseNode bN = getProperty(TAG_KEY_Layout_ColorMapping);
		if (bN != null) {
			CTColorMappingNode  ctcmNode = (CTColorMappingNode)bN;
			return ctcmNode;
		}
		return null;
	}

	public CTColorMappingNode getMasterColorMapping() {
		BaseNode bN = getProperty(TAG_KEY_Master_ColorMapping);
		if (bN != null) {
			CTColorMappingNode  ctcmNode = (CTColorMappingNode)bN;
			return ctcmNode;
		}
		return null;
	}

	public void setColorMapping(CTColorMappingNode node) {
		addProperty(TAG_KEY_ColorMapping, node);
	}

	public void setLayoutColorMapping(CTColorMappingNode node) {
		addProperty(TAG_KEY_Layout_ColorMapping, node);
	}

	public void setMasterColorMapping(CTColorMappingNode node) {
		addProperty(TAG_KEY_Master_ColorMapping, node);
	}

	/**
	 * Stored under its own key; getRelationShip casts it back to SldRelationShipPartNode.
	 */
	public void setRelationShip(BaseNode rels){
		addProperty("KEY_SlideMgr_RelationShip", rels);
	}

	public SldRelationShipPartNode getRelationShip(){
		BaseNode tmp = getProperty("KEY_SlideMgr_RelationShip");
		if (tmp != null)
			return (SldRelationShipPartNode)tmp;
		return null;
	}

	/**
	 * Read from the attribute Key_SlideLayout, unlike the other values, which are stored as
	 * properties.
	 */
	public String getSlideLayoutPath(){
		return getAttr("Key_SlideLayout");
	}

	/**
	 * Both overloads return null when no relationship part is set; the two-argument form also
	 * passes the type on to the part's lookup.
	 */
	public String getRelationShipPath(String sID){
		SldRelationShipPartNode rs = getRelationShip();
		if (rs != null)
			return rs.getPath(sID);
		return null;
	}

	public String getRelationShipPath(String sID, String type){
		SldRelationShipPartNode rs = getRelationShip();
		if (rs != null)
			return rs.getPath(sID, type);
		return null;
	}

	public void setSlide(BaseNode value){
		addProperty("KEY_SlideMgr_Slide", value);
	}

	public SldNode getSlide(){
		BaseNode tmp = getProperty("KEY_SlideMgr_Slide");
		if (tmp != null)
			return (SldNode)tmp;
		return null;
	}

	/**
	 * Stores id plus one, so setPageId(0) makes getPageId return 1.
	 */
	public void setPageId(int id) {
		mPageId = id+1;
	}

	public int getPageId() {
		return mPageId;
	}
}
