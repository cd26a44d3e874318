package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/* <a:arcTo wR="393116" hR="1612900" stAng="12195848" swAng="7575017"/>
 <xsd:complexType name="CT_Path2DArcTo">
 <xsd:attribute name="wR" type="s:ST_AdjCoordinate" use="required"/>
 <xsd:attribute name="hR" type="s:ST_AdjCoordinate" use="required"/>
 <xsd:attribute name="stAng" type="s:ST_AdjAngle" use="required"/>
 <xsd:attribute name="swAng" type="s:ST_AdjAngle" use="required"/>
 </xsd:complexType>
 */
public class ArcToNode extends BaseNode {
	// attribute:wR attribute:hR attribute:stAng attribute:swAng
	public boolean startNewPath=false;
	/**
	 * The arc getters return the raw attribute text; these may be guide names rather than numbers,
	 * so parsing is the caller's job.
	 */
	public String getWR() {
		return this.getAttr("wR");
	}
	public String getHR() {
		return this.getAttr("hR");
	}
	public String getStAng() {
		return this.getAttr("stAng");
	}
	public String getSwAng() {
		return this.getAttr("swAng");
	}
}
