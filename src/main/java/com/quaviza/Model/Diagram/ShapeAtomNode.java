/*
 * Wraps one diagram shape definition and holds the transform, text body, style and layout data
 * built for it while a diagram layout is computed. Pending position and size offsets sit in four
 * fields where -1 means unset. update accumulates them, createXfrmNode folds them into a freshly
 * built transform and clears them, and getXfrm adds any still pending to the existing transform.
 * Geometry reads parse the transform's string attributes and fall back to 0, and children are cast
 * to ShapeAtomNode when counted or sorted.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.XfrmNode;

import java.util.Collections;
import java.util.Comparator;

public class ShapeAtomNode extends BaseNode{
    public static final String shape_node_name = "diagram_shapeNode";
    BaseNode mXfrmNode = null;
    BaseNode mTxBody = null;

    BaseNode mShapeNode = null;

    String mStyleLbl = null;
    int mStyleIdx = 0;
    int mStyleCnt = 0;
    String mLayoutName = "";
    boolean mIsPlaceholder = false;

    /**
     * Pending offsets, where -1 marks an unset value, so an offset of exactly -1 can never be
     * stored or applied by the update methods.
     */
    double mOffSetX = -1;
    double mOffSetY = -1;
    double mOffSetW = -1;
    double mOffSetH = -1;
    /**
     * Extra displacement added in createXfrmNode, set from the point's custom neighbor factors.
     */
    double mNeighborX = 0;
    double mNeighborY = 0;

    BaseNode mSpPrNode = null;
    boolean mRoot = false;
    public ShapeAtomNode(BaseNode node){
        mShapeNode = node;
        name = shape_node_name;
    }
    public void setNeighbor(double x, double y){
        mNeighborX=x;
        mNeighborY=y;
    }
    /**
     * X and Y accumulate once set, while W and H are replaced. An argument of -1 is ignored,
     * except that an unset X or Y takes the argument directly. Example: update(10,-1,-1,-1) then
     * update(5,-1,30,-1) leaves X at 15 and W at 30.
     */
    public void update(double x, double y, double w, double h){//调整
        if(mOffSetX==-1){
            mOffSetX=x;
        } else if(x!=-1){
            mOffSetX+=x;
        }

        if(mOffSetY==-1){
            mOffSetY=y;
        } else if(y!=-1){
            mOffSetY+=y;
        }
        if(w!=-1){
            mOffSetW=w;
        }
        if(h!=-1){
            mOffSetH=h;
        }
    }
    /**
     * Returns 0 when there is no transform or its x text does not parse; getY, getWidth and
     * getHeight follow the same rule.
     */
    public double getX(){
        if(mXfrmNode!=null){
            try{
                return Double.parseDouble(((XfrmNode)mXfrmNode).getX());
            }catch (Exception e){
                return 0;
            }
        }
        return 0;
    }
    public double getY(){
        if(mXfrmNode!=null){
            try{
                return Double.parseDouble(((XfrmNode)mXfrmNode).getY());
            }catch (Exception e){
                return 0;
            }
        }
        return 0;
    }
    double getWidth(){
        if(mXfrmNode!=null){
            try{
                return Double.parseDouble(((XfrmNode)mXfrmNode).getCX());
            }catch (Exception e){
            }
        }
        return 0;
    }
    double getHeight(){
        if(mXfrmNode!=null){
            try{
                return Double.parseDouble(((XfrmNode)mXfrmNode).getCY());
            }catch (Exception e){
            }
        }
        return 0;
    }
    /**
     * Shifts x relative to its current value, treating an unparsable current x as 0. updateY,
     * updateW and updateH work the same way, while updateLeft and updateWidth set absolute values.
     */
    public void updateX(double offX){
        if(mXfrmNode != null){
            if(offX==-1) return;
            double oldX=0;
            try{
                oldX=Double.parseDouble(((XfrmNode)mXfrmNode).getX());
            }catch (Exception e){
            }
            double newX = oldX + offX;
            ((XfrmNode)mXfrmNode).updateX(newX);
        }
    }
    public void updateLeft(double newX){
        if(mXfrmNode != null){
            if(newX==-1) return;
            ((XfrmNode)mXfrmNode).updateX(newX);
        }
    }
    public void updateWidth(double newW){
        if(mXfrmNode != null){
            if(newW==-1) return;
            ((XfrmNode)mXfrmNode).updateW(newW);
        }
    }
    public void updateY(double offY){
        if(mXfrmNode != null){
            if(offY==-1) return;
            double oldY=0;
            try{
                oldY=Double.parseDouble(((XfrmNode)mXfrmNode).getY());
            }catch (Exception e){
            }
            double newY = oldY + offY;
            ((XfrmNode)mXfrmNode).updateY(newY);
        }
    }
    public void updateH(double offH){
        if(mXfrmNode != null){
            if(offH==-1) return;
            double oldH=0;
            try{
                oldH=Double.parseDouble(((XfrmNode)mXfrmNode).getCY());
            }catch (Exception e){
            }
            double newH = oldH + offH;
            ((XfrmNode)mXfrmNode).updateH(newH);
        }
    }
    public void updateW(double offW){
        if(mXfrmNode != null){
            if(offW==-1) return;
            double oldW=0;
            try{
                oldW=Double.parseDouble(((XfrmNode)mXfrmNode).getCX());
            }catch (Exception e){
            }
            double newW = offW + oldW;
            ((XfrmNode)mXfrmNode).updateW(newW);
        }
    }
    /**
     * Applies each pending offset as a relative shift before returning the transform. The offset
     * fields are not reset here, unlike in createXfrmNode.
     */
    public BaseNode getXfrm(){
        if(mOffSetX!=-1){
            updateX(mOffSetX);
        }
        if(mOffSetY!=-1){
            updateY(mOffSetY);
        }
        if(mOffSetW!=-1){
            updateW(mOffSetW);
        }
        if(mOffSetH!=-1){
            updateH(mOffSetH);
        }
        return mXfrmNode;
    }
    public boolean hasTxBody(){
        return (mTxBody != null);
    }
    /**
     * Counts non-null children that lack the shape_space attribute. Every child is cast to
     * ShapeAtomNode, so any other node type here throws.
     */
    public int getShapeChildCnt(){
        if(childs == null) return 0;
        int res = 0;
        for (BaseNode child : childs) {
            if(child== null) continue;
            if(((ShapeAtomNode)child).isSp()) continue;
            res++;
        }
        return res;
    }
    public int getChildCnt(){
        return (childs!=null)?childs.size():0;
    }

    public void sort(){
        if(childs == null) return;
        // Sorts ascending by zOrderOff, where a missing or non-integer value counts as 0.
        // Collections.sort is stable, so ties keep their insertion order.
        Collections.sort(childs, new Comparator<BaseNode>() {
            @Override
            public int compare(BaseNode o1, BaseNode o2) {
                return ((ShapeAtomNode)o1).getOrderOff()-((ShapeAtomNode)o2).getOrderOff();
            }
        });
    }
    public int getOrderOff(){
        if(mShapeNode!=null){
            String orderOff= mShapeNode.getAttr("zOrderOff");
            if(orderOff!=null){
                try {
                    return Integer.parseInt(orderOff);
                }catch (Exception e){

                }
            }
        }
        return 0;
    }

    public boolean isSp(){
        if(mShapeNode!=null){
           return (mShapeNode.getAttr("shape_space")!=null);
        }
        return false;
    }
    public boolean hide(){
        if(mShapeNode!=null){
            return (mShapeNode.getAttr("hideGeom")!=null);
        }
        return false;
    }

    /**
     * Only a rotated transform yields a text transform: a copy inset by a quarter of the width and
     * height, at half the size, with the rotation negated. Example: x=100, w=40, h=20 give x=110,
     * w=20, h=10, with y moved down by 5. Returns null when there is no transform or no rot
     * attribute.
     */
    public BaseNode getTxXfrmNode(){
        if(mXfrmNode != null){
            String rot = mXfrmNode.getAttr("rot");
            if(rot != null){
                BaseNode xfrm=new XfrmNode();
                mXfrmNode.clone(xfrm);

                ((XfrmNode)xfrm).updateX((getX()+getWidth()/4));
                ((XfrmNode)xfrm).updateY((getY()+getHeight()/4));
                ((XfrmNode)xfrm).updateW(getWidth()/2);
                ((XfrmNode)xfrm).updateH(getHeight()/2);
                try{
                    // If rot does not parse, the copy keeps the original rotation.
                    float val = -Float.valueOf(rot);
                    xfrm.addAttr("rot", String.valueOf(val));
                }catch (Exception e){

                }
                return xfrm;
            }
        }
        return null;
    }
    public void cloneXfrm(ShapeAtomNode child){
        if(child==null) return;
        if(mXfrmNode!=null){
            child.mXfrmNode=new XfrmNode();
            mXfrmNode.clone(child.mXfrmNode);
        }
    }
    public static BaseNode cloneSpXfrm(BaseNode xfrmNode){
        BaseNode ret=new XfrmNode();
        xfrmNode.clone(ret);
        ((XfrmNode)ret).updateX(0);
        ((XfrmNode)ret).updateY(0);
        return ret;
    }
    /**
     * Builds a new transform from the parent-computed box plus the neighbor displacement and any
     * pending offsets, then clears the offsets so each is used once. Example: px=100, neighbor
     * x=10 and pending x offset 5 give x=115.
     */
    public void createXfrmNode(double px, double py, double pw, double ph, boolean FlipV, boolean FlipH, boolean isFromT){
        if(isFromT){
            // When isFromT is set, the neighbor displacement can only increase y.
            mNeighborY=Math.abs(mNeighborY);
        }
        double tmp=px+mNeighborX;
        if(mOffSetX!=-1){
            tmp=tmp+mOffSetX;
        }
        double neiX= tmp;

        tmp=py+mNeighborY;
        if(mOffSetY!=-1){
            tmp=tmp+mOffSetY;
        }
        double neiY= tmp ;

        tmp=pw;
        if(mOffSetW!=-1){
            tmp=tmp+mOffSetW;
        }
        double neiW= tmp;

        tmp=ph;
        if(mOffSetH!=-1){
            tmp=tmp+mOffSetH;
        }
        double neiH= tmp;

        mOffSetX=-1;
        mOffSetY=-1;
        mOffSetW=-1;
        mOffSetH=-1;

        mXfrmNode = ConstraintNode.cloneXfrmNode(neiX,neiY,neiW, neiH, false, false);
        String rot = mShapeNode.getAttr("rot");
        if(rot!=null){
            try{
                float val = Float.valueOf(rot);
                // DrawingML transforms measure rotation in 60000ths of a degree, so a shape rot of
                // 90 becomes 5400000.0. An unparsable value leaves rot unset.
                val = val * 60000f;
                mXfrmNode.addAttr("rot", String.valueOf(val));
            }catch (Exception e){

            }
        }
    }
    /**
     * May return null when the shape node has no prst attribute; returns the empty string only
     * when there is no shape node.
     */
    String getSubType(){
        if(mShapeNode!=null){
           return (mShapeNode.getAttr("prst"));
        }
        return "";
    }
    /**
     * Like getShapeChildCnt, but it also skips children whose prst is conn.
     */
    public int getShapeChildCntWithoutConn(){
        if(childs == null) return 0;
        int res = 0;
        for (BaseNode child : childs) {
            if(child== null) continue;
            if(((ShapeAtomNode)child).isSp() || ((ShapeAtomNode)child).isConnType()) continue;
            res++;
        }
        return res;
    }
    public boolean isConnType(){
        return "conn".equals(getSubType());
    }
}
