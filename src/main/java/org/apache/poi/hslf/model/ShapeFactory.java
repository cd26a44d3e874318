package org.apache.poi.hslf.model;

import com.quaviza.common.ContextWrapper;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherSpRecord;

/**
 * Makes the shape objects of a drawing from its escher containers: a group container gives a
 * ShapeGroup, a WordArt shape (types 136..175, or one holding the text property 192) a
 * GeoTextShape, and every other shape, pictures and lines included, an AutoShape.
 */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static Shape createShape(ContextWrapper context, EscherContainerRecord spContainer, Shape parent) {
        // A group's own EscherSpRecord sits in its first child, not directly in the container, so
        // the group test must come before the shape type is read.
        if (spContainer.getRecordId() == EscherContainerRecord.SPGR_CONTAINER) {
            return new ShapeGroup(context, spContainer, parent);
        }
        EscherSpRecord sp = spContainer.getChildById(EscherSpRecord.RECORD_ID);
        // A container without an EscherSpRecord counts as type 0, and becomes an AutoShape unless
        // property 192 is set.
        int type = sp == null ? 0 : sp.getShapeType();
        EscherOptRecord opt = (EscherOptRecord) Shape.getEscherChild(spContainer, EscherOptRecord.RECORD_ID);
        if ((type >= ShapeTypes.textPlainText && type <= ShapeTypes.textCanDown) || Shape.getEscherProperty(opt, 192) != null) {
            return new GeoTextShape(context, spContainer, parent);
        }
        return new AutoShape(context, spContainer, parent);
    }
}
