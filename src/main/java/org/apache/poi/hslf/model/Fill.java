/*
 * Turns a shape's escher fill properties into a drawable TxFill. generateTxFill first checks the
 * fill flag, then dispatches on the fill type: picture-based types find their blip through
 * getPictureData and findPicture, shade types build stops and geometry in gradient, and every
 * other type becomes a solid colour. Every colour is read through the owning shape's getColor and
 * resolveColor, so scheme and system colours follow the shape's sheet.
 */
package org.apache.poi.hslf.model;

import com.quaviza.TxShape.TxColorStop;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxGradFill;
import com.quaviza.TxShape.TxSolidFill;

import java.util.List;

import org.apache.poi.ddf.EscherArrayProperty;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.external.and.awt.Color;
import org.apache.poi.hslf.record.Document;
import org.apache.poi.hslf.usermodel.PictureData;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.util.LittleEndian;

/**
 * A shape's fill, read from the escher fill properties: type (384), colours (385, 387),
 * opacities (386, 388), picture (390), gradient angle (395), focus (396) and colours (407), and
 * the fFilled flag (447).
 */
public final class Fill {
    public static final int FILL_SOLID = 0;
    public static final int FILL_PATTERN = 1;
    public static final int FILL_TEXTURE = 2;
    public static final int FILL_PICTURE = 3;
    public static final int FILL_SHADE = 4;
    public static final int FILL_SHADE_CENTER = 5;
    public static final int FILL_SHADE_SHAPE = 6;
    public static final int FILL_SHADE_SCALE = 7;
    public static final int FILL_SHADE_TITLE = 8;
    public static final int FILL_BACKGROUND = 9;

    private final Shape shape;

    public Fill(Shape shape) {
        this.shape = shape;
    }

    public int getFillType() {
        // When property 384 is absent the fill is solid, and a value outside 0 to 9 also ends in
        // generateTxFill's solid default.
        return shape.getEscherProperty((short) 384, FILL_SOLID);
    }

    public boolean isFilled() {
        // Bit 0x10 of property 447 decides. When the property is absent, the default is 0x10 or 0
        // by shape type, so a missing flag fills types outside IsCustomShapeFilledByDefault's list
        // but not a line or a text box.
        return (shape.getEscherProperty((short) 447, Shape.IsCustomShapeFilledByDefault(shape.getShapeType()) ? 0x10 : 0) & 0x10) != 0;
    }

    public Color getForegroundColor() {
        // Because a default is given and neither check flag is set, getColor cannot return null
        // here. An absent 385 gives opaque white, and an opacity of 0x8000 in 386 gives alpha 128.
        return shape.getColor((short) 385, (short) 386, 0xFFFFFF, false, false);
    }

    public Color getBackgroundColor() {
        return shape.getColor((short) 387, (short) 388, 0xFFFFFF, false, false);
    }

    /** The picture of a pattern, texture or picture fill (property 390, a 1-based BSE index). */
    public PictureData getPictureData() {
        // An absent property reads as 0, and any non-positive index yields no picture.
        int idx = shape.getEscherProperty((short) 390);
        SlideShow ppt = shape.getSlideShow();
        if (idx <= 0 || ppt == null) {
            return null;
        }
        return findPicture(ppt, idx);
    }

    /** The picture of the idx-th (1-based) blip of the document's blip store, matched by offset. */
    static PictureData findPicture(SlideShow ppt, int idx) {
        Document doc = ppt.getDocumentRecord();
        // Each link (document, drawing group, DGG container, blip store) may be missing, and any
        // gap gives null.
        EscherContainerRecord dgg = doc == null || doc.getPPDrawingGroup() == null ? null : doc.getPPDrawingGroup().getDggContainer();
        EscherContainerRecord bstore = dgg == null ? null
                : (EscherContainerRecord) Shape.getEscherChild(dgg, EscherContainerRecord.BSTORE_CONTAINER);
        if (bstore == null) {
            return null;
        }
        List<EscherRecord> lst = bstore.getChildRecords();
        // idx must be at least 1, as getPictureData ensures; index 1 is the first child, and an
        // index past the end or one that points at a non-BSE child gives null.
        if (idx > lst.size() || !(lst.get(idx - 1) instanceof EscherBSERecord)) {
            return null;
        }
        // The BSE's offset is compared with each loaded picture's offset; the first match wins,
        // and no match gives null.
        int offset = ((EscherBSERecord) lst.get(idx - 1)).getOffset();
        for (PictureData pict : ppt.getPictureData()) {
            if (pict.getOffset() == offset) {
                return pict;
            }
        }
        return null;
    }

