/*
 * Walks a diagram layout definition against the data model's points and builds a tree of
 * ShapeAtomNode objects under the shape given to the constructor. visit dispatches on layoutNode,
 * forEach and choose nodes, and forEach sets mCurrIdx, the index used to pick a point among those
 * matching a layout node's name. visitLayoutNode creates or reuses a shape, copies the point's
 * style, text and neighbor factors into it, then recurses with that shape as mParentShape. choose
 * branches are checked against a point count for the layout node that owns the choose, recorded in
 * mCurparentNode.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ShapeVisitor extends NodeVisitor {
    int mCurrIdx = 0;
    int mCurrStep = 0;
    int mCurrCnt = 0;
    ShapeAtomNode mParentShape = null;
    LayoutNode mCurparentNode=null;
    public static ShapeAtomNode createShapeNode(LayoutNode node){
        return createShapeNode(node,"");
    }
    /**
     * Uses the layout node's own shape when it has one, otherwise the shape a choose selects for
     * the non-empty direction ptDir. The new shape is registered on the layout node; null is
     * returned when neither source yields one.
     */
    public static ShapeAtomNode createShapeNode(LayoutNode node, String ptDir){
        ShapeAtomNode shape = null;

        if (node.getShape() != null){
            shape = new ShapeAtomNode(node.getShape());
            shape.mLayoutName = node.getName();
            node.addNodeShape(shape);
        }else if(!TextUtils.isEmpty(ptDir)){
            com.quaviza.Model.BaseNode shapeNode = node.getShapeFromChoose(ptDir);
            if(shapeNode != null){
                shape = new ShapeAtomNode(shapeNode);
                shape.mLayoutName = node.getName();
                node.addNodeShape(shape);
            }
        }
        return shape;
    }
    public ShapeVisitor(ShapeAtomNode node){
        mParentShape = node;
    }

    @Override
    public void visit(com.quaviza.Model.BaseNode node) {
        if(node == null){
            return;
        }
        if(hasNode(node, "layoutNode")){
            visitLayoutNode((LayoutNode) node);
        } else if(hasNode(node, "forEach")){
            visitForEachNode(node);
        }  else if(hasNode(node, "choose")){
            visitChoose(node);
        }
    }
    void visitChoose(com.quaviza.Model.BaseNode node){
        if(node == null){
            return;
        }
        // Records the owning layout node only when the choose sits directly under one; otherwise
        // the earlier value stays and drives the count.
        if(getParentNode(node) != null && getParentNode(node) instanceof LayoutNode){
            mCurparentNode = (LayoutNode) getParentNode(node);
        }
        // Both branches go to visitCondition, which decides for each one on its own whether its
        // children are visited.
        visitCondition(node.getProperty("if"));
        visitCondition(node.getProperty("else"));
    }
    void visitCondition(com.quaviza.Model.BaseNode node){
        if(node == null) return;
        ConditionNode condNode = ((ConditionNode)node);
        // Only point-type conditions and else branches are evaluated. The count is 0 when no
        // owning layout node has been recorded.
        if(condNode != null && (condNode.isPtType() || condNode.mIsElse)){
            int cnt = 0;
            if(mCurparentNode!=null){
                cnt = getNodeCount(mCurparentNode);
            }
            if(condNode.childs != null && condNode.checkCntFunc(cnt)){
                for (com.quaviza.Model.BaseNode child : condNode.childs) {
                    visit(child);
                }
            }
        }
    }
    /**
     * Uses the point at the current forEach index. An index past the end of lst counts as 0.
     */
    int getNodeCount(LayoutNode node){
        if(node == null) return 0;
        String name = getName(node);
        List<DgmPtNode> lst = new ArrayList<DgmPtNode>();
        getPtNodeByName(name, lst);
        if(lst.size() == 0 || mCurrIdx >= lst.size()) return 0;
        DgmPtNode ptNode = lst.get(mCurrIdx);
        int cnt = getPtNodeCntById(ptNode.getModelId());
        return cnt;
    }
    void visitLayoutNode(LayoutNode node){
        if(node == null){
            return;
        }
        String name = getName(node);
        List<DgmPtNode> lst = new ArrayList<DgmPtNode>();
        getPtNodeByName(name, lst);
        if(lst.size() == 0){
            return;
        }
        // A layout node with no point at the current forEach index produces no shape, and its
        // whole subtree is skipped.
        if(mCurrIdx >= lst.size()) return;
        DgmPtNode ptNode = lst.get(mCurrIdx);
        ShapeAtomNode shape = null;
        // Shapes are only made for points that carry a presentation property set.
        if(ptNode.getPrSetNode() != null){
            String ptDir = "";
            if(ptNode.getPrSetNode().getDirOfLayoutVars() != null){
                ptDir = ptNode.getPrSetNode().getDirOfLayoutVars();
            }
            // A layout node flagged mSetRootShape styles the parent shape itself instead of adding
            // a child.
            if(node.mSetRootShape){
                shape = mParentShape;
            }else{
                shape = createShapeNode(node, ptDir);
                if(shape != null){
                    mParentShape.addChild(shape);
                }
            }

        }
        if(shape != null){
            shape.mSpPrNode = ptNode.getSpPrNode();
            PrSetNode setNode = ptNode.getPrSetNode();
            if(setNode != null){
                shape.mIsPlaceholder = setNode.isPlaceholder();
                shape.setNeighbor(setNode.getCustLinFactNeighborX(), setNode.getCustLinFactNeighborY());
            }
            setShapeStyle(shape, ptNode);
        }
        if(ptNode.getPrSetNode() != null){
            String ptDir = "";
            if(ptNode.getPrSetNode().getDirOfLayoutVars() != null){
                ptDir = ptNode.getPrSetNode().getDirOfLayoutVars();
            }
            // The direction is also stored on the layout node as pt_dir, even when no shape was
            // made.
            node.addAttr("pt_dir", ptDir);
        }
        // Children attach to this shape, or to the previous parent when there is none, and the
        // previous parent is restored afterwards so siblings keep the right parent.
        ShapeAtomNode oldShape = mParentShape;
        mParentShape = shape != null ? shape : oldShape;
        toChildNode(node, this);
        mParentShape = oldShape;

    }
    void setShapeStyle(ShapeAtomNode shape, DgmPtNode ptNode){
        // Without a source list, the style comes straight from the property set and no text is
        // attached.
        if(!ptNode.haveSrcLst()){
            if(ptNode.getPrSetNode() != null){
                shape.mStyleLbl = ptNode.getPrSetNode().getPresStyleLbl();
                shape.mStyleIdx = ptNode.getPrSetNode().getpresStyleIdx();
                shape.mStyleCnt = ptNode.getPrSetNode().getpresStyleCnt();
            }
            return;
        }
        List<DgmPtNode> lst = new ArrayList<DgmPtNode>();
        // For each source id, only the first matching point is used. Text from text points is
        // merged into one body: the first body is taken as is and later ones have their children
        // appended to it. Spacer shapes get no text, and the style is set only if at least one
        // source point is found.
        for(int i = 0; i < ptNode.getSrcIdCount(); i++){
            lst.clear();
            getPtNodeById(ptNode.getSrcId(i), lst);
            DgmPtNode srcNode = null;
            if(lst.size()>0) srcNode = lst.get(0);
            if(srcNode != null){
                if(!shape.isSp() && srcNode!= null && srcNode.isTextPt()){
                    if(shape.mTxBody == null){
                        shape.mTxBody = srcNode.getTextBody();
                    }else{
                        addTxBodyChild(shape.mTxBody, srcNode.getTextBody());
                    }

                }
                if(ptNode.getPrSetNode() != null){
                    shape.mStyleLbl = ptNode.getPrSetNode().getPresStyleLbl();
                    shape.mStyleIdx = ptNode.getPrSetNode().getpresStyleIdx();
                    shape.mStyleCnt = ptNode.getPrSetNode().getpresStyleCnt();
                }
            }
        }
    }
    void addTxBodyChild(com.quaviza.Model.BaseNode  parentTxBody, com.quaviza.Model.BaseNode  txBody){
        if(txBody == null) return;
        for(com.quaviza.Model.BaseNode child : txBody.childs){
            if(child == null) continue;
            parentTxBody.addChild(child);
        }
    }
    void visitForEachNode(com.quaviza.Model.BaseNode forEachNode){
        if(forEachNode == null || forEachNode.childs == null){
            return;
        }
        // forEach nodes for which isFollowSib holds are skipped entirely.
        if(ForEachNode.isFollowSib(forEachNode)) return;
        if(forEachNode.childs.size() == 0){
            return;
        }
        int nChild = 1;
        // For point-type loops, the default count is the largest point count over the nested
        // layout node names, found by PresNameVisitor; otherwise it is 1.
        if(ForEachNode.isNodePtType(forEachNode)){
            PresNameVisitor visitor = new PresNameVisitor();
            visitor.setDataNode(mDataModelNode);
            visitor.toChildNode(forEachNode, visitor);
            nChild = visitor.mCount;
        }
        // An explicit count other than -1 overrides that default.
        int nCnt = ForEachNode.getCnt(forEachNode) == -1 ? nChild : ForEachNode.getCnt(forEachNode);
        int oldIdx = mCurrIdx;
        int nStep = ForEachNode.getStep(forEachNode);
        // Example: count 5 with step 2 visits indices 0, 2 and 4, while a step of 0 or less visits
        // nothing. mCurrIdx is restored afterwards so an enclosing loop continues at its own
        // index.
        for(int i = 0; (i < nCnt) && nStep > 0; i+= nStep){
            mCurrIdx = i;
            toChildNode(forEachNode, this);
        }
        mCurrIdx = oldIdx;
    }


    /**
     * Finds the largest point count among layout nodes nested below a forEach. It descends only
     * through layoutNode and forEach nodes, so layout nodes inside a choose are not counted.
     */
    class PresNameVisitor extends NodeVisitor {
        int mCount = 0;
        @Override
        public void visit(com.quaviza.Model.BaseNode node) {
            if (node == null) {
                return;
            }
            if (hasNode(node, "layoutNode")) {
                visitLayoutNode((LayoutNode) node);
            } else if (hasNode(node, "forEach")) {
                toChildNode(node, this);
            }
        }

        void visitLayoutNode(LayoutNode node){
            if(node == null) return;
            int cnt = getPtNodeCntByName(node.getName());
            mCount = Math.max(cnt, mCount);//get max
            toChildNode(node,  this);
        }
    }
}
