/*
 * Returns a table row's "h" attribute as the raw string, without parsing it.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TrNode extends BaseNode
{
	public String getH()
	{
		return this.getAttr("h");
	}
}
