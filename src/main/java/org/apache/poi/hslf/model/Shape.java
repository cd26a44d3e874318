package org.apache.poi.hslf.model;

import android.graphics.Canvas;

import com.quaviza.common.ContextWrapper;

import java.util.Iterator;

import org.apache.poi.ddf.EscherChildAnchorRecord;
import org.apache.poi.ddf.EscherClientAnchorRecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.ddf.EscherSpRecord;
import org.apache.poi.external.and.awt.Color;
import org.apache.poi.external.and.awt.geom.Rectangle2D;
import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.record.ColorSchemeAtom;
import org.apache.poi.hslf.usermodel.SlideShow;

/**
 * A shape of a sheet's drawing, read from its escher container. Anchors are in points (the file
 * keeps master units, 576 to the inch); a shape in a group is anchored in the group's space.
 */
public abstract class Shape {
    /**
     * Master units to points divide by 8: 576 per inch against 72.
     */
    public static final int MASTER_DPI = 576;
    public static final int POINT_DPI = 72;
    public static final int EMU_PER_POINT = 12700;

    protected EscherContainerRecord _escherContainer;
    protected Shape _parent;
    protected Sheet _sheet;
    protected ContextWrapper mContext;

    /** The logical anchor in points, set when the shape is laid out. */
    public Rectangle2D anchor = null;
    /**
     * Both flags stay false until getShapeFlags has been called.
     */
    public boolean isFlipV = false;
    public boolean isFlipH = false;

    protected Shape(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        mContext = context;
        _escherContainer = escherRecord;
        _parent = parent;
    }

    /** The container holding this shape's own records (a group overrides it). */
    protected EscherContainerRecord getSpContainer() {
        return _escherContainer;
    }

    protected EscherContainerRecord createSpContainer(boolean isChild) {
        EscherContainerRecord spContainer = new EscherContainerRecord();
        spContainer.setRecordId(EscherContainerRecord.SP_CONTAINER);
        // Container records carry 0xF in their version nibble.
        spContainer.setOptions((short) 15);

        EscherSpRecord sp = new EscherSpRecord();
        int flags = EscherSpRecord.FLAG_HAVEANCHOR | EscherSpRecord.FLAG_HASSHAPETYPE;
        if (isChild) {
            flags |= EscherSpRecord.FLAG_CHILD;
        }
        sp.setFlags(flags);
        spContainer.addChildRecord(sp);

        EscherOptRecord opt = new EscherOptRecord();
        opt.setRecordId(EscherOptRecord.RECORD_ID);
        // Every new container holds an sp record, an opt record and an anchor, in that order.
        spContainer.addChildRecord(opt);

        // A child shape is anchored in its group's space, a top-level shape by the client anchor.
        spContainer.addChildRecord(isChild ? new EscherChildAnchorRecord() : new EscherClientAnchorRecord());
        return spContainer;
    }

    public ContextWrapper getContext() {
        return mContext;
    }

    public int getShapeType() {
        EscherSpRecord sp = getSpContainer().getChildById(EscherSpRecord.RECORD_ID);
        // A container without an sp record reports type 0.
        return sp == null ? 0 : sp.getShapeType();
    }

    public void setShapeType(int type) {
        EscherSpRecord sp = getSpContainer().getChildById(EscherSpRecord.RECORD_ID);
        // The container must hold an sp record; version 2 is written with the type.
        sp.setShapeType((short) type);
        sp.setVersion((short) 0x2);
    }

    /**
     * Reads the escher flags and sets isFlipH and isFlipV from them.
     */
    public int getShapeFlags() {
        EscherSpRecord sp = getSpContainer().getChildById(EscherSpRecord.RECORD_ID);
        int flags = sp == null ? 0 : sp.getFlags();
        isFlipH = (flags & EscherSpRecord.FLAG_FLIPHORIZ) != 0;
        isFlipV = (flags & EscherSpRecord.FLAG_FLIPVERT) != 0;
        return flags;
    }

