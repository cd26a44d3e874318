/*
 * Computes boxes for the children of a diagram layout node, with dofunc choosing a routine by the
 * atom's type: doLin and doHier line children up in one row or column, doSnake tiles them in a
 * grid, and doComposite places each child from its own edge and centre constraints. Each routine
 * returns early when getShapeChildCnt is 0, reads the container box from algAtom.curVisitor and
 * calls initConStr with a box. It then walks the children by index, giving space children a copied
 * box through cloneXfrm and the others a new XfrmNode. Sizes and positions come from constraint
 * lookups keyed by a child's layout name, where -1 marks a value that is absent. The
 * reCalcShapeXfm pair and the containsW/containsH tests reposition runs of children and match
 * shapes against a reference box, and doSp sizes space children after doLin has placed the rest.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.Drawing.XfrmNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static layout functions for all types of algorithms
 * Dispatched by the type of the algorithm atom
 */

public class AlgFunc {
    /**
     * Atoms of any other type fall through every test and get no layout.
     */
    public static void dofunc (AlgVisitor.BaseAlgAtom algAtom) {
        if (algAtom instanceof AlgVisitor.LinAlgAtom) {
            doLin ((AlgVisitor.LinAlgAtom)algAtom);
        } else if (algAtom instanceof AlgVisitor.HierAlgAtom) {
            doHier ((AlgVisitor.HierAlgAtom)algAtom);
        } else if (algAtom instanceof AlgVisitor.CompositeAlgAtom) {
            doComposite ((AlgVisitor.CompositeAlgAtom)algAtom);
        }
        else if (algAtom instanceof AlgVisitor.SnakeAlgAtom) {
            doSnake ((AlgVisitor.SnakeAlgAtom)algAtom);
        }
    }

     /**
      * Handles only the space children among the first nChildCnt indexes, skipping nulls and other
      * shapes. For each one it passes the w and h constraint values to setSpInfo, together with
      * the name the constraint refers to. w stays -1 when there is no w constraint, so a lone h
      * match reports width -1.
      */
     static void doSp(AlgVisitor.BaseAlgAtom algAtom, int nChildCnt, boolean isFromT) {
        int nCurChild;
        for (nCurChild = 0; nCurChild < nChildCnt; ++nCurChild) {
            ShapeAtomNode child = algAtom.curVisitor.getChildAtIndex (nCurChild);
            if ((child == null) || (!child.isSp()))
                continue;
            // For Space Shape, sometimes it may have w or h or both attributes found
            // The w, h seems to reference other elements and use it as ratio
            // to do the scaling calc
           double  w  = -1.0d;
            ConstrVisitor.ConstrVal val = algAtom.curVisitor.getContrValFromConstraintNode(child.mLayoutName, "w");
            if (val != null) {
                w = val.val;
                // This first call carries height -1; a later h match calls setSpInfo again for the
                // same index with both values.
                algAtom.setSpInfo(nCurChild, val.contrRefForName, w, -1.0d);
            }

            val = algAtom.curVisitor.getContrValFromConstraintNode( child.mLayoutName, "h");
            if (val != null) {
                double h = val.val;
                // In a fromT layout a negative h is made positive, e.g. -0.5 becomes 0.5; other
                // directions keep the sign.
                if (isFromT)
                    h = Math.abs(val.val);
                algAtom.setSpInfo(nCurChild, val.contrRefForName, w, h);
            }
        }
    }

