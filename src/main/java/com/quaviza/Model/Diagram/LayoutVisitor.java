/*
 * Lays out diagram shapes by walking a tree of layout, forEach, if and else nodes. For each layout
 * node it resets the shared AlgVisitor and sends each of the node's shapes through visitChooseNode
 * before visiting the node's children. The two-argument visitChooseNode picks the node's algorithm
 * node and passes it to the AlgVisitor. The three-argument overload instead sets child transforms
 * itself for the lin, hierChild/hierRoot, composite, tx, sp and snake types, using findConstraint
 * and getRefVal to resolve sizes. ConstrVisitor resolves per-name boxes for composite layouts, and
 * SpVisitor writes a computed width or height into the shapes of one named layout node.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CUtils.CUnit;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.XfrmNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LayoutVisitor extends NodeVisitor {

    /**
     * Filled by the three-argument visitChooseNode from the layout node's choose branch and its
     * own constraints. Nothing in this class clears it, so entries from earlier calls remain.
     */
    List<ConstraintNode> mConstraintList = new ArrayList<ConstraintNode>();
    /**
     * One AlgVisitor is shared by the whole walk. visitLayoutNode resets it, and visitChooseNode
     * sets its current shape before each call.
     */
    AlgVisitor mAlgVisitor = null;

    /**
     * The root shape is handed to the AlgVisitor once here, so every later algorithm visit sees
     * the same root.
     */
    public LayoutVisitor(ShapeAtomNode rootShape) {

        mAlgVisitor = new AlgVisitor();
        mAlgVisitor.mRootShape = rootShape;
    }

    /**
     * Dispatches on node kind. alg and diagram_shapeNode nodes are matched so that nothing runs
     * for them and their subtrees are not entered. if and else nodes descend without any test of a
     * condition, so both branches are laid out.
     */
    @Override
    public void visit(BaseNode node) {

        if (node == null)
            return;

        if (hasNode(node, "layoutNode")) {
            // The cast assumes that every node reporting layoutNode is a LayoutNode instance; any
            // other class would throw ClassCastException.
            visitLayoutNode((LayoutNode) node);
        } else if (hasNode(node, "forEach")) {
            visitForEachNode(node);
        } else if (hasNode(node, "alg")) {
        } else if (hasNode(node, "diagram_shapeNode")) {
        } else if (hasNode(node, "if")) {
            toChildNode(node, this);
        } else if (hasNode(node, "else")) {
            toChildNode(node, this);
        }


    }

    void visitLayoutNode(LayoutNode node) {

        if (node == null)
            return;

        // reset runs before the isAlgSp early return, so even a node that is skipped leaves the
        // AlgVisitor reset.
        mAlgVisitor.reset();

        if (node.isAlgSp()) {
            return;
        }

        getName(node);
        // The node's own shapes are handled before its children are visited, one visitChooseNode
        // call per shape index.
        for (int i = 0; i < node.getNodeShapeCout(); i++) {

            ShapeAtomNode shape = node.getNodeShapeAtIndex(i);
            visitChooseNode(node, shape);
        }

        toChildNode(node, this);
    }

    void visitForEachNode(BaseNode forEachNode) {

        // A forEach node with no child list is a leaf and is skipped.
        if (forEachNode == null || forEachNode.childs == null)
            return;

        toChildNode(forEachNode, this);
    }

    /**
     * Reads the layout_dir attribute that the lin branch of visitChooseNode writes with addAttr.
     * One enclosing forEach is stepped over to reach the layout node above it. A forEach nested
     * inside another forEach returns the inner forEach's parent, which is also a forEach, and the
     * attribute is read from that node.
     */
    String getParentDir(BaseNode parentNode) {

        if (hasNode(parentNode, "forEach"))
            parentNode = getParentNode(parentNode);

        if (parentNode == null)
            return null;

        return parentNode.getAttr("layout_dir");
    }

    /**
     * The algorithm is the node's own alg property if it has one; otherwise it is chosen from the
     * choose branch that matches the node's pt_dir. With no algorithm the shape is left untouched.
     */
    void visitChooseNode(LayoutNode curLayoutNode,
                         ShapeAtomNode shapeAtom) {

        if (curLayoutNode == null)
            return;

        String ptDir = curLayoutNode.getAttr("pt_dir");
        curLayoutNode.getAttr("name");


        BaseNode algNode = curLayoutNode.getProperty("alg");
        if (algNode == null)
            algNode = curLayoutNode.getAlgFromChoose(ptDir);

        if (algNode == null)
            return;

        // mCurShape must be set before visit so the AlgVisitor works on this shape. It still holds
        // the shape after the call returns.
        mAlgVisitor.mCurShape = shapeAtom;

        mAlgVisitor.visit(curLayoutNode, algNode);
    }

    /**
     * Computes child transforms directly for the chosen algorithm type. Margin, width and height
     * lookups read the constraintList argument. mConstraintList only receives the constraints
     * gathered here.
     */
    void visitChooseNode(LayoutNode curLayoutNode,
                         ShapeAtomNode shapeAtom,
                         List<ConstraintNode> constraintList) {

        if (curLayoutNode == null)
            return;

        String ptDir = curLayoutNode.getAttr("pt_dir");
        String name = curLayoutNode.getAttr("name");


        BaseNode algNode = curLayoutNode.getProperty("alg");
        if (algNode == null)
            algNode = curLayoutNode.getAlgFromChoose(ptDir);


        // Choose-branch constraints are appended before the null-algorithm return, so they are
        // collected even when no algorithm is found.
        curLayoutNode.getConstraintListFromChoose(ptDir, mConstraintList);

        if (algNode == null)
            return;

        curLayoutNode.getConstraintList(mConstraintList);

        String type = algNode.getAttr("type");

        Map<String, String> mapAlgParams = null;
        // Each alg child that has a type attribute becomes one entry mapping that type to its val.
        // A repeated type keeps the last val, and children without a type are ignored.
        if ((algNode != null) && (algNode.childs != null)) {


            mapAlgParams = new LinkedHashMap<String, String>();
            Iterator<BaseNode> itr = algNode.childs.iterator();
            while (itr.hasNext()) {
                BaseNode param = itr.next();
                if ((param != null) && (param.getAttr("type") != null))
                    mapAlgParams.put(param.getAttr("type"), param.getAttr("val"));
            }
        }

        // Margins default to 0 and are looked up by this node's name. Only the tx branch subtracts
        // them.
        double tblMarg = 0;
        double bblMarg = 0;
        double lblMarg = 0;
        double rblMarg = 0;

        ConstraintNode consNode = findConstraint(constraintList, name, "lMarg", 1.0f);
        if (consNode != null) {
            lblMarg = getRefVal(consNode, shapeAtom);
        }

        consNode = findConstraint(constraintList, name, "rMarg", 1.0f);
        if (consNode != null) {
            rblMarg = getRefVal(consNode, shapeAtom);
        }

        consNode = findConstraint(constraintList, name, "tMarg", 1.0f);
        if (consNode != null) {
            tblMarg = getRefVal(consNode, shapeAtom);
        }

        consNode = findConstraint(constraintList, name, "bMarg", 1.0f);
        if (consNode != null) {
            bblMarg = getRefVal(consNode, shapeAtom);
        }


        // lin splits the parent along one axis into equal slots separated by a gap of fSpace times
        // the slot size.
        if ("lin".equalsIgnoreCase(type)) {

            int childCount = shapeAtom.getShapeChildCnt();

            // With no shape children or a zero-sized parent nothing is placed. This also keeps the
            // slot divisor from becoming -fSpace when the count is 0.
            if (childCount == 0 ||
                    shapeAtom.getHeight() == 0 ||
                    shapeAtom.getWidth() == 0)
                return;

            // linDir defaults to fromL. An unrecognised value leaves both increments at 0 and
            // divides neither extent, so every child gets the full parent box at the same origin.
            String dir = "fromL";
            if (mapAlgParams != null) {
                if (mapAlgParams.get("linDir") != null)
                    dir = mapAlgParams.get("linDir");
            }

            int nIncX = 0;
            int nIncY = 0;

            if (dir.equalsIgnoreCase("fromL")) {
                nIncX = 1;
                curLayoutNode.addAttr("layout_dir", "fromL");
            } else if (dir.equalsIgnoreCase("fromR")) {
                nIncX = -1;
                curLayoutNode.addAttr("layout_dir", "fromR");
            }

            if (dir.equalsIgnoreCase("fromT")) {
                nIncY = 1;
                curLayoutNode.addAttr("layout_dir", "fromT");
            } else if (dir.equalsIgnoreCase("fromB")) {
                nIncY = -1;
                curLayoutNode.addAttr("layout_dir", "fromB");
            }

            // The gap factor defaults to 0.1. A sibTrans width constraint replaces it with that
            // constraint's factor.
            double fSpace = 0.1f;
            ConstraintNode consNode2 = findConstraint(constraintList, "sibTrans", "w", 1.0f);
            if (consNode2 != null)
                fSpace = consNode2.getFact();

            double centerX;
            double centerY;
            double objWidth;
            double objHeight;

            objWidth = shapeAtom.getWidth();
            objHeight = shapeAtom.getHeight();

            // n slots plus n-1 gaps fill the extent. For example, width 1000 with 4 children gives
            // 1000/(4+3*0.1) = 232.56 per child and a gap of 23.26, and 4*232.56 + 3*23.26 = 1000.
            if (dir.equals("fromL") ||
                    dir.equals("fromR"))
                objWidth /= (childCount + (childCount - 1) * fSpace);
            else if (dir.equals("fromT") ||
                    dir.equals("fromB"))
                objHeight /= (childCount + (childCount - 1) * fSpace);

            double offset_space_y;
            double offset_space_x;

            centerX = shapeAtom.getX();
            centerY = shapeAtom.getY();

            // For reversed directions the first child starts at getWidth() - objWidth (or the
            // height equivalent), so later children step back toward zero.
            if (nIncX == -1)
                centerX = shapeAtom.getWidth() - objWidth;

            if (nIncY == -1)
                centerY = shapeAtom.getHeight() - objHeight;

            // The loop runs over all children, while the slot size came from getShapeChildCnt. sp
            // children copy the parent's transform and do not use a slot.
            for (int i = 0; i < shapeAtom.getChildCnt(); i++) {

                ShapeAtomNode childNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(i);
                if (childNode == null)
                    continue;

                if (childNode.isSp()) {
                    shapeAtom.cloneXfrm(childNode);
                    continue;
                }

                double extX = objWidth;
                double extY = objHeight;

                // A width constraint on the child's layout name overrides the slot width for that
                // child only. The advance below uses this width, so wider children push later ones
                // further along.
                consNode2 = findConstraint(constraintList, childNode.mLayoutName, "w", 1.0f);
                if (consNode2 != null) {
                    extX = getRefVal(consNode2, shapeAtom);
                }

                XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(centerX,
                        centerY,
                        extX,
                        extY,
                        false, false);

                if (xfrmNode != null)
                    childNode.mXfrmNode = xfrmNode;

                // Both coordinates advance by extent*(1+fSpace), scaled by the increment, so only
                // the axis with a non-zero increment moves. For example, a 232.56 slot with fSpace
                // 0.1 moves the next child 255.81 right for fromL.
                offset_space_x = extX;
                offset_space_x += extX * fSpace;

                centerX = centerX + nIncX * offset_space_x;

                offset_space_y = extY;
                offset_space_y += extY * fSpace;

                centerY = centerY + nIncY * offset_space_y;

            }

            return;
        } else if ("hierChild".equals(type) ||
                "hierRoot".equals(type)) {

            String dir;

            // With parameters, lCtrCh and rCtrCh stack horizontally, and every other hierAlign
            // value, including a missing one, stacks vertically. Without parameters, hierRoot
            // stacks vertically and hierChild horizontally.
            if (mapAlgParams != null) {
                dir = mapAlgParams.get("hierAlign");

                if ("lCtrCh".equals(dir) ||
                        "rCtrCh".equals(dir))
                    dir = "fromL";
                else
                    dir = "fromT";
            } else {
                if ("hierRoot".equals(type))
                    dir = "fromT";
                else
                    dir = "fromL";
            }

            int childCount = shapeAtom.getShapeChildCnt();

            if (childCount == 0 ||
                    shapeAtom.getHeight() == 0 ||
                    shapeAtom.getWidth() == 0)
                return;


            // hierChild counts slots without connector children, and the loop below skips those
            // same connectors, so the slots and the placed children match.
            if ("hierChild".equals(type))
                childCount = shapeAtom.getShapeChildCntWithoutConn();

            double centerX;
            double centerY;
            double objWidth;
            double objHeight;

            objWidth = shapeAtom.getWidth();
            objHeight = shapeAtom.getHeight();

            double fSpace = 0.1f;

            if (dir.equals("fromL") ||
                    dir.equals("fromR"))
                objWidth /= (childCount + (childCount - 1) * fSpace);
            else if (dir.equals("fromT") ||
                    dir.equals("fromB"))
                objHeight /= (childCount + (childCount - 1) * fSpace);


            double offset_space_y;
            double offset_space_x;

            centerX = shapeAtom.getX();
            centerY = shapeAtom.getY();

            for (int i = 0; i < shapeAtom.getChildCnt(); i++) {

                ShapeAtomNode childNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(i);
                if (childNode == null)
                    continue;

                if (childNode.isSp()) {
                    shapeAtom.cloneXfrm(childNode);
                    continue;
                }

                if (("hierChild".equals(type)) && (childNode.isConnType()))
                    continue;

                double extX = objWidth;
                double extY = objHeight;

                XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(centerX,
                        centerY,
                        extX,
                        extY,
                        false, false);

                if (xfrmNode != null)
                    childNode.mXfrmNode = xfrmNode;

                // Vertical steps add the fSpace gap. Horizontal steps advance by the child width
                // alone, although the width was sized with gaps. This branch never sets
                // layout_dir.
                if ("fromT".equals(dir)) {
                    offset_space_y = extY;

                    offset_space_y += extY * fSpace;

                    centerY = centerY + offset_space_y;
                } else {
                    offset_space_x = extX;

                    centerX = centerX + offset_space_x;
                }

            }

        } else if ("composite".equals(type)) {

            double lVar = 0;
            double rVar = 0;
            double wVar = 0;
            double hVar = 0;
            double tVar = 0;
            double bVar = 0;

            // ar comes from the alg parameters. If it is missing or not a number, parseDouble
            // throws, the exception is swallowed and the ratio stays 0.
            double fAspectRatio = 0.0f;

            double fWidth = shapeAtom.getWidth();
            double fHeight = shapeAtom.getHeight();
            double nParentXOffset = 0.0f;

            if (mapAlgParams != null) {
                try {
                    fAspectRatio = Double.parseDouble(mapAlgParams.get("ar"));
                } catch (Exception err) {

                }
            }

            // With ar 1 the layout uses a square of the shorter side, centred horizontally. For
            // example, 1000x600 gives a 600 square offset by 200.
            if (fAspectRatio == 1.0f) {

                double fMinSide_ = Math.min(fWidth, fHeight);
                if (fMinSide_ < fWidth) {
                    nParentXOffset = (fWidth - fMinSide_) / 2;
                }
            }

            // A fresh ConstrVisitor resolves the named boxes against this parent for this call
            // only.
            ConstrVisitor constrVisitor = new ConstrVisitor();
            constrVisitor.constraintList = constraintList;
            constrVisitor.fAspectRatio = fAspectRatio;
            constrVisitor.visitShape(shapeAtom);

            for (int i = 0; i < shapeAtom.getChildCnt(); i++) {

                ShapeAtomNode childNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(i);
                if (childNode == null)
                    continue;

                if (childNode.isSp()) {
                    shapeAtom.cloneXfrm(childNode);
                    continue;
                }


                // findConstraintNode returns -1 for a value it cannot find. Each value below is
                // tested against -1, or against 0 with > 0.
                wVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "w");
                hVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "h");
                lVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "l");
                double llVar = lVar; // left
                // A positive ctrX centres the child. For example, ctrX 500 with width 200 gives
                // left 400.
                tVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "ctrX");
                if (tVar > 0)
                    lVar = tVar - wVar / 2;

                rVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "r");

                // When both the original left and right are found, the width becomes their
                // difference. A positive right then fixes left as right minus width. For example,
                // l 100 and r 400 give width 300 and left 100.
                if ((llVar != -1) && (rVar != -1)) {
                    wVar = rVar - llVar;
                }

                if (rVar > 0)
                    lVar = rVar - wVar;

                // rOff and lOff, when found, are each added to the width.
                double dTmp = constrVisitor.findConstraintNode(childNode.mLayoutName, "rOff");
                if (dTmp != -1)
                    wVar += dTmp;

                dTmp = constrVisitor.findConstraintNode(childNode.mLayoutName, "lOff");
                if (dTmp != -1)
                    wVar += dTmp;

                // The vertical axis repeats the horizontal rules with t, ctrY and b in place of l,
                // ctrX and r.
                tVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "t");
                double ttVar = tVar; // top
                rVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "ctrY");
                if (rVar > 0)
                    tVar = rVar - hVar / 2;
                bVar = constrVisitor.findConstraintNode(childNode.mLayoutName, "b");

                if ((ttVar != -1) && (bVar != -1)) {

                    hVar = bVar - ttVar;
                }

                if (bVar > 0) {

                    tVar = bVar - hVar;
                }

                // Negative positions below -1 are flipped to positive. Exactly -1, the not-found
                // value, is left as it is.
                if (lVar < -1)
                    lVar = Math.abs(lVar);

                if (tVar < -1)
                    tVar = Math.abs(tVar);

                lVar += nParentXOffset;

                // The box is clipped to the parent's remaining space. For example, parent width
                // 1000, left 900 and width 300 give width 100.
                wVar = Math.min(wVar,
                        shapeAtom.getWidth() - lVar);
                hVar = Math.min(hVar, shapeAtom.getHeight() - tVar);


                XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(lVar,
                        tVar,
                        wVar,
                        hVar,
                        false, false);

                // The final left and top are written back so that later children resolving against
                // this name see the adjusted positions. saveto ignores names that have no resolved
                // map.
                constrVisitor.saveto(childNode.mLayoutName, "l", lVar);
                constrVisitor.saveto(childNode.mLayoutName, "t", tVar);


                if (xfrmNode != null)
                    childNode.mXfrmNode = xfrmNode;


            }

            return;
        } else if ("conn".equals(type)) {

            return;
        } else if ("tx".equals(type) && shapeAtom.hasTxBody()) {


            double objWidth;
            double objHeight;

            objWidth = shapeAtom.getWidth();
            objHeight = shapeAtom.getHeight();

            // Margins shrink the box and shift its origin. For example, width 1000 with lMarg 50
            // and rMarg 30 gives width 920 starting at x+50.
            objWidth -= lblMarg + rblMarg;
            objHeight -= tblMarg + bblMarg;

            double posX = shapeAtom.getX();
            double posY = shapeAtom.getY();

            XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(posX + lblMarg,
                    posY + tblMarg,
                    objWidth,
                    objHeight,
                    false,
                    false);

            if (shapeAtom.hasTxBody() && mapAlgParams != null) {
                String txAnchorVert = mapAlgParams.get("txAnchorVert");
                String parTxLTRAlign = mapAlgParams.get("parTxLTRAlign");
                String parTxRTLAlign = mapAlgParams.get("parTxRTLAlign");
            }
            return;
        } else if ("sp".equals(type)) {
            // A layout node carrying a moveWith attribute is not resized here.
            if (curLayoutNode.getAttr("moveWith") != null)
                return;

            double objWidth = -1;
            double objHeight = -1;

            // The width constraint is preferred. The height constraint is looked up only when no
            // width constraint exists, so at most one of objWidth and objHeight moves off -1.
            ConstraintNode consNode2 = findConstraint(constraintList, name, "w", 1.0f);
            if (consNode2 != null)
                objWidth = getRefVal(consNode2, shapeAtom);

            if (consNode2 == null) {
                consNode2 = findConstraint(constraintList, name, "h", 1.0f);
                if (consNode2 != null) {
                    objHeight = getRefVal(consNode2, shapeAtom);
                }
            }

            if (consNode2 != null) {

                SpVisitor spVisitor = new SpVisitor();
                // SpVisitor walks down from this node's parent looking for the layout node named
                // by the resolved constraint. When findConstraint followed a reference to another
                // name, isRef makes SpVisitor pass the values in the other update slots.
                BaseNode parentNode = getParentNode(curLayoutNode);
                spVisitor.forName = consNode2.getForName();
                if (!name.equals(consNode2.getForName()))
                    spVisitor.isRef = true;


                if (parentNode != null) {

                    // If the parent's lin layout runs fromT, a found height is negated before it
                    // is passed on. The -1 not-found value is kept unchanged.
                    String cDir = getParentDir(parentNode);
                    if (cDir != null) {
                        if (cDir.equals("fromT")) {
                            if (objHeight != -1)
                                objHeight = -objHeight;
                        }
                    }
                }

                spVisitor.height = objHeight;
                spVisitor.width = objWidth;

                // The SpVisitor receives this visitor's mDataModelNode before it walks from the
                // parent node.
                spVisitor.setDataNode(mDataModelNode);
                spVisitor.visit(parentNode);
            }
        } else if ("snake".equals(type)) {
            int childCount = shapeAtom.getShapeChildCnt();

            if (childCount == 0 ||
                    shapeAtom.getHeight() == 0 ||
                    shapeAtom.getWidth() == 0)
                return;

            // grDir picks the starting corner: tL grows right and down, tR left and down, bL right
            // and up, bR left and up. Unknown values behave like tL.
            String dir = "tL";

            if (mapAlgParams != null) {
                if (mapAlgParams.get("grDir") != null)
                    dir = mapAlgParams.get("grDir");
            }

            int nIncX = 1;
            int nIncY = 1;

            if ("tL".equals(dir)) {
                nIncX = 1;
                nIncY = 1;
            } else if ("tR".equals(dir)) {
                nIncX = -1;
                nIncY = 1;
            } else if ("bL".equals(dir)) {
                nIncX = 1;
                nIncY = -1;
            } else if ("bR".equals(dir)) {
                nIncX = -1;
                nIncY = -1;
            }

            // Default snake tuning: each cell's height is 0.54 of its width, and the gap is 0.3 of
            // a cell.
            double fAspectRatio = 0.54f;
            int nRow = 1;
            int nCol = 1;
            double fSpace = 0.3f;

            double fShapeWidth = shapeAtom.getWidth();
            double fShapeHeight = shapeAtom.getHeight();
            double fFactH = 1.0f;

            // A height constraint on the first child scales every cell's height by its factor
            // times the factor gathered while following its references.
            ShapeAtomNode firstchildNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(0);
            if (firstchildNode != null) {
                ConstraintNode consNode2 = findConstraint(constraintList, firstchildNode.mLayoutName, "h", 1.0f);
                if (consNode2 != null)
                    fFactH = consNode2.getFact() * consNode2.mLastFact;

                findConstraint(constraintList, firstchildNode.mLayoutName, "w", 1.0f);
            }

            // Picks the largest row count whose rows still fit: the loop stops before nRow+1 rows
            // would make (height/rows)/(width/columns) fall below fAspectRatio, then nCol is the
            // ceiling of childCount/nRow and nRow the rows those columns need. For example, 5
            // children in a 1000x600 box: 2 rows of 3 give 300/333 = 0.9, 3 rows of 2 would give
            // 200/500 = 0.4, so nRow=2, nCol=3.
            for (; nRow < childCount; nRow++) {
                nCol = (childCount + nRow - 1) / nRow;

                if (((fShapeHeight / (double) (nRow + 1)) / (fShapeWidth / (double) ((childCount + nRow) / (nRow + 1)))) <
                        fAspectRatio)
                    break;
            }
            nCol = (childCount + nRow - 1) / nRow;
            // Rows are recounted from the chosen column count so that no row is left empty. For
            // example, 6 children with nRow 5 give nCol 2 and then nRow 3.
            nRow = (childCount + nCol - 1) / nCol;

            // Columns with gaps fill the width, and the height follows from the aspect ratio. For
            // example, width 1000 with 3 columns gives 1000/3.6 = 277.78 wide and 150 high. A
            // single column of several rows divides the height instead.
            double objWidth = fShapeWidth / (nCol + (nCol - 1) * fSpace);
            double objHeight = objWidth * fAspectRatio * fFactH;


            if (nCol == 1 && nRow > 1)
                objHeight = fShapeHeight / (nRow + (nRow - 1) * fSpace);

            double centerX = 0;
            double centerY = 0;

            // Reversed directions start at the far edge, measured from zero rather than from the
            // parent's x or y.
            if (nIncX == -1)
                centerX = fShapeWidth - objWidth;

            if (nIncY == -1)
                centerY = fShapeHeight - objHeight;


            double offset_space_x = objWidth;
            offset_space_x += objWidth * fSpace;

            double offset_space_y = objHeight;
            offset_space_y += objHeight * fSpace;

            double centerStartX = centerX;

            int idxCol = 0;
            int nChildIdx = 0;

            // contDir defaults to sameDir. Any value other than sameDir or revDir places no
            // children.
            String aContDir = "sameDir";

            if (mapAlgParams != null) {
                if (mapAlgParams.get("contDir") != null)
                    aContDir = mapAlgParams.get("contDir");
            }

            if ("sameDir".equals(aContDir)) {
                for (int i = 0; i < shapeAtom.getChildCnt(); i++) {

                    ShapeAtomNode childNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(i);
                    if (childNode == null)
                        continue;

                    if (childNode.isSp()) {
                        shapeAtom.cloneXfrm(childNode);
                        continue;
                    }

                    XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(centerX,
                            centerY,
                            objWidth,
                            objHeight,
                            false, false);

                    if (xfrmNode != null)
                        childNode.mXfrmNode = xfrmNode;

                    // nChildIdx counts placed children only, since null and sp children are
                    // skipped before it.
                    nChildIdx++;

                    // Inside the loop, x advances only when the child just placed neither ends a
                    // row nor lies in the last row. Last-row steps happen further down. For
                    // example, 5 children in 3 columns: children 1 to 3 sit at steps 0, 1 and 2,
                    // then the short last row restarts half a step in, so children 4 and 5 land at
                    // steps 0.5 and 1.5, centred under the row above.
                    if ((nChildIdx % nCol) == 0) // Next line
                    {

                    } else if ((nChildIdx / nCol + 1) == nRow) {


                    } else
                        centerX = centerX + nIncX * offset_space_x;


                    idxCol++;

                    // At the end of a row, x restarts from the starting column. It is shifted half
                    // a step when the next row is a short final row, and the y position moves down
                    // one step.
                    if (idxCol == nCol) {
                        // Next Row

                        if ((nChildIdx + 1) % nCol != 0 &&
                                (nChildIdx + 1) >= 3 &&
                                (nChildIdx + 1) / nCol + 1 == nRow &&
                                childCount != nRow * nCol) {
                            centerX = centerStartX + nIncX * offset_space_x / 2;
                        } else
                            centerX = centerStartX;

                        centerY = centerY + nIncY * offset_space_y;
                        idxCol = 0;
                    }

                    if ((nChildIdx % nCol) != 0 &&
                            nChildIdx >= 3 &&
                            (nChildIdx / nCol + 1) == nRow) {
                        centerX = centerX + nIncX * offset_space_x;
                    }

                }
            } else if ("revDir".equals(aContDir)) {
                // revDir makes a serpentine: odd rows run forward and even rows backward. For
                // example, 6 children in 3 columns sit at steps 0, 1 and 2 in the first row and 2,
                // 1 and 0 in the second.
                for (int i = 0; i < shapeAtom.getChildCnt(); i++) {

                    ShapeAtomNode childNode = (ShapeAtomNode) shapeAtom.getChildAtIndex(i);
                    if (childNode == null)
                        continue;

                    if (childNode.isSp()) {
                        shapeAtom.cloneXfrm(childNode);
                        continue;
                    }

                    XfrmNode xfrmNode = ConstraintNode.cloneXfrmNode(centerX,
                            centerY,
                            objWidth,
                            objHeight,
                            false, false);

                    if (xfrmNode != null)
                        childNode.mXfrmNode = xfrmNode;

                    // The row number is nChildIdx/nCol+1, computed after the increment, so the
                    // child that ends a row is already counted in the next row.
                    nChildIdx++;

                    // Even rows run backwards
                    if (((nChildIdx % nCol) != 0 && (nChildIdx / nCol + 1) == nRow) ||
                            ((nChildIdx / nCol + 1) % 2 == 0)) {

                        if ((nChildIdx % nCol) != 0 && (nChildIdx / nCol + 1) != nRow) {
                            centerX = centerX - offset_space_x;
                        }
                    } else {
                        centerX = centerX + offset_space_x;
                    }

                    idxCol++;

                    // When the row that follows is an even row, x is kept so that row begins under
                    // the last column. The first two branches adjust the start of a short final
                    // row.
                    if (idxCol == nCol) {
                        // Next Row
                        if ((nChildIdx + 1) % nCol != 0 &&
                                (nChildIdx + 1) >= 4 &&
                                (nChildIdx + 1) / nCol + 1 == nRow &&
                                childCount != nRow * nCol &&
                                ((nChildIdx / nCol + 1) % 2) == 0) {
                            centerX = centerX - objWidth * 3 / 2;
                        } else if ((nChildIdx + 1) % nCol != 0 &&
                                (nChildIdx + 1) >= 4 &&
                                (nChildIdx + 1) / nCol + 1 == nRow &&
                                childCount != nRow * nCol &&
                                ((nChildIdx / nCol + 1) % 2) != 0) {
                            centerX = centerStartX + nIncX * offset_space_x / 2;
                        } else if (((nChildIdx / nCol + 1) % 2) != 0) {
                            centerX = centerStartX;
                        }

                        centerY = centerY + nIncY * offset_space_y;
                        idxCol = 0;
                    }


                    // Steps within the final row go left in even rows and right in odd rows,
                    // scaled by the grDir increment.
                    if ((nChildIdx % nCol) != 0 &&
                            nChildIdx >= 3 &&
                            (nChildIdx / nCol + 1) == nRow &&
                            ((nChildIdx / nCol + 1) % 2 == 0)) {
                        centerX = centerX - nIncX * offset_space_x;
                    } else if ((nChildIdx % nCol) != 0 &&
                            nChildIdx >= 3 &&
                            (nChildIdx / nCol + 1) == nRow &&
                            ((nChildIdx / nCol + 1) % 2 != 0)) {
                        centerX = centerX + nIncX * offset_space_x;
                    }

                }

            }

            return;
        } else {
            // Unknown types, and tx on a shape without a text body, are only logged.
            Log.d("visitor", "unsupported:type=" + type);

        }

    }

    /**
     * Returns the first constraint whose non-empty forName and type match. If that constraint
     * references another constraint, the reference is followed recursively and the factors are
     * multiplied. For example, A.w referencing B.w with factor 0.5 returns B with mLastFact set to
     * 0.5. mLastFact is written on the shared constraint object, so a later lookup overwrites it.
     * If a referenced target does not exist, a new ConstraintNode is built from a node holding the
     * reference's name, type and product factor. No match returns null.
     */
    ConstraintNode findConstraint(List<ConstraintNode> constraintList,
                                  String forName,
                                  String type,
                                  float fact) {


        ConstraintNode constrNode = null;

        for (ConstraintNode constraint : constraintList) {


            if ((!TextUtils.isEmpty(constraint.getForName())) &&
                    (forName.equals(constraint.getForName())) &&
                    (type.equals(constraint.getType()))) {

                constrNode = constraint;
                if (constraint.getRefForName() == null || constraint.getRefType() == null) {
                    constraint.mLastFact = fact;

                    break;
                }

                // Follow the reference, accumulating the factor
                constrNode = findConstraint(constraintList,
                        constraint.getRefForName(),
                        constraint.getRefType(),
                        constraint.getFact() * fact);

                if (constrNode == null) {

                    BaseNode node = new BaseNode();
                    node.addAttr("forName", constraint.getRefForName());
                    node.addAttr("type", constraint.getRefType());
                    node.addAttr("fact", String.valueOf(constraint.getFact() * fact));

                    constrNode = new ConstraintNode(node);
                }

                break;

            }
        }

        return constrNode;
    }


    /**
     * A non-zero val is scaled by both factors and converted with CUnit.PT2EMU. Otherwise, with no
     * reference type, w and h return the shape's width or height unscaled, and other types give 0.
     * With a w or h reference type the shape dimension is scaled. For example, width 1000 with
     * factor 0.5 and mLastFact 1 gives 500.
     */
    double getRefVal(ConstraintNode consNode,
                     ShapeAtomNode shapeAtom) {


        if (consNode == null)
            return 0;

        double var = 0;

        if (consNode.getVal() != 0.0f) {
            var = CUnit.PT2EMU(consNode.getVal() * consNode.getFact() * consNode.mLastFact);
        } else {
            if (consNode.getRefType() == null) {
                if (consNode.getType().equals("w"))
                    var = shapeAtom.getWidth();
                else if (consNode.getType().equals("h"))
                    var = shapeAtom.getHeight();
            } else {

                if (consNode.getRefType().equals("w")) {

                    var = shapeAtom.getWidth() *
                            consNode.getFact() * consNode.mLastFact;

                } else if (consNode.getRefType().equals("h")) {
                    var = shapeAtom.getHeight() *
                            consNode.getFact() * consNode.mLastFact;
                }
            }
        }

        return var;

    }

    /**
     * Same rules as the shape overload, but it reads from an explicit box: l, t, r and b map to x,
     * y, ex and ey. Unknown types give 0.
     */
    double getRefVal(ConstraintNode consNode,
                     double width,
                     double height,
                     double x,
                     double y,
                     double ex,
                     double ey) {

        if (consNode == null)
            return 0;

        double var = 0;

        if (consNode.getVal() != 0.0f) {
            var = CUnit.PT2EMU(consNode.getVal() * consNode.getFact() * consNode.mLastFact);
        } else {
            if (consNode.getRefType() == null) {
                if (consNode.getType().equals("w"))
                    var = width;
                else if (consNode.getType().equals("h"))
                    var = height;
                else if (consNode.getType().equals("l"))
                    var = x;
                else if (consNode.getType().equals("t"))
                    var = y;
                else if (consNode.getType().equals("r"))
                    var = ex;
                else if (consNode.getType().equals("b"))
                    var = ey;
            } else {

                double val;
                if (consNode.getRefType().equals("w")) {

                    val = width;

                    var = val *
                            consNode.getFact() * consNode.mLastFact;

                } else if (consNode.getRefType().equals("h")) {


                    val = height;

                    var = val *
                            consNode.getFact() * consNode.mLastFact;
                } else if (consNode.getRefType().equals("l")) {

                    val = x;

                    var = val *
                            consNode.getFact() * consNode.mLastFact;
                } else if (consNode.getRefType().equals("t")) {

                    val = y;
                    var = val *
                            consNode.getFact() * consNode.mLastFact;
                } else if (consNode.getRefType().equals("r")) {

                    val = ex;
                    var = val *
                            consNode.getFact() * consNode.mLastFact;
                } else if (consNode.getRefType().equals("b")) {

                    val = ey;
                    var = val *
                            consNode.getFact() * consNode.mLastFact;

                }

            }
        }

        return var;

    }


    /**
     * Resolves, for each constraint name, a map of w, h, l, t, r, b and any extra types. The
     * values are computed against the parent box held in LayoutProperty and cached in
     * LayoutPropertyMap. staticPropertyIdx is scratch space cleared on each visitPropertyForName
     * call. visitShape must run first to fill both maps.
     */
    class ConstrVisitor extends NodeVisitor {

        List<ConstraintNode> constraintList;

        double fAspectRatio = 0.0f;
        Map<String, Integer> staticPropertyIdx = new LinkedHashMap<String, Integer>();

        Map<String, Double> LayoutProperty = new LinkedHashMap<String, Double>();
        Map<String, Map<String, Double>> LayoutPropertyMap = new LinkedHashMap<String, Map<String, Double>>();

        /**
         * r and b take the ex and ey arguments directly, not the sums x+width and y+height.
         */
        Map<String, Double> createProperty(double width,
                                           double height,
                                           double x,
                                           double y,
                                           double ex,
                                           double ey) {
            Map<String, Double> newPropertyMap = new LinkedHashMap<String, Double>();
            newPropertyMap.put("w", width);
            newPropertyMap.put("h", height);
            newPropertyMap.put("l", x);
            newPropertyMap.put("t", y);
            newPropertyMap.put("r", ex);
            newPropertyMap.put("b", ey);

            return newPropertyMap;
        }

        /**
         * Does nothing. The visitor is driven only through visitShape and the lookup methods.
         */
        @Override
        public void visit(BaseNode baseNode) {

        }

        /**
         * A constraint with a zero val, and a reference type other than primFontSz, reads
         * mapProperty under its own type (own factor only) or under its reference type (both
         * factors). Every other constraint uses the val path. The map must contain the key read,
         * because a missing key unboxes null and throws NullPointerException.
         */
        double getRefVal(ConstraintNode consNode,
                         Map<String, Double> mapProperty) {


            if (consNode == null)
                return 0;

            double var = 0;

            if (!"primFontSz".equals(consNode.getRefType()) && consNode.getVal() == 0.0f) {

                if (consNode.getRefType() == null) {

                    var = mapProperty.get(consNode.getType()) *
                            consNode.getFact();

                } else if (consNode.getRefType() != null) {

                    var = mapProperty.get(consNode.getRefType()) *
                            consNode.getFact() * consNode.mLastFact;
                }
            } else {


                var = CUnit.PT2EMU(consNode.getVal() * consNode.getFact() * consNode.mLastFact);

            }

            return var;

        }


        /**
         * Returns the cached value times fact, or -1 when the name or type is absent. A cached
         * value that equals -1 is therefore indistinguishable from a missing one.
         */
        double findPropertyForName(String forName,
                                   String type,
                                   float fact) {

            if (LayoutPropertyMap.containsKey(forName)) {

                Map<String, Double> forNameDictMap =
                        LayoutPropertyMap.get(forName);

                if (forNameDictMap.containsKey(type))
                    return forNameDictMap.get(type) * fact;
            }

            return -1;
        }

        /**
         * On a cache miss the value is taken, in order, from the referenced name's cached entry,
         * from the parent box under the reference type, or from the parent box under the
         * constraint's own type. Any result other than -1 is cached under forName and type. For
         * example, reference type w with factor 0.25 and a parent width of 800 caches 200.
         */
        double findPropertyForName(ConstraintNode constraint) {

            String forName = constraint.getForName();
            String type = constraint.getType();
            float fact = constraint.getFact();

            double result = -1;

            if (LayoutPropertyMap.containsKey(forName)) {
                Map<String, Double> forNameDictMap =
                        LayoutPropertyMap.get(forName);


                if (forNameDictMap.containsKey(type))
                    result = forNameDictMap.get(type) * fact;
            }


            if (result == -1) {

                if (constraint.getRefForName() != null)
                    result = findPropertyForName(constraint.getRefForName(),
                            constraint.getRefType(),
                            fact);
                else if (((constraint.getRefType() != null))) {
                    result = getParentVal(constraint.getRefType());
                    result *= constraint.getFact();
                }

                if (result == -1 && LayoutProperty.containsKey(type)) {
                    result = LayoutProperty.get(type) * fact;
                }

                if (result != -1) {

                    if (LayoutPropertyMap.containsKey(forName)) {
                        Map<String, Double> forNameDictMap =
                                LayoutPropertyMap.get(forName);

                        forNameDictMap.put(type, result);
                    } else {

                        Map<String, Double> newForNameDictMap =
                                new LinkedHashMap<String, Double>();

                        newForNameDictMap.put(type, result);
                        LayoutPropertyMap.put(forName, newForNameDictMap);

                    }

                }
            }

            return result;
        }


        /**
         * Builds a box only when the triggering constraint is w or h. The index maps each type to
         * this name's last constraint of that type, so a later duplicate wins. Types used below
         * are removed from the index, and any left over, such as ctrX-free offsets, are stored raw
         * at the end.
         */
        Map<String, Double> visitPropertyForName(ConstraintNode constraint) {

            String forName = constraint.getForName();
            String type = constraint.getType();

            if (!"w".equals(type) && !"h".equals(type))
                return null;


            staticPropertyIdx.clear();

            int idx = 0;
            for (ConstraintNode nextConstraint : constraintList) {
                if (forName.equals(nextConstraint.getForName())) {
                    staticPropertyIdx.put(nextConstraint.getType(), idx);
                }
                idx++;
            }

            Map<String, Double> layoutPropertyMap =
                    new LinkedHashMap<String, Double>();

            String[] strFields = {"w", "h"};

            for (String field : strFields) {

                if (staticPropertyIdx.containsKey(field)) {
                    idx = staticPropertyIdx.get(field);

                    layoutPropertyMap.put(field, getRefVal(constraintList.get(idx),
                            LayoutProperty));


                    staticPropertyIdx.remove(field);
                    continue;
                }


                // A missing width or height is inherited from the parent box.
                layoutPropertyMap.put(field, LayoutProperty.get(field));


            }

            double ctrX;
            String[] strFields2 = {"l", "t", "r", "b"};

            for (String field : strFields2) {

                if (staticPropertyIdx.containsKey(field)) {
                    idx = staticPropertyIdx.get(field);

                    layoutPropertyMap.put(field, getRefVal(constraintList.get(idx),
                            LayoutProperty));


                    staticPropertyIdx.remove(field);

                    continue;
                }
            }

            // A centre overrides an explicit left or top, because it is applied afterwards. For
            // example, a centre at 500 with width 200 gives left 400.
            if (staticPropertyIdx.containsKey("ctrX")) {
                idx = staticPropertyIdx.get("ctrX");

                ctrX = getRefVal(constraintList.get(idx),
                        LayoutProperty);

                double val = ctrX - layoutPropertyMap.get("w") / 2.0f;
                layoutPropertyMap.put("l", val);

                staticPropertyIdx.remove("ctrX");
            }


            if (staticPropertyIdx.containsKey("ctrY")) {
                idx = staticPropertyIdx.get("ctrY");

                ctrX = getRefVal(constraintList.get(idx),
                        LayoutProperty);

                double val = ctrX - layoutPropertyMap.get("h") / 2.0f;
                layoutPropertyMap.put("t", val);

                staticPropertyIdx.remove("ctrY");
            }


            // Missing edges are derived. Left is right minus width, or falls back to the parent's
            // left, and right is left plus width. For example, width 300 and right 900 give left
            // 600. Top and bottom follow the same rules.
            if (!layoutPropertyMap.containsKey("l") &&
                    layoutPropertyMap.containsKey("r")) {

                layoutPropertyMap.put("l", layoutPropertyMap.get("r") - layoutPropertyMap.get("w"));
            } else if (!layoutPropertyMap.containsKey("l"))
                layoutPropertyMap.put("l", LayoutProperty.get("l"));

            if (!layoutPropertyMap.containsKey("r")) {
                layoutPropertyMap.put("r", layoutPropertyMap.get("w") + layoutPropertyMap.get("l"));
            }

            if (!layoutPropertyMap.containsKey("t") &&
                    layoutPropertyMap.containsKey("b")) {

                layoutPropertyMap.put("t", layoutPropertyMap.get("b") - layoutPropertyMap.get("h"));
            } else if (!layoutPropertyMap.containsKey("t"))
                layoutPropertyMap.put("t", LayoutProperty.get("t"));

            if (!layoutPropertyMap.containsKey("b")) {
                layoutPropertyMap.put("b", layoutPropertyMap.get("h") + layoutPropertyMap.get("t"));
            }

            for (Map.Entry<String, Integer> entry : staticPropertyIdx.entrySet()) {
                ctrX = getRefVal(constraintList.get(entry.getValue()), LayoutProperty);

                layoutPropertyMap.put(entry.getKey(), ctrX);
            }


            return layoutPropertyMap;
        }


        /**
         * Sets the parent box and then resolves names in list order. With ar 1 the box width is
         * the shorter side, centred horizontally, while the height stays full. For example,
         * 1000x600 gives w 600, h 600, l 200, r 400.
         */
        public void visitShape(ShapeAtomNode shapeAtom) {

            LayoutProperty.clear();


            if (fAspectRatio != 1) {

                LayoutProperty = createProperty(shapeAtom.getWidth(),
                        shapeAtom.getHeight(),
                        shapeAtom.getX(),
                        shapeAtom.getY(),
                        shapeAtom.getWidth(),
                        shapeAtom.getHeight());
            } else {
                double fMinSide_ = Math.min(shapeAtom.getWidth(), shapeAtom.getHeight());
                double fW = fMinSide_;
                double fH = shapeAtom.getHeight();

                double nParentXOffset = 0.0f;
                if (fMinSide_ < shapeAtom.getWidth()) {
                    nParentXOffset = (shapeAtom.getWidth() - fMinSide_) / 2;
                }

                LayoutProperty = createProperty(fW,
                        fH,
                        nParentXOffset,
                        0.0f,
                        shapeAtom.getWidth() - fW,
                        shapeAtom.getHeight());
            }

            LayoutPropertyMap.clear();


            for (ConstraintNode nextConstraint : constraintList) {

                // A name is resolved once. A name whose first unreferenced constraint is not w or
                // h gets null back and is retried on its next constraint. A name whose constraints
                // all carry references never gets a map.
                if (LayoutPropertyMap.containsKey(nextConstraint.getForName()))
                    continue;

                // Check on refName
                if (TextUtils.isEmpty(nextConstraint.getRefForName()) &&
                        !TextUtils.isEmpty(nextConstraint.getForName())) {

                    Map<String, Double> forNameMap = visitPropertyForName(nextConstraint);
                    if (forNameMap != null)
                        LayoutPropertyMap.put(nextConstraint.getForName(), forNameMap);
                }
            }
        }

        /**
         * Checks the cache first, then resolves the first constraint matching the name and type,
         * which also caches the result. If no constraint matches, w and h fall back to the parent
         * box. Anything else returns -1.
         */
        public double findConstraintNode(String forName,
                                         String type) {

            double lastVal = -1;

            if (LayoutPropertyMap.containsKey(forName)) {
                lastVal = findPropertyForName(forName, type, 1.0f);
            }

            if (lastVal == -1) {
                boolean bIsFound = false;
                for (ConstraintNode nextConstraint : constraintList) {

                    if ((forName.equals(nextConstraint.getForName())) &&
                            (type.equals(nextConstraint.getType()))) {

                        bIsFound = true;
                        lastVal = findPropertyForName(nextConstraint);
                        break;
                    }

                }

                if (!bIsFound) {

                    if (LayoutProperty.containsKey(type) &&
                            ("w".equals(type) || "h".equals(type)))
                        lastVal = LayoutProperty.get(type);
                }
            }

            return lastVal;
        }

        /**
         * Returns -1 when the parent box lacks the type.
         */
        double getParentVal(String type) {


            double lastVal = -1;

            if (LayoutProperty.containsKey(type))
                lastVal = LayoutProperty.get(type);

            return lastVal;
        }

        /**
         * Only names that already have a resolved map are updated. Writes for other names are
         * dropped.
         */
        public void saveto(String forName, String type, double var) {

            if (LayoutPropertyMap.containsKey(forName)) {
                Map<String, Double> forNameDictMap =
                        LayoutPropertyMap.get(forName);

                forNameDictMap.put(type, var);
            }
        }


    }


    /**
     * Walks down through layout and forEach nodes until it reaches the layout node named forName,
     * then passes width and height to each of that node's shapes. Matching nodes are not descended
     * further. Other node kinds, including if and else, end the walk on that branch.
     */
    class SpVisitor extends NodeVisitor {

        /**
         * Set by the sp branch of the outer class before visit is called. width and height stay at
         * -1 unless a value was found for them.
         */
        String forName = "";
        double width = -1;
        double height = -1;

        boolean isRef = false;

        @Override
        public void visit(BaseNode node) {

            if (node == null)
                return;

            if (hasNode(node, "layoutNode")) {
                visitLayoutNode((LayoutNode) node);
            } else if (hasNode(node, "forEach")) {
                visitForEachNode(node);
            }
        }

        void visitLayoutNode(LayoutNode node) {

            if (node == null)
                return;

            String name = getName(node);

            // Nodes with other names are passed through, so the search continues into their
            // children.
            if (!forName.equals(name)) {
                toChildNode(node, this);
                return;
            }

            for (int i = 0; i < node.getNodeShapeCout(); i++) {

                ShapeAtomNode shape = node.getNodeShapeAtIndex(i);
                if (shape == null)
                    continue;

                // Without a reference the values fill the first two update arguments. With a
                // reference they fill the last two. The other pair is -1 in both cases.
                if (!isRef)
                    shape.update(width,
                            height,
                            -1,
                            -1);
                else {
                    shape.update(-1,
                            -1,
                            width,
                            height);
                }
            }
        }

        void visitForEachNode(BaseNode forEachNode) {

            // A forEach node with no child list ends the search on that branch.
            if (forEachNode == null || forEachNode.childs == null)
                return;

            toChildNode(forEachNode, this);
        }

    }
}
