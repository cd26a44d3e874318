/*
 * Extends TextParagraphPropertyNode with a set of getters that each return null regardless of the
 * node's children or attributes. Callers therefore always get null from them, and any real
 * paragraph data must be read through the inherited members or BaseNode lookups instead.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;

public class PPrNode extends TextParagraphPropertyNode {

    /**
     * Constant null result; the string and node getters below behave the same way.
     */
    public String getPStyle(){
        return null;
    }
    
    public RPrNode getRPr(){
    	return null;
    }
    
    public BaseNode getShd(){
        return null;
    }
    
    public String getJc(){
    	return null;
    }

    public String getKeepNext(){
        return null;
    }

    public String getPageBreakBefore(){
        return null;
    }

    public BaseNode getInd(){
        return null;
    }
    
    public BaseNode getNumPr(){
        return null;
    }
    
    public String getOutlineLvl(){
        return null;
    }
    
    public BaseNode getPBdr(){
        return null;
    }
    
    public BaseNode getTabs(){
        return null;
    }
    
    public BaseNode getSpacing(){
        return null;
    }
    
    public BaseNode getSnapToGrid(){
        return null;
    }

    public String getTextAlignment(){
    	return null;
    }
}