    /**
     * Lays the non-space children out in a grid of equal cells with 30% gaps between them,
     * choosing the row count from the container's proportions. Nothing is changed when there is no
     * shape child.
     */
    static void doSnake (AlgVisitor.SnakeAlgAtom algAtom) {
        int nChildCnt = algAtom.getShapeChildCnt();

        if (0 == nChildCnt)
            return;

        String sDir = algAtom.getDir();

        int  nIncX, nIncY;

        double x, y, fWidth, fHeight;

        // Each direction value picks the start corner: tL and unknown values keep +1 on both axes,
        // tR runs right to left, bL bottom to top, and bR both.
        nIncX = nIncY = 1;

        if ("tL".equals(sDir)) {
        } else if ("tR".equals(sDir)) {
            nIncX = -1;
        } else if ("bL".equals(sDir)) {
            nIncY = -1;
        } else if ("bR".equals(sDir)) {
            nIncX = nIncY = -1;
        }

        // Target ratio of cell height to cell width, 0.54, used both to choose the grid and to
        // size each cell.
        double fAspectRatio = 27.0f / 50.0f;

        // Gap between cells as a fraction of the cell size, on both axes.
        double fSpace = 3.0f / 10.0f;

        int nCol = 1;
        int nRow = 1;
        double fCurWidth;
        double fCurHeight;
        fWidth = algAtom.curVisitor.getWidth();
        fHeight = algAtom.curVisitor.getHeight();
        x = algAtom.curVisitor.getX();
        y = algAtom.curVisitor.getY();
        algAtom.initConStr(x, y, fWidth, fHeight);

        double fRelHeight = 1.0f;

        // The first child's relative h fact, when present, scales every cell's height; -1 means
        // the fact is absent.
        ShapeAtomNode child = algAtom.curVisitor.getChildAtIndex(0);
        if (child != null) {
            double v = algAtom.curVisitor.getFactFromConstraintNode(child.mLayoutName, "h");
            if (v != -1)
                fRelHeight = v;
        }

        // Grow the row count until the shapes reach the aspect ratio
        for (; nRow < nChildCnt; nRow++) {
            // Columns needed for nRow rows, rounded up: 5 children in 2 rows need 3.
            nCol = (nChildCnt + nRow - 1) / nRow;

            double fShapeHeight = fHeight;
            double fShapeWidth = fWidth;
            // The loop stops before one row more would make a row's share of the height, over a
            // column's share of the width, fall below 27:50. With width 500, height 300 and 4
            // children: 2 rows by 2 columns give 150 / 250 = 0.6, 3 rows by 2 would give 100 / 250
            // = 0.4, so the grid is 2 by 2. With a single child the loop does not run.
            if ((fShapeHeight / (nRow + 1)) / (fShapeWidth / ((nChildCnt + nRow) / (nRow + 1))) < fAspectRatio)
                break;
        }
        // Recomputing rows from columns drops rows that would stay empty: with 5 children and 4
        // rows, columns become 2 and rows fall to 3.
        nCol = (nChildCnt + nRow - 1) / nRow;
        nRow = (nChildCnt + nCol - 1) / nCol;

        // A row holds nCol cells and nCol − 1 gaps of 0.3 cell: width 500 and 3 columns give 500 /
        // 3.6 ≈ 138.9 per cell.
        fCurWidth = fWidth / (nCol + (nCol - 1) *  fSpace) ;
        // Height follows from the width, e.g. 138.9 × 0.54 ≈ 75 when the relative height is 1.
        fCurHeight = (fCurWidth * fAspectRatio * fRelHeight);

        // A single column of several rows instead splits the container height across the rows with
        // the same 0.3 gaps, so the cells fill it vertically.
        if ((nCol == 1) && (nRow > 1))  {
            fCurHeight =( fHeight / (nRow + (nRow - 1) *  fSpace)) ;
        }

        // Cell positions start at 0,0 rather than at the container origin passed to initConStr; a
        // reversed axis starts one cell in from the far edge.
        x = 0;
        y = 0;

        if (nIncX == -1)
            x = fWidth - fCurWidth;

        if (nIncY == -1)
            y = fHeight - fCurHeight;

        double nStartX;
        nStartX = x;
        int i = 0;
        int j = 0;
        int m;
        m = 0;

        // The continuation direction decides the traversal: sameDir fills every row the same way,
        // revDir alternates, and any other value stacks each shape on the full container box.
        String sContDir = algAtom.getContDir();
        int nShapeCnt = algAtom.getChildCnt();
        if ("sameDir".equals(sContDir)) {
            // Walks all children, including spaces, which copy a box and are not counted; m counts
            // placed shapes, so row and column come from m and not from i.
            for (i = 0; i < nShapeCnt; i++) {
                child = algAtom.curVisitor.getChildAtIndex(i);
                if (child != null) {
                    if (child.isSp()) {
                        algAtom.curVisitor.cloneXfrm(child);
                        continue;
                    }
                    XfrmNode node = ConstraintNode.cloneXfrmNode( x, y, fCurWidth, fCurHeight, false, false);
                    if (node != null)
                        child.mXfrmNode = node;
                    m++;
                    // After the m-th shape, (m / nCol) + 1 is the 1-based row of the next shape.
                    // Inside a short last row this step is withheld and taken below instead, so
                    // that the row start can be shifted first.
                    if ( (m % nCol == 0) || ((m / nCol) + 1 != nRow))
                        x += nIncX * (fCurWidth + fSpace * fCurWidth);
                    j++;
                    if (j == nCol) {
                        // When a row ends and the next one is the last and not full, that row
                        // starts half a step in so it is centred. With 5 children in 2 × 3 cells
                        // of width 138.9 (step 180.6) in a 500 box, the first row sits at 0, 180.6
                        // and 361.1 and the second at 90.3 and 270.8, spanning 90.3 to 409.7
                        // around 250.
                        if (((m + 1) % nCol != 0) && (m + 1 >= 3) && ((m + 1) / nCol + 1 == nRow) && (nShapeCnt != nRow * nCol))
                            x = nStartX + nIncX * (fCurWidth + fSpace * fCurWidth) / 2;
                        else
                            x = nStartX;
                        y += nIncY * (fCurHeight + fSpace * fCurHeight);
                        j = 0;
                    }
                    // Inside the short last row each shape moves the next one a full step, the
                    // step that was withheld above.
                    if ((m % nCol != 0) && (m >= 3) && ((m / nCol) + 1 == nRow))
                        x += nIncX * (fCurWidth + fSpace * fCurWidth);
                }
            }
        } else if ("revDir".equals(sContDir)) {
            // Snakes back and forth: odd rows step right and even rows step left with fixed signs,
            // so nIncX affects only the half-step and last-row moves. With 6 children in 2 × 3
            // cells and step 180.6, the first row lands at 0, 180.6 and 361.1. The fourth shape
            // stays at 361.1 below the third, and the last two follow at 180.6 and 0.
            for (i = 0; i < nShapeCnt; i++) {
                child = algAtom.curVisitor.getChildAtIndex(i);
                if (child != null) {
                    if (child.isSp()) {
                        algAtom.curVisitor.cloneXfrm(child);
                        continue;
                    }

                    child.createXfrmNode(x, y, fCurWidth, fCurHeight, false, false, false);
                    m++;
                    if (((m % nCol != 0) && ((m / nCol) + 1 == nRow)) ||
                            (((m / nCol) + 1) % 2 == 0)) {
                        if ( (m % nCol != 0) && ((m / nCol) + 1 != nRow))
                            x -= fCurWidth + fSpace * fCurWidth;
                    } else
                        x += fCurWidth + fSpace * fCurWidth;
                    j++;
                    if (j == nCol) {
                        // At a row end the next start is chosen here. A short last row after an
                        // even row moves back one and a half cell widths, and one after an odd row
                        // starts half a step in. Otherwise odd rows restart at nStartX and even
                        // rows keep x, so the turn stays in the same column.
                        if (((m + 1) % nCol != 0) && (m + 1 >= 4) && ((m + 1) / nCol + 1 == nRow) && (nShapeCnt != nRow * nCol)
                                && (((m / nCol) + 1) % 2 == 0))
                            x -= 3 * (fCurWidth) / 2;
                        else if (((m + 1) % nCol != 0) && (m + 1 >= 4) && ((m + 1) / nCol + 1 == nRow) && (nShapeCnt != nRow * nCol)
                                && (((m / nCol) + 1) % 2 != 0))
                            x = nStartX + nIncX * (fCurWidth + fSpace * fCurWidth) / 2;
                        else if (((m / nCol) + 1) % 2 != 0)
                            x = nStartX;
                        y += nIncY * (fCurHeight + fSpace * fCurHeight);
                        j = 0;
                    }
                    if ((m % nCol != 0) && (m >= 3) && ((m / nCol) + 1 == nRow) && (((m / nCol) + 1) % 2 == 0))
                        x += -1 * nIncX * (fCurWidth + fSpace * fCurWidth);
                    else if ((m % nCol != 0) && (m >= 3) && ((m / nCol) + 1 == nRow) && (((m / nCol) + 1) % 2 != 0))
                        x += nIncX * (fCurWidth + fSpace * fCurWidth);
                }
            }
        } else {
            // Shapes are not tiled here: each gets the whole container width and height at the
            // start corner.
            for (i = 0; i < nShapeCnt; i++) {
                child = algAtom.curVisitor.getChildAtIndex(i);
                if (child != null) {
                    if (child.isSp()) {
                        algAtom.curVisitor.cloneXfrm(child);
                        continue;
                    }
                    child.createXfrmNode(x, y, fWidth, fHeight, false, false, false);
                }
            }
        }
    }
    /**
     * Places each non-space child from its own w, h, l, r, t, b, ctrX, ctrY, lOff and rOff
     * constraints, where -1 marks an absent value, then clips the box to the container. Nothing is
     * placed when there are no shape children.
     */
    static void doComposite(AlgVisitor.CompositeAlgAtom algAtom) {
        int nChildCnt = algAtom.getShapeChildCnt();

        if (0 == nChildCnt)
            return;

        double fAspectRatio = algAtom.getAspectRatio();
        double fWidth = algAtom.curVisitor.getWidth();
        double fHeight = algAtom.curVisitor.getHeight();
        double fLeft = 0.0f;
        // A ratio of exactly 1 keeps the box size but offsets every child by half the spare width,
        // e.g. 500 × 300 gives fLeft 100. Any other positive ratio sets the height from the width,
        // 400 at ratio 2 giving 200, and zero or a negative ratio keeps the container's size.
        if (fAspectRatio == 1.0f) {
            double
                    fSize = Math.min(fWidth, fHeight);
            if (fSize < algAtom.curVisitor.getWidth())
                fLeft = (fWidth - fSize) / 2 ;
        } else if (fAspectRatio > 0.0f) {
            fHeight = fWidth / fAspectRatio;
        }

        algAtom.initConStr( algAtom.curVisitor.getX(), algAtom.curVisitor.getY(), fWidth, fHeight);

        int nShapeCnt = algAtom.getChildCnt();

        double tmw, tmh, tcL, tL, tr, tT, tcT, tb, x, y, w, h;

        for (int i = 0; i < nShapeCnt; i++) {
            ShapeAtomNode child = algAtom.curVisitor.getChildAtIndex(i);

            if (child == null)
                continue;

            if (child.isSp()) {
                algAtom.curVisitor.cloneXfrm(child);
                continue;
            }

            tmw = algAtom.curVisitor.getValFromConstraintNode(child.mLayoutName, "w");
            tmh = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "h");
            // tL keeps the raw l so the width test below can still see whether l was given after
            // ctrX or r replace tcL.
            tcL = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "l");

