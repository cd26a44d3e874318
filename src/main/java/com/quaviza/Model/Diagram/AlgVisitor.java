/*
 * Turns an alg element under a layoutNode into an algorithm atom, and gives that atom access to
 * the current shape and to constraint values. visit(parent, alg) gathers constraints from the
 * layout node, including those from its choose branch selected by pt_dir. It reads the alg's
 * children into a type-to-val parameter map, builds an atom through algCreator, and replaces
 * mCurContrVisitor with a ConstrVisitor over the gathered list and the ar aspect ratio. It then
 * hands the atom to AlgFunc.dofunc. The atoms call back into this visitor for size, position,
 * children and constraint values, and those calls fall back to 0 or null when mCurShape or
 * mCurContrVisitor is unset.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlgVisitor extends NodeVisitor {

    /**
     * Algorithm types that algCreator accepts; any other type yields a null atom. Only lin,
     * hierChild, hierRoot, composite and snake get their own subclasses, and the rest share
     * BaseAlgAtom.
     */
    static String[] gAlgLst = {"composite", "conn", "cycle", "hierChild", "hierRoot", "pyra", "lin", "sp", "tx", "snake"};

    /**
     * visit appends to this list, and the list is handed to each new ConstrVisitor; reset does not
     * touch it.
     */
    List<ConstraintNode> mConstraintList = new ArrayList<>();
    ShapeAtomNode mCurShape = null;
    ConstrVisitor mCurContrVisitor = null;
    ShapeAtomNode mRootShape = null;

    /**
     * Clears only the current shape; the constraint list and the constraint visitor keep what they
     * hold.
     */
    public void reset() {
        mCurShape = null;
    }

    /**
     * Single-node visits do no work; only the parent/alg form below builds an atom.
     */
    @Override
    public void visit(BaseNode pNode) {
        if (pNode == null) {
            return;
        }

    }

    @Override
    public void visit(BaseNode pParentNode, BaseNode algNode) {
        if (!hasNode(algNode, "alg")) {
            return;
        }
        // The cast to LayoutNode below relies on the parent passing this check.
        if (!hasNode(pParentNode, "layoutNode")) {
            return;
        }

        LayoutNode curLayoutNode = (LayoutNode) pParentNode;

        String ptDir = curLayoutNode.getAttr("pt_dir");
        // Constraints are appended in two passes, the layout node's own list first and then those
        // from the choose branch picked by pt_dir, so the list order follows that sequence.
        curLayoutNode.getConstraintList(mConstraintList);
        curLayoutNode.getConstraintListFromChoose(ptDir, mConstraintList);

        String type = algNode.getAttr("type");
        Map<String, String> algParamMap = null;
        if (algNode != null) {
            // Each child that has a type attribute adds type -> val, and children without one are
            // skipped. A repeated type overwrites the earlier value but keeps its first position
            // in the LinkedHashMap. Example: children (type=ar, val=0.5) and (type=linDir,
            // val=fromT) give {ar=0.5, linDir=fromT}.
            if (algNode.childs != null) {
                algParamMap = new LinkedHashMap<>();
                Iterator<BaseNode> itr = algNode.childs.iterator();
                while (itr.hasNext()) {
                    BaseNode node = itr.next();
                    if (node == null) {
                        continue;
                    }
                    if (node.getAttr("type") == null) {
                        continue;
                    }
                    algParamMap.put(node.getAttr("type"), node.getAttr("val"));
                }
            }
        }

        // Stays 0 when there is no map or when ar is absent or not numeric, because the parse
        // failure is swallowed; ar=0.5 gives 0.5.
        double fAspectRatio = 0;
        if (algParamMap != null) {
            try {
                //algParamMap返回的是K-V的多值，并不意味着每个K都对应一个值，该句可能会抛出空指针异常
                fAspectRatio = Double.parseDouble(algParamMap.get("ar"));
            } catch (Exception e) {
            }
        }

        // Null when type is not in gAlgLst; the ConstrVisitor is still replaced below.
        BaseAlgAtom atom = algCreator(type, algParamMap);

        mCurContrVisitor = new ConstrVisitor(mConstraintList, fAspectRatio);  //为每一个constraintList创建一个ConstrVisitor处理约束

        AlgFunc.dofunc(atom);
    }

    class ShapeRect {
        double left = 0.00f;
        double top = 0.00f;
        double right = 0.00f;
        double bottom = 0.00f;

        public ShapeRect(double left, double top, double right, double bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ShapeRect r = (ShapeRect) o;
            if (left != r.left) return false;
            if (top != r.top) return false;
            if (right != r.right) return false;
            if (bottom != r.bottom) return false;
            return true;
        }

        public void set(double left, double top, double right, double bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * True only when this rectangle is non-empty (left < right and top < bottom) and its edges
         * enclose the given edges, with borders included. For example, (0,0,10,10) contains
         * (0,0,10,5), but an inverted (10,0,0,10) contains nothing.
         */
        public boolean contains(double left, double top, double right, double bottom) {
            boolean ret = false;
            if (this.left < this.right && this.top < this.bottom
                    && this.left <= left && this.top <= top
                    && this.right >= right && this.bottom >= bottom) {
                ret = true;
            }

            return ret;
        }

    }

    /**
     * The position and size getters return 0 when no shape is set, so a caller cannot tell an
     * unset shape from a zero-sized one.
     */
    public double getWidth() {
        if (mCurShape != null) {
            return mCurShape.getWidth();
        } else {
            return 0;
        }
    }

    public double getHeight() {
        if (mCurShape != null) {
            return mCurShape.getHeight();
        } else {
            return 0;
        }
    }

    public double getX() {
        if (mCurShape != null) {
            return mCurShape.getX();
        } else {
            return 0;
        }
    }

    public double getY() {
        if (mCurShape != null) {
            return mCurShape.getY();
        } else {
            return 0;
        }
    }

    /**
     * Casts the child to ShapeAtomNode, so the current shape's children are expected to be shape
     * nodes.
     */
    public ShapeAtomNode getChildAtIndex(int i) {
        if (mCurShape != null) {
            return (ShapeAtomNode) mCurShape.getChildAtIndex(i);
        } else {
            return null;
        }
    }

    public void cloneXfrm(ShapeAtomNode child) {
        if (mCurShape != null) {
            mCurShape.cloneXfrm(child);
        }
    }

    /**
     * Passes -1.0 as the default to findConstraintNode; with no constraint visitor the result is
     * 0, not -1.0.
     */
    public double getValFromConstraintNode(String layoutName, String type) {
        double ret = 0;
        if (mCurContrVisitor != null) {
            ret = mCurContrVisitor.findConstraintNode(layoutName, type, -1.0);
        }

        return ret;
    }

    /**
     * Uses the caller's default, but still returns 0 rather than defaultVar when no constraint
     * visitor exists.
     */
    public double getValFromConstraintNode(String layoutName, String type, double defaultVar) {
        double ret = 0;
        if (mCurContrVisitor != null) {
            ret = mCurContrVisitor.findConstraintNode(layoutName, type, defaultVar);
        }

        return ret;
    }

    public ConstrVisitor.ConstrVal getContrValFromConstraintNode(String layoutName, String type) {
        if (mCurContrVisitor != null) {
            return mCurContrVisitor.getContraintNodeVal(layoutName, type);
        }

        return null;
    }

    public double getFactFromConstraintNode(String layoutName, String type) {
        double ret = 0;
        if (mCurContrVisitor != null) {
            return mCurContrVisitor.getFactFromConstraintNode(layoutName, type);
        }
        return ret;
    }

    /**
     * The value is dropped when no constraint visitor exists.
     */
    public void saveConstraintNodeVal(String layoutName, String type, double val) {
        if (mCurContrVisitor != null) {
            mCurContrVisitor.saveto(layoutName, type, val);
        }
    }

    public void cacheProperty(String forName, String type, double val) {

    }

    boolean containForName(String forName, String type, double val) {
        return false;
    }


    /////////////////////算法创建及属性赋值///////////////////////////
    public BaseAlgAtom algCreator(String algType, Map<String, String> algMap) {  //工厂
        BaseAlgAtom atom = null;

        // Membership is checked first, so an unknown or null type returns null instead of falling
        // through to BaseAlgAtom; cycle, pyra, sp, tx and conn become plain BaseAlgAtom.
        boolean haveAlg = false;
        for (String alg : gAlgLst) {
            if (alg.equals(algType)) {
                haveAlg = true;
                break;
            }
        }

        if (!haveAlg) {
            return null;
        }

        if ("lin".equals(algType)) {
            atom = new LinAlgAtom(this);
        } else if ("hierChild".equals(algType) || "hierRoot".equals(algType)) {
            atom = new HierAlgAtom(this);
        } else if ("composite".equals(algType)) {
            atom = new CompositeAlgAtom(this);
        } else if ("snake".equals(algType)) {
            atom = new SnakeAlgAtom(this);
        } else {
            atom = new BaseAlgAtom(this);
        }

        // Type and parameters are set after construction, so subclass constructors cannot read
        // them; the map is stored by reference.
        atom.algType = algType;
        atom.algParamMap = algMap;

        return atom;
    }

    /////////////////////各个算法类//////////////////////////////
    class BaseAlgAtom extends AlgAtom {
        /**
         * Visitor whose shape and constraint state the atom reads on every call.
         */
        AlgVisitor curVisitor = null;

        BaseAlgAtom(AlgVisitor curVisitor) {
            this.curVisitor = curVisitor;
        }

        /**
         * Passes the shape box to the constraint visitor along with preloadConstraint(), which
         * CompositeAlgAtom overrides to true; nothing happens when there is no constraint visitor.
         */
        public void initConStr(double x, double y, double width, double height) {
            if (curVisitor.mCurContrVisitor != null) {
                curVisitor.mCurContrVisitor.visitShape(x, y, width, height, preloadConstraint());
            }
        }

        /**
         * Reports zero children whenever the current shape has zero width or height, so a
         * collapsed shape lays out none.
         */
        public int getShapeChildCnt() {
            if (curVisitor == null) {
                return 0;
            } else {
                int childCount = curVisitor.mCurShape.getShapeChildCnt();
                if (curVisitor.mCurShape.getHeight() == 0 || curVisitor.mCurShape.getWidth() == 0) {
                    childCount = 0;
                }
                return childCount;
            }
        }

        @Override
        public int getChildCnt() {
            if (curVisitor == null) {
                return 0;
            } else {
                // Unlike getShapeChildCnt, there is no zero-size check here.
                int childCount = curVisitor.mCurShape.getChildCnt();

                return childCount;
            }
        }

        /**
         * Relies on algType being set, which algCreator does right after construction.
         */
        public boolean isSpType() {
            boolean ret = false;
            if (algType.equals("sp")) {
                ret = true;
            }
            return ret;
        }

        /**
         * Depth-first search that checks the parent itself first, then each child by name, then
         * searches into that child, and stops at the first hit. Every child is cast to
         * ShapeAtomNode, so the subtree must hold only shape nodes. Returns null when nothing
         * matches.
         */
        ShapeAtomNode getShapeByName(BaseNode parentShape, String name) {
            ShapeAtomNode shape = null;
            if (parentShape instanceof ShapeAtomNode) {
                if (name.equals(((ShapeAtomNode) parentShape).mLayoutName)) {
                    shape = (ShapeAtomNode) parentShape;
                }
            }

            if (shape == null && parentShape != null && parentShape.childs != null) {
                Iterator<BaseNode> itr = parentShape.childs.iterator();
                while (itr.hasNext()) {
                    ShapeAtomNode node = (ShapeAtomNode) itr.next();
                    if (node == null) {
                        continue;
                    }

                    if (name.equals(node.mLayoutName)) {
                        shape = node;
                        break;
                    }

                    shape = getShapeByName(node, name);
                    if (shape != null) {
                        break;
                    }
                }
            }

            return shape;
        }

        public void setSpInfo(int spIdx, String name, double width, double height) {
            ShapeAtomNode shape = null;
            // Without a name, the child after spIdx is used, and one more step is taken when that
            // child is itself an sp. For example, spIdx 2 reads child 3, or child 4 if child 3 is
            // an sp, and the sizes go into the first two update arguments. spIdx changes only
            // locally.
            if (TextUtils.isEmpty(name)) { //根据子节点序号获取
                shape = AlgVisitor.this.getChildAtIndex(++spIdx);
                if (shape != null && shape.isSp()) {
                    shape = AlgVisitor.this.getChildAtIndex(++spIdx);
                }

                if (shape != null) {
                    shape.update(width, height, -1.0, -1.0);
                }
            } else {  //根据名称获取
                // With a name, the root's child at spIdx + 1 is searched, then the one at spIdx -
                // 1, and a match gets the sizes in the last two update arguments.
                if (curVisitor.mRootShape != null) {
                    ShapeAtomNode rootShape = curVisitor.mRootShape;
                    BaseNode node = rootShape.getChildAtIndex(spIdx + 1);
                    if (node != null) {
                        shape = getShapeByName(node, name);
                    }
                    if (shape == null) {
                        node = rootShape.getChildAtIndex(spIdx - 1);
                        if (node != null) {
                            shape = getShapeByName(node, name);
                        }
                    }

                    if (shape != null) {
                        shape.update(-1.0, -1.0, width, height);
                    }
                }
            }
        }
    }

    class CompositeAlgAtom extends BaseAlgAtom {

        CompositeAlgAtom(AlgVisitor curVisitor) {
            super(curVisitor);
        }

        /**
         * Makes initConStr ask the constraint visitor to preload constraints for composite atoms.
         */
        @Override
        public boolean preloadConstraint() {
            return true;
        }

        /**
         * Parses ar from this atom's own parameters, so it matches the ratio visit gave the
         * ConstrVisitor; the result is 0 when ar is absent or not numeric.
         */
        public double getAspectRatio() {
            double fAspectRatio = 0;
            if (algParamMap != null) {
                try {
                    fAspectRatio = Double.parseDouble(algParamMap.get("ar"));
                } catch (Exception e) {
                }
            }
            return fAspectRatio;
        }
    }

    class SnakeAlgAtom extends BaseAlgAtom {

        SnakeAlgAtom(AlgVisitor curVisitor) {
            super(curVisitor);
        }

        /**
         * grDir from the parameters, or tL when there is no map or no grDir.
         */
        @Override
        public String getDir() {
            String dir = "tL";
            if (algParamMap != null) {
                if (algParamMap.get("grDir") != null) {
                    dir = algParamMap.get("grDir");
                }
            }

            return dir;
        }

        /**
         * contDir from the parameters, or sameDir when it is absent.
         */
        public String getContDir() {
            String aContDir = "sameDir";
            if (algParamMap != null) {
                if (algParamMap.get("contDir") != null) {
                    aContDir = algParamMap.get("contDir");
                }
            }

            return aContDir;
        }
    }

    class LinAlgAtom extends BaseAlgAtom {
        LinAlgAtom(AlgVisitor curVisitor) {
            super(curVisitor);
        }

        /**
         * linDir from the parameters, or fromL when it is absent.
         */
        @Override
        public String getDir() {
            String dir = "fromL";
            if (algParamMap != null) {
                if (algParamMap.get("linDir") != null) {
                    dir = algParamMap.get("linDir");
                }
            }

            return dir;
        }
    }

    class HierAlgAtom extends BaseAlgAtom {

        HierAlgAtom(AlgVisitor curVisitor) {
            super(curVisitor);
        }

        /**
         * With a map, only hierAlign lCtrCh or rCtrCh gives fromL, and any other value, including
         * a missing one, gives fromT. Without a map, hierRoot gives fromT and hierChild gives
         * fromL.
         */
        @Override
        public String getDir() {
            String dir = "";
            if (algParamMap != null) {
                dir = algParamMap.get("hierAlign");
                if ("lCtrCh".equals(dir) || "rCtrCh".equals(dir)) {
                    dir = "fromL";
                } else {
                    dir = "fromT";
                }
            } else if ("hierRoot".equals(algType)) {
                dir = "fromT";
            } else {
                dir = "fromL";
            }

            return dir;
        }

        @Override
        public int getChildCnt() {
            if (curVisitor == null) {
                return 0;
            } else {
                int childCount;
                // hierChild counts through getShapeChildCntWithoutConn, while hierRoot uses the
                // base count.
                if ("hierChild".equals(algType)) {
                    childCount = curVisitor.mCurShape.getShapeChildCntWithoutConn();
                } else {
                    childCount = super.getChildCnt();
                }

                return childCount;
            }

        }
    }
}
