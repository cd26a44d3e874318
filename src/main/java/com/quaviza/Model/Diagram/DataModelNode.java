/*
 * Holds a diagram data model's point list (ptLst), connection list (cxnLst) and extension list as
 * properties, and answers lookups over them. build() walks the connections once to record presOf
 * associations and presParOf parent links on the DgmPtNode points. getRootLayout depends on that
 * step: it reads the document point's association list to find the presentation point whose prSet
 * name selects a layoutNode in the layout definition. The other methods search ptLst linearly by
 * modelId or presentation name, or count and follow connections by type, treating a connection
 * with no type as parOf. getDataNode builds a flat shape tree with one sp per point, carrying that
 * point's text body.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Model.Drawing.TxBodyNode;

import java.util.Iterator;
import java.util.List;

/**
 *　SmartArt数据节点
 */
public class DataModelNode extends BaseNode {

    /**
     * Scans each ext entry under extLst and returns the relId of the first one that holds a
     * dataModelExt child. Returns null when extLst, its children or any such entry is absent.
     */
    public String getDataModelExtRelId() {
        BaseNode extLst =  getProperty("extLst");
        if(extLst !=null && extLst.childs !=null) {
            Iterator<BaseNode> itr = extLst.childs.iterator();
            while (itr.hasNext()) {
                BaseNode ext = itr.next();
                BaseNode dataModelExt = ext.getProperty("dataModelExt");
                if(dataModelExt !=null){
                    return dataModelExt.getAttr("relId");
                }
            }
        }
        return null;
    }
    /**
     * 根据连接列表建立节点间的关联与父子关系
     */
    public void build() {
        // Ordinals are parsed leniently, so a missing or non-numeric value becomes 0. Only presOf
        // and presParOf connections are handled; other types, and connections with no type, are
        // skipped. Entries are appended rather than replaced, so every call adds them again.
        BaseNode cxnLst =  getProperty("cxnLst");
        if(cxnLst ==null || cxnLst.childs ==null) return;
        Iterator<BaseNode> itr = cxnLst.childs.iterator();
        while (itr.hasNext()){
            BaseNode cxnNode = itr.next();
            if(cxnNode ==null) continue;
            String srcId = cxnNode.getAttr("srcId");
            String destId = cxnNode.getAttr("destId");
            String type  = cxnNode.getAttr("type");
            int destOrd = convertVal(cxnNode.getAttr("destOrd"));
            int srcOrd = convertVal(cxnNode.getAttr("srcOrd"));
            // Example: presOf with srcId 1, destId 2 and destOrd 0 adds 2 to point 1's
            // associations and records source 1 at order 0 on point 2, whose list is kept sorted
            // by destOrd.
            if("presOf".equalsIgnoreCase(type)){
                //关联关系
                DgmPtNode srcNode = (DgmPtNode)getPtNodeById(srcId);
                srcNode.addAssocLst(destId);

                DgmPtNode destNode = (DgmPtNode)getPtNodeById(destId);
                destNode.addSrcIdLst(srcId, destOrd, srcOrd);
            }else if ("presParOf".equalsIgnoreCase(type)){
                // 父子关系
                DgmPtNode srcNode = (DgmPtNode)getPtNodeById(destId);
                // The point fetched here is the one named by destId; the connection's srcId
                // becomes its parent.
                srcNode.setParentId(srcId);
            }
        }
    }

    /**
     * Starts from the point whose type is doc and takes the first id in its association list,
     * which build() fills from presOf connections. It resolves that point's prSet and searches the
     * given layout definition for the layoutNode named after its presentation name. Returns null
     * when there is no association list or no prSet.
     */
    public BaseNode getRootLayout(BaseNode layoutNode) {
        DgmPtNode rootNode = getDocumentPt();
        PrSetNode rootAssocPrSetNode = null;
        if (rootNode.mAssocIDLst != null) {
            rootAssocPrSetNode = getPrSetNodeByCxnID(rootNode.mAssocIDLst.get(0));
        }
        BaseNode layoutRootNode = null;
        if (rootAssocPrSetNode != null) {
            layoutRootNode = getCurrentLayoutNode(rootAssocPrSetNode, layoutNode);
        }
        return layoutRootNode;
    }

