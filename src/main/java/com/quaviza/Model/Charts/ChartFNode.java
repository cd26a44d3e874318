/*
 * Declares a chart node subtype with no members beyond BaseNode.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartFNode extends BaseNode {
}
