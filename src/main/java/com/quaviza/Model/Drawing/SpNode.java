/*
 * Gives typed access to one shape node by walking fixed paths of child properties. spPr holds
 * geometry, fill, line and transform; style holds the four reference nodes; nvSpPr holds
 * placeholder, name, id and hidden data; and txBody, txbx and bodyPr hold text. Each getter
 * returns null as soon as a step on its path is missing. It casts the found node to the subclass
 * it expects, so a node of another class under that key makes the call throw ClassCastException.
 * Nothing is cached, and each call walks the tree again.
 */
package com.quaviza.Model.Drawing;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;

public class SpNode   extends BaseNode
{
	public boolean useBgFill = false;
	
	public SpPrNode getSpPrNode()
	{
		BaseNode prpNode = this.getProperty("spPr");
		if (prpNode != null) {
			return (SpPrNode )prpNode;
		}
		return null;
	}
	
	public StyleNode getStyle()
	{
		BaseNode style = this.getProperty("style");
		if (style != null) {
			return (StyleNode )style;
		}
		return null;
	}
	
	/**
	 * 
	 * style的实现
	 *	<p:style>
	<a:lnRef idx="1">
	<a:schemeClr val="accent2"/>
	</a:lnRef><a:fillRef idx="0"><a:schemeClr val="accent2"/></a:fillRef><a:effectRef idx="0"/>
	<a:fontRef idx="minor">
	<a:srgbClr val="333333"/>
	</a:fontRef>
	</p:style>
	 * @return
	 */
	
	public StyleRenfenceNode getFontRef()
	{
		// Same lookup as StyleNode.getFontRef, but reached through getStyle. The three methods
		// below follow this pattern for fillRef, lnRef and effectRef.
		StyleNode style = getStyle();
		if (style != null) {
			BaseNode fontRef=style.getProperty("fontRef");
			if (fontRef!=null) {
				return (StyleRenfenceNode) fontRef;
			}
		}
		return null;
	}
	
	
	public StyleRenfenceNode getFillRef()
	{
		StyleNode style = getStyle();
		if (style != null) {
			BaseNode fillRef=style.getProperty("fillRef");
			if (fillRef!=null) {
				return (StyleRenfenceNode) fillRef;
			}
		}
		return null;
	}
	
	
	public StyleRenfenceNode getLnRef()
	{
		StyleNode style = getStyle();
		if (style != null) {
			BaseNode lnRef = style.getProperty("lnRef");
			if (lnRef != null) {
				return (StyleRenfenceNode) lnRef;
			}
		}
		return null;
	}
	
	
	public StyleRenfenceNode getEffectRef()
	{
		StyleNode style = getStyle();
		if (style != null) {
			BaseNode effectRef = style.getProperty("effectRef");
			if (effectRef != null) {
				return (StyleRenfenceNode) effectRef;
			}
		}
		return null;
	}
	

	public LinePropertiesNode getLn() {
		SpPrNode node = getSpPrNode();
		if (node != null) {
			return  node.getLn();
		}
		return null;
	}
	
	public BaseNode getFill() {
		SpPrNode node = getSpPrNode();
		if (node != null) {
			return node.getFill();
		}
		return null;
	}
	
	/**
	 * prstGeom wins over custGeom when both are present. custGeom is consulted only when prstGeom
	 * is missing, and null is returned when spPr itself is absent.
	 */
	public BaseNode getGeom() {
		BaseNode  sp = getSpPrNode();
		if (sp != null) {
			BaseNode geom = sp.getProperty("prstGeom");
			if (geom == null) {
				return sp.getProperty("custGeom");
			}
			return geom;
		}
		return null;
	}
	
	
	/**
	 * 得到SpPr里面的xfrm
	 * @return
	 */
	public XfrmNode getXfrmNode()
	{
		BaseNode spPr = this.getSpPrNode();
		if (spPr != null) {
			BaseNode xfrm = spPr.getProperty("xfrm");
			if (xfrm != null) {
				return (XfrmNode) xfrm;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * 得到<txXfrm>;
	 * @return
	 */
	public XfrmNode getTxXfrmNode()
	{
		BaseNode txXfrm = this.getProperty("txXfrm");
		if (txXfrm != null) {
			return (XfrmNode) txXfrm;
		}
		return null;
	}
	
	
	/**
	 * Position and size come from spPr/xfrm through XfrmNode, as raw attribute strings. x and y
	 * come from its off child, and cx and cy (in getCX and getCY) come from its ext child.
	 */
	public String getX() {
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode offNode = (XfrmNode) node;
			return  offNode.getX();
		}
		return null;

	}

	public String getY() {
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode offNode = (XfrmNode) node;
			return  offNode.getY();
		}
		return null;
	}
	
	public String getCX()
	{
		
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode extNode = (XfrmNode) node;
			return extNode.getCX();
		}
		return null;
	}
	
