package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
 <a:custGeom>
 <a:gdLst> ... </a:gdLst>
 <a:rect l="0" t="0" r="0" b="0"/>
 <a:pathLst>
 <a:path w="21600" h="21600" fill="none" stroke="1">
 </a:path>
 </a:pathLst>
 </a:custGeom>
 <xsd:complexType name="CT_GeomGuideList">
 <xsd:sequence>
 <xsd:element name="gd" type="CT_GeomGuide" minOccurs="0" maxOccurs="unbounded"/>
 </xsd:sequence>
 </xsd:complexType>
 <xsd:complexType name="CT_GeomGuide">
 <xsd:attribute name="name" type="s:ST_GeomGuideName" use="required"/>
 <xsd:attribute name="fmla" type="s:ST_GeomGuideFormula" use="required"/>
 </xsd:complexType>
 */
public class GdLstNode extends BaseNode {

}
