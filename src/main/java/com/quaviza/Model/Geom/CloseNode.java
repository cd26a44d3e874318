package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

/* <a:close/>
 <xsd:complexType name="CT_Path2DClose"/>
 */
public class CloseNode extends BaseNode {
}
