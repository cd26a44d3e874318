/*
 * A chart value node type that adds no members to BaseNode.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartValueNode extends BaseNode{
}
