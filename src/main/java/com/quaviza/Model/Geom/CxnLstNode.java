package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
 <a:custGeom>
 <a:cxnLst/>
 <a:rect l="0" t="0" r="0" b="0"/>
 <a:pathLst>
 <a:path w="21600" h="21600" fill="none" stroke="1">
 </a:path>
 </a:pathLst>
 </a:custGeom>
 
 <xsd:complexType name="CT_ConnectionSiteList">
 <xsd:sequence>
 <xsd:element name="cxn" type="CT_ConnectionSite" minOccurs="0" maxOccurs="unbounded"/>
 </xsd:sequence>
 </xsd:complexType> 
 <xsd:complexType name="CT_ConnectionSite">
 <xsd:sequence>
 <xsd:element name="pos" type="CT_AdjPoint2D" minOccurs="1" maxOccurs="1"/>
 </xsd:sequence>
 <xsd:attribute name="ang" type="s:ST_AdjAngle" use="required"/>
 </xsd:complexType> 
 */
public class CxnLstNode extends BaseNode {
}
