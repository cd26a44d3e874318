package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
 <a:custGeom>
 <a:avLst/>
 <a:gdLst/>
 <a:ahLst/>
 <a:cxnLst/>
 <a:rect l="0" t="0" r="0" b="0"/>
 <a:pathLst>
 <a:path w="21600" h="21600" fill="none" stroke="1">
 </a:path>
 </a:pathLst>
 </a:custGeom>
 
 <xsd:element name="custGeom" type="CT_CustomGeometry2D"/>
 <xsd:complexType name="CT_CustomGeometry2D">
 <xsd:sequence>
 <xsd:element name="avLst" type="CT_GeomGuideList" minOccurs="0" maxOccurs="1"/>
 <xsd:element name="gdLst" type="CT_GeomGuideList" minOccurs="0" maxOccurs="1"/>
 <xsd:element name="ahLst" type="CT_AdjustHandleList" minOccurs="0" maxOccurs="1"/>
 <xsd:element name="cxnLst" type="CT_ConnectionSiteList" minOccurs="0" maxOccurs="1"/>
 <xsd:element name="rect" type="CT_GeomRect" minOccurs="0" maxOccurs="1"/>
 <xsd:element name="pathLst" type="CT_Path2DList" minOccurs="0" maxOccurs="1"/>
 </xsd:sequence>
 </xsd:complexType>
 
 */
public class CustGeomNode extends BaseNode {
	// avLst minOccurs="0"
	// gdLst minOccurs="0"
	// ahLst minOccurs="0"
	// cxnLst minOccurs="0"
	// rect minOccurs="0"
	// pathLst minOccurs="0"
}
