/*
 * Declares a chart node subtype that relies entirely on BaseNode.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartFormatCodeNode extends BaseNode {

}