    /**
     * The anchor as stored, in points: the child anchor inside a group, else the client anchor.
     */
    public Rectangle2D getAnchor2D() {
        EscherContainerRecord sp = getSpContainer();
        EscherSpRecord spRecord = sp.getChildById(EscherSpRecord.RECORD_ID);
        boolean isChild = spRecord != null && (spRecord.getFlags() & EscherSpRecord.FLAG_CHILD) != 0;
        double x = 0, y = 0, w = 0, h = 0;
        EscherChildAnchorRecord child = sp.getChildById(EscherChildAnchorRecord.RECORD_ID);
        EscherClientAnchorRecord client = sp.getChildById(EscherClientAnchorRecord.RECORD_ID);
        // The child anchor is used when the shape is flagged as a child, or when it has no client
        // anchor.
        if ((isChild || client == null) && child != null) {
            x = child.getDx1();
            y = child.getDy1();
            w = child.getDx2() - child.getDx1();
            h = child.getDy2() - child.getDy1();
        } else if (client != null) {
            // the 8-byte client anchor holds top, left, right, bottom
            x = client.getCol1();
            y = client.getFlag();
            w = client.getDx1() - client.getCol1();
            h = client.getRow1() - client.getFlag();
        }
        // 576 master units become 72 points.
        return new Rectangle2D.Double(masterToPoints(x), masterToPoints(y), masterToPoints(w), masterToPoints(h));
    }

    /**
     * The anchor the shape is drawn in before its rotation: a shape turned by about 90 or 270
     * degrees keeps its rotated bounds in the file, so width and height swap round the centre.
     */
    public Rectangle2D getLogicalAnchor2D() {
        Rectangle2D a = getAnchor2D();
        // The remainder keeps the sign, so -90 becomes 270 below.
        int rot = Math.round(getRotation()) % 360;
        if (rot < 0) {
            rot += 360;
        }
        // A 100 by 50 anchor at 0,0 turned 90 degrees gives 50 by 100 at 25,-25, with the same
        // centre.
        if ((rot >= 45 && rot < 135) || (rot >= 225 && rot < 315)) {
            double cx = a.getX() + a.getWidth() / 2, cy = a.getY() + a.getHeight() / 2;
            return new Rectangle2D.Double(cx - a.getHeight() / 2, cy - a.getWidth() / 2, a.getHeight(), a.getWidth());
        }
        return a;
    }

    /** Rotation in degrees, clockwise (property 4, 16.16 fixed point). */
    public float getRotation() {
        EscherSimpleProperty p = getEscherSimpleProperty((short) 4);
        // 0x5A0000 gives 90 degrees.
        return p == null ? 0 : p.getPropertyValue() / 65536f;
    }

    static double masterToPoints(double v) {
        // 1152 master units give 144 points.
        return v * POINT_DPI / MASTER_DPI;
    }

    public static EscherRecord getEscherChild(EscherContainerRecord owner, int recordId) {
        if (owner == null) {
            return null;
        }
        for (Iterator<EscherRecord> it = owner.getChildIterator(); it.hasNext(); ) {
            EscherRecord r = it.next();
            // Ids are compared as shorts: 0xF00B as an int casts to the same short getRecordId
            // returns. The first match wins.
            if (r.getRecordId() == (short) recordId) {
                return r;
            }
        }
        return null;
    }

    public static EscherProperty getEscherProperty(EscherOptRecord opt, int propId) {
        if (opt == null) {
            return null;
        }
        for (EscherProperty prop : opt.getEscherProperties()) {
            // The first property with that number wins; the setters keep only one per number.
            if (prop.getPropertyNumber() == propId) {
                return prop;
            }
        }
        return null;
    }

    /** Sets a simple property; -1 removes it. */
    public static void setEscherProperty(EscherOptRecord opt, short propId, int value) {
        // Removing first keeps at most one property per number, and sorting keeps them in number
        // order.
        opt.removeEscherProperty(propId);
        if (value != -1) {
            opt.addEscherProperty(new EscherSimpleProperty(propId, value));
            opt.sortProperties();
        }
    }

    /** Puts prop in place of the property of the same number. */
    public static void setEscherProperty(EscherOptRecord opt, EscherProperty prop) {
        opt.removeEscherProperty(prop.getPropertyNumber());
        opt.addEscherProperty(prop);
        opt.sortProperties();
    }