    /**
     * Looks among the direct children of layoutParentNode for a layoutNode element whose name
     * attribute matches presName, ignoring case. If none matches, it recurses into the parent's
     * forEach property. Recursion ends once getProperty yields null, because a null parent skips
     * both the search loop and the recursive call.
     */
    BaseNode getCurrentLayoutNode(PrSetNode setNode, BaseNode layoutParentNode) {
        if (setNode == null) return null;

        if(setNode.getPresName() == null) return null;

        BaseNode layoutNode = null;
        String presName = setNode.getPresName();
        if(layoutParentNode !=null && layoutParentNode.childs !=null){
            Iterator<BaseNode> itr = layoutParentNode.childs.iterator();
            while (itr.hasNext()){
                BaseNode node = itr.next();
                 if(node !=null && node.name.equalsIgnoreCase("layoutNode") && presName.equalsIgnoreCase(node.getAttr("name"))){
                     layoutNode = node;
                     break;
                 }
            }
        }

        if (layoutNode == null && layoutParentNode != null) {
            layoutNode = getCurrentLayoutNode(setNode,layoutParentNode.getProperty("forEach"));
        }
        // Tags the match with the node it was searched under, so later steps can walk back up the
        // layout tree.
        if(layoutNode !=null){
            layoutNode.addProperty("layout_parent", layoutParentNode);
        }
        return layoutNode;
    }

    /**
     * Resolves the point with this modelId and returns its prSet; a null id gives null.
     */
    PrSetNode getPrSetNodeByCxnID(String id) {
        if (id == null) {
            return null;
        }
        DgmPtNode node = (DgmPtNode)getPtNodeById(id);
        return node.getPrSetNode();

    }