    /**
     * The drawable fill: TxSolidFill, TxGradFill for the shade kinds, the fork's TxBlipFill for
     * pattern, texture and picture fills, TxBgFill for the background fill; null when the shape is
     * not filled.
     */
    public TxFill generateTxFill() {
        // An unfilled shape gets no fill, whatever its type.
        if (!isFilled()) {
            return null;
        }
        int type = getFillType();
        Color fg = getForegroundColor();
        switch (type) {
            case FILL_PATTERN:
            case FILL_TEXTURE:
            case FILL_PICTURE: {
                PictureData pict = getPictureData();
                if (pict == null) {
                    // A picture-based fill whose picture cannot be found falls back to a solid
                    // fill in the foreground colour.
                    return fg == null ? null : new TxSolidFill(fg.getRGB());
                }
                TxBlipFill blip = new TxBlipFill();
                blip.pictureData = pict;
                blip.isPattern = type == FILL_PATTERN;
                blip.isTexture = type == FILL_TEXTURE;
                Color bg = getBackgroundColor();
                if (type == FILL_PATTERN) {
                    // A pattern recolours its picture, with opaque black and opaque white as the
                    // fallbacks.
                    blip.foregroundColor = fg == null ? 0xFF000000 : fg.getRGB();
                    blip.backgroundColor = bg == null ? 0xFFFFFFFF : bg.getRGB();
                } else {
                    // the picture keeps its colours; only the fill opacity applies
                    int alpha = fg == null ? 255 : fg.getAlpha();
                    // For example, an opacity of 0x8000 gives alpha 128, so the foreground becomes
                    // 0x80FFFFFF, white at half opacity.
                    blip.foregroundColor = (alpha << 24) | 0xFFFFFF;
                }
                // The blip is laid out here with null bounds; Background.draw lays a fill out
                // again with the page rectangle.
                blip.layout(null);
                return blip;
            }
            case FILL_SHADE:
            case FILL_SHADE_CENTER:
            case FILL_SHADE_SHAPE:
            case FILL_SHADE_SCALE:
            case FILL_SHADE_TITLE:
                return gradient(type);
            case FILL_BACKGROUND:
                // A background fill defers to the owning sheet, and a shape not yet placed on a
                // sheet gets no fill.
                return shape.getSheet() == null ? null : new TxBgFill(shape.getSheet());
            default:
                // Solid fills and any unlisted type number land here.
                return fg == null ? null : new TxSolidFill(fg.getRGB());
        }
    }

    private TxGradFill gradient(int type) {
        TxGradFill grad = new TxGradFill();
        Color fg = getForegroundColor();
        Color bg = getBackgroundColor();
        // Both colours come from getColor with a default, so neither is null, and each keeps its
        // opacity in the top byte.
        int c1 = fg.getRGB(), c2 = bg.getRGB();
        EscherProperty colors = Shape.getEscherProperty(shape.getEscherOptRecord(), 407);
        if (colors instanceof EscherArrayProperty && ((EscherArrayProperty) colors).getNumberOfElementsInArray() > 1) {
            // each element: a colour value and a 16.16 position
            EscherArrayProperty array = (EscherArrayProperty) colors;
            for (int i = 0; i < array.getNumberOfElementsInArray(); i++) {
                byte[] el = array.getElement(i);
                // Elements shorter than the two 4-byte values are skipped, so the stop list can
                // hold fewer stops than the array has elements.
                if (el == null || el.length < 8) {
                    continue;
                }
                TxColorStop stop = new TxColorStop();
                // resolveColor returns only 0xRRGGBB, so each array stop is made fully opaque, and
                // the fill opacities do not reach these stops.
                stop.color = 0xFF000000 | shape.resolveColor(LittleEndian.getInt(el, 0), 0);
                // For example, a position of 0x8000 gives 0.5; positions below 0 or past 1.0 clamp
                // to the ends.
                stop.pos = Math.max(0f, Math.min(1f, LittleEndian.getInt(el, 4) / 65536f));
                grad.gsLst.add(stop);
            }
        } else {
            // focus: 0 runs from the back colour to the fill colour (as POI's own fill does),
            // 100 the other way, and 50 / -50 mirror the two round the middle
            int focus = shape.getEscherProperty((short) 396);
            if (focus == 50 || focus == -50) {
                // For example, focus 50 puts the back colour at both ends and the fill colour in
                // the middle, and -50 swaps the two.
                int ends = focus == 50 ? c2 : c1, mid = focus == 50 ? c1 : c2;
                grad.gsLst.add(stop(ends, 0));
                grad.gsLst.add(stop(mid, 0.5f));
                grad.gsLst.add(stop(ends, 1));
            } else if (focus == 100 || focus == -100) {
                grad.gsLst.add(stop(c1, 0));
                grad.gsLst.add(stop(c2, 1));
            } else {
                // Any other focus, including an absent one (0), runs from the back colour at 0 to
                // the fill colour at 1.
                grad.gsLst.add(stop(c2, 0));
                grad.gsLst.add(stop(c1, 1));
            }
        }
        if (type == FILL_SHADE || type == FILL_SHADE_SCALE) {
            // escher angle 0 runs top to bottom, turning counter-clockwise; TxGradFill's angle
            // runs clockwise from left to right, in radians
            double deg = 90 - shape.getEscherProperty((short) 395) / 65536.0;
            // For example, an angle of 0 gives 90 degrees, while 180 << 16 gives -90, which this
            // line wraps to 270.
            deg = ((deg % 360) + 360) % 360;
            grad.angle = (float) Math.toRadians(deg);
        } else {
            // The centre shade uses a rectangular path, while the shape, scale-free and title
            // kinds reaching here use a circle.
            grad.path = type == FILL_SHADE_CENTER ? "rect" : "circle";
            // Properties 397 to 400 are read as 16.16 fractions; absent ones read as 0, so the
            // default focus box is the empty rectangle at 0,0.
            float l = shape.getEscherProperty((short) 397) / 65536f, t = shape.getEscherProperty((short) 398) / 65536f;
            float r = shape.getEscherProperty((short) 399) / 65536f, b = shape.getEscherProperty((short) 400) / 65536f;
            grad.mRect = new android.graphics.RectF(l, t, r, b);
        }
        return grad;
    }

    /**
     * Uses the colour as given, alpha included, unlike the array stops above.
     */
    private static TxColorStop stop(int color, float pos) {
        TxColorStop s = new TxColorStop();
        s.color = color;
        s.pos = pos;
        return s;
    }
}