    public EscherOptRecord getEscherOptRecord() {
        return (EscherOptRecord) getEscherChild(getSpContainer(), EscherOptRecord.RECORD_ID);
    }

    public void setEscherProperty(short propId, int value) {
        // The shape must hold an opt record; the static setter does not check for null.
        setEscherProperty(getEscherOptRecord(), propId, value);
    }

    /** The value of a simple property, 0 when absent. */
    public int getEscherProperty(short propId) {
        // An absent property and a stored 0 read the same.
        return getEscherProperty(propId, 0);
    }

    public int getEscherProperty(short propId, int defaultValue) {
        EscherSimpleProperty p = getEscherSimpleProperty(propId);
        return p == null ? defaultValue : p.getPropertyValue();
    }

    public EscherSimpleProperty getEscherSimpleProperty(short propId) {
        EscherProperty p = getEscherProperty(getEscherOptRecord(), propId);
        // Array and complex properties read as absent.
        return p instanceof EscherSimpleProperty ? (EscherSimpleProperty) p : null;
    }

    public void setSheet(Sheet sheet) {
        _sheet = sheet;
    }

    public Sheet getSheet() {
        return _sheet;
    }

    public SlideShow getSlideShow() {
        return _sheet == null ? null : _sheet.getSlideShow();
    }

