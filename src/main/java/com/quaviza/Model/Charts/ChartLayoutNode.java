/*
 * Declares a chart node subtype that adds no behaviour to BaseNode.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartLayoutNode extends BaseNode{

}
