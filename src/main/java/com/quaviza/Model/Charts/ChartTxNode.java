/*
 * Reads a series or title tx element in three ways: rich text through the rich child, a literal
 * value from the v child, and cached text from the strRef child. The rich-text getters pass down
 * through ChartRichNode to ChartPNode and return null when there is no rich child.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartTxNode extends BaseNode {

    public String getRichText() {
        BaseNode node = getProperty(ChartUtils.TAG_Rich);
        if (node != null) {
            return ((ChartRichNode) node).getPContent();
        }
        return null;
    }

    public BaseNode getDefRpr() {
        BaseNode node = getProperty(ChartUtils.TAG_Rich);
        if (node != null) {
            return ((ChartRichNode) node).getDefRpr();
        }
        return null;
    }

    public BaseNode getRNode(){
        BaseNode node = getProperty(ChartUtils.TAG_Rich);
        if (node != null) {
            return ((ChartRichNode) node).getRNode();
        }
        return null;
    }

    public String getText() {
        BaseNode node = getProperty(ChartUtils.TAG_V);
        if (node != null) {
            return node.getValue();
        }
        return null;
    }

    /**
     * Goes through ChartStrRefNode, which returns null for an empty cache, so the size check
     * guards the index.
     */
    public String getCacheText() {
        BaseNode node = getProperty(ChartUtils.TAG_StrRef);
        if (node != null) {
            ArrayList<String> array = ((ChartStrRefNode) node).getNumberValue();
            if (array != null && array.size() > 0) {
                return array.get(0);
            }
        }
        return null;
    }

    /**
     * Reads the first pt of the strCache directly; a first cache child that is not a ChartPtNode
     * fails the cast.
     */
    public String getRefText() {
        BaseNode node = getProperty(ChartUtils.TAG_StrRef);
        if (node != null) {
            BaseNode nodeCache = node.getProperty(ChartUtils.TAG_StrCache);
            if (nodeCache != null) {
                BaseNode child = nodeCache.getChildAtIndex(0);
                if (child != null) {
                    ChartPtNode ptNode = (ChartPtNode) child;
                    return ptNode.getNumberValue();
                }
            }
        }
        return null;
    }
}
