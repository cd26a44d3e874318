/*
 * Reads an elliptical arc segment made of four pt children, taken by position: indices 0 and 1
 * give the two oval points, 2 the start point and 3 the end point, each as raw x or y text. Two
 * public flags travel with the node.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/* <a:eclipseArc> with four <a:pt/> children:
 oval point 1, oval point 2, start point, end point
 <xsd:complexType name="CT_EclipsePath">
 <xsd:sequence>
 <xsd:element name="pt" type="CT_AdjPoint2D" minOccurs="4" maxOccurs="4"/>
 </xsd:sequence>
 </xsd:complexType>
 */

public class EclipseArcNode extends BaseNode {
	// OvalX1
	public String getOvalX1() {
		// Null when there is no child at that index, as with an element that has fewer than four
		// points.
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getOvalY1() {
		BaseNode node = this.getChildAtIndex(0);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}
	// OvalX2
	public String getOvalX2() {
		BaseNode node = this.getChildAtIndex(1);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getOvalY2() {
		BaseNode node = this.getChildAtIndex(1);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}	
	// stX,stY
	public String getStX() {
		BaseNode node = this.getChildAtIndex(2);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getStY() {
		BaseNode node = this.getChildAtIndex(2);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}				
	// edX,edY
	public String getEdX() {
		BaseNode node = this.getChildAtIndex(3);
		if (node != null) {
			return node.getAttr("x");
		}
		return null;
	}
	public String getEdY() {
		BaseNode node = this.getChildAtIndex(3);
		if (node != null) {
			return node.getAttr("y");
		}
		return null;
	}	
	/**
	 * Both flags start false and nothing in this class sets them; they are plain fields, not
	 * attributes of the element.
	 */
	public boolean isClockwise=false;
	public boolean startNewPath=false;
}