            tL = tcL;

            double ctrX = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "ctrX");

            // A positive centre overrides l: ctrX 200 with w 100 gives a left of 150.
            if (ctrX > 0.0f) {
                tcL = ctrX - tmw / 2;
            }

            tr = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "r");

            // When both edges are given the width becomes r − l, e.g. l 50 and r 250 give 200,
            // replacing w.
            if ((tL != -1) && (tr != -1)) {
                tmw = tr - tL;
            }

            // A positive right edge then fixes the left from the width, overriding both l and
            // ctrX.
            if (tr > 0.0f) {
                tcL = tr - tmw;
            }

            // Each offset that is present widens the shape by its amount; neither one moves the
            // left edge.
            double tmp = algAtom.curVisitor.getValFromConstraintNode(child.mLayoutName, "rOff");
            if (tmp != -1) {
                tmw += tmp;
            }

            tmp = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "lOff");

            if (tmp != -1) {
                tmw += tmp;
            }

            // The vertical axis repeats the same steps with t, ctrY and b; there are no top or
            // bottom offsets.
            tT = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "t");
            tcT = tT;

            double ctrY = algAtom.curVisitor.getValFromConstraintNode(child.mLayoutName, "ctrY");

            if (ctrY > 0.0f) {
                tcT = ctrY - tmh / 2;
            }

            tb = algAtom.curVisitor.getValFromConstraintNode(child.mLayoutName, "b");

            if ((tT != -1) && (tb != -1)) {
                tmh = tb - tT;
            }

            if (tb > 0.0f) {
                tcT = tb - tmh;
            }

            // Values below -1 are taken as their magnitude, so -40 becomes 40; exactly -1, the
            // absent marker, is kept.
            if (tcL < -1.0f)
                tcL = Math.abs(tcL);

            if (tcT < -1.0f)
                tcT = Math.abs(tcT);

            // Only x gets the centring offset; y is used as computed.
            x = tcL + fLeft;
            y = tcT;
            // Size is clipped to what remains of the visitor's unadjusted width and height: width
            // 500, x 400 and w 150 give 100.
            w = Math.min(tmw, algAtom.curVisitor.getWidth() - x);
            h = Math.min(tmh, algAtom.curVisitor.getHeight() - y);

            child.createXfrmNode(x, y, w, h, false, false, false);
            // The resolved left and top are written back under l and t in the child's constraint
            // entry.
            algAtom.curVisitor.saveConstraintNodeVal( child.mLayoutName, "l", x);
            algAtom.curVisitor.saveConstraintNodeVal( child.mLayoutName, "t", y);
        }

        Map<Integer, Integer> mapIdx = new LinkedHashMap<Integer, Integer>();
        Iterator it = mapIdx.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            int nStartIdx = (int)pair.getValue();
            int nEndIdx = (int)pair.getKey();
        }
    }

     /**
      * Spreads the children from nIdx to nEndIdx − 1 side by side, starting at the left of child
      * nIdx. Each gets the right edge of child nEndIdx − 1 divided by nEndIdx + 1 as its width, so
      * a right edge of 600 with nEndIdx 5 gives 100 each. Those two children must both exist
      * because their coordinates are read directly. Null and space children in between are skipped
      * without taking a slot.
      */
     static void reCalcShapeXfm(AlgVisitor.BaseAlgAtom algAtom, int nEndIdx, int nIdx) {
         ShapeAtomNode shape ;
         ShapeAtomNode start = algAtom.curVisitor.getChildAtIndex(nIdx);
         shape = algAtom.curVisitor.getChildAtIndex(nEndIdx - 1);
         double fWidth, fX, fStartX;
         fStartX = shape.getX() + shape.getWidth();
         fWidth = fStartX / (nEndIdx + 1);
         fStartX = start.getX();
         for (int i = nIdx; i < nEndIdx; i++) {
             shape = algAtom.curVisitor.getChildAtIndex(i);
             if (shape == null || (shape.isSp()))
                 continue;
             fX = fStartX;
             shape.updateLeft(fX);
             shape.updateWidth ( fWidth);
             fStartX += fWidth;
        }
    }

     /**
      * Recursively groups consecutive children that pass containsW or containsH against a
      * reference box. The parameters named oldWidth and oldHeight serve as the reference's right
      * and bottom coordinates, because each recursive call passes a matching shape's right and
      * bottom edges there.
      */
     static void reCalcShapeXfm(AlgVisitor.BaseAlgAtom algAtom, int nEndIdx, int nLeftCol, double startX, double startY, double oldWidth, double oldHeight, Map<Integer, Integer>  mapIdx) {
         ShapeAtomNode shape;
         double fX, fY, oX, oY;
         double fWidth, fHeight;
         fX = algAtom.curVisitor.getX();
         fY = algAtom.curVisitor.getY();
         fWidth = algAtom.curVisitor.getWidth();
         fHeight = algAtom.curVisitor.getHeight();
         for (int i = nLeftCol; i < nEndIdx; i++) {
             shape = algAtom.curVisitor.getChildAtIndex(i);
             if (shape == null || (shape.isSp()))
                 continue;
             fX = shape.getX();
             oX = fX + shape.getWidth();
             fY = shape.getY();
             oY = fY + shape.getHeight();
             if (containsW( startX, startY,  oldWidth, oldHeight, fX, fY, oX, oY)) {
                 if (i != 0) {
                     // mapIdx keys the last index of a run and holds the index just before the
                     // run: matches at 2 and then 3 first store 2 → 1 and then move it to 3 → 1.
                     // Index 0 is never recorded.
                     if (mapIdx.containsKey(i - 1))  {
                         mapIdx.put (i, mapIdx.get(i-1));
                         mapIdx.remove(i-1);
                     } else
                         mapIdx.put (i, i - 1);
                 }
                 // The matching shape becomes the reference for the rest. After the recursion
                 // returns, this loop still goes on with the next index against its own reference
                 // box.
                 reCalcShapeXfm (algAtom, nEndIdx, i + 1, fX, fY, oX, oY, mapIdx);
                 continue;
             }
             if (containsH ( startX, startY, oldWidth, oldHeight, fX, fY, oX, oY)) {
                 if (i != 0) {
                     if (mapIdx.containsKey(i - 1))  {
                         mapIdx.put (i, mapIdx.get(i-1));
                         mapIdx.remove(i-1);
                     } else
                         mapIdx.put (i, i - 1);
                 }
                 reCalcShapeXfm (algAtom, nEndIdx, i + 1, fX, fY, oX, oY, mapIdx);
             }
        }
    }

     /**
      * True when the rectangle (fRectX, fRectY)–(oRectX, oRectY) is non-empty and reaches at least
      * the reference's top, right and bottom. On the left it may start inside the reference as
      * long as it starts before the reference's right edge: reference (0,0)–(100,50) and rectangle
      * (40,0)–(120,60) pass, since 100 > 40.
      */
     static boolean containsW ( double fX, double fY, double oX, double oY, double fRectX, double fRectY, double oRectX, double oRectY) {
        boolean bRet = false;
        if ((fRectX < oRectX) && (fRectY < oRectY) && ((fRectX <= fX) || (oX > fRectX)) && (fRectY <= fY) && (oRectX >= oX) && (oRectY >= oY))
            bRet = true;
        return bRet;
    }

     /**
      * Same test as containsW with the alternative clause on the top edge instead of the left. The
      * rectangle's left must not exceed fX, and its top passes if it is at most fY or if fY lies
      * below the rectangle's bottom.
      */
     static boolean containsH (double fX, double fY, double oX, double oY, double fRectX, double fRectY, double oRectX, double oRectY)  {
        boolean bRet = false;
        if ((fRectX < oRectX) && (fRectY < oRectY) && (fRectX <= fX) && ((fRectY <= fY) || (fY > oRectY)) && (oRectX >= oX) && (oRectY >= oY))
            bRet = true;
        return bRet;

    }

    /**
     * Lines the non-space children up along getDir with gaps of a tenth of a cell: fromL/fromR
     * split the width, fromT/fromB split the height, and the other axis keeps the full container
     * size. With container x 0, width 600 and 3 children from the left, each cell is 600 / 3.2 =
     * 187.5 wide and starts at 0, 206.25 and 412.5, the last one ending at 600.
     */
    static void doHier( AlgVisitor.HierAlgAtom algAtom) {
        int nChildCnt = algAtom.getShapeChildCnt();
        if (0 == nChildCnt)
            return;
        String sDir = algAtom.getDir();

        // An axis not named by the direction gets step 0, so every child shares that coordinate.
        // These increments ignore case, but the size split below does not.
        int nIncX = getIncX(algAtom), nIncY = getIncY (algAtom);

        double fSpace= 1.0f / 10;
        double fWidth = algAtom.curVisitor.getWidth();
        double fHeight = algAtom.curVisitor.getHeight();
        double fDeltaW = fWidth;
        double fDeltaH = fHeight;
        if (sDir.equals("fromL") || sDir.equals("fromR"))
            fDeltaW = fWidth / (nChildCnt + fSpace * (nChildCnt - 1));
        if (sDir.equals("fromT") || sDir.equals("fromB"))
            fDeltaH = fDeltaH / (nChildCnt + fSpace * (nChildCnt - 1));
        double x = algAtom.curVisitor.getX();
        double y = algAtom.curVisitor.getY();
        // A reversed axis starts one cell in from the far edge, at fWidth − fDeltaW measured from
        // 0 rather than from the container x.
        if (nIncX == -1)
            x = fWidth - fDeltaW;
        if (nIncY == -1)
            y = fHeight - fDeltaH;

        // The cell size was divided by getShapeChildCnt, while this loop walks getChildCnt entries
        // and copies boxes for space children.
        int nCurChild = algAtom.getChildCnt();

        algAtom.initConStr( x, y, fDeltaW, fDeltaH);

        for (int i = 0; i < nCurChild; i++) {
            ShapeAtomNode child = algAtom.curVisitor.getChildAtIndex(i);
            if (child == null)
                continue;
            if (child.isSp()) {
                algAtom.curVisitor.cloneXfrm(child);
                continue;
            }

            // A child's own w constraint, when present, sets both its width and how far x moves,
            // so wide children push later ones along; height is always the cell height.
            double tmpW =  algAtom.curVisitor.getValFromConstraintNode(child.mLayoutName, "w");
            if (tmpW == -1)
                tmpW = fDeltaW;
            XfrmNode node = ConstraintNode.cloneXfrmNode( x, y, tmpW, fDeltaH, false , false);

            if (node != null)
                child.mXfrmNode = node;
            x += nIncX * (tmpW + fSpace * tmpW);
            y += nIncY * (fDeltaH + fSpace * fDeltaH);
        }
    }

     /**
      * Horizontal step sign from the direction, ignoring case: fromL gives 1, fromR gives -1,
      * anything else 0.
      */
     static int getIncX(AlgAtom algAtom) {
        int nIncX = 0;
        String sDir = algAtom.getDir();
        if (sDir.equalsIgnoreCase("fromL"))
            nIncX = 1;
        else if (sDir.equalsIgnoreCase("fromR"))
            nIncX = -1;
        return nIncX;
    }
     /**
      * Vertical counterpart: fromT gives 1, fromB gives -1, anything else 0.
      */
     static int getIncY(AlgAtom algAtom) {
        int nIncY = 0;
        String sDir = algAtom.getDir();

        if (sDir.equalsIgnoreCase("fromT")) {
            nIncY = 1;
        } else if (sDir.equalsIgnoreCase("fromB")) {
            nIncY = -1;
        }
        return nIncY;
    }

    /**
     * Same row-or-column split as doHier, but the gap fraction comes from the sibTrans w fact
     * (default 0.1), and the fromT flag is passed to createXfrmNode. Space children get copied
     * boxes first and are sized by doSp once every shape is placed. With 4 children, height 500,
     * fromT and a sibTrans factor of 0.2, each cell is 500 / 4.6 ≈ 108.7 high and y advances by
     * about 130.4.
     */
    static void doLin(AlgVisitor.LinAlgAtom algAtom) {
        int nChildCnt = algAtom.getShapeChildCnt();
        if (0 == nChildCnt)
            return;
        String sDir = algAtom.getDir();
        double x, y, w, h;

        int nIncX = getIncX(algAtom), nIncY = getIncY (algAtom);

        double fSpace = algAtom.curVisitor.getFactFromConstraintNode("sibTrans", "w");

        if (fSpace == -1)
            fSpace = 1.0f / 10;
        double fWidth = algAtom.curVisitor.getWidth();
        double fHeight = algAtom.curVisitor.getHeight();

        double fDeltaW = fWidth;
        double fDeltaH = fHeight;
        if (sDir.equals("fromL") || sDir.equals("fromR"))
            fDeltaW = fWidth /(nChildCnt + fSpace * (nChildCnt - 1));
        if (sDir.equals("fromT") || sDir.equals("fromB"))
            fDeltaH = fDeltaH /(nChildCnt + fSpace * (nChildCnt - 1));

        x = algAtom.curVisitor.getX();
        y = algAtom.curVisitor.getY();
        if (nIncX == -1)
            x = fWidth - fDeltaW;
        if (nIncY == -1)
            y = fHeight - fDeltaH;
        // as in doHier, the children's constraints are taken against one cell, so they fit
        algAtom.initConStr( x, y, fDeltaW, fDeltaH);

        int nCurChild = algAtom.getChildCnt();
        boolean bSpFound = false;
        boolean isFromT = false;
        if ((sDir != null) && sDir.equals("fromT"))
            isFromT = true;
        for (int i = 0; i < nCurChild; i++) {
            ShapeAtomNode child = algAtom.curVisitor.getChildAtIndex(i);
            if (child != null) {
                if (child.isSp()) {
                    algAtom.curVisitor.cloneXfrm(child);
                    bSpFound = true;
                    continue;
                }
                // The three-argument lookup falls back to fDeltaW when the child has no w
                // constraint, and that width also sets the step to the next child.
                w = algAtom.curVisitor.getValFromConstraintNode( child.mLayoutName, "w", fDeltaW);
                h = fDeltaH;
                child.createXfrmNode(x, y, w, h, false, false, isFromT);
                x += nIncX * (w + fSpace * w);
                y += nIncY * (h + fSpace * h);
            }
        }
        // Space sizing runs once, at the end, and only if a space child was met.
        if (bSpFound)
            doSp( algAtom, nCurChild, isFromT);
    }
}
