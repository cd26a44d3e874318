/*
 * Stores the relations that build() derives for one diagram point: associated model ids, sibling
 * ids, a parent id, and presOf sources with their ordinals. It also reads the point's prSet, spPr
 * and t properties and its type attribute. Each list stays null until its first add, and the
 * parent id starts as an empty string.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 　SmartArt关系定义
 */
public class DgmPtNode extends BaseNode {
    /**
     * One presOf source of this point, with the destination and source ordinals taken from its
     * connection.
     */
    class SrcInfo {
        String srcId = "";
        int destOrd = 0;//升序
        int srcOrd = 0;
    }

    public List<String> mAssocIDLst =null;
    public List<String> mSibIDLst =null;
    public String       mParId ="";
    public List<SrcInfo> mSrcIDLst = null;

    /**
     * 关联的元素
     */
    public void addAssocLst(String modelId){
        if(mAssocIDLst ==null){
            mAssocIDLst = new ArrayList<>();
        }
        mAssocIDLst.add(modelId);
    }

    /**
     * The whole list is re-sorted by destOrd after each add. Collections.sort is stable, so
     * entries with equal destOrd keep insertion order; for example, adding destOrd 2 and then 0
     * gives the order 0, 2.
     */
    public void addSrcIdLst(String srcId, int destOrd, int srcOrd) {
        SrcInfo info = new SrcInfo();
        info.destOrd = destOrd;
        info.srcId = srcId;
        info.srcOrd = srcOrd;
        if (mSrcIDLst == null) {
            mSrcIDLst = new ArrayList<>();
        }
        mSrcIDLst.add(info);
        sortSrcLst();
    }

    public void sortSrcLst() {
        if (mSrcIDLst == null) return;
        Collections.sort(mSrcIDLst, new Comparator<SrcInfo>() {
            @Override
            public int compare(SrcInfo o1, SrcInfo o2) {
                return o1.destOrd - o2.destOrd;
            }
        });
    }

    public int getSrcIdCount(){
        return mSrcIDLst !=null ? mSrcIDLst.size() : 0;
    }

    /**
     * Indexes into the list sorted by destOrd. Check getSrcIdCount or haveSrcLst first, since the
     * list may be null.
     */
    public String getSrcId(int idx) {
        int cnt = mSrcIDLst != null ? mSrcIDLst.size() : 0;
        return mSrcIDLst.get(idx).srcId;
    }

    public int getSrcOrd(int idx) {
        int cnt = mSrcIDLst != null ? mSrcIDLst.size() : 0;
        return mSrcIDLst.get(idx).srcOrd;
    }

    public int getDestOrd(int idx){
        int cnt = mSrcIDLst !=null ? mSrcIDLst.size() : 0;
        return mSrcIDLst.get(idx).destOrd;
    }

    public boolean haveSrcLst(){
        return mSrcIDLst !=null && mSrcIDLst.size() >0;
    }

    /**
     * 同级的元素
     */
    public void addSibLst(String modelId){
        if(mSibIDLst ==null){
            mSibIDLst = new ArrayList<>();
        }
        mSibIDLst.add(modelId);
    }

    public void setParentId(String modelId){
        mParId =modelId;
    }

    /**
     * True once setParentId has stored a non-empty id, which build() does for presParOf
     * destinations.
     */
    public boolean HasParent() {
        return !TextUtils.isEmpty(mParId);
    }

    /**
     * False without a prSet or when the prSet is a placeholder. Otherwise true if it has
     * placeholder text, its text changed, or a t property is present.
     */
    public boolean isTextPt(){
        boolean ret = false;
        PrSetNode node =(PrSetNode)getProperty("prSet");
        if(node ==null || node.isPlaceholder()) return ret;

        ret |=node.isPlaceholderText();
        ret |=node.isTextChanged();
        ret |=(getProperty("t") !=null);
        return ret;
    }

    /**
     * True when the type attribute equals doc, ignoring case; DataModelNode uses this to find the
     * root point.
     */
    public boolean isDocument() {
        boolean ret = false;
        String type = getAttr("type");
        ret = (type != null && type.equalsIgnoreCase("doc"));
        return ret;
    }

    public boolean isPres() {
        boolean ret = false;
        String type = getAttr("type");
        ret = (type != null && type.equalsIgnoreCase("pres"));
        return ret;
    }

    public PrSetNode getPrSetNode() {
        if(getProperty("prSet") !=null ){
            return (PrSetNode)getProperty("prSet");
        }
        return null;
    }

    public BaseNode getSpPrNode(){
        if(getProperty("spPr") !=null ){
            return getProperty("spPr");
        }
        return null;
    }

    public String getDir(){
        String dir ="";
        if(getProperty("prSet") !=null ){
            PrSetNode prSetNode = (PrSetNode)getProperty("prSet");

        }
        return dir;
    }

    public BaseNode getTextBody() {
        return getProperty("t");
    }

    /**
     * Returns an empty string when there is no prSet.
     */
    public String getPresAssocId() {
        String assocId = "";
        if (getPrSetNode() != null) {
            assocId = getPrSetNode().getPresAssocId();
        }
        return assocId;
    }

    public String getModelId() {
        return getAttr("modelId");
    }
}
