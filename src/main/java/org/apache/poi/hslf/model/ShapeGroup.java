/*
 * Draws a group of shapes by building its child shapes on first use from every container child
 * after the first, through ShapeFactory, and handing each the group's sheet. setSheet passes a new
 * sheet on to children already built. draw skips the group when bit 0x2 of property 959 is set.
 * Otherwise it saves the canvas, maps the group's child coordinate space onto its anchor, draws
 * each child and restores the canvas, so the group's transform stays within the group.
 */
package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.util.Log;

import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSpgrRecord;
import org.apache.poi.external.net.pbdavey.awt.Graphics2D;

/**
 * A group of shapes. Its container's first child holds the group's own records; the children are
 * anchored in the group's coordinate space (EscherSpgrRecord), which maps onto the group's anchor.
 */
public class ShapeGroup extends Shape {
    /**
     * Null until getShapes first runs.
     */
    private List<Shape> mShapes;

    protected ShapeGroup(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        super(context, escherRecord, parent);
    }

    @Override
    protected EscherContainerRecord getSpContainer() {
        return (EscherContainerRecord) _escherContainer.getChild(0);
    }

    public List<Shape> getShapes() {
        if (mShapes == null) {
            mShapes = new ArrayList<Shape>();
            List<EscherRecord> children = _escherContainer.getChildRecords();
            // Starts at 1 because child 0 is the group's own shape container, and non-container
            // children are skipped.
            for (int i = 1; i < children.size(); i++) {
                if (children.get(i) instanceof EscherContainerRecord) {
                    Shape shape = ShapeFactory.createShape(mContext, (EscherContainerRecord) children.get(i), this);
                    shape.setSheet(getSheet());
                    mShapes.add(shape);
                }
            }
        }
        return mShapes;
    }

    @Override
    public void setSheet(Sheet sheet) {
        super.setSheet(sheet);
        // Children built later get the sheet from getSheet() inside getShapes.
        if (mShapes != null) {
            for (Shape s : mShapes) {
                s.setSheet(sheet);
            }
        }
    }

    /**
     * Moves the canvas into the group box, then scales the group's coordinate space onto it.
     */
    @Override
    public void drawCanvas(Canvas canvas) {
        super.drawCanvas(canvas);
        EscherSpgrRecord spgr = getSpContainer().getChildById(EscherSpgrRecord.RECORD_ID);
        if (spgr == null) {
            return;
        }
        double cx = masterToPoints(spgr.getRectX1()), cy = masterToPoints(spgr.getRectY1());
        double cw = masterToPoints(spgr.getRectX2() - spgr.getRectX1());
        double ch = masterToPoints(spgr.getRectY2() - spgr.getRectY1());
        // A zero-size child space keeps scale 1, which avoids dividing by zero; for example, an
        // anchor 200 wide over a child space 100 wide gives sx 2.
        float sx = cw == 0 ? 1 : (float) (anchor.getWidth() / cw);
        float sy = ch == 0 ? 1 : (float) (anchor.getHeight() / ch);
        canvas.scale(sx, sy);
        // Because this translate comes after the scale, a child point x lands at (x - cx) * sx
        // from the group's origin.
        canvas.translate((float) -cx, (float) -cy);
    }

    @Override
    public void draw(Graphics2D graphics) {
        if ((getEscherProperty((short) 959) & 0x2) != 0) {
            return;
        }
        getShapeFlags();
        // drawCanvas reads the anchor, so it is set first.
        anchor = getLogicalAnchor2D();
        Canvas canvas = graphics.canvas;
        int save = canvas.save();
        drawCanvas(canvas);
        for (Shape shape : getShapes()) {
            // A failing child is logged and the remaining children still draw.
            try {
                shape.draw(graphics);
            } catch (Exception e) {
                Log.e("ShapeGroup", "shape draw failed", e);
            }
        }
        canvas.restoreToCount(save);
    }
}
