/*
 * Collects the fixed strings the model uses when reading Office Open XML parts: element and
 * attribute local names, namespace URIs, relationship type URIs, string keys, and a set of integer
 * node kind codes. Four static helpers work on these values. One maps a small namespace type code
 * to its URI. The other three rewrite package part paths, giving a part's folder, the location of
 * its relationships part, and a path with its ".." segments folded away. The helpers share no
 * state and can be called in any order, since each reads only its argument and the constants.
 */
package com.quaviza.Model;

/**
 * Every member is static and there is no instance state, so callers use the class name directly
 * and never need an object.
 */
public class NodeUtil {
	
	/**
	 * Local names for the DrawingML transform element and its parts: off carries x and y, and ext
	 * carries cx and cy. TAG_Cx holds the same text as TAG_CX further down, so either one compares
	 * equal to the same name.
	 */
	public final static String TAG_Xfrm 				= "xfrm";
	public static final String TAG_X             	= "x";
	public static final String TAG_Y             	= "y";
	public static final String TAG_W             	= "w";
	public static final String TAG_H             	= "h";
	public static final String TAG_Cx				= "cx";
	public static final String TAG_Cy				= "cy";
	public static final String TAG_Off				= "off";
	public static final String TAG_Ext				= "ext";

	/**
	 * Namespace URIs of the WordprocessingML, Word drawing, relationships, DrawingML and
	 * PresentationML schemas. NameSpace_VMLD has the form of a relationship type URI rather than
	 * an element namespace, even though it sits in this group.
	 */
	public final static String NameSpace_W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	public final static String NameSpace_WP = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
	public final static String NameSpace_R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	public final static String NameSpace_A = "http://schemas.openxmlformats.org/drawingml/2006/main";
	public final static String NameSpace_P = "http://schemas.openxmlformats.org/presentationml/2006/main";
	public final static String NameSpace_VMLD = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing";
	
	/**
	 * Small integer codes that getAttrUri turns into one of the URIs above. There are only four,
	 * for W, WP, R and P. NameSpace_A and NameSpace_VMLD have no code, so getAttrUri cannot return
	 * them.
	 */
	public final static int NameSpace_Type_W = 0;
	public final static int NameSpace_Type_WP = 1;
	public final static int NameSpace_Type_R = 2;
	public final static int NameSpace_Type_P = 3;


	/**
	 * In DrawingML text, typeface is the attribute that names the font, and latin, ea, cs and sym
	 * are the per-script font elements that carry it. TAG_A_CS holds the same text as TAG_Cs and
	 * TAG_Rfonts_cs, and TAG_A_Typeface matches TAG_Typeface.
	 */
	public final static String TAG_A_Typeface = "typeface";
	public final static String TAG_A_CS       = "cs";
	public final static String TAG_A_EA       = "ea";
	public final static String TAG_A_Latin    = "latin";
	public final static String TAG_A_SYM	  = "sym";

	/**
	 * Local name of the WordprocessingML element that holds field instruction text inside a run.
	 */
	public final static String TAG_InstrText = "instrText";

	/**
	 * Relationship type URIs, which are values of a relationship's Type attribute, not element
	 * names. The second one comes from a different schema base than the others, so a check that
	 * only looks at one base URI would not catch it.
	 */
	public final static String Relationship_Type_PPTX = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
	public final static String Relationship_Diagram_Drawing = "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing";
	/**
	 * Unlike the XML names around them, these are plain identifier strings whose only job is to be
	 * told apart. Their values are all distinct, so no two can stand for the same key.
	 */
	public final static String TAG_KEY_SlideMgr_NodesSlide = "KEY_SlideMgr_NodesSlide";
	public final static String TAG_KEY_SlideMgr_Slide = "KEY_SlideMgr_Slide";
	public final static String TAG_KEY_SlideMgr_SlideLayout = "KEY_SlideMgr_SlideLayout";
	public final static String TAG_KEY_SlideMgr_RelationShip = "KEY_SlideMgr_RelationShip";	
	public final static String TAG_Key_NotesSlide = "Key_NotesSlide";
	

	public final static String TAG_Key_SlideLayout = "Key_SlideLayout";	
	/**
	 * TAG_Key_Default_TableStyles and TAG_Key_TableStyles differ only by the word default in their
	 * text, so they stay separate keys.
	 */
	public final static String TAG_Key_Default_TableStyles = "TAG_Key_default_TableStyles";
	public final static String TAG_Key_TableStyles = "TAG_Key_TableStyles";
	/**
	 * Despite the Key prefix, this holds a relationship type URI, like TAG_Key_Type_Theme and the
	 * two below it.
	 */
	public final static String TAG_Key_Type_TableStyles = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
	
	public final static String TAG_Key_ImageMap = "Key_ImageMap";
	public final static String TAG_Key_PresentationPart = "Key_Presentation";
	public final static String TAG_Key_RootRelationShip = "Key_RootRelationShip";
	public final static String TAG_Key_PresentationRelationShipPart = "Key_PresentationRelationShip";
	
	public final static String TAG_Key_SldLayoutMap = "Key_SldLayoutMap";
	public final static String TAG_Key_SldMasterMap = "Key_SldMasterMap";
	public final static String TAG_Key_Theme = "TAG_Key_Theme";
	public final static String TAG_Key_TblStyleName = "TAG_Key_TblStyleName";
	
