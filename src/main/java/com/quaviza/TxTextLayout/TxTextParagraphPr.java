/*
 * Holds a paragraph's layout properties as public fields: spacing, alignment, indents, tabs,
 * shading, and default run and paragraph-mark formats. copy pulls most of them from another
 * instance. reBuiltIndent lets a hanging indent override a first-line indent. getDrawShdColor
 * resolves the shading fields to a single colour int and caches it in drawedShdColor.
 * resetPPrTabInfo clears the tab fields tabRun, tabWidth, tabJc and tabSpaceWidthBefore.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Color;
import android.util.Log;

import com.quaviza.TxShape.TxBordersStyle;
import com.quaviza.common.CommonUtils;

import java.util.ArrayList;

public class TxTextParagraphPr {
	public float lnSpc = 0; // 行距
	public float spcBef = 0; // 段前距离
	public float spcAft = 0.0f; // 段后距离
	public boolean spcBefAuto = false;
	public boolean spcAftAuto = false;
	public static int Alignment_Default = -1; // 未设置Alignment
	public static int Alignment_Left = 1; // 左对齐
	public static int Alignment_Right = 2; // 右对齐
	public static int Alignment_Center = 3; // 居中
	public static int Alignment_Justify = 4; // 两端对齐
	public static int Alignment_Distribute = 5; // 分散对齐
	/**
	 * algn starts at Alignment_Default (-1), so "not set" stays distinct from an explicit
	 * Alignment_Left (1).
	 */
	public int algn = Alignment_Default;
	public float defTabSz = 0; // 默认Tab长度
	public TxTextRunPr defaultRunPr = new TxTextRunPr(); // 默认的TxTextRunPr
	public TxTextRunPr defaultPMark = new TxTextRunPr(); // 默认的TxTextRunPr
	public TxTextBullet bullet = null; // 段首字符
	public TxBordersStyle bordersStyle = null; // 边框样式

	public String pageBreakAfter = "auto";
	public boolean pageBreakBefore = false;
	public boolean snapToGrid = true;

	public float linePitch = 20.8f;
	public TxParagraphIndent mPIndent = new TxParagraphIndent(); // 缩进
	public float dyaline = 16; // 行距
	public float multiLinespace = 1.0f;
	public static final int verticalAlign_top = 0;
	public static final int verticalAlign_center = 1;
	public static final int verticalAlign_baseline = 2;
	public static final int verticalAlign_bottom = 3;
	public int verticalAlign = verticalAlign_baseline; // 文字对齐方式,0=top,1=middle,2=baseline,3=bottom
	public boolean hasSectPr = false;
	public String shdColor; //被着色字符的颜色值，对应w:shd  @w:color
	public String shdFill;  //着色部分的颜色值，对应w:shd @w:fill
	public String shdFillPattern; //填充的图案，对应w:shd @w:val
	public Integer shdThemeFill = null;
	public Integer shdThemeColor = null;
	public Integer shdTint = null;
	/**
	 * Fallback used by getDrawShdColor when this paragraph's own shading yields no colour.
	 */
	public Integer parentShdColor = null;
	/**
	 * Cache for getDrawShdColor: once it is non-null it is returned as is, so later changes to the
	 * shd fields have no effect until it is set back to null.
	 */
	public Integer drawedShdColor = null;

	public ArrayList<TxParagraphTab> mParagraphTabs = new ArrayList<TxParagraphTab>(); // 段落自定义Tab信息
	public float tabWidth = 0;
	public TxBaseRun tabRun = null; // Tab
	public int currentLineTabNum = 0;
	public String tabJc = null; // 记录Tab位置指定的类型
	public float tabSpaceWidthBefore = 0;
	public int defaultTabStop = 0;


	public TxTextParagraphPr() {
	}

	/**
	 * A null argument leaves this object unchanged. The default run and paragraph-mark formats are
	 * copied field by field into this object's own instances, so later edits to them stay
	 * separate, while bullet and bordersStyle become shared references.
	 */
	public void copy(TxTextParagraphPr pPr) {
		if (pPr == null)
			return;
		lnSpc = pPr.lnSpc;
		spcBef = pPr.spcBef;
		spcAft = pPr.spcAft;
		algn = pPr.algn;
		defTabSz = pPr.defTabSz;

		defaultRunPr.bold = pPr.defaultRunPr.bold;
		defaultRunPr.italics = pPr.defaultRunPr.italics;
		defaultRunPr.underLine = pPr.defaultRunPr.underLine;
		defaultRunPr.underLineColor = pPr.defaultRunPr.underLineColor;
		defaultRunPr.strike = pPr.defaultRunPr.strike;
		defaultRunPr.color = pPr.defaultRunPr.color;
		defaultRunPr.bNoFill = pPr.defaultRunPr.bNoFill;
		defaultRunPr.sz = pPr.defaultRunPr.sz;
		defaultRunPr.fitScreenSize = pPr.defaultRunPr.fitScreenSize;
		defaultRunPr.cap = pPr.defaultRunPr.cap;
		defaultRunPr.spacing = pPr.defaultRunPr.spacing;
		defaultRunPr.fill = pPr.defaultRunPr.fill;
		defaultRunPr.hlinkColor = pPr.defaultRunPr.hlinkColor;
		defaultRunPr.highlight = pPr.defaultRunPr.highlight;
		defaultRunPr.shdFill = pPr.defaultRunPr.shdFill;
		defaultRunPr.shdColor = pPr.defaultRunPr.shdColor;
		defaultRunPr.shdFillPattern = pPr.defaultRunPr.shdFillPattern;
		defaultRunPr.vanish = pPr.defaultRunPr.vanish;
		defaultRunPr.shdThemeFill = pPr.defaultRunPr.shdThemeFill;
		defaultRunPr.shdThemeColor = pPr.defaultRunPr.shdThemeColor;
		defaultRunPr.shdTint = pPr.defaultRunPr.shdTint;

		defaultPMark.bold = pPr.defaultPMark.bold;
		defaultPMark.italics = pPr.defaultPMark.italics;
		defaultPMark.underLine = pPr.defaultPMark.underLine;
		defaultPMark.underLineColor = pPr.defaultPMark.underLineColor;
		defaultPMark.strike = pPr.defaultPMark.strike;
		defaultPMark.color = pPr.defaultPMark.color;
		defaultPMark.bNoFill = pPr.defaultPMark.bNoFill;
		defaultPMark.sz = pPr.defaultPMark.sz;
		defaultPMark.fitScreenSize = pPr.defaultPMark.fitScreenSize;
		defaultPMark.cap = pPr.defaultPMark.cap;
		defaultPMark.spacing = pPr.defaultPMark.spacing;
		defaultPMark.fill = pPr.defaultPMark.fill;
		defaultPMark.hlinkColor = pPr.defaultPMark.hlinkColor;
		defaultPMark.highlight = pPr.defaultPMark.highlight;
		defaultPMark.shdFill = pPr.defaultPMark.shdFill;
		defaultPMark.shdColor = pPr.defaultPMark.shdColor;
		defaultPMark.shdFillPattern = pPr.defaultPMark.shdFillPattern;
		defaultPMark.vanish = pPr.defaultPMark.vanish;
		defaultPMark.vertAlign = pPr.defaultPMark.vertAlign;

		bullet = pPr.bullet;
		bordersStyle = pPr.bordersStyle;
		pageBreakAfter = pPr.pageBreakAfter;
		pageBreakBefore = pPr.pageBreakBefore;
		snapToGrid = pPr.snapToGrid;
		mPIndent.copy(pPr.mPIndent);
		dyaline = pPr.dyaline;
		multiLinespace = pPr.multiLinespace;
		verticalAlign = pPr.verticalAlign;
		
		shdFill = pPr.shdFill;
		shdColor = pPr.shdColor;
		shdFillPattern = pPr.shdFillPattern;
		shdThemeFill = pPr.shdThemeFill;
		shdThemeColor = pPr.shdThemeColor;
		shdTint = pPr.shdTint;
		parentShdColor = pPr.parentShdColor;
		// The cached shading colour is carried over too, so getDrawShdColor on the copy returns
		// the source's result without recomputing.
		drawedShdColor = pPr.drawedShdColor;
	}
	
	/**
	 * If either hanging indent value (points or chars) is set, both first-line values are cleared,
	 * so the two never coexist and the hanging indent wins.
	 */
	public void reBuiltIndent()	{
		if(mPIndent.indHanging != null || mPIndent.indHangingChars != null)	{
			mPIndent.indFirstLine = null;
			mPIndent.indFirstLineChars = null;
		}
	}
	
	/**
	 * Pattern "clear" uses shdThemeFill, else the hex in shdFill; "solid" uses shdColor (theme or
	 * hex), with "auto" giving black; each branch then applies shdTint. Any other or null pattern,
	 * or a parse failure, falls back to parentShdColor, then to transparent. Example: "clear",
	 * shdFill "FF0000" and no theme fill give parseColor("#FF0000"), then tinted.
	 */
	public Integer getDrawShdColor()	{
		if(drawedShdColor != null)
			return drawedShdColor;
		Integer shdBgColor = null;
		if(shdFillPattern != null)	{
			if(shdFillPattern.equals("clear"))	{
				if(shdThemeFill != null)
					shdBgColor = shdThemeFill;
				else if(shdFill != null && !shdFill.equalsIgnoreCase("auto")){
					try	{
						// shdFill must be bare hex because "#" is prefixed here; an unparsable
						// value is logged and leaves shdBgColor null, so the parent colour is
						// used.
						shdBgColor = Color.parseColor("#" + shdFill);
					} catch(IllegalArgumentException e)	{
						Log.e("TxTextParagraphPr", "getDrawShdColor", e);
					}
				}
				if(shdBgColor != null)
					shdBgColor = CommonUtils.getShdTint(shdBgColor, shdTint);
			} else if(shdFillPattern.equals("solid"))	{
				if(shdColor != null && !shdColor.equalsIgnoreCase("auto"))	{
					try	{
						// shdThemeColor is consulted only inside this branch, so when shdColor is
						// null or "auto" the theme colour is ignored.
						if(shdThemeColor != null)
							shdBgColor = shdThemeColor;
						else
							shdBgColor = Color.parseColor("#" + shdColor);
					} catch(IllegalArgumentException e)	{
						Log.e("TxTextParagraphPr", "getDrawShdColor", e);
					}
				} else if(shdColor != null && shdColor.equalsIgnoreCase("auto"))	{
					//Automatic
					shdBgColor = Color.BLACK;
				}
				if(shdBgColor != null)
					shdBgColor = CommonUtils.getShdTint(shdBgColor, shdTint);
			}
		}
		// Even a transparent result is cached, so every later call returns it without re-reading
		// the shading fields.
		drawedShdColor = (shdBgColor != null ? shdBgColor : parentShdColor);
		if(drawedShdColor == null)
			drawedShdColor = Color.TRANSPARENT;
		return drawedShdColor;
	}
	
	/**
	 * Only these four tab fields are reset; currentLineTabNum, mParagraphTabs and defaultTabStop
	 * keep their values.
	 */
	public void resetPPrTabInfo() {
		tabRun = null;
		tabWidth = 0;
		tabJc = null;
		tabSpaceWidthBefore = 0;
	}
}
