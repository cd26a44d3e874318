/*
 * Marks itself with the NodeUtil paragraph tag, records where it sits in pFromType, and casts its
 * "pPr" child.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.NodeUtil;

/**
 * 段落Node,如果段落在表格或者是一个页的情况下 ，可以继续配置段落
 */
public class PNode extends BaseNode {

	public static int P_Page = 0; // 段落在页面

	public static int P_TextBox = 1; //	段落在TextBox

	public static int P_Table = 2; // 段落在表格中

	/**
	 * A plain mutable int, defaulting to P_Page (0), that callers set to one of the three
	 * constants.
	 */
	public int pFromType = P_Page;

	public PNode() {
		type = NodeUtil.Node_P;
	}

	/**
	 * Casting null yields null, so a paragraph without pPr returns null.
	 */
	public PPrNode getPPrNode() {
		return (PPrNode) this.getProperty("pPr");
	}

}
