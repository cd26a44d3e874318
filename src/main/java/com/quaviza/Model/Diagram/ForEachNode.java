/*
 * Reads forEach layout attributes as static helpers. The axis, ptType, cnt and step readers look
 * on the node first and fall back to its presOf property when the attribute is absent.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

public class ForEachNode extends BaseNode {
    public static String getAxis(BaseNode curNode) {
        String axis = curNode.getAttr("axis");
        if (axis == null) {
            BaseNode presof = curNode.getProperty("presOf");
            if (presof != null) {
                axis = presof.getAttr("axis");
            }
        }
        return axis;
    }

    /**
     * Defaults to true; only the exact value "0" turns it off, and presOf is not consulted.
     */
    public static boolean isHideLastTrans(BaseNode curNode) {
        boolean ret = true;
        String hide = curNode.getAttr("hideLastTrans");
        if (hide != null) {
            ret = !(hide.equals("0"));
        }
        return ret;
    }

    public static String getPtType(BaseNode curNode) {
        String ptType = curNode.getAttr("ptType");
        if (ptType == null) {
            BaseNode presof = curNode.getProperty("presOf");
            if (presof != null) {
                ptType = presof.getAttr("ptType");
            }
        }
        return ptType;
    }

    /**
     * True only for the followSib axis with hideLastTrans in effect, which includes the case where
     * hideLastTrans is absent.
     */
    public static boolean isFollowSib(BaseNode curNode) {
        return "followSib".equals(getAxis(curNode)) && isHideLastTrans(curNode);
    }

    public static boolean isNodePtType(BaseNode curNode) {
        return "node".equals(getPtType(curNode));
    }

    public static int getCnt(BaseNode curNode) {
        String scnt = curNode.getAttr("cnt");
        if (scnt == null) {
            BaseNode presof = curNode.getProperty("presOf");
            if (presof != null) {
                scnt = presof.getAttr("cnt");
            }
        }
        // -1 means no count: the attribute is missing everywhere or does not parse.
        int cnt = -1;
        if (scnt != null) {
            try {
                cnt = Integer.parseInt(scnt);
            } catch (Exception ex) {
            }
        }
        return cnt;
    }

    public static int getStep(BaseNode curNode) {
        String st = curNode.getAttr("step");
        if (st == null) {
            BaseNode presof = curNode.getProperty("presOf");
            if (presof != null) {
                st = presof.getAttr("step");
            }
        }
        // Defaults to 1 when step is missing or not a number.
        int step = 1;
        if (st != null) {
            try {
                step = Integer.parseInt(st);
            } catch (Exception ex) {
            }
        }
        return step;
    }
}
