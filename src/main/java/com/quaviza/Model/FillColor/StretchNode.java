/*
 * Exposes the optional fillRect child of a stretch element and forwards each edge getter to it.
 */
package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*
 <xsd:complexType name="CT_StretchInfoProperties">
  <xsd:sequence>
    <xsd:element name="fillRect" type="CT_RelativeRect" minOccurs="0" maxOccurs="1"/>
  </xsd:sequence>
</xsd:complexType>
*/
public class StretchNode extends BaseNode {
	
		public CTRelativeRectNode getRect() {
			BaseNode prop=this.getProperty("fillRect");
			if(prop!=null) {
				return (CTRelativeRectNode)prop;
			}
			return null;
		}
		
		/**
		 * The edge getters fetch fillRect afresh on every call and return null both when fillRect
		 * is absent and when that rectangle omits the edge, so callers cannot tell the two cases
		 * apart.
		 */
		public String getLeft() {
			CTRelativeRectNode prop=this.getRect();
			if(prop!=null) {
				return prop.getLeft();
			}
			return null;
		}
		public String getRight() {
			CTRelativeRectNode prop=this.getRect();
			if(prop!=null) {
				return prop.getRight();
			}
			return null;
		}
		public String getTop() {
			CTRelativeRectNode prop=this.getRect();
			if(prop!=null) {
				return prop.getTop();
			}
			return null;
		}
		public String getBottom() {
			CTRelativeRectNode prop=this.getRect();
			if(prop!=null) {
				return prop.getBottom();
			}
			return null;
		}			
}
