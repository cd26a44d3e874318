/*
 * Returns a text run's content from its t child, or null.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartRNode extends BaseNode {

    public String getText() {
        BaseNode node = getProperty(ChartUtils.TAG_T);
        if (node != null) return node.value;
        return null;
    }

}
