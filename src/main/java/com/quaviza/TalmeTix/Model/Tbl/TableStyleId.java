/*
 * Adds no members; it only gives such nodes their own type.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TableStyleId extends BaseNode
{
}
