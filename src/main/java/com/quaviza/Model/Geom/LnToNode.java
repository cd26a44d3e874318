package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/* <a:lnTo><a:pt x="0" y="21370"/></a:lnTo>
 <xsd:complexType name="CT_Path2DLineTo">
 <xsd:sequence>
 <xsd:element name="pt" type="CT_AdjPoint2D" minOccurs="1" maxOccurs="1"/>
 </xsd:sequence>
 </xsd:complexType> 
 */
public class LnToNode extends BaseNode {
	public String getX() {
		// The single pt child is at index 0; null if it is missing, otherwise the raw "x" text.
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getY() {
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}
}
