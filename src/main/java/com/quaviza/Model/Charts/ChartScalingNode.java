/*
 * Returns the scaling max and min attribute strings unparsed.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartScalingNode extends BaseNode {
    public String getMaxValue() {
        String max = getAttr(ChartUtils.TAG_Max);
        return max;
    }

    public String getMinValue() {
        String min = getAttr(ChartUtils.TAG_Min);
        return min;
    }
}
