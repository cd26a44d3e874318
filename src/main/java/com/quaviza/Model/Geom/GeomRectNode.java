package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
 <a:rect l="0" t="0" r="0" b="0"/>
 <xsd:complexType name="CT_GeomRect">
 <xsd:attribute name="l" type="s:ST_AdjCoordinate" use="required"/>
 <xsd:attribute name="t" type="s:ST_AdjCoordinate" use="required"/>
 <xsd:attribute name="r" type="s:ST_AdjCoordinate" use="required"/>
 <xsd:attribute name="b" type="s:ST_AdjCoordinate" use="required"/>
 </xsd:complexType>
 */
public class GeomRectNode extends BaseNode {
	// attribute: l,t,r,b
}
