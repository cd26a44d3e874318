/*
 * Reads category labels from a category node's strRef child, either as a list of strings or as the
 * declared point count.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartCatNode extends BaseNode {
    public ArrayList<String> getNumberValue(){
        BaseNode nd = getProperty("strRef");
        if(nd != null){
            ArrayList<String> list = ((ChartStrRefNode)nd).getNumberValue();
            return list;
        }
        return null;
    }

    /**
     * Reads ptCount from strRef, then strCache. A missing child, a missing count or a non-integer
     * count all give 0.
     */
    public int getMaxCatCount(){
        BaseNode nd = getProperty("strRef");
        if(nd != null){
            BaseNode nCache = nd.getProperty("strCache");
            if(nCache != null){
                String sCount = nCache.getAttr("ptCount");
                int count = 0;
                try {
                    count = Integer.parseInt(sCount);
                } catch (NumberFormatException e){
                    count = 0;
                }
                return count;
            }
        }
        return 0;
    }
}
