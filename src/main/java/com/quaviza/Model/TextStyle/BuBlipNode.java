/*
 * Bullet image node; it adds no accessors, so reads go through BaseNode methods.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

public class BuBlipNode extends BaseNode{
	
	public BuBlipNode(){		
	}
	/*
	<a:buBlip><a:blip xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships" r:embed="rId3"/></a:buBlip>
	*/
}