	/**
	 * Relationship type URIs for theme, slide layout and notes slide parts; each is compared with
	 * a Type attribute value rather than used as a key.
	 */
	public final static String TAG_Key_Type_Theme = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
	public final static String TAG_Key_Type_SlideLayout = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout";
	public final static String TAG_Key_Type_NotesSlide = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide";	
	
	/**
	 * Local names with no prefix, so they match a node's local name only. Some, such as tbl, pPr
	 * and rPr, exist in both WordprocessingML and DrawingML, and a match on the name alone does
	 * not tell the two schemas apart.
	 */
	public final static String TAG_Drawing = "drawing";
	public final static String TAG_Pic = "pic";
	public final static String TAG_OleObj = "oleObj";
	public final static String TAG_Choose = "choose";
	public final static String TAG_ExtLst = "extLst";
	public final static String TAG_Tbl        = "tbl";
	public final static String TAG_RPr        = "rPr";
	public final static String TAG_PPr        = "pPr";
	public final static String TAG_TxBody     = "txBody";
	public final static String TAG_Txbx     = "txbx";
	/**
	 * Cell border line elements of DrawingML tables: left, right, top and bottom, plus the two
	 * diagonals from top-left to bottom-right and from bottom-left to top-right.
	 */
	public final static String TAG_LnL        = "lnL";
	public final static String TAG_LnR        = "lnR";
	public final static String TAG_LnT        = "lnT";
	public final static String TAG_LnB        = "lnB";
	public final static String TAG_LnTlToBr        = "lnTlToBr";
	public final static String TAG_LnBlToTr        = "lnBlToTr";
	public final static String TAG_InsideH        = "insideH";
	public final static String TAG_InsideV        = "insideV";
	public final static String TAG_TblGrid    = "tblGrid";
	public final static String TAG_GridCol    = "gridCol";
	public final static String TAG_SolidFill  = "solidFill";
	public final static String TAG_TcPr  = "tcPr";
	/**
	 * TAG_Color_R and TAG_Color_B hold the same text as TAG_R and TAG_B. TAG_Color_Hue,
	 * TAG_Color_Sat and TAG_Color_Lum match TAG_Hue, TAG_Sat and TAG_Lum, so each pair compares
	 * equal.
	 */
	public final static String TAG_Color       = "color";
	public final static String TAG_Color_R     = "r";
	public final static String TAG_Color_G     = "g";
	public final static String TAG_Color_B     = "b";
	public final static String TAG_Color_Hue   = "hue";
	public final static String TAG_Color_Sat   = "sat";
	public final static String TAG_Color_Lum   = "lum";
	
	/**
	 * Merge markers for DrawingML table cells: hMerge and vMerge flag a cell covered by a
	 * neighbour, while gridSpan and rowSpan give how many columns or rows a cell spans.
	 */
	public final static String TAG_HMerge = "hMerge";
	public final static String TAG_VMerge = "vMerge";
	public final static String TAG_GridSpan = "gridSpan";
	
	public final static String TAG_RowSpan        = "rowSpan";
	/**
	 * Corner cell parts of a table style, named by compass direction: north-west, south-east,
	 * north-east and south-west.
	 */
	public final static String TAG_NwCell        = "nwCell";
	public final static String TAG_SeCell        = "seCell";
	public final static String TAG_NeCell        = "neCell";
	public final static String TAG_SwCell        = "swCell";
	public final static String TAG_Hlink     = "hlink";
	public final static String TAG_FolHlink  = "folHlink";

	/**
	 * Attribute names of a Relationship element in a .rels part. Id and Type are capitalised here,
	 * while TAG_Id and TAG_Type below hold lowercase text. XML names are case-sensitive, so the
	 * two sets never match each other's attributes.
	 */
	public final static String TAG_Relationship_Id            	= "Id";
	public final static String TAG_Relationship_Type          	= "Type";
	public final static String TAG_Relationship_Target        	= "Target";
	public final static String TAG_RId			    = "rId";
	public final static String TAG_R			    = "r";
	public final static String TAG_Relationship_TargetMode    	= "TargetMode";
	
	
	/**
	 * Root and entry element names of a .rels part; both begin with a capital letter, unlike the
	 * DrawingML names.
	 */
	public final static String TAG_Relationships 	= "Relationships";
	public final static String TAG_Relationship  	= "Relationship";

	
	/**
	 * Text defaults of a presentation: defPPr holds the default paragraph properties, and lvl1pPr
	 * through lvl9pPr hold the properties for outline levels one to nine.
	 */
	public final static String TAG_DefaultTextStyle 	= "defaultTextStyle";
	public final static String TAG_DefPPr           	= "defPPr";
	public final static String TAG_Lvl1pPr           	= "lvl1pPr";
	public final static String TAG_Lvl2pPr           	= "lvl2pPr";
	public final static String TAG_Lvl3pPr           	= "lvl3pPr";
	public final static String TAG_Lvl4pPr           	= "lvl4pPr";
	public final static String TAG_Lvl5pPr           	= "lvl5pPr";
	public final static String TAG_Lvl6pPr           	= "lvl6pPr";
	public final static String TAG_Lvl7pPr           	= "lvl7pPr";
	public final static String TAG_Lvl8pPr           	= "lvl8pPr";
	public final static String TAG_Lvl9pPr           	= "lvl9pPr";
	public final static String TAG_PresLayoutVars    	= "presLayoutVars";
	public final static String TAG_DefTabSz          	= "defTabSz";
	/**
	 * List elements of the presentation part and their entries. Each list element wraps entry
	 * elements that point at other parts through a relationship id.
	 */
	public final static String TAG_SldLayoutIdLst    	= "sldLayoutIdLst";
	public final static String TAG_SldLayoutId       	= "sldLayoutId";
	public final static String TAG_SldMasterIdLst    	= "sldMasterIdLst";
	public final static String TAG_SldMasterId       	= "sldMasterId";
	public final static String TAG_NotesMasterIdLst    	= "notesMasterIdLst";
	public final static String TAG_NotesMasterId       	= "notesMasterId";
	public final static String TAG_NotesSz       	= "notesSz";
	
