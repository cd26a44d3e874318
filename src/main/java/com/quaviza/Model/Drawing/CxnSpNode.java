/*
 * Gives a connector-shape node shortcut getters that walk down its child tree. Shape properties
 * come from the "spPr" child, and geometry, fill, line and xfrm are all read through it. Style
 * references are read from the "style" child, and placeholder and hidden data from "nvCxnSpPr".
 * Every getter is stateless and returns null, or false for isHidden, as soon as any node on its
 * path is missing.
 */
package com.quaviza.Model.Drawing;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;

public class CxnSpNode extends BaseNode {

	public SpPrNode getSpPrNode() {
		BaseNode node = this.getProperty("spPr");
		if (node != null) {
			return (SpPrNode) node;
		}
		return null;
	}
	
	public StyleNode getStyle() {
		BaseNode node = this.getProperty("style");
		if (node != null) {
			return (StyleNode) node;
		}
		return null;
	}

	/**
	 * Reads the "fontRef" child of the style node rather than a direct child; the fill, line and
	 * effect reference getters below do the same with their own keys.
	 */
	public StyleRenfenceNode getFontRef() {
		StyleNode styleNode = getStyle();
		if (styleNode != null) {
			BaseNode fontRef = styleNode.getProperty("fontRef");
			if (fontRef != null) {
				return (StyleRenfenceNode) fontRef;
			}
		}
		return null;
	}
	
	public StyleRenfenceNode getFillRef() {
		StyleNode styleNode = getStyle();
		if (styleNode != null) {
			BaseNode node = styleNode.getProperty("fillRef");
			if (node != null) {
				return (StyleRenfenceNode) node;
			}
		}
		return null;
	}
	
	public StyleRenfenceNode getLnRef() {
		StyleNode styleNode = getStyle();
		if (styleNode != null) {
			BaseNode node = styleNode.getProperty("lnRef");
			if (node != null) {
				return (StyleRenfenceNode) node;
			}
		}
		return null;
	}
	
	public StyleRenfenceNode getEffectRef() {
		StyleNode styleNode = getStyle();
		if (styleNode != null) {
			BaseNode node = styleNode.getProperty("effectRef");
			if (node != null) {
				return (StyleRenfenceNode) node;
			}
		}
		return null;
	}
	
	/**
	 * Delegates to SpPrNode, so the line node is null both when there is no "spPr" child and when
	 * spPr has no line.
	 */
	public LinePropertiesNode getLn(){
		SpPrNode spPrNode = getSpPrNode();
		if(spPrNode != null){
			return spPrNode.getLn();
		}
		return null;
	}
	
	/**
	 * Whichever fill SpPrNode.getFill selects is returned unchanged.
	 */
	public BaseNode getFill(){
		SpPrNode spPrNode = getSpPrNode();
		if(spPrNode != null){
			return spPrNode.getFill();
		}
		return null;
	}
	
	
	/**
	 * Preset geometry wins: "custGeom" is consulted only when "prstGeom" is absent, and the result
	 * is returned untyped.
	 */
	public BaseNode getGeom(){
		BaseNode spNode = getSpPrNode();
		if (spNode != null) {
			BaseNode node = spNode.getProperty("prstGeom");
			if (node == null) {
				node = spNode.getProperty("custGeom");
			}
			return node;
		}
		return null;
	}

	/**
	 * The xfrm is looked up under spPr, not as a direct child of this node.
	 */
	public XfrmNode getXfrmNode() {
		BaseNode spNode = getSpPrNode();
		if (spNode != null) {
			BaseNode node = spNode.getProperty("xfrm");
			if (node != null) {
				return (XfrmNode) node;
			}
		}
		return null;
	}

	/**
	 * Position and size come back as the raw strings from XfrmNode, and are null whenever spPr or
	 * its xfrm is missing.
	 */
	public String getX(){
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode xfrm = (XfrmNode) node;
			return xfrm.getX();
		}
		return null;
	}
	public String getY(){
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode xfrm = (XfrmNode) node;
			return xfrm.getY();
		}
		return null;
	}
	public String getCX(){
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode xfrm = (XfrmNode) node;
			return xfrm.getCX();
		}
		return null;
	}
	public String getCY(){
		BaseNode node = getXfrmNode();
		if (node != null) {
			XfrmNode xfrm = (XfrmNode) node;
			return xfrm.getCY();
		}
		return null;
	}

	public BaseNode getNvCxnSpPrNode(){
		return getProperty("nvCxnSpPr");
	}

	/**
	 * Follows nvCxnSpPr, then nvPr, then ph and returns that node's "type" attribute; getPhIdx
	 * takes the same path for "idx".
	 */
	public String getPhType(){
		BaseNode node = getNvCxnSpPrNode();
		if(node != null){
			BaseNode nvPr = node.getProperty("nvPr");
			if(nvPr != null){
				BaseNode phNode = nvPr.getProperty("ph");
				if(phNode != null){
					return phNode.getAttr("type");
				}
			}
		}
		return null;
	}

	public String getPhIdx(){
		BaseNode node = getNvCxnSpPrNode();
		if(node != null){
			BaseNode nvPr = node.getProperty("nvPr");
			if(nvPr != null){
				BaseNode phNode = nvPr.getProperty("ph");
				if(phNode != null){
					return phNode.getAttr("idx");
				}
			}
		}
		return null;
	}
	/**
	 * Only a hidden attribute equal to "1" counts as hidden; a missing, empty, "0" or "true" value
	 * all give false.
	 */
	public boolean isHidden(){
		BaseNode nvCxnSpPr = getNvCxnSpPrNode();
		if(nvCxnSpPr == null){
			return false;
		}

		BaseNode cNvPr = nvCxnSpPr.getProperty("cNvPr");
		if(cNvPr == null){
			return false;
		}

		String hidden = cNvPr.getAttr("hidden");
		if(TextUtils.isEmpty(hidden) || !hidden.equalsIgnoreCase("1")){
			return false;
		}

		return true;
	}
}