    /**
     * The colour of an escher colour property with the opacity of opacityProperty (0 for opaque),
     * or defaultColor (0xRRGGBB, -1 for none) when the property is absent. Scheme colours come from
     * the sheet's colour scheme; system colours 0xF0 and 0xF1 name this shape's fill and line
     * colour. With checkFill (checkLine) the answer is null when the shape is not filled (stroked).
     */
    public Color getColor(short colorProperty, short opacityProperty, int defaultColor, boolean checkFill, boolean checkLine) {
        // When property 447 is absent, the shape type's default decides; bit 0x10 means filled.
        if (checkFill && (getEscherProperty((short) 447, IsCustomShapeFilledByDefault(getShapeType()) ? 0x10 : 0) & 0x10) == 0) {
            return null;
        }
        // When line flags 511 are absent, the shape type's default decides; bit 0x08 means
        // stroked.
        if (checkLine && (getEscherProperty((short) 511, IsCustomShapeStrokedByDefault(getShapeType()) ? 0x08 : 0) & 0x08) == 0) {
            return null;
        }
        EscherSimpleProperty p = getEscherSimpleProperty(colorProperty);
        int rgb;
        if (p == null) {
            if (defaultColor == -1) {
                return null;
            }
            rgb = defaultColor;
        } else {
            rgb = resolveColor(p.getPropertyValue(), 0);
        }
        int alpha = 255;
        if (opacityProperty != 0) {
            EscherSimpleProperty op = getEscherSimpleProperty(opacityProperty);
            if (op != null) {
                // Opacity is 16.16 with 65536 opaque: 0x8000 gives 128. Values outside that range
                // are clamped to 0..255.
                alpha = Math.max(0, Math.min(255, Math.round(op.getPropertyValue() * 255f / 65536f)));
            }
        }
        // defaultColor is taken as 0xRRGGBB, while a stored value is converted by resolveColor
        // first.
        return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, alpha);
    }

    /** An escher colour value as 0xRRGGBB. */
    int resolveColor(int value, int depth) {
        // The high byte holds flags; the lower three bytes hold an index or the colour.
        int flags = (value >>> 24) & 0xFF;
        int rgb;
        // Bit 0x08 names a scheme colour by the index in the low byte.
        if ((flags & 0x08) != 0) {
            rgb = schemeColor(value & 0xFF);
        } else if ((flags & 0x10) != 0 && depth == 0) {
            int index = value & 0xFF;
            int base;
            // 0xF0 fill, 0xF1 line (or fill), 0xF2 line, 0xF5 fill back, 0xF7 fill (or line)
            if (index == 0xF0 || index == 0xF7) {
                base = getEscherProperty((short) 385, 0x08000004);
            } else if (index == 0xF1 || index == 0xF2) {
                base = getEscherProperty((short) 448, 0x08000001);
            } else if (index == 0xF5) {
                base = getEscherProperty((short) 387, 0x08000000);
            } else {
                // Other system indices take scheme colour 1.
                base = 0x08000001;
            }
            rgb = resolveColor(base, depth + 1);
            // The operation sits in bits 8 to 11 and its amount in bits 16 to 23. Darken 128 turns
            // 200 into 100; lighten 128 turns 100 into 178.
            int op = (value >> 8) & 0x0F;
            int param = (value >> 16) & 0xFF;
            int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
            if (op == 1) { // darken by param / 255
                r = r * param / 255;
                g = g * param / 255;
                b = b * param / 255;
            } else if (op == 2) { // lighten by param / 255
                r = 255 - (255 - r) * param / 255;
                g = 255 - (255 - g) * param / 255;
                b = 255 - (255 - b) * param / 255;
            }
            rgb = (r << 16) | (g << 8) | b;
        } else {
            // stored as red in the low byte, then green and blue
            rgb = ((value & 0xFF) << 16) | (value & 0xFF00) | ((value >> 16) & 0xFF);
        }
        return rgb;
    }

    /** A colour of the sheet's scheme (0 background ... 7 followed hyperlink) as 0xRRGGBB. */
    int schemeColor(int index) {
        ColorSchemeAtom scheme = _sheet == null ? null : _sheet.getColorScheme();
        if (scheme == null || index < 0 || index > 7) {
            // With no scheme, or an index outside 0..7, index 0 gives white and any other index
            // black.
            return index == 0 ? 0xFFFFFF : 0x000000;
        }
        int v = scheme.getColor(index);
        // Scheme colours are stored in the same byte order as escher colours, with red low.
        return ((v & 0xFF) << 16) | (v & 0xFF00) | ((v >> 16) & 0xFF);
    }

    /**
     * Whether a shape of this type is filled when its fill flags are absent: lines, arcs,
     * connectors, brackets and braces, pictures and text boxes are not.
     */
    public static boolean IsCustomShapeFilledByDefault(int type) {
        switch (type) {
            case ShapeTypes.line:
            case ShapeTypes.arc:
            case ShapeTypes.straightConnector1:
            case ShapeTypes.bentConnector2:
            case ShapeTypes.bentConnector3:
            case ShapeTypes.bentConnector4:
            case ShapeTypes.bentConnector5:
            case ShapeTypes.curvedConnector2:
            case ShapeTypes.curvedConnector3:
            case ShapeTypes.curvedConnector4:
            case ShapeTypes.curvedConnector5:
            case ShapeTypes.leftBracket:
            case ShapeTypes.rightBracket:
            case ShapeTypes.leftBrace:
            case ShapeTypes.rightBrace:
            case ShapeTypes.bracketPair:
            case ShapeTypes.bracePair:
            case ShapeTypes.pictureFrame:
            case ShapeTypes.textBox:
                return false;
            default:
                return true;
        }
    }

    /**
     * Whether a shape of this type has a line when its line flags are absent: pictures, text
     * boxes and host controls have none.
     */
    public static boolean IsCustomShapeStrokedByDefault(int type) {
        switch (type) {
            case ShapeTypes.pictureFrame:
            case ShapeTypes.textBox:
            case ShapeTypes.hostControl:
                return false;
            default:
                return true;
        }
    }

    /**
     * Moves the canvas into the shape's box: the anchor's corner becomes 0,0, then the rotation
     * and flips turn the box round its centre.
     */
    public void drawCanvas(Canvas canvas) {
        if (anchor == null) {
            // Computed on first draw only; a set anchor is used as it stands.
            anchor = getLogicalAnchor2D();
        }
        float w = (float) anchor.getWidth(), h = (float) anchor.getHeight();
        // Each canvas call applies to drawing before the earlier ones, so content is flipped, then
        // rotated about the box centre, then moved to the anchor.
        canvas.translate((float) anchor.getX(), (float) anchor.getY());
        float rot = getRotation();
        if (rot != 0) {
            canvas.rotate(rot, w / 2, h / 2);
        }
        if (isFlipH) {
            canvas.scale(-1, 1, w / 2, h / 2);
        }
        if (isFlipV) {
            canvas.scale(1, -1, w / 2, h / 2);
        }
    }

    public void draw(Graphics2D graphics) {
    }
}
