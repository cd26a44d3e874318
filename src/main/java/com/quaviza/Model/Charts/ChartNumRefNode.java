/*
 * Reads a number reference's values from its numCache child, or returns null when there is no
 * cache.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartNumRefNode extends BaseNode{

    public ArrayList<String> getNumberValue(){
        BaseNode nd = getProperty("numCache");
        if(nd != null){
            ArrayList<String> list = ((ChartNumCacheNode)nd).getNumberValue();
            return list;
        }
        return null;
    }
}
