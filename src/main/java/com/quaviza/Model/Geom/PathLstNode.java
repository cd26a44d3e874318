package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*
<a:pathLst>
  <a:path> ... </a:path>
</a:pathLst>
<xsd:complexType name="CT_Path2DList">
  <xsd:sequence>
    <xsd:element name="path" type="CT_Path2D" minOccurs="0" maxOccurs="unbounded"/>
  </xsd:sequence>
</xsd:complexType>
*/
public class PathLstNode extends BaseNode {
	// path 0..unbound
	// G_PathData in BaseNode
}
