package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*
<xsd:complexType name="CT_GradientStop">
  <xsd:group ref="EG_ColorChoice" minOccurs="1" maxOccurs="1"/>
  <xsd:attribute name="pos" type="ST_PositiveFixedPercentage" use="required"/>
</xsd:complexType>
*/
public class GsNode extends BaseNode {
	// G_ColorChoice in BaseNode
	
	public String getPos() {
		// Raw "pos" text, unparsed; for example "100000" in the sample list above, or null if the
		// attribute is missing.
		return this.getAttr("pos");
	}
}