	public final static String TAG_Frame = "frame";
	/**
	 * Diagram data model names: dataModel holds a ptLst of pt elements and a cxnLst of cxn
	 * elements.
	 */
	public final static String TAG_DataModel	= "dataModel";
	public final static String TAG_DataModelExt	= "dataModelExt";
	public final static String TAG_PtLst	= "ptLst";
	public final static String TAG_Pt	= "pt";
	public final static String TAG_CxnLst	= "cxnLst";
	public final static String TAG_Cxn	= "cxn";
	public final static String TAG_ParTrans	= "parTrans";
	public final static String TAG_SibTrans	= "sibTrans";
	
	
	/**
	 * Four spellings of on/off attribute values: the digits 0 and 1 and the words yes and true.
	 * String.equals is case-sensitive, so text such as "TRUE" does not equal Value_OnOff_True.
	 */
	public final static String Value_OnOff_0 	= "0";
	public final static String Value_OnOff_1 	= "1";
	public final static String Value_OnOff_On 		= "yes";
	public final static String Value_OnOff_True 	= "true";

	/**
	 * Name of the val attribute, which many property elements use to carry their single value.
	 */
	public final static String TAG_Val  			= "val";

	/**
	 * Integer codes for node kinds, numbered 0 to 22 with no gaps or repeats. Each value lies
	 * inside the -128 to 127 range that Integer boxing caches, so boxing the same int always
	 * yields the same object.
	 */
	public static Integer Node_None 	  				= 0;
	public static Integer Node_Body 	  				= 1;
	public static Integer Node_P 	  					= 2;
	public static Integer Node_R 	  					= 3;
	public static Integer Node_T 	  					= 4;
	public static Integer Node_Tbl 	  					= 5;
	public static Integer Node_Tr 	  					= 6;
	public static Integer Node_Tc 	  					= 7;
	public static Integer Node_Inline 	  				= 8;
	public static Integer Node_Anchor 	  				= 9;
	public static Integer Node_DocPr 	  				= 10;
	public static Integer Node_Pic 	  					= 11;
	public static Integer Node_Drawing 	  				= 12;
	public static Integer Node_BlipFill 	  			= 13;
	public static Integer Node_Blip 	  				= 14;
	public static Integer Node_Hyperlink 	  			= 15;
	/**
	 * The chart codes take 16, 17 and 18 to 21. Node_Chart itself is 18, after its axis codes, so
	 * the values do not follow parent-before-child order.
	 */
	public static Integer Node_Chart_ValAx 	  			= 16;
	public static Integer Node_Chart_CatAx 	  			= 17;

	public static Integer Node_Chart 	  				= 18;
	public static Integer Node_Chart_Ser 	  			= 19;
	public static Integer Node_Chart_Layout 	  		= 20;
	public static Integer Node_Chart_AXIdx 	  			= 21;

	
	/**
	 * Node_SYM takes 22, the highest code; any new kind needs a value not already used above to
	 * keep the codes unique.
	 */
	public static Integer Node_SYM 	  			= 22;
	

	public final static String TAG_Blip          	= "blip";

	public final static String TAG_Cat          	= "cat";
	public final static String TAG_Value          	= "value";
	

	/**
	 * Unlike the other names, these include the w14 prefix. They therefore match a qualified name
	 * as written in the document, not a local name. A document that binds that namespace to a
	 * different prefix would not match them.
	 */
	public final static String TAG_W14Algn = "w14:algn";
	public final static String TAG_W14Sx = "w14:sx";
	public final static String TAG_W14Sy = "w14:sy";
	public final static String TAG_W14Kx = "w14:kx";
	public final static String TAG_W14Ky = "w14:ky";
	public final static String TAG_W14Dir = "w14:dir";
	public final static String TAG_W14Dist = "w14:dist";
	public final static String TAG_W14BlurRad = "w14:blurRad"; 
	public final static String TAG_W14W = "w14:w";

