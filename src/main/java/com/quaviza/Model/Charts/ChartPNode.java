/*
 * Reads a text paragraph's children: it joins the text of the runs, finds the default run
 * properties, and finds the first run or field child.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

public class ChartPNode extends BaseNode {

    /**
     * Returns null when there are no children. Otherwise the run texts are joined in order, giving
     * "" when no child is named r.
     */
    public String getRContent(){
        if(this.childs == null || this.childs.size() == 0) return null;
        String tx = "";
        for(int i = 0; i < childs.size(); i++ ){
            BaseNode chd = getChildAtIndex(i);
            if(chd != null && chd.name.equalsIgnoreCase("r")){
                ChartRNode rNode = (ChartRNode)chd;
                tx += rNode.getText();
            }

        }
        return tx;
    }

    /**
     * The loop has no break, so when several defRPr children exist the last one is returned.
     */
    public BaseNode getDefRpr(){
        if(this.childs == null || this.childs.size() == 0) return null;
        BaseNode rDef = null;
        for(int i = 0; i < childs.size(); i++ ){
            BaseNode chd = getChildAtIndex(i);
            if(chd != null && chd.name.equalsIgnoreCase("defRPr")){
                rDef = chd;
            }

        }
        return rDef;
    }

    /**
     * Stops at the first child named r or fld, compared case-insensitively.
     */
    public BaseNode getRNode(){
        if(this.childs == null || this.childs.size() == 0) return null;
        BaseNode rNode = null;
        for(int i = 0; i < childs.size(); i++ ){
            BaseNode chd = getChildAtIndex(i);
            if(chd != null && (chd.name.equalsIgnoreCase("r")||chd.name.equalsIgnoreCase("fld"))){
                rNode = chd;
                break;
            }
        }
        return rNode;
    }


}
