package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

import java.util.Iterator;

/* avLst 0..1
 <a:custGeom>
 <a:avLst>
 <a:gd name="adj" fmla="val 10000"/>
 </a:avLst>
 </a:custGeom>
 
 <xsd:complexType name="CT_GeomGuideList">
 <xsd:sequence>
 <xsd:element name="gd" type="CT_GeomGuide" minOccurs="0" maxOccurs="unbounded"/>
 </xsd:sequence>
 </xsd:complexType>
 <xsd:complexType name="CT_GeomGuide">
 <xsd:attribute name="name" type="s:ST_GeomGuideName" use="required"/>
 <xsd:attribute name="fmla" type="s:ST_GeomGuideFormula" use="required"/>   
 </xsd:complexType> 

 
 */
public class AvLstNode extends BaseNode {
	/**
	 * Returns the formula of the first child whose name matches, ignoring case; a null name yields
	 * null.
	 */
	public String getFmlaByName(String name) {
		if(name==null) return null;
		// <a:gd name="adj" fmla="val 10000"/>
		if(this.childs!=null) {
			Iterator<BaseNode> itr=this.childs.iterator();
			while (itr.hasNext()) {
				BaseNode item=itr.next();
				// Null children are skipped, so a sparse child list does not stop the search.
				if(item==null) continue;
				String item_name=item.getAttr("name");
				String fmla=item.getAttr("fmla");
				if(item_name!=null && item_name.equalsIgnoreCase(name)) {
					return fmla;
				}
			}
		}
		else {
			// When there are no child nodes, the name is looked up as an attribute of this list
			// node instead.
			if(this.attrs!=null) {
				// no child guides: look the name up as an attribute
				return this.getAttr(name);
			}
		}
		return null;
	}
}
