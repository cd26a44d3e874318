/*
 * Adds no members; TblNode.getTblGridNode casts its "tblGrid" child to this type.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TblGridNode extends BaseNode
{
}
