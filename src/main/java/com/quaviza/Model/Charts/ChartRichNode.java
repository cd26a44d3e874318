/*
 * Reads rich text through its p child, which must be a ChartPNode, to get the run content, the
 * default run properties and the run node. Each getter returns null when there is no p child, and
 * only the single p property is consulted.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartRichNode extends BaseNode {
    public String getPContent() {
        BaseNode node = getProperty(ChartUtils.TAG_P);
        if (node != null) {
            return ((ChartPNode) node).getRContent();
        }
        return null;
    }

    public BaseNode getDefRpr() {
        BaseNode node = getProperty(ChartUtils.TAG_P);
        if (node != null) {
            return ((ChartPNode) node).getDefRpr();
        }
        return null;
    }

    public BaseNode getRNode() {
        BaseNode node = getProperty(ChartUtils.TAG_P);
        if (node != null) {
            return ((ChartPNode) node).getRNode();
        }
        return null;
    }
}
