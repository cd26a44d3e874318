/*
 * Records paragraph edits keyed by ids like those PPTXWriter builds, each with a replacement run
 * list and a deletion flag. PPTXWriter reads them through isDelNode and getRList while rewriting.
 */
package com.quaviza.TalmeTix.out;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmlWriter {
    public class RXml{
        Map<String,String> attrs = null;
        String tagName;
        String text;
        ObjProperty mProperty = null;
    }
    public class PXml{
        List<RXml> mRChilds;
        ObjProperty mProperty = new ObjProperty();
    }
    Map<String,PXml> mList = new HashMap<String,PXml>();

    /**
     * Returns null for an unknown id.
     */
    public List<RXml> getRList(String id) {
        if(mList.containsKey(id)){
            return mList.get(id).mRChilds;
        }
        return null;
    }
    public boolean isDelNode(String id) {
        if(mList.containsKey(id)){
            if(mList.get(id).mProperty.mStatus==ObjProperty.PROPERTY_STATUS_DEL){
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces any earlier entry for the same id. The status stays NONE unless delP is set.
     */
    public void addP(String id, List<RXml> list,boolean delP){
        PXml pXml = new PXml();
        if(delP)
            pXml.mProperty.setStatusDel();
        pXml.mRChilds = list;
        mList.put(id,pXml);
    }
    /**
     * Sets only the text. Attributes, tag name and property stay null.
     */
    public RXml create(String text){
        RXml rXml = new RXml();
        rXml.text = text;
        return rXml;
    }
}
