package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
 <a:gd name="adj" fmla="val 10000"/>
 <xsd:complexType name="CT_GeomGuide">
 <xsd:attribute name="name" type="s:ST_GeomGuideName" use="required"/>
 <xsd:attribute name="fmla" type="s:ST_GeomGuideFormula" use="required"/>
 </xsd:complexType>
 */
public class GdNode extends BaseNode {
}
