package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*<a:lin ang="0" scaled="1"/>

<xsd:complexType name="CT_LinearShadeProperties">
  <xsd:attribute name="ang" type="ST_PositiveFixedAngle" use="optional"/>
  <xsd:attribute name="scaled" type="xsd:boolean" use="optional" />
</xsd:complexType>

<xsd:simpleType name="ST_PositiveFixedAngle">
  <xsd:restriction base="xsd:int">
    <xsd:minInclusive value="0" />
    <xsd:maxExclusive value="21600000" />
  </xsd:restriction>
</xsd:simpleType>
*/
public class LinNode extends BaseNode {
	// ang ST_PositiveFixedAngle use optional
	// scaled (Scale Gradient Stops) bool use optional
	public String getAng() {
		// Raw angle text, unparsed; ST_PositiveFixedAngle allows 0 up to but not including
		// 21600000, and nothing here checks that range.
		return this.getAttr("ang");
	}
	public String getScaled() {
		// Raw boolean text, for example "1", returned without conversion; null when omitted.
		return this.getAttr("scaled");
	}
}
