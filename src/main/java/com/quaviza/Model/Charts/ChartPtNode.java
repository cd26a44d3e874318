/*
 * Reads a data point's value as the text of its v child, or null when absent.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartPtNode extends BaseNode {

    public String getNumberValue() {
        BaseNode node = getProperty(ChartUtils.TAG_V);
        if (node != null) {
            return node.value;
        }
        return null;
    }
}
