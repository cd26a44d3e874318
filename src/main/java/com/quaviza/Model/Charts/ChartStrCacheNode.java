/*
 * Collects each child's v text in child order; every child must be a ChartPtNode. Points without v
 * add null entries.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartStrCacheNode extends BaseNode {
    public ArrayList<String> getNumberValue() {
        ArrayList<String> list = new ArrayList<>();
        if (childs != null) {
            for (BaseNode node : childs) {
                String numberValue = ((ChartPtNode) node).getNumberValue();
                list.add(numberValue);
            }
        }
        // No points give null, not an empty list.
        if (list.size() == 0) return null;
        return list;
    }
}
