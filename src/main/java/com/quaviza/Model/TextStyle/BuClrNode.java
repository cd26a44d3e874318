package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

/**
 * Stands for either buClrTx or buClr, as in the samples below.
 */
public class BuClrNode extends BaseNode{// BuClrTx  or BuClr
	
	public BuClrNode(){		
	}
	//BuClrTx: <a:buClrTx/>
	//<a:buClr> <a:srgbClr val="F56B00"/></a:buClr>
}