    /**
     * Returns the first point whose type attribute is doc (ignoring case), or null. Every ptLst
     * child is cast to DgmPtNode.
     */
    DgmPtNode getDocumentPt() {
        DgmPtNode node = null;
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst !=null && ptLst.childs !=null){
            Iterator<BaseNode> itr = ptLst.childs.iterator();
            while (itr.hasNext()) {
                DgmPtNode ptNode = (DgmPtNode)itr.next();
                if(ptNode !=null && ptNode.isDocument()){
                    node =ptNode;
                    break;
                }
            }
        }
        return node;
    }

    /**
     * Returns the first point whose modelId matches, ignoring case, or null.
     */
    BaseNode getPtNodeById(String modelId) {
        BaseNode node = null;
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst !=null && ptLst.childs !=null){
            Iterator<BaseNode> itr = ptLst.childs.iterator();
            while (itr.hasNext()) {
                BaseNode ptNode = itr.next();
                if(ptNode !=null && modelId.equalsIgnoreCase(ptNode.getAttr("modelId"))){
                    node =ptNode;
                    break;
                }
            }
        }
        return node;
    }

    /**
     * Finds the presOf source that points at modelId. If there is none, it follows the first
     * presParOf connection out of modelId and takes the presOf source of that destination.
     * Example: with connections presOf 5→7, parOf 5→8 and parOf 5→9, the id 7 gives the source 5
     * and a count of 2.
     */
    int getPtNodeCntById(String modelId) {
        String sId = findCxn(modelId, "presOf", false);
        if (TextUtils.isEmpty(sId)) {
            String firstId = findCxn(modelId, "presParOf", true);
            if (!TextUtils.isEmpty(firstId))
                sId = findCxn(firstId, "presOf", false);
        }

        int cnt = 0;
        if (!TextUtils.isEmpty(sId)) {
            cnt = getCntByCxn(sId, "parOf");
        } else {
            cnt = getCntByCxn(sId, "presParOf");
        }
        return cnt;
    }

    /**
     * Counts connections whose type equals the given type exactly (case-sensitive) and whose srcId
     * equals modelId. A connection with no type counts as parOf.
     */
    int getCntByCxn(String modelId, String type) {
        int cnt =0;
        BaseNode cxnLst =  getProperty("cxnLst");
        if(cxnLst ==null || cxnLst.childs ==null) return cnt;
        Iterator<BaseNode> itr = cxnLst.childs.iterator();
        while (itr.hasNext()){
            BaseNode cxnNode = itr.next();
            if(cxnNode ==null) continue;
            String srcId = cxnNode.getAttr("srcId");
            String destId = cxnNode.getAttr("destId");
            String stype  = cxnNode.getAttr("type");
            if(stype ==null) stype ="parOf";
            if(type.equals(stype) && srcId.equals(modelId)){
               cnt++;
            }
        }
        return cnt;
    }

    /**
     * Returns the far end of the first connection of the given type that touches modelId. With
     * bSource true it matches on srcId and returns destId; otherwise it matches on destId and
     * returns srcId. Returns an empty string, not null, when nothing matches, which callers test
     * with TextUtils.isEmpty.
     */
    String findCxn(String modelId, String type, boolean bSource) {
        String sid = "";
        BaseNode cxnLst =  getProperty("cxnLst");
        if(cxnLst ==null || cxnLst.childs ==null) return sid;
        Iterator<BaseNode> itr = cxnLst.childs.iterator();
        while (itr.hasNext()){
            BaseNode cxnNode = itr.next();
            if(cxnNode ==null) continue;
            String srcId = cxnNode.getAttr("srcId");
            String destId = cxnNode.getAttr("destId");
            String stype  = cxnNode.getAttr("type");
            if(stype ==null) stype ="parOf";
            if(!type.equals(stype)) continue;

            if (bSource) {
                if (srcId.equals(modelId)) {
                    sid = destId;
                    break;
                }
            } else {
                if (destId.equals(modelId)) {
                    sid = srcId;
                    break;
                }
            }
        }
        return sid;
    }

    /**
     * Returns the prSet of the first point whose presentation name matches, or null when no point
     * matches.
     */
    PrSetNode getPtSetNodeByName(String name) {
        BaseNode pt = getPtNodeByName(name);
        if (pt == null) return null;

        DgmPtNode ptNode = (DgmPtNode) pt;
        PrSetNode setNode = ptNode.getPrSetNode();
        return setNode;
    }

    /**
     * Matches names case-insensitively, unlike the counting and list variants below, which compare
     * exactly.
     */
    BaseNode getPtNodeByName(String name) {
        BaseNode node = null;
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst !=null && ptLst.childs !=null){
            Iterator<BaseNode> itr = ptLst.childs.iterator();
            while (itr.hasNext()) {
                DgmPtNode ptNode = (DgmPtNode)itr.next();
                if(ptNode !=null && ptNode.getPrSetNode() !=null && name.equalsIgnoreCase(ptNode.getPrSetNode().getPresName())){
                    node =ptNode;
                    break;
                }
            }
        }
        return node;
    }

    /**
     * Counts points whose prSet presentation name equals the given name exactly; points without a
     * prSet are skipped.
     */
    public int getPtNodeCntByName(String name) {
        int cnt =0;
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst ==null || ptLst.childs ==null) return cnt;
        Iterator<BaseNode> itr = ptLst.childs.iterator();
        while (itr.hasNext()) {
            DgmPtNode ptNode = (DgmPtNode)itr.next();
            if(ptNode ==null || ptNode.getPrSetNode() ==null) continue;
            if(name.equals(ptNode.getPrSetNode().getPresName())){
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Appends matches to the caller's list in ptLst order and does not clear the list first.
     */
    public void getPtNodeByName(String name, List<DgmPtNode> lst) {
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst ==null || ptLst.childs ==null) return;
        Iterator<BaseNode> itr = ptLst.childs.iterator();
        while (itr.hasNext()) {
            DgmPtNode ptNode = (DgmPtNode)itr.next();
            if(ptNode ==null || ptNode.getPrSetNode() ==null) continue;
            if(name.equals(ptNode.getPrSetNode().getPresName())){
                 lst.add(ptNode);
            }
        }
    }

    /**
     * Appends every point whose modelId matches, ignoring case, so duplicate ids all end up in the
     * list.
     */
    public void getPtNodeById(String modelId, List<DgmPtNode> lst) {
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst ==null || ptLst.childs ==null) return;
        Iterator<BaseNode> itr = ptLst.childs.iterator();
        while (itr.hasNext()) {
            BaseNode ptNode = itr.next();
            if(ptNode ==null) continue;
            if(modelId.equalsIgnoreCase(ptNode.getAttr("modelId"))){
                lst.add((DgmPtNode)ptNode);
            }
        }
    }

    /**
     * Builds one sp per point that has children, in ptLst order, and sets its txBody from the
     * point's TxBodyNode children. Points with no children are skipped. A point with children but
     * no text body still yields an empty sp.
     */
    public SpTreeNode getDataNode() {
        SpTreeNode spTreeNode =new SpTreeNode();
        BaseNode ptLst =  getProperty("ptLst");
        if(ptLst ==null || ptLst.childs ==null) return spTreeNode;
        Iterator<BaseNode> itr = ptLst.childs.iterator();
        while (itr.hasNext()) {
             BaseNode child =itr.next();
             if(child ==null || child.childs ==null) continue;
             SpNode  spNode = new SpNode();
             spNode.name= "sp";
            Iterator<BaseNode> ptItr = child.childs.iterator();
            while (ptItr.hasNext()) {
                child =ptItr.next();
                if(child ==null) continue;
                if(child instanceof TxBodyNode){
                    spNode.addProperty("txBody", child);
                }
            }
            spTreeNode.addChild(spNode);
        }
        return spTreeNode;
    }

    /**
     * Null or non-numeric input makes parseInt throw; the exception is swallowed and 0 is
     * returned.
     */
    int convertVal(String val) {
        try {
           return Integer.parseInt(val);
        }catch (Exception ex){
        }
        return 0;
    }


}