	/**
	 * WordprocessingML run property names: sz and szCs give the size for ordinary and
	 * complex-script text, and rFonts carries ascii, hAnsi, eastAsia and cs to pick a font for
	 * each character range, with hint choosing among them.
	 */
	public final static String TAG_Shd = "shd";
	public final static String TAG_SldLayout = "sldLayout";
	public final static String TAG_Top = "top";
	public final static String TAG_Sz = "sz";
	public final static String TAG_Szcs = "szCs";
	public final static String TAG_U = "u";
	public final static String TAG_ThemeColor = "themeColor";
	public final static String TAG_Rfonts = "rFonts";
	public final static String TAG_Rfonts_cs = "cs";
	public final static String TAG_Rfonts_ascii = "ascii";
	public final static String TAG_Rfonts_hAnsi = "hAnsi";
	public final static String TAG_Rfonts_eastAsia = "eastAsia";
	public final static String TAG_Rfonts_hint = "hint";
	
	/**
	 * Picture and shape geometry names: srcRect holds a picture's crop, prstGeom picks a preset
	 * shape through its prst attribute, and avLst holds that shape's adjust values.
	 */
	public final static String TAG_SrcRect		= "srcRect";
	public final static String TAG_PrstGeom		= "prstGeom";
	public final static String TAG_Prst			= "prst";
	public final static String TAG_AvLst			= "avLst";
	

	public final static String TAG_Left = "left";
	public final static String TAG_Right = "right";
	public final static String TAG_upright = "upright";

	public final static String TAG_Style = "style";
	public final static String TAG_Name = "name";

	public final static String TAG_SLIDNUM = "slidenum";
	public final static String TAG_LANG = "lang";


	public final static String TAG_Id = "id";
	
	public final static String TAG_Type = "type";
	public final static String TAG_Orient = "orient";
	
	
	/**
	 * Structure of a slide part: sld holds cSld, cSld holds spTree, and the tree's own group
	 * properties sit in nvGrpSpPr and grpSpPr. clrMapOvr sits beside cSld.
	 */
	public final static String TAG_Sld = "sld";
	public final static String TAG_CSld = "cSld";
	public final static String TAG_ClrMapOvr = "clrMapOvr";
	public final static String TAG_SpTree = "spTree";
	public final static String TAG_NvGrpSpPr = "nvGrpSpPr";
	public final static String TAG_GrpSpPr = "grpSpPr";
	public final static String TAG_NvPr = "nvPr";
	
	/**
	 * Paragraph and text element names, shared by WordprocessingML and DrawingML.
	 */
	public final static String TAG_P = "p";

	public final static String TAG_T = "t";


	public final static String TAG_Algn = "algn";
	public final static String TAG_TextOutline = "textOutline";
	

	/**
	 * TAG_B holds the same text as TAG_Color_B, so both compare equal to the same name.
	 */
	public final static String TAG_Pos = "pos";
	public final static String TAG_B = "b";
	public final static String TAG_G = "g";
	


	public final static String TAG_Alpha = "alpha";

	
	/**
	 * chOff and chExt give a group shape's child coordinate space, which the group's own off and
	 * ext map onto.
	 */
	public final static String TAG_CNvGrpSpPr = "cNvGrpSpPr";
	public final static String TAG_ChOff = "chOff";
	public final static String TAG_ChExt = "chExt";
	
	
	/**
	 * Names for connector shapes: nvCxnSpPr holds the non-visual properties, cNvPr holds the id
	 * and name, and cxnSp is the connector element.
	 */
	public final static String TAG_NvCxnSpPr = "nvCxnSpPr";
	public final static String TAG_CNvPr = "cNvPr";
	
	/**
	 * Line end and dash names: prstDash picks a preset dash pattern, and headEnd and tailEnd
	 * describe the arrowheads at each end of a line.
	 */
	public final static String TAG_PrstDash = "prstDash";
	public final static String TAG_HeadEnd = "headEnd";
	public final static String TAG_TailEnd = "tailEnd";
	
	
	public final static String TAG_Cmpd = "cmpd";
	public final static String TAG_Idx = "idx";
	public final static String TAG_CxnSp = "cxnSp";
	
	
	public final static String TAG_NvSpPr = "nvSpPr";
	public final static String TAG_CNvSpPr = "cNvSpPr";

