package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*
<xsd:complexType name="CT_GradientStopList">
  <xsd:sequence>
    <xsd:element name="gs" type="CT_GradientStop" minOccurs="2" maxOccurs="unbounded"/>
  </xsd:sequence>
</xsd:complexType>
*/
public class GsLstNode extends BaseNode {

}
