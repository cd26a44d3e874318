/*
 * Reads a string reference: the cached strings through the strCache child and the formula text of
 * the f child. Both getters return null when their child is missing, and the cache list is also
 * null when the cache holds no points.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartStrRefNode extends BaseNode {
    public ArrayList<String> getNumberValue() {
        BaseNode node = getProperty(ChartUtils.TAG_StrCache);
        if (node != null) {
            ArrayList<String> list = ((ChartStrCacheNode) node).getNumberValue();
            return list;
        }
        return null;
    }

    public String getRefText() {
        BaseNode node = getProperty(ChartUtils.TAG_F);
        if (node != null) {
            String refText = ((ChartFNode) node).value;
            return refText;
        }
        return null;
    }
}