	/**
	 * From here down to the end of the constants, entries are sorted by constant name in character
	 * order, with uppercase before lowercase. That is why TAG_BIns comes before TAG_Band1H and why
	 * custGeom, fgClr and vert come last. A new entry keeps the order if placed by the same rule.
	 */
	public final static String TAG_Accent1 = "accent1";
	public final static String TAG_Accent2 = "accent2";
	public final static String TAG_Accent3 = "accent3";
	public final static String TAG_Accent4 = "accent4";
	public final static String TAG_Accent5 = "accent5";
	public final static String TAG_Accent6 = "accent6";
	public final static String TAG_AdjLst = "adjLst";
	public final static String TAG_Alg = "alg";
	public final static String TAG_AlphaMod = "alphaMod";
	public final static String TAG_AlphaOff = "alphaOff";
	/**
	 * AlternateContent and Fallback are written with a capital first letter, unlike the other
	 * names. Since XML matching is case-sensitive, the capital letter must stay.
	 */
	public final static String TAG_AlternateContent = "AlternateContent";
	public final static String TAG_Anchor = "anchor";
	public final static String TAG_AnchorCtr = "anchorCtr";
	public final static String TAG_Ang = "ang";
	public final static String TAG_BIns = "bIns";
	public final static String TAG_Band1H = "band1H";
	public final static String TAG_Band1V = "band1V";
	public final static String TAG_Band2H = "band2H";
	public final static String TAG_Band2V = "band2V";
	public final static String TAG_BandCol = "bandCol";
	public final static String TAG_BandRow = "bandRow";
	public final static String TAG_Bdr = "bdr";
	public final static String TAG_Bevel = "bevel";
	public final static String TAG_Bg = "bg";
	public final static String TAG_Bg1 = "bg1";
	public final static String TAG_Bg2 = "bg2";
	public final static String TAG_BgClr = "bgClr";
	public final static String TAG_BgFillStyleLst = "bgFillStyleLst";
	public final static String TAG_BgPr = "bgPr";
	public final static String TAG_BgRef = "bgRef";
	public final static String TAG_BlipFill = "blipFill";
	public final static String TAG_Blue = "blue";
	public final static String TAG_BlueMod = "blueMod";
	public final static String TAG_BlueOff = "blueOff";
	public final static String TAG_BodyPr = "bodyPr";
	public final static String TAG_BodyStyle = "bodyStyle";
	public final static String TAG_Bottom = "bottom";
	public final static String TAG_Br = "br";
	public final static String TAG_Bright = "bright";
	public final static String TAG_BuAutoNum = "buAutoNum";
	public final static String TAG_BuBlip = "buBlip";
	public final static String TAG_BuChar = "buChar";
	public final static String TAG_BuClr = "buClr";
	public final static String TAG_BuClrTx = "buClrTx";
	public final static String TAG_BuFont = "buFont";
	public final static String TAG_BuNone = "buNone";
	public final static String TAG_BuSzPct = "buSzPct";
	public final static String TAG_BuSzPts = "buSzPts";
	public final static String TAG_BuSzTx = "buSzTx";
	public final static String TAG_BwMode = "bwMode";
	public final static String TAG_CNvGraphicFramePr = "cNvGraphicFramePr";
	public final static String TAG_CX = "cx";
	public final static String TAG_CY = "cy";
	public final static String TAG_Cap = "cap";
	public final static String TAG_CatLst = "catLst";
	public final static String TAG_Cell3D = "cell3D";
	public final static String TAG_Char = "char";
	public final static String TAG_Charset = "charset";
	public final static String TAG_Chart = "chart";
	public final static String TAG_ClrChange = "clrChange";
	public final static String TAG_ClrData = "clrData";
	public final static String TAG_ClrFrom = "clrFrom";
	public final static String TAG_ClrMap = "clrMap";
	public final static String TAG_ClrScheme = "clrScheme";
	public final static String TAG_ClrSchemeMapping = "clrSchemeMapping";
	public final static String TAG_ClrTo = "clrTo";
	public final static String TAG_Comp = "comp";
	public final static String TAG_Constr = "constr";
	public final static String TAG_ConstrLst = "constrLst";
	public final static String TAG_Contrast = "contrast";
	public final static String TAG_Control = "control";
	public final static String TAG_Controls = "controls";
	public final static String TAG_Cs = "cs";
	public final static String TAG_Cstate = "cstate";
	public final static String TAG_CustDash = "custDash";
	public final static String TAG_Def = "def";
	public final static String TAG_DefRPr = "defRPr";
	public final static String TAG_Descr = "descr";
	public final static String TAG_Dk1 = "dk1";
	public final static String TAG_Dk2 = "dk2";
	public final static String TAG_Dm = "dm";
	public final static String TAG_Dpi = "dpi";
	public final static String TAG_Dstrike = "dstrike";
	public final static String TAG_DuoTone = "duotone";
	public final static String TAG_Effect = "effect";
	public final static String TAG_EffectRef = "effectRef";
	public final static String TAG_Else = "else";
	public final static String TAG_Embed = "embed";
	public final static String TAG_EndParaRPr = "endParaRPr";
	public final static String TAG_Fallback = "Fallback";
	public final static String TAG_FgClr = "fgClr";
	public final static String TAG_Fill = "fill";
	public final static String TAG_FillClrLst = "fillClrLst";
	public final static String TAG_FillRect = "fillRect";
	public final static String TAG_FillRef = "fillRef";
	public final static String TAG_FillStyleLst = "fillStyleLst";
	public final static String TAG_FillToRect = "fillToRect";
	public final static String TAG_FirstCol = "firstCol";
	public final static String TAG_FirstRow = "firstRow";
	public final static String TAG_Fld = "fld";
	public final static String TAG_Flip = "flip";
	public final static String TAG_FlipH = "flipH";
	public final static String TAG_FlipV = "flipV";
	public final static String TAG_Fmla = "fmla";
	public final static String TAG_FmtScheme = "fmtScheme";
	public final static String TAG_Font = "font";
	public final static String TAG_FontAlgn = "fontAlgn";
	public final static String TAG_FontRef = "fontRef";
	public final static String TAG_FontScale = "fontScale";
	public final static String TAG_ForEach = "forEach";
	public final static String TAG_Gamma = "gamma";
	public final static String TAG_Gd = "gd";
	public final static String TAG_GradFill = "gradFill";
	public final static String TAG_Graphic = "graphic";
	public final static String TAG_GraphicData = "graphicData";
	public final static String TAG_GraphicFrame = "graphicFrame";
	public final static String TAG_GraphicFrameLocks = "graphicFrameLocks";
	public final static String TAG_Gray = "gray";
	public final static String TAG_GraySCL = "grayscl";
	public final static String TAG_Green = "green";
	public final static String TAG_GreenMod = "greenMod";
	public final static String TAG_GreenOff = "greenOff";
	public final static String TAG_GrpFill = "grpFill";
	public final static String TAG_GrpSp = "grpSp";
	public final static String TAG_Gs = "gs";
	public final static String TAG_GsLst = "gsLst";
	public final static String TAG_HasCustomPrompt = "hasCustomPrompt";
	public final static String TAG_Hidden = "hidden";
	public final static String TAG_Highlight = "highlight";
	public final static String TAG_HlinkClick = "hlinkClick";
	public final static String TAG_HlinkHover = "hlinkHover";
	public final static String TAG_HorzOverFlow = "horzOverflow";
	public final static String TAG_HslClr = "hslClr";
	public final static String TAG_Hue = "hue";
	public final static String TAG_HueMod = "hueMod";
	public final static String TAG_HueOff = "hueOff";
	public final static String TAG_I = "i";
	public final static String TAG_If = "if";
	public final static String TAG_Indent = "indent";
	public final static String TAG_Inv = "inv";
	public final static String TAG_InvGamma = "invGamma";
	public final static String TAG_IsPhoto = "isPhoto";
	public final static String TAG_L = "l";
	public final static String TAG_LIns = "lIns";
	public final static String TAG_LastClr = "lastClr";
	public final static String TAG_LastCol = "lastCol";
	public final static String TAG_LastRow = "lastRow";
	public final static String TAG_LayoutDef = "layoutDef";
	public final static String TAG_LayoutNode = "layoutNode";
	public final static String TAG_Leader = "leader";
	public final static String TAG_Len = "len";
	public final static String TAG_Lim = "lim";
	public final static String TAG_Lin = "lin";
	public final static String TAG_LinClrLst = "linClrLst";
	public final static String TAG_Link = "link";
	public final static String TAG_Ln = "ln";
	public final static String TAG_LnRef = "lnRef";
	public final static String TAG_LnSpc = "lnSpc";
	public final static String TAG_LnSpcReduction = "lnSpcReduction";
	public final static String TAG_LnStyleLst = "lnStyleLst";
	public final static String TAG_Lo = "lo";
	public final static String TAG_LockedCanvas = "lockedCanvas";
	public final static String TAG_LstStyle = "lstStyle";
	public final static String TAG_Lt1 = "lt1";
	public final static String TAG_Lt2 = "lt2";
	public final static String TAG_Lum = "lum";
	public final static String TAG_LumMod = "lumMod";
	public final static String TAG_LumOff = "lumOff";
	public final static String TAG_Lvl = "lvl";
	public final static String TAG_MarB = "marB";
	public final static String TAG_MarL = "marL";
	public final static String TAG_MarR = "marR";
	public final static String TAG_MarT = "marT";
	public final static String TAG_MasterClrMapping = "masterClrMapping";
	public final static String TAG_MatchingName = "matchingName";
	public final static String TAG_Miter = "miter";
	public final static String TAG_NoAdjustHandles = "noAdjustHandles";
	public final static String TAG_NoAutofit = "noAutofit";
	public final static String TAG_NoChangeArrowHeads = "noChangeArrowHeads";
	public final static String TAG_NoChangeAspect = "noChangeAspect";
	public final static String TAG_NoChangeShapeType = "noChangeShapeType";
	public final static String TAG_NoEditPoints = "noEditPoints";
	public final static String TAG_NoFill = "noFill";
	public final static String TAG_NoGrp = "noGrp";
	public final static String TAG_NoMove = "noMove";
	public final static String TAG_NoResize = "noResize";
	public final static String TAG_NoRot = "noRot";
	public final static String TAG_NoSelect = "noSelect";
	public final static String TAG_NoTextEdit = "noTextEdit";
	public final static String TAG_NormAutofit = "normAutofit";
	public final static String TAG_NumFmt = "numFmt";
	public final static String TAG_NvGraphicFramePr = "nvGraphicFramePr";
	public final static String TAG_NvPicPr = "nvPicPr";
	/**
	 * These values are all lowercase, as are TAG_SLIDNUM and TAG_GraySCL. They match only names
	 * written entirely in lowercase, whatever the constant name's casing suggests.
	 */
	public final static String TAG_OffsetX = "offsetx";
	public final static String TAG_OffsetY = "offsety";
	public final static String TAG_OtherStyle = "otherStyle";
	public final static String TAG_OverrideClrMapping = "overrideClrMapping";
	public final static String TAG_Panose = "panose";
	public final static String TAG_ParOf = "parOf";
	public final static String TAG_Path = "path";
	public final static String TAG_Path_Circle = "circle";
	public final static String TAG_Path_Rect = "rect";
	public final static String TAG_Path_Shape = "shape";
	public final static String TAG_PattFill = "pattFill";
	public final static String TAG_Ph = "ph";
	public final static String TAG_PitchFamily = "pitchFamily";
	public final static String TAG_PrSet = "prSet";
	public final static String TAG_PresOf = "presOf";
	public final static String TAG_PresParOf = "presParOf";
	public final static String TAG_Presentation = "presentation";
	public final static String TAG_Preserve = "preserve";
	public final static String TAG_PrstClr = "prstClr";
	public final static String TAG_Qs = "qs";
	public final static String TAG_RIns = "rIns";
	public final static String TAG_RPrChange = "rPrChange";
	public final static String TAG_RStyle = "rStyle";
	public final static String TAG_Red = "red";
	public final static String TAG_RedMod = "redMod";
	public final static String TAG_RedOff = "redOff";
	public final static String TAG_RelId = "relId";
	public final static String TAG_RelIds = "relIds";
	public final static String TAG_Rot = "rot";
	public final static String TAG_RotWithShape = "rotWithShape";
	public final static String TAG_Round = "round";
	public final static String TAG_Rtl = "rtl";
	public final static String TAG_Rule = "rule";
	public final static String TAG_RuleLst = "ruleLst";
	public final static String TAG_SampData = "sampData";
	public final static String TAG_Sat = "sat";
	public final static String TAG_SatMod = "satMod";
	public final static String TAG_SatOff = "satOff";
	public final static String TAG_Scaled = "scaled";
	public final static String TAG_SchemeClr = "schemeClr";
	public final static String TAG_ScrgbClr = "scrgbClr";
	public final static String TAG_Shade = "shade";
	public final static String TAG_Shadow = "shadow";
	public final static String TAG_Shape = "shape";
	public final static String TAG_ShowMasterPhAnim = "showMasterPhAnim";
	public final static String TAG_ShowMasterSp = "showMasterSp";
	public final static String TAG_SldId = "sldId";
	public final static String TAG_SldIdLst = "sldIdLst";
	public final static String TAG_SldMaster = "sldMaster";
	public final static String TAG_SldSz = "sldSz";
	public final static String TAG_Sp = "sp";
	public final static String TAG_SpAutoFit = "spAutoFit";
	public final static String TAG_SpLocks = "spLocks";
	public final static String TAG_SpPr = "spPr";
	public final static String TAG_Space = "space";
	public final static String TAG_Spacing = "spacing";
	public final static String TAG_SpcAft = "spcAft";
	public final static String TAG_SpcBef = "spcBef";
	public final static String TAG_SpcPct = "spcPct";
	public final static String TAG_SpcPts = "spcPts";
	public final static String TAG_SrgbClr = "srgbClr";
	public final static String TAG_StartAt = "startAt";
	public final static String TAG_Stretch = "stretch";
	public final static String TAG_Strike = "strike";
	public final static String TAG_StyleData = "styleData";
	public final static String TAG_StyleDef = "styleDef";
	public final static String TAG_StyleId = "styleId";
	public final static String TAG_StyleLbl = "styleLbl";
	public final static String TAG_StyleName = "styleName";
	public final static String TAG_Sx = "sx";
	public final static String TAG_Sy = "sy";
	public final static String TAG_SysClr = "sysClr";
	public final static String TAG_TIns = "tIns";
	public final static String TAG_TableStyle = "tableStyle";
	public final static String TAG_TableStyleId = "tableStyleId";
	public final static String TAG_Tabs = "tabs";
	public final static String TAG_TblBg = "tblBg";
	public final static String TAG_TblPr = "tblPr";
	public final static String TAG_TblStyle = "tblStyle";
	public final static String TAG_TblStyleLst = "tblStyleLst";
	public final static String TAG_Tc = "tc";
	public final static String TAG_TcBdr = "tcBdr";
	public final static String TAG_TcStyle = "tcStyle";
	public final static String TAG_TcTxStyle = "tcTxStyle";
	public final static String TAG_Theme = "theme";
	public final static String TAG_ThemeElements = "themeElements";
	public final static String TAG_ThemeFill = "themeFill";
	public final static String TAG_ThemeFillShade = "themeFillShade";
	public final static String TAG_ThemeFillTint = "themeFillTint";
	public final static String TAG_ThemeShade = "themeShade";
	public final static String TAG_ThemeTint = "themeTint";
	public final static String TAG_Tile = "tile";
	public final static String TAG_TileRect = "tileRect";
	public final static String TAG_Tint = "tint";
	public final static String TAG_TitleStyle = "titleStyle";
	public final static String TAG_Tl2br = "tl2br";
	public final static String TAG_Tr = "tr";
	public final static String TAG_Tr2bl = "tr2bl";
	public final static String TAG_Tx = "tx";
	public final static String TAG_Tx1 = "tx1";
	public final static String TAG_Tx2 = "tx2";
	public final static String TAG_TxBox = "txBox";
	public final static String TAG_TxSp = "txSp";
	public final static String TAG_TxStyles = "txStyles";
	public final static String TAG_TxXfrm = "txXfrm";
	public final static String TAG_Ty = "ty";
	public final static String TAG_Typeface = "typeface";
	public final static String TAG_UseBgFill = "useBgFill";
	public final static String TAG_UserDrawn = "userDrawn";
	public final static String TAG_Vanish = "vanish";
	public final static String TAG_VarLst = "varLst";
	public final static String TAG_Vert = "vert";
	public final static String TAG_VertAlign = "vertAlign";
	public final static String TAG_Wgp = "wgp";
	public final static String TAG_WholeTbl = "wholeTbl";
	public final static String TAG_Wpc = "wpc";
	public final static String TAG_Wrap = "wrap";
	public final static String TAG_Wsp = "wsp";
	/**
	 * Carries the xml prefix, which the XML standard itself binds. The prefix is therefore the
	 * same in every document, and TAG_Preserve is the value that keeps whitespace.
	 */
	public final static String TAG_XmlSpace = "xml:space";
	/**
	 * TAG_fgClr and TAG_vert hold the same text as TAG_FgClr and TAG_Vert, and TAG_Shape matches
	 * TAG_Path_Shape, so either constant of each pair can be used.
	 */
	public final static String TAG_custGeom = "custGeom";
	public final static String TAG_fgClr = "fgClr";
	public final static String TAG_vert = "vert";
	
