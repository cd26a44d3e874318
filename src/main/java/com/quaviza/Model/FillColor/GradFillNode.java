package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Geom.PathNode;

/*
 <a:gradFill flip="none" rotWithShape="1"> 
 <a:gsLst>
   <a:gs pos="0"><a:srgbClr val="FFFF00"/></a:gs>
   <a:gs pos="100000"><a:srgbClr val="FF0000"/></a:gs>
 </a:gsLst>
 <a:lin ang="0" scaled="1"/>
 <a:tileRect/>
 </a:gradFill>
 
<xsd:complexType name="CT_GradientFillProperties">
  <xsd:sequence>
    <xsd:group ref="EG_ColorTransform" minOccurs="0" maxOccurs="1"/>
    <xsd:choice minOccurs="0" maxOccurs="1">
      <xsd:element name="lin" type="CT_LinearShadeProperties" minOccurs="0" maxOccurs="1"/>
      <xsd:element name="path" type="CT_PathShadeProperties" minOccurs="0" maxOccurs="1"/>
    </xsd:choice>
    <xsd:element name="tileRect" type="CT_RelativeRect" minOccurs="0" maxOccurs="1"/>
  </xsd:sequence>
  <xsd:attribute name="flip" type="ST_TileFlipMode" use="optional"/> 
  <xsd:attribute name="rotWithShape" type="xsd:boolean" use="optional"/> 
</xsd:complexType>
*/
public class GradFillNode extends BaseNode {
	// gsLst 0..1
	// lin 0..1
	// path 0..1
	// tileRect 0..1
	public LinNode getLin() {
		// Returns null when the gradient has no linear shade; lin and path are alternatives, so at
		// most one should be present.
		BaseNode prop = this.getProperty("lin");
		if (prop != null) {
			return (LinNode)prop;
		}
		return null;
	}
	public PathNode getPath() {
		// The path child here is cast to the Geom PathNode type, so the stored child must be of
		// that class or the cast throws.
		BaseNode prop = this.getProperty("path");
		if (prop != null) {
			return (PathNode)prop;
		}
		return null;
	}
	public CTRelativeRectNode getTileRect() {
		// Null when tileRect is omitted; its edges come back as raw strings via
		// CTRelativeRectNode.
		BaseNode prop = this.getProperty("tileRect");
		if (prop != null) {
			return (CTRelativeRectNode)prop;
		}
		return null;
	}
}
