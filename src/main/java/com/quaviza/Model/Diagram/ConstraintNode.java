/*
 * Wraps a parsed constraint element and reads its attributes from the wrapped node on each call,
 * parsing the numeric ones to floats. Static helpers test whether a node's type is usable, pass
 * through margin types, and build a transform node with offset, extent and optional flip
 * attributes.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.XfrmNode;

public class ConstraintNode extends BaseNode {
    public enum cons_for{
        none,
        self,
        ch,
        des
    };
    /**
     * Extra multiplier applied on top of fact when ConstrVisitor resolves this node through a
     * reference; it is set for that call and then restored to 1.
     */
    public float mLastFact = 1;
    public BaseNode curNode = null;

    public ConstraintNode(BaseNode node) {
        curNode = node ;
    }

    public String getFor() {
        String forVal = curNode.getAttr("for");
        return forVal;
    }
    /**
     * A node is invalid when its type is missing, empty, or "none" in any letter case.
     */
    public static boolean isInvalid(BaseNode node){
        String type = node.getAttr("type");
        return TextUtils.isEmpty(type) || type != null && type.equalsIgnoreCase("none");
    }
    public String getForName(){
        String forName = curNode.getAttr("forName");
        return forName;
    }
    public String getType(){
        String type = curNode.getAttr("type");
        return type;
    }
    public String getRefType(){
        String reftype = curNode.getAttr("refType");
        return reftype;
    }
    public String getRefFor(){
        String refFor = curNode.getAttr("refFor");
        return refFor;
    }
    public String getRefForName(){
        String refForName = curNode.getAttr("refForName");
        return refForName;
    }
    public String getOp(){
        String op = curNode.getAttr("op");
        return op;
    }
    /**
     * Parses val, returning 0 when the attribute is absent or not a number; a 0 result makes
     * ConstrVisitor ignore val.
     */
    public float getVal(){
        float nFVal = 0;
        String val = curNode.getAttr("val");
        try {
            nFVal = Float.parseFloat(val);
        } catch (Exception e) {
        }
        return nFVal;
    }
    /**
     * Parses fact and defaults to 1 when it is absent or unparseable, so an unspecified factor
     * leaves values unchanged.
     */
    public float getFact(){
        float nFFact = 1;
        String fact = curNode.getAttr("fact");
        try {
        nFFact = Float.parseFloat(fact);
        } catch (Exception e) {
        }
        return nFFact;
    }
    /**
     * Returns type unchanged only for the four margin types and an empty string for any other;
     * type must not be null.
     */
    static public String getTxType(String type) {
        String valType = "";
        if(type.equals("lMarg") ||
                type.equals("rMarg") ||
                type.equals("tMarg") ||
                type.equals("bMarg") ){
            valType = type;
        }
        return valType;
    }

    /**
     * String.valueOf writes doubles with a decimal part, so 5 becomes "5.0" in the off and ext
     * attributes; flip attributes are added only when true.
     */
    public static XfrmNode cloneXfrmNode(double x, double y, double cx, double cy, boolean FlipV, boolean FlipH) {
        // < a:xfrm >
        XfrmNode pNode = new XfrmNode();
        {
            // < a:off x = "99138" y = "615714" / >
            BaseNode pOffNode = new BaseNode();
            pOffNode.addAttr("x",String.valueOf(x));
            pOffNode.addAttr("y",String.valueOf(y));
            pNode.addProperty("off",pOffNode);
            // < a:ext cx = "3023753" cy = "424934" / >
            BaseNode pExtNode = new BaseNode();
            pExtNode.addAttr("cx",String.valueOf(cx));
            pExtNode.addAttr("cy",String.valueOf(cy));
            pNode.addProperty("ext",pExtNode);
        }
        if (FlipV )pNode.addAttr("flipV","true");
        if (FlipH )pNode.addAttr("flipH", "true");
        return pNode;
    }
}