	/**
	 * Maps a namespace type code to its URI by testing the four codes in turn. Because the codes
	 * are distinct, at most one branch can match, and the order of tests does not change the
	 * result. For example, 2 returns NameSpace_R, while 4 or -1 falls through to the end.
	 */
	public static String getAttrUri(int type) {
		if(type == NameSpace_Type_WP){
			return NameSpace_WP;
		}else if(type == NameSpace_Type_R){
			return NameSpace_R;
		}else if(type == NameSpace_Type_W){
			return NameSpace_W;
		}else if(type == NameSpace_Type_P){
			return NameSpace_P;
		}
		// Unknown codes get a single asterisk, never null, so a null check cannot detect an
		// unknown code.
		return "*";
	}
	
	/**
	 * Returns everything before the last slash of a part name. For example, "slides/slide1.xml"
	 * gives "slides" and "../media/image2.png" gives "../media". A name with no slash, or whose
	 * only slash is its first character as in "/a.xml", gives the empty string. A null target
	 * throws NullPointerException at lastIndexOf.
	 */
	public static String getPath(String target){
		int end = target.lastIndexOf("/");
		// With no slash, end is -1, and substring(0, -1) would throw
		// StringIndexOutOfBoundsException. The test guards against that. At end 0, both branches
		// give the empty string.
		if(end > 0){
			String path = target.substring(0, end);
			return path;
		}		
		return "";
	}
	