	public String getCY()
	{
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode extNode = (XfrmNode) node;
			return extNode.getCY();
		}
		return null;
	}
	
	/**
	 * <nvSpPr>
	 * @return
	 */
	public BaseNode getNvSpPrNode()
	{
		return this.getProperty("nvSpPr");
	}
	
	
	/**
	 * 是否是占位符
	 * @return
	 */
	public boolean isPlaceHolderSp()
	{
		// True only when the whole path nvSpPr, nvPr, ph exists. The attributes of the ph node are
		// not inspected.
		BaseNode nvPrNode = this.getNvSpPrNode();
		if (nvPrNode != null) {
			BaseNode nvPrPnode = nvPrNode.getProperty("nvPr");
			if (nvPrPnode != null) {
				BaseNode phNode = nvPrPnode.getProperty("ph");
				if (phNode!=null) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Office的占位符类型
	 * title:	标题，即母版里的主标题的样式
	 * ctr:		标题，即母版里的副标题的样式
	 * sldNum: 页码
	 * body:	正文

	 * 	<p:nvPr>
          <p:ph type="sldNum" sz="quarter" idx="12"/>
        </p:nvPr>
	 */
	public String getPhType()
	{
		BaseNode nvPrNode = this.getNvSpPrNode();
		if (nvPrNode != null) {
			BaseNode nvPrPnode = nvPrNode.getProperty("nvPr");
			if (nvPrPnode != null) {
				BaseNode phNode = nvPrPnode.getProperty("ph");
				if (phNode!=null) {
					return phNode.getAttr("type");
				}
			}
		}
		return null;
	}
	
	/**
	 * Follows the same nvSpPr, nvPr, ph path as getPhType and returns the idx attribute, for
	 * example "12" for the sample shown above.
	 */
	public String getPhIdx()
	{
		BaseNode nvPrNode = this.getNvSpPrNode();
		if (nvPrNode != null) {
			BaseNode nvPrPnode = nvPrNode.getProperty("nvPr");
			if (nvPrPnode != null) {
				BaseNode phNode = nvPrPnode.getProperty("ph");
				if (phNode!=null) {
					return phNode.getAttr("idx");
				}
			}
		}
		return null;
	}
	
	
	public BaseNode getTxBody() {
		return this.getProperty("txBody");
	}
	
	/**
	 * Name, and id in getCNvPrIdx, are read only from nvSpPr/cNvPr. isHidden differs: it also
	 * checks a cNvPr stored directly on this node.
	 */
	public String getCNvPrName() {
		BaseNode nvSPr = this.getNvSpPrNode();
		if(nvSPr != null) {
			BaseNode nvPr = nvSPr.getProperty("cNvPr");
			if (nvPr != null) {
				return nvPr.getAttr("name");
			}
		}
		return null;
	}
	
	public String getCNvPrIdx()
	{
		BaseNode nvSPr = this.getNvSpPrNode();
		if(nvSPr != null) {
			BaseNode nvPr = nvSPr.getProperty("cNvPr");
			if (nvPr != null) {
				return nvPr.getAttr("id");
			}
		}
		return null;
	}
	
	
	/**
	 * 判断是否隐藏  <p:cNvPr id="5" name="TextBox 4" hidden="1" />
	 */
	public boolean isHidden() { 
		
		// A cNvPr held directly on this node is checked first. The nvSpPr/cNvPr path is used only
		// when that direct node is missing or has no hidden attribute. Only the exact string "1"
		// counts as hidden, so hidden="true" gives false.
		BaseNode cNvPrNode = this.getProperty("cNvPr");
		if (cNvPrNode != null && cNvPrNode.getAttr("hidden")!=null) {
			return cNvPrNode.getAttr("hidden").equals("1");
		}else {
			BaseNode nvSpPrNode = this.getNvSpPrNode();
			if (nvSpPrNode != null) {
					cNvPrNode = nvSpPrNode.getProperty("cNvPr");
					if (cNvPrNode != null && cNvPrNode.getAttr("hidden")!=null) {
						return cNvPrNode.getAttr("hidden").equals("1");
					}
			}
		}
		return false;
	}
	
	
	/**
	 * 从txBody的lstStyle中按级别取得段落属性
	 * @return
	 */
	public TextParagraphPropertyNode getTxStyleByLvlId(String lvlId)
	{
		BaseNode  txBody = this.getTxBody();	//取得txBody标签
		if (txBody != null) {
			// The cast expects a TxBodyNode. That class picks defPPr for an empty or "0" lvlId and
			// lvl<N>pPr otherwise, so "2" looks up lvl2pPr. lvlId must be non-null once lstStyle
			// exists.
			TxBodyNode txBodyNode = (TxBodyNode )txBody;
			return txBodyNode.getTxStyleByLvlId(lvlId);
		}
		return null;
	}
	
	
	/**
	 * 取得<txbx>
	 * @return
	 */
	
	public BaseNode getTxbx() {
		return getProperty("txbx");
	}
	
	public BaseNode getTxbxContent()
	{
		   BaseNode node =getTxbx();
		   if (node==null) {
			   return null;
		   }
		   
		   // The content is taken to be the first child of txbx, whatever its kind.
		   return node.getChildAtIndex(0);
	}
	
	
	/**
	 * 取得<txSp>
	 */
	public BaseNode getTxSp() {
		return getProperty("txSp");
	}
	
	public BaseNode getBodyPr() {
		return getProperty("bodyPr");
	}
	
	/**
	 * @return whether bodyPr has a spAutoFit value other than "0"
	 */
	public boolean hasTextBoxFitShapeText() {
		String saf = null;
		// bodyPr is read directly from this shape, not from txBody. spAutoFit "1" gives true,
		// while "0", a missing attribute or a missing bodyPr give false.
		BodyPrNode bpNode = (BodyPrNode) getBodyPr();
		if (bpNode != null) {
			saf = bpNode.getSpAutoFit();
		}
		return (saf != null && !TextUtils.equals("0", saf));
	} 
}
