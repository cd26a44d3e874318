/*
 * Node type for t elements; adds nothing to BaseNode.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartTNode extends BaseNode {
}
