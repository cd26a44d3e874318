package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*
<a:solidFill><a:srgbClr val="FFFF00"/></a:solidFill>
*/
public class SolidFillNode extends BaseNode {
	// <xsd:group ref="EG_ColorChoice" minOccurs="0" maxOccurs="1"/>
}
