package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/*
 <a:noFill/>

<xsd:complexType name="CT_NoFillProperties"/>
*/
public class NofillNode extends BaseNode {

}