	public final static String TAG_Show = "show";

	/**
	 * Builds the path of a part's relationships file by putting a _rels folder beside the part and
	 * appending .rels to the part's file name. For example, "slides/slide3.xml" splits at index 6
	 * into "slides" and "slide3.xml", giving "slides/_rels/slide3.xml.rels". A name without a
	 * slash, such as "presentation.xml", gives "_rels/presentation.xml.rels".
	 */
	public static String getRelationShipPath(String target){
		String result;
		int end = target.lastIndexOf("/");
		if(end > 0){
			// For any end above zero this is the same folder string getPath returns for the same
			// target, so the two methods agree on where a part lives.
			String realtivePath = target.substring(0, end);
			String targetName = target.substring(end + 1, target.length());
			result = realtivePath + "/_rels/" + targetName + ".rels";
		}else{
			result = "_rels/" + target + ".rels";
		}
		return result;
	}
	
	// Resolves ".." segments by dropping each one together with the segment before it
	public static String formatPath(String target){
		// Segments are prepended one at a time, walking from the last to the first. An empty input
		// splits into one empty segment and comes back as the empty string.
		String result = "";
		// String.split drops trailing empty strings but keeps leading and inner ones. So "a/b/"
		// returns "a/b", "/a/b" keeps a leading empty segment and returns "/a/b", and "a//b" keeps
		// its double slash.
		String []patherName = target.split("/");
		int skip = 0;
		// Walking right to left counts a ".." before reaching the segment it cancels. For example,
		// "ppt/slides/../media/image1.png" keeps image1.png and media, then the ".." sets skip to
		// 1, slides is dropped as skip returns to 0, and ppt is kept, giving
		// "ppt/media/image1.png".
		for(int i = patherName.length - 1; i >= 0; i --){
			String name = patherName[i];
			// Skips the ".." itself and counts it, so that the next real segment before it is
			// skipped too. Each ".." removes exactly one earlier segment.
			if(name.equalsIgnoreCase("..")){
				skip ++;
				continue;
			}
			// Consecutive ".." segments stack up: in "a/b/../../c", skip reaches 2, and both b and
			// a are dropped, leaving "c". When there are more ".." segments than segments before
			// them, the extra ones are dropped without error, so "../x" becomes "x".
			if(skip > 0){
				skip --;
				continue;
			}
			// Only ".." is special. Single dots and empty segments are kept, so "a/./b" comes back
			// unchanged.
			if(result.length() == 0){
				result = name;
			}else{
				result = name + "/" + result;
			}
		}
		// The result starts with a slash only when the input did, and it is empty when every
		// segment is cancelled, as for "a/..".
		return result;
	}
	
}
