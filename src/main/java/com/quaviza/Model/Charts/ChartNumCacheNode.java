/*
 * Holds a cache of chart points. It returns their values formatted by the optional formatCode
 * child through CFormatter, or returns one raw value or idx by position.
 */
package com.quaviza.Model.Charts;

import com.quaviza.CFormatter.CFormatter;
import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartNumCacheNode extends BaseNode {

    /**
     * Looks up the format code once, then reads every child as a point. Each value goes through
     * CFormatter only when a code exists, so the list keeps the child order and count.
     */
    public ArrayList<String> getNumberValue(){
        ArrayList<String> list = new ArrayList<String>();
        if(this.childs != null){
            String numberFormat = getNumberFormat();
            for(BaseNode nd: childs){
                String numberValue = ((ChartPtNode)nd).getNumberValue();
                if(numberFormat != null){
                    numberValue = CFormatter.formatString(numberValue,numberFormat);
                }
                list.add(numberValue);
            }
        }
        return list;
    }

    public String getIdxAtIndex(int index){
        BaseNode nd = getChildAtIndex(index);
        if(nd != null){
            ChartPtNode catPt = (ChartPtNode) nd;
            String idx = nd.getAttr("idx");
            return idx;
        }
        return null;
    }


    /**
     * Returns the raw point value without the format code applied. isCat does not affect the
     * result.
     */
    public String getValueAtIndex(int index, boolean isCat){
        BaseNode nd = getChildAtIndex(index);
        if(nd != null){
            ChartPtNode catPt = (ChartPtNode) nd;
            String val = catPt.getNumberValue();
            return val;
        }
        return null;
    }

    public String getNumberFormat(){
        BaseNode nd = getProperty("formatCode");
        if(nd != null){
            return nd.value;
        }
        return null;
    }
}
