package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/* ahLst 0..1
 <a:custGeom>
 <a:ahLst> ... </a:ahLst>
 <a:rect l="0" t="0" r="0" b="0"/>
 <a:pathLst>
 <a:path w="21600" h="21600" fill="none" stroke="1">
 </a:path>
 </a:pathLst>
 </a:custGeom>
 <xsd:complexType name="CT_AdjustHandleList">
 <xsd:sequence>
 <xsd:choice maxOccurs="unbounded">
 <xsd:element name="ahXY" type="CT_XYAdjustHandle" minOccurs="0" maxOccurs="unbounded"/>
 <xsd:element name="ahPolar" type="CT_PolarAdjustHandle" minOccurs="0" maxOccurs="unbounded"/>
 </xsd:choice>
 </xsd:sequence>
 </xsd:complexType>
 <xsd:complexType name="CT_PolarAdjustHandle">
 <xsd:sequence>
 <xsd:element name="pos" type="CT_AdjPoint2D" minOccurs="1" maxOccurs="1"/>
 </xsd:sequence>
 <xsd:attribute name="gdRefAng" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="minAng" type="s:ST_AdjAngle" use="optional"/>
 <xsd:attribute name="maxAng" type="s:ST_AdjAngle" use="optional"/>
 </xsd:complexType>
 <xsd:complexType name="CT_XYAdjustHandle">
 <xsd:sequence>
 <xsd:element name="pos" type="CT_AdjPoint2D" minOccurs="1" maxOccurs="1"/>
 </xsd:sequence>
 <xsd:attribute name="gdRefX" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="minX" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="maxX" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="gdRefY" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="minY" type="s:ST_AdjCoordinate" use="optional"/>
 <xsd:attribute name="maxY" type="s:ST_AdjCoordinate" use="optional"/>
 </xsd:complexType>
 */
public class AhLstNode extends BaseNode {
}
