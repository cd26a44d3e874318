/*
 * Declares a chart node subtype that adds nothing to BaseNode's behaviour.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartDlblNode extends BaseNode {

}
