/*
 * Reads the three points of a cubic Bezier segment by child position, the first, second and third
 * pt children, each as raw x or y attribute text.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/*	<a:cubicBezTo>
 <a:pt x="0" y="55245"/>
 <a:pt x="165734" y="100012"/>
 <a:pt x="370204" y="100012"/>
 </a:cubicBezTo> 
 
 <xsd:complexType name="CT_Path2DCubicBezierTo">
 <xsd:sequence>
 <xsd:element name="pt" type="CT_AdjPoint2D" minOccurs="3" maxOccurs="3"/>
 </xsd:sequence>
 </xsd:complexType> 
 */

public class CubicBezToNode extends BaseNode {
	/**
	 * Returns null when getChildAtIndex yields no node for that position; values are not parsed,
	 * so a guide name given in place of a number passes through unchanged.
	 */
	public String getX1() {
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}	
	public String getY1() {
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}
	public String getX2() {
		BaseNode node = this.getChildAtIndex(1);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getY2() {
		BaseNode node = this.getChildAtIndex(1);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}
	public String getX3() {
		BaseNode node = this.getChildAtIndex(2);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getY3() {
		BaseNode node = this.getChildAtIndex(2);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}	
}
