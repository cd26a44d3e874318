package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;

/*
<xsd:complexType name="CT_ColorMapping">
	<xsd:attribute name="bg1" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="tx1" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="bg2" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="tx2" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent1" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent2" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent3" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent4" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent5" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="accent6" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="hlink" type="ST_ColorSchemeIndex" use="required"/>
	<xsd:attribute name="folHlink" type="ST_ColorSchemeIndex" use="required"/>
</xsd:complexType>
*/
public class CTColorMappingNode extends BaseNode {
	public CTColorMappingNode() {
		super();
	}
}
