/*
 * Represents an auto shape stored in an Escher shape container: it reads the shape's properties
 * from the container's option record, converts them into fill, line and geometry objects, and
 * paints them onto an Android canvas. A shape is either built with a fresh container holding
 * default properties or wraps a container read from a file. setSheet then completes the fill and
 * line flag words and merges in the properties of a referenced record, once per option record.
 * draw runs layoutShape, which fixes the anchor and fills the cached fill, ln and geom fields,
 * then paints the shape, any attached picture with colour filters, and the text. Geometry comes
 * from a preset found by the shape type's name, or else from the shape's own vertices, and
 * convertGeom flattens either one into path items with absolute coordinates.
 */
package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Geom.ArcToNode;
import com.quaviza.Model.Geom.AvLstNode;
import com.quaviza.Model.Geom.BaseGeomNode;
import com.quaviza.Model.Geom.CubicBezToNode;
import com.quaviza.Model.Geom.EclipseArcNode;
import com.quaviza.Model.Geom.LnToNode;
import com.quaviza.Model.Geom.MoveToNode;
import com.quaviza.Model.Geom.PathLstNode;
import com.quaviza.Model.Geom.PathNode;
import com.quaviza.Model.Geom.PresetShapeHelperPPT;
import com.quaviza.Model.Geom.QuadBezToNode;
import com.quaviza.Model.Geom.TXGeom;
import com.quaviza.Model.Geom.TXRect;
import com.quaviza.Model.Geom.TxGeomArrow;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxShapeGeom;
import com.quaviza.TxShape.TxShapeGeomPath;
import com.quaviza.TxShape.TxShapeGeomPathItem;
import com.quaviza.TxShape.TxStrokeFill;
import com.quaviza.common.ContextWrapper;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.Iterator;
import java.util.List;

import org.apache.poi.ddf.EscherArrayProperty;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.external.and.awt.Color;
import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.record.Document;
import org.apache.poi.hslf.usermodel.PictureData;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.util.LittleEndian;
import org.apache.poi.util.Units;

/**
 * Extends TextShape, so text drawing and the escher helpers such as getEscherProperty are
 * inherited; this class adds fill, line, geometry and picture handling on top.
 */
public class AutoShape extends TextShape {
    /**
     * Factor applied to raw adjustment values.
     */
    private static final float adjFactory = 1.0f;

    /**
     * Divisor for arcTo angles, which angToHtmlAng turns into whole degrees before they are
     * converted to radians.
     */
    public static final double angConversionFactor = 60000.0;

    // for layout

    public TxFill fill = null;
    /**
     * Line style built by convertLn on the first layout; it stays null when the shape has no line
     * colour.
     */
    public TxLn ln = null;
    /**
     * Cached path geometry; when it is null, layout and drawing apply fill and ln directly to the
     * anchor-sized rectangle.
     */
    public TxShapeGeom geom = null;

    /**
     * Create a new AutoShape with the specified type;
     *
     * @param type type of the shape, see ShapeTypes
     * @see ShapeTypes
     */
    public AutoShape(int type, Shape parent) {
        super(null, parent);
        // A ShapeGroup parent makes the new container a child container; any other parent, or
        // none, gives a top-level one.
        _escherContainer = createSpContainer(type, parent instanceof ShapeGroup);
    }

    /**
     * Create a new top-level AutoShape with the specified type
     */
    public AutoShape(int type) {
        this(type, null);
    }

    /**
     * Create a Shape by the escher container.
     *
     * @param escherRecord EscherSpContainer which holds information about this shape
     * @param parent       the parent of this shape
     */
    protected AutoShape(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        super(context, escherRecord, parent);
    }

    /**
     * Set the sheet, which this shape will belongs to.
     * On the first call the fill and line flags are completed and the properties
     * of the shape referenced by property 769 are merged into this shape.
     */
    @Override
    public void setSheet(Sheet sheet) {
        super.setSheet(sheet);
        // Without an option record there is nothing to complete or merge, and the shape keeps its
        // properties as they are.
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        if (opt != null) {
            // isTouched guards the whole block and touch sets it at the end, so completion and
            // merge run once per option record even when setSheet is called again.
            if (!opt.isTouched()) {
                EscherSimpleProperty p = (EscherSimpleProperty) getEscherProperty(opt, 447);
                if (p != null) {
                    int val = p.getPropertyValue();
                    int mask = 0x0000001C;
                    // Each mask bit whose partner bit sixteen places higher is clear has its low
                    // bit turned on; bits whose upper partner is set keep their stored value. The
                    // default 0x00100010 protects only bit 4, so bits 2 and 3 are added, giving
                    // 0x0010001C.
                    val |= (~(val >> 16) & 0x0000FFFF) & mask;

                    setEscherProperty(opt, (short) 447, val);
                } else if (IsCustomShapeFilledByDefault(getShapeType())) {
                    // Without property 447, 0x1C is written only when IsCustomShapeFilledByDefault
                    // accepts this shape type; otherwise the property stays absent.
                    setEscherProperty(opt, (short) 447, 0x0000001C);
                }

                p = (EscherSimpleProperty) getEscherProperty(opt, 511);
                if (p != null) {
                    int val = p.getPropertyValue();
                    int mask = 0x0000001E;
                    // Same completion with mask 0x1E: the default 0x00080008 protects bit 3, so
                    // bits 1, 2 and 4 are added, giving 0x0008001E.
                    val |= (~(val >> 16) & 0x0000FFFF) & mask;

                    setEscherProperty(opt, (short) 511, val);
                } else if (IsCustomShapeStrokedByDefault(getShapeType())) {
                    // Without property 511, 0x1E is written only when
                    // IsCustomShapeStrokedByDefault accepts this shape type.
                    setEscherProperty(opt, (short) 511, 0x0000001E);
                }

                // Property 769 holds a record id, which getRecordById resolves to the container
                // whose option record is merged in. A missing slide show or an unknown id leaves
                // the shape unmerged.
                EscherSimpleProperty p1 = (EscherSimpleProperty) getEscherProperty(opt, 769);
                if (p1 != null) {
                    int id = p1.getPropertyValue();
                    EscherContainerRecord container = null;
                    if (getSlideShow() != null) {
                        container = getSlideShow().getRecordById(id);
                    }
                    if (container != null) {
                        EscherOptRecord masterOpt = (EscherOptRecord) getEscherChild(container, EscherOptRecord.RECORD_ID);
                        if (masterOpt != null) {
                            Iterator<EscherProperty> it = masterOpt.getEscherProperties().iterator();
                            while (it.hasNext()) {
                                EscherProperty prop = it.next();
                                // Property 135 is taken from the referenced record only when this
                                // shape lacks it. Every other property is merged or handed to
                                // setEscherProperty even when the shape already has its own.
                                if ((prop.getPropertyNumber() == 135))
                                    if ((EscherSimpleProperty) getEscherProperty(opt, prop.getPropertyNumber()) != null)
                                        continue;

                                // boolean property sets: merge the flag bits instead of replacing them
                                if ((prop.getPropertyNumber() & 0x003F) == 0x003F) {
                                    EscherSimpleProperty s = (EscherSimpleProperty) prop;
                                    p1 = (EscherSimpleProperty) getEscherProperty(opt, prop.getPropertyNumber());
                                    // When the shape has its own value, the flags are combined bit
                                    // by bit; when it has none, the referenced property is copied
                                    // whole.
                                    if (p1 != null) {
                                        final int mask = 0xFFFF;

                                        int nCurrentFlags = p1.getPropertyValue();
                                        int nMergeFlags = s.getPropertyValue();

                                        // keep only the merged values whose use-bit is set
                                        nMergeFlags &= ((nMergeFlags >> 16) & mask) | 0xFFFF0000;
                                        // skip the flags this shape already defines
                                        nMergeFlags &= ~((nCurrentFlags & ~mask) | ((nCurrentFlags >> 16) & mask));
                                        // clear the flags that are taken over
                                        nCurrentFlags &= ~((nMergeFlags & ~mask) | ((nMergeFlags >> 16) & mask));
                                        // turn _on_ the taken over values
                                        nCurrentFlags |= nMergeFlags & mask;

                                        // Example: current 0x00010000 (bit 0 has its upper bit
                                        // set) and merged 0x00030003. Bit 0 is dropped from the
                                        // merge because the shape defines it, and bit 1 is taken
                                        // over, giving 0x00010002. Only the low half of the merged
                                        // bits is OR-ed in, not their upper partners.
                                        setEscherProperty(opt, prop.getPropertyNumber(), nCurrentFlags);
                                    } else {
                                        setEscherProperty(opt, prop);
                                    }
                                } else {
                                    setEscherProperty(opt, prop);
                                }
                            }
                        }
                    }
                }
                opt.touch();
            }
        }
    }

    /**
     * Creates the underlying escher spContainer for this new shape,
     * and sets up the shape as default autoshape
     *
     * @param shapeType The type of the shape
     * @see ShapeTypes
     */
    protected EscherContainerRecord createSpContainer(int shapeType, boolean isChild) {
        // The container is stored in the field before the setters below run, and the same object
        // is returned, so the constructor's assignment stores it again.
        _escherContainer = super.createSpContainer(isChild);

        // Setup the properties for a standard auto-shape
        setShapeType(shapeType);
        // Fixed defaults for a newly created shape. The flag words 447 and 511 written here are
        // completed later in setSheet.
        setEscherProperty((short) 127, 0x00040000);
        setEscherProperty((short) 385, 0x08000004);
        setEscherProperty((short) 385, 0x08000004);
        setEscherProperty((short) 387, 0x08000000);
        setEscherProperty((short) 447, 0x00100010);
        setEscherProperty((short) 448, 0x08000001);
        setEscherProperty((short) 511, 0x00080008);
        setEscherProperty((short) 513, 0x08000002);

        return _escherContainer;
    }

    public void generateAnchor() {
        // The anchor is computed once and then kept, so layout only picks up later anchor changes
        // if anchor is reset to null.
        if (anchor == null) {
            anchor = getLogicalAnchor2D();
        }
    }

    /**
     * Sets the default text properties: vertical alignment 1,
     * horizontal alignment 1 and word wrap 2.
     */
    @Override
    protected void setDefaultTextProperties(TextRun _txtrun) {
        setVerticalAlignment(1);
        setHorizontalAlignment(1);
        setWordWrap(2);
    }

    /**
     * Returns the raw adjustment value.
     *
     * @param idx -- an index of an adjustment value to be returned, in the [0, 9] range
     * @return adjustment value
     */
    public int getAdjustmentValue(int idx) {
        // The ten slots map onto consecutive property numbers 0x147 to 0x150; idx 3 reads 0x14A.
        if (idx < 0 || idx > 9)
            throw new IllegalArgumentException("The index of an adjustment value must be in the [0, 9] range");

        return getEscherProperty((short) (idx + 0x147));
    }

    /**
     * The amount to crop from the top of the picture,
     * as a fraction of the original picture height.
     *
     * @return The adjustments crop from the top of the picture
     * as a fraction of the original size.
     */
    public float getCropFromTop() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 256);
        // Crop values are 16.16 fixed point converted by Units.fixedPointToDouble, so 0x8000 gives
        // 0.5; a missing property means no crop.
        return prop == null ? 0 : (float) Units.fixedPointToDouble(prop.getPropertyValue());
    }

    /**
     * The amount to crop from the right of the picture,
     * as a fraction of the original picture width.
     *
     * @return The adjustments crop from the right of the picture
     * as a fraction of the original size.
     */
    public float getCropFromRight() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 259);
        // Same conversion as getCropFromTop, read from property 259.
        return prop == null ? 0 : (float) Units.fixedPointToDouble(prop.getPropertyValue());
    }

    /**
     * The amount to crop from the bottom of the picture,
     * as a fraction of the original picture height.
     *
     * @return The adjustments crop from the bottom of the picture
     * as a fraction of the original size.
     */
    public float getCropFromBottom() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 257);
        // Same conversion, read from property 257.
        return prop == null ? 0 : (float) Units.fixedPointToDouble(prop.getPropertyValue());
    }

    /**
     * The amount to crop from the left of the picture,
     * as a fraction of the original picture width.
     *
     * @return The adjustments crop from the left of the picture
     * as a fraction of the original size.
     */
    public float getCropFromLeft() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 258);
        // Same conversion, read from property 258.
        return prop == null ? 0 : (float) Units.fixedPointToDouble(prop.getPropertyValue());
    }

    /**
     * Returns all crop edges from the bounding box.
     * The values are expressed fractions of the original size.
     *
     * @return left, top, right and bottom crop edges as fraction of the original size.
     */
    public RectF getCrop() {
        // Each side is an independent fraction rather than a coordinate, so the RectF need not be
        // ordered as a real rectangle.
        return new RectF(getCropFromLeft(), getCropFromTop(), getCropFromRight(), getCropFromBottom());
    }


    /**
     * Raw value of property 319, or 0 when it is absent; draw tests it against 0x1d to decide
     * whether to call SetColorFilter with 0.
     */
    public int getBlipFlag() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 319);
        return prop == null ? 0 : prop.getPropertyValue();
    }

    /**
     * Raw integer of property 264 returned as a float. draw divides it by 65536, so 0x10000
     * becomes 1.0; when absent it is 0.
     */
    public float getContrast() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 264);
        return prop == null ? 0 : prop.getPropertyValue();
    }

    /**
     * Raw integer of property 265. draw divides it by 128.5 before passing it to SetColorFilter,
     * so 257 becomes 2.0.
     */
    public float getBrightness() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 265);
        return prop == null ? 0 : prop.getPropertyValue();
    }

    /**
     * Reports only whether property 263 is present; its value is not examined.
     */
    public boolean hasTransparentColor() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty p = (EscherSimpleProperty) getEscherProperty(optRecord, 263);
        return (p != null);
    }

    public Color getTransparentColor() {
        // Reads property 263 through the inherited getColor, passing the remaining arguments as
        // fixed values.
        Color color = getColor((short) 263, (short) 0, -1, false, false);
        return color;
    }

    /**
     * Returns the index into the Pictures stream.
     * will return zero, if there is
     * no picture data attached to the shape
     *
     * @return the index into the Pictures stream.
     */
    public int getPictureIndex() {
        EscherOptRecord optRecord = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(optRecord, 260);
        // The index is 1-based; getEscherBSERecord subtracts one to address the blip store.
        return prop == null ? 0 : prop.getPropertyValue();
    }

    /**
     * Returns the picture data of this shape.
     *
     * @return picture data
     * or <code>null</code> if a picture has not been set.
     */
    public PictureData getPictureData() {
        // Needs a sheet with a slide show. The picture is found by matching the BSE record's
        // offset against each PictureData, and the first match wins.
        SlideShow ppt = getSheet().getSlideShow();
        PictureData[] pict = ppt.getPictureData();
        EscherBSERecord bse = getEscherBSERecord();
        if (bse != null) {
            for (int i = 0; i < pict.length; i++) {
                if (pict[i].getOffset() == bse.getOffset()) {
                    return pict[i];
                }
            }
        }
        return null;
    }

    /**
     * Obtains the BSE record for the picture of this shape.
     */
    protected EscherBSERecord getEscherBSERecord() {
        SlideShow ppt = getSheet().getSlideShow();
        Document doc = ppt.getDocumentRecord();
        // The blip store lives in the drawing group's Dgg container; a missing container or store
        // gives null rather than an exception.
        EscherContainerRecord dggContainer = (doc.getPPDrawingGroup()).getDggContainer();
        if (dggContainer == null) return null;

        EscherContainerRecord bstore = (EscherContainerRecord)
                getEscherChild(dggContainer, EscherContainerRecord.BSTORE_CONTAINER);
        if (bstore == null) return null;

        List<EscherRecord> lst = bstore.getChildRecords();
        // Because the picture index is 1-based, index 1 selects the first child of the store, and
        // 0 (no picture) returns null.
        int idx = getPictureIndex() - 1;
        if (idx == -1) return null;

        // The child at that position is cast to EscherBSERecord, so the store's children must be
        // BSE records.
        return (EscherBSERecord) lst.get(idx);
    }

    /**
     * Sets adjustment value.
     *
     * @param idx -- an index of an adjustment value to be set, in the [0, 9] range
     * @param val the new value
     */
    public void setAdjustmentValue(int idx, int val) {
        if (idx < 0 || idx > 9)
            throw new IllegalArgumentException("The index of an adjustment value must be in the [0, 9] range");

        // Mirror of getAdjustmentValue: idx 0 writes 0x147 and idx 9 writes 0x150.
        setEscherProperty((short) (idx + 0x147), val);

    }

    /**
     * Collects the adjustment properties into an AvLstNode for the preset geometry. For any preset
     * other than roundRect, slots from 0x147 upward are read in order until the first missing one,
     * and a missing first slot makes the result null. roundRect instead gets a single adj0 value
     * scaled to a fraction.
     */
    public AvLstNode getAvLstNode(String prst) {
        AvLstNode avl = new AvLstNode();

        if (prst == null || !prst.equalsIgnoreCase("roundRect")) {
            int i = 0;
            // addAdj returns 1 to continue, 0 to stop and keep what was collected, and -1 only for
            // the first slot, which discards the list. Example: 0x147 and 0x148 present and 0x149
            // absent gives adj0 and adj1.
            while (i <= 9) {
                int ret = addAdj((short) (0x147 + i), avl);
                if (ret == -1) {
                    return null;
                } else if (ret == 0) {
                    return avl;
                }
                i++;
            }
        } else {
            EscherSimpleProperty esp = this.getEscherSimpleProperty((short) (0x147));
            // Default fraction used when the shape has no first adjustment value.
            float v = 0.167f;
            if (esp != null) {
                v = esp.getPropertyValue();
                if (v > 1) {
                    // Values above 1 are read as units of 21600 and turned into a fraction, so
                    // 3600 becomes about 0.1667. Values of 1 or less pass through unchanged.
                    v = v / 21600;
                }
            }


            avl.addAttr("adj0", "val " + String.valueOf(v));
        }

        return avl;
    }

    /**
     * Adds one attribute named from the slot offset, so id 0x149 becomes adj2 with the text "val
     * <n>". Returns -1 when slot 0x147 is missing, 0 when a later slot is missing, and 1 after
     * adding an attribute.
     */
    public int addAdj(short id, AvLstNode adjNode) {
        EscherSimpleProperty esp = this.getEscherSimpleProperty(id);
        if (esp == null) {
            if (id == (short) (0x147)) {
                return -1;
            }
            return 0;
        }
        // adjFactory is 1.0, so values up to 2^24 in magnitude survive the float multiply and the
        // cast back to int unchanged.
        int adjValue = (int) (esp.getPropertyValue() * adjFactory);
        adjNode.addAttr("adj" + String.valueOf(id - 0x147), "val " + String.valueOf(adjValue));
        return 1;
    }


    /**
     * The fill is built once; later calls keep the cached object even if the shape's properties
     * change.
     */
    public void generateTxFill() {
        if (fill == null) {
            this.fill = convertFill();
        }
    }

    public void generateTxLine() {
        if (ln == null) {
            this.ln = convertLn();
        }
    }

    /**
     * Requires anchor to be set, which layoutShape ensures by calling generateAnchor first; with a
     * null anchor the next lines throw a NullPointerException.
     */
    public void generateTxShapeGeom() {
        if (geom == null) {
            // The rectangle spans the anchor at its real position, while drawShape and layoutShape
            // use a box of the same size at 0,0.
            TXRect rect = new TXRect();
            rect.left = anchor.getX();
            rect.top = anchor.getY();
            rect.right = anchor.getX() + anchor.getWidth();
            rect.bottom = anchor.getY() + anchor.getHeight();
            // A shape type with no name leaves prst null, which skips the preset lookup and makes
            // getAvLstNode read the adjustment slots.
            String prst = ShapeTypes.typeName(this.getShapeType());
            AvLstNode avLst = getAvLstNode(prst);
            BaseGeomNode baseGeom = null;
            if (prst != null) {
                Log.d("pptx2Html", "converter: processSpPr(CanvasId) prst=" + prst);
                baseGeom = PresetShapeHelperPPT.getGeomByType(prst);
            }

            // A shape with no preset geometry draws its own vertices; with neither, geom stays null
            // and drawing falls back to filling and stroking the plain rectangle.
            if (baseGeom == null) {
                baseGeom = getCustomGeom();
            }
            if (baseGeom != null) {
                // newGeom chooses the constructor variant for the preset before initGeom applies
                // the base geometry and adjustments; convertGeom then flattens the result.
                TXGeom txGeom = newGeom(rect, prst);
                txGeom.initGeom(baseGeom, avLst);
                this.geom = convertGeom(rect, txGeom);
            }
        }
    }

    /**
     * The shape's own geometry (vertices 0x145 and segment info 0x146, in the coordinate box of
     * 0x140..0x143) as one path scaled to the shape, or null when it has no vertices. Without
     * segment info the vertices are a polyline; escapes (which use no vertices here) are skipped.
     */
    BaseGeomNode getCustomGeom() {
        EscherProperty verts = getEscherProperty(getEscherOptRecord(), 0x145);
        if (!(verts instanceof EscherArrayProperty)) {
            return null;
        }
        EscherArrayProperty pts = (EscherArrayProperty) verts;
        EscherProperty info = getEscherProperty(getEscherOptRecord(), 0x146);
        EscherArrayProperty segs = info instanceof EscherArrayProperty ? (EscherArrayProperty) info : null;
        // A missing 0x140 or 0x141 reads as the getEscherProperty default. The path's width and
        // height are right minus left and bottom minus top, with 21600 used for a missing right or
        // bottom.
        int left = getEscherProperty((short) 0x140), top = getEscherProperty((short) 0x141);
        BaseGeomNode node = new BaseGeomNode();
        PathNode path = node.addPathReturn(String.valueOf(getEscherProperty((short) 0x142, 21600) - left),
                String.valueOf(getEscherProperty((short) 0x143, 21600) - top), null, null);
        // With segment info there is one step per segment entry; without it there is one step per
        // vertex plus a final end step.
        int count = segs == null ? 1 + pts.getNumberOfElementsInArray() : segs.getNumberOfElementsInArray();
        String[] xy = new String[6];
        for (int i = 0, p = 0; i < count; i++) {
            // Synthetic segments when info is missing: 0x4000 shifts to type 2 (move), 1 is type 0
            // with count 1 (one line), and 0x8000 is type 4, which uses no vertices. Three
            // vertices therefore give moveTo, lnTo, lnTo.
            int seg = segs == null ? (i == 0 ? 0x4000 : i == count - 1 ? 0x8000 : 1) : LittleEndian.getUShort(segs.getElement(i), 0);
            // The top three bits give the type and the low thirteen the count. Type 2 uses one
            // vertex, type 0 uses count vertices, type 1 uses three per curve, and types 3 and
            // above use none; a count of 0 is read as 1. Example: 0x2002 is two cubic curves using
            // six vertices.
            int type = seg >> 13, n = type == 2 ? 1 : type < 2 ? Math.max(1, seg & 0x1FFF) * (type * 2 + 1) : 0;
            // p is shared across segments, so each segment takes the next unused vertices; running
            // out of vertices ends the segment early.
            for (int k = 0; k < n && p < pts.getNumberOfElementsInArray(); k++, p++) {
                byte[] e = pts.getElement(p);
                // For curves the three vertices of one bezier fill slots 0-1, 2-3 and 4-5; lines
                // and moves always use slots 0-1.
                int j = type == 1 ? (k % 3) * 2 : 0;
                // 8-byte elements hold two 32-bit coordinates and other elements two 16-bit ones;
                // both are made relative to the box's left and top so the path starts at 0,0.
                boolean wide = e.length == 8;
                xy[j] = String.valueOf((wide ? LittleEndian.getInt(e, 0) : LittleEndian.getShort(e, 0)) - left);
                xy[j + 1] = String.valueOf((wide ? LittleEndian.getInt(e, 4) : LittleEndian.getShort(e, 2)) - top);
                if (type == 0 || type == 2) {
                    if (type == 2) path.addMoveTo(xy[0], xy[1]); else path.addLnTo(xy[0], xy[1]);
                } else if (k % 3 == 2) {
                    // The bezier is emitted only after its third vertex, so a curve cut short by
                    // missing vertices adds nothing.
                    path.addCubicBezTo(xy[0], xy[1], xy[2], xy[3], xy[4], xy[5]);
                }
            }
            // Type 3 uses no vertices and only closes the current subpath.
            if (type == 3) {
                path.addClose();
            }
        }
        return node;
    }

    /**
     * Turns every path of the geometry into TxShapeGeomPathItems, with coordinates resolved
     * against the path's w and h. For each path it also records the first drawn point with the
     * direction leaving it, and the last point with the direction pointing back along the final
     * segment. Returns null when there is no path list or it is empty; null children, paths
     * without actions, and actions with a missing value are skipped.
     */
    public static TxShapeGeom convertGeom(TXRect rect, TXGeom txGeom) {
        if (txGeom == null || txGeom.getPathLst() == null) {
            return null;
        }

        PathLstNode pathLst = txGeom.getPathLst();
        if (pathLst == null || pathLst.childs == null || pathLst.childs.size() < 1) {
            return null;
        }

        TxShapeGeom shapeGeom = new TxShapeGeom();
        // scaleY is copied from the TXGeom that newGeom built.
        shapeGeom.scaleY = txGeom.scaleY;

        Iterator<BaseNode> itr = pathLst.childs.iterator();
        while (itr.hasNext()) {
            BaseNode child = itr.next();
            if (child == null)
                continue;

            PathNode path = (PathNode) child;

            // left and top stay 0, so the offsets added below leave the resolved coordinates
            // unchanged.
            double left = 0, top = 0;
            long w, h;
            boolean stroke;
            String fillMode;

            w = path.getW();
            h = path.getH();
            stroke = path.getStroke();
            fillMode = path.getFillMode();

            if (path.childs == null) {
                continue;
            }

            if (path.childs.size() < 1)
                continue;

            TxShapeGeomPath geomPath = new TxShapeGeomPath();

            if (path.childs != null) {
                // sx and sy hold the latest moveTo point and x1[0] and cy the current pen
                // position. bNeedStart stays true until the first segment that draws, which fixes
                // the path's begin point and angle once.
                double sx = 0, sy = 0;
                double x1[] = new double[1], cy = 0, sAngle = 0, eAngle = 0;
                Point sPoint = new Point(), ePoint = new Point();
                boolean bNeedStart = true;

                Iterator<BaseNode> actionitr = path.childs.iterator();
                while (actionitr.hasNext()) {
                    BaseNode actionchild = actionitr.next();
                    if (actionchild == null)
                        continue;

                    String name = actionchild.name;
                    if (name.equalsIgnoreCase("moveTo")) {
                        MoveToNode moveTo = (MoveToNode) actionchild;
                        String x = moveTo.getX();
                        String y = moveTo.getY();

                        if (x == null || y == null) {
                            continue;
                        }

                        // A moveTo only moves the pen and the subpath start; the begin point is
                        // taken from sx and sy when the first drawing segment follows.
                        x1[0] = txGeom.convertValueWithWidth(x, w);
                        double y1 = txGeom.convertValueWithHeight(y, h);
                        x1[0] += left;
                        y1 += top;

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_MoveTo;
                        item.x1 = (float) x1[0];
                        item.y1 = (float) y1;
                        geomPath.items.add(item);

                        cy = y1;
                        sx = x1[0];
                        sy = y1;
                    } else if (name.equalsIgnoreCase("lnTo")) {
                        LnToNode lnTo = (LnToNode) actionchild;
                        String x = lnTo.getX();
                        String y = lnTo.getY();

                        if (x == null || y == null) {
                            continue;
                        }

                        double x11 = txGeom.convertValueWithWidth(x, w);
                        double y1 = txGeom.convertValueWithHeight(y, h);
                        x11 += left;
                        y1 += top;

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_LineTo;
                        item.x1 = (float) x11;
                        item.y1 = (float) y1;
                        geomPath.items.add(item);

                        if (bNeedStart) {
                            sPoint.x = (int) sx;
                            sPoint.y = (int) sy;
                            // The begin angle points from the subpath start toward the first line
                            // end.
                            sAngle = getAngleByLine(sx, sy, x11, y1);
                            bNeedStart = false;
                        }
                        ePoint.x = (int) x11;
                        ePoint.y = (int) y1;
                        // The end angle points from the new end back to the previous pen position,
                        // opposite to the line's direction; a line from (0,0) to (10,0) gives pi.
                        eAngle = getAngleByLine(x11, y1, x1[0], cy);

                        x1[0] = x11;
                        cy = y1;

                    } else if (name.equalsIgnoreCase("arcTo")) {
                        ArcToNode arcTo = (ArcToNode) actionchild;
                        String wR = arcTo.getWR();
                        String hR = arcTo.getHR();
                        String stAng = arcTo.getStAng();
                        String swAng = arcTo.getSwAng();

                        if (wR == null || hR == null || stAng == null || swAng == null) {
                            continue;
                        }

                        double dWR = txGeom.convertValueWithWidth(wR, w);
                        double dHR = txGeom.convertValueWithHeight(hR, h);
                        // Angles are divided by 60000 and rounded to whole degrees by
                        // angToHtmlAng, then turned into radians and wrapped so their magnitude
                        // stays at most 2 pi.
                        double dStAng = txGeom.convertValue(stAng);
                        double dSwAng = txGeom.convertValue(swAng);
                        //计算方式来源HTML5圆弧计算方法
                        dStAng = angToHtmlAng(dStAng);
                        dSwAng = angToHtmlAng(dSwAng);

                        //HTML5圆弧方位为正x轴顺时针
                        dStAng = Math.toRadians(dStAng);
                        dSwAng = Math.toRadians(dSwAng);
                        dStAng = formatAngle(dStAng);
                        dSwAng = formatAngle(dSwAng);

                        // The pen lies on the ellipse at the start angle, so the centre is the pen
                        // minus the radius vector. Example: pen (100,50), radii 50 and start 0
                        // give centre (50,50) and oval (0,0,100,100); a 90 degree sweep ends at
                        // (50,100) because y grows downward.
                        double centerX = x1[0] - dWR * Math.cos(dStAng);
                        double centerY = cy - dHR * Math.sin(dStAng);

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_ArcTo;
                        // The item stores degrees for the canvas arc call, with the oval as its
                        // bounding box.
                        item.stAng = (float) Math.toDegrees(dStAng);
                        item.swAng = (float) Math.toDegrees(dSwAng);
                        item.oval = new RectF((float) (centerX - dWR), (float) (centerY - dHR), (float) (centerX + dWR), (float) (centerY + dHR));
                        geomPath.items.add(item);

                        // Points 0.01 radian inside each end of the arc, in the sweep direction,
                        // stand in for the tangents used for the begin and end angles.
                        double ang = 0.01;
                        if (dSwAng < 0) {
                            ang = -ang;
                        }
                        double dx1 = centerX + dWR * Math.cos(dStAng + ang);
                        double dy1 = centerY + dHR * Math.sin(dStAng + ang);
                        if (bNeedStart) {
                            sPoint.x = (int) sx;
                            sPoint.y = (int) sy;
                            sAngle = getAngleByLine(sx, sy, dx1, dy1);
                            bNeedStart = false;
                        }
                        ePoint.x = (int) (centerX + dWR * Math.cos(dStAng + dSwAng));
                        ePoint.y = (int) (centerY + dHR * Math.sin(dStAng + dSwAng));

                        // The pen moves to the arc end so the next segment continues from there.
                        x1[0] = centerX + dWR * Math.cos(dStAng + dSwAng);
                        cy = centerY + dHR * Math.sin(dStAng + dSwAng);
                        double dx2, dy2;
                        dx2 = centerX + dWR * Math.cos(dStAng + dSwAng - ang);
                        dy2 = centerY + dHR * Math.sin(dStAng + dSwAng - ang);
                        eAngle = getAngleByLine(x1[0], cy, dx2, dy2);

                    } else if (name.equalsIgnoreCase("eclipseArc")) {
                        EclipseArcNode arc = (EclipseArcNode) actionchild;
                        boolean isClockwise = arc.isClockwise;
                        String ovalX1 = arc.getOvalX1();
                        String ovalY1 = arc.getOvalY1();
                        String ovalX2 = arc.getOvalX2();
                        String ovalY2 = arc.getOvalY2();
                        String stX = arc.getStX();
                        String stY = arc.getStY();
                        String edX = arc.getEdX();
                        String edY = arc.getEdY();

                        if (ovalX1 == null || ovalY1 == null || ovalX2 == null
                                || ovalY2 == null || stX == null || stY == null
                                || edX == null || edY == null) {
                            continue;
                        }

                        double dovalX1 = txGeom.convertValueWithWidth(ovalX1, w);
                        double dovalY1 = txGeom.convertValueWithHeight(ovalY1, h);
                        double dovalX2 = txGeom.convertValueWithWidth(ovalX2, w);
                        double dovalY2 = txGeom.convertValueWithHeight(ovalY2, h);
                        double dstX = txGeom.convertValueWithWidth(stX, w);
                        double dstY = txGeom.convertValueWithHeight(stY, h);
                        double dedX = txGeom.convertValueWithWidth(edX, w);
                        double dedY = txGeom.convertValueWithHeight(edY, h);

                        Double ddstX;
                        Double ddstY;
                        Double ddedX;
                        Double ddedY;


                        // The oval comes straight from the node's corners, and the start and end
                        // angles are measured from its centre.
                        RectF oval = new RectF((float) dovalX1, (float) dovalY1, (float) dovalX2, (float) dovalY2);
                        double cx = oval.centerX();
                        cy = oval.centerY();

                        ddstX = dstX - cx;
                        ddstY = dstY - cy;
                        // The y difference is negated so that atan2 gives a counter-clockwise
                        // angle with y up, which is then normalised to 0-360 degrees.
                        ddstY = -ddstY;
                        double stAng = Math.toDegrees(Math.atan2(ddstY, ddstX));
                        if (stAng < 0) {
                            stAng = stAng + 360;
                        }
                        ddedX = dedX - cx;
                        ddedY = dedY - cy;
                        ddedY = -ddedY;
                        double edAng = Math.toDegrees(Math.atan2(ddedY, ddedX));
                        if (edAng < 0) {
                            edAng = edAng + 360;
                        }
                        // The end angle is shifted by a full turn so the sweep runs in the
                        // requested direction. Example: start 0 and end 90 (above the centre) keep
                        // 90 counter-clockwise, giving sw -90; clockwise turns it into -270,
                        // giving sw 270.
                        if (isClockwise && edAng > stAng) {
                            edAng = edAng - 360;
                        } else if (!isClockwise && edAng < stAng) {
                            edAng = edAng + 360;
                        }

                        double sw = stAng - edAng;

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_ArcTo;
                        // Negating the start angle returns to the canvas convention, where
                        // positive angles turn clockwise with y down.
                        item.stAng = (float) -stAng;
                        item.swAng = (float) sw;
                        item.oval = oval;

                        geomPath.items.add(item);
                        if (bNeedStart) {
                            sPoint.x = (int) dstX;
                            sPoint.y = (int) dstY;
                            // The begin and end angles here are the points' position angles on the
                            // oval, converted to radians.
                            sAngle = Math.toRadians(stAng);
                            bNeedStart = false;
                        }
                        ePoint.x = (int) dedX;
                        ePoint.y = (int) dedY;
                        eAngle = Math.toRadians(edAng);
                        x1[0] = cx;

                    } else if (name.equalsIgnoreCase("quadBezTo")) {
                        QuadBezToNode toNode = (QuadBezToNode) actionchild;
                        String x11 = toNode.getX1();
                        String y1 = toNode.getY1();
                        String x2 = toNode.getX2();
                        String y2 = toNode.getY2();

                        if (x11 == null || y1 == null || x2 == null || y2 == null) {
                            continue;
                        }

                        double dx1 = txGeom.convertValueWithWidth(x11, w);
                        double dy1 = txGeom.convertValueWithHeight(y1, h);
                        double dx2 = txGeom.convertValueWithWidth(x2, w);
                        double dy2 = txGeom.convertValueWithHeight(y2, h);

                        dx1 += left;
                        dy1 += top;
                        dx2 += left;
                        dy2 += top;

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_QuadBezTo;
                        item.x1 = (float) dx1;
                        item.y1 = (float) dy1;
                        item.x2 = (float) dx2;
                        item.y2 = (float) dy2;
                        geomPath.items.add(item);

                        if (bNeedStart) {
                            sPoint.x = (int) sx;
                            sPoint.y = (int) sy;
                            sAngle = getAngleByLine(sx, sy, dx1, dy1);
                            bNeedStart = false;
                        }
                        ePoint.x = (int) dx2;
                        ePoint.y = (int) dy2;
                        // The end angle points from the curve end back toward its control point.
                        eAngle = getAngleByLine(dx2, dy2, dx1, dy1);

                        x1[0] = dx2;
                        cy = dy2;

                    } else if (name.equalsIgnoreCase("cubicBezTo")) {
                        CubicBezToNode toNode = (CubicBezToNode) actionchild;
                        String x11 = toNode.getX1();
                        String y1 = toNode.getY1();
                        String x2 = toNode.getX2();
                        String y2 = toNode.getY2();
                        String x3 = toNode.getX3();
                        String y3 = toNode.getY3();

                        if (x11 == null || y1 == null || x2 == null || y2 == null || x3 == null || y3 == null) {
                            continue;
                        }

                        double dx1 = txGeom.convertValueWithWidth(x11, w);
                        double dy1 = txGeom.convertValueWithHeight(y1, h);
                        double dx2 = txGeom.convertValueWithWidth(x2, w);
                        double dy2 = txGeom.convertValueWithHeight(y2, h);
                        double dx3 = txGeom.convertValueWithWidth(x3, w);
                        double dy3 = txGeom.convertValueWithHeight(y3, h);

                        dx1 += left;
                        dy1 += top;
                        dx2 += left;
                        dy2 += top;
                        dx3 += left;
                        dy3 += top;

                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_CubicBezTo;
                        item.x1 = (float) dx1;
                        item.y1 = (float) dy1;
                        item.x2 = (float) dx2;
                        item.y2 = (float) dy2;
                        item.x3 = (float) dx3;
                        item.y3 = (float) dy3;
                        geomPath.items.add(item);

                        if (bNeedStart) {
                            sPoint.x = (int) sx;
                            sPoint.y = (int) sy;
                            sAngle = getAngleByLine(sx, sy, dx1, dy1);
                            bNeedStart = false;
                        }
                        ePoint.x = (int) dx3;
                        ePoint.y = (int) dy3;
                        // The end angle points from the curve end back toward the second control
                        // point, and the begin angle from the start toward the first one.
                        eAngle = getAngleByLine(dx3, dy3, dx2, dy2);

                        x1[0] = dx3;
                        cy = dy3;

                    } else if (name.equalsIgnoreCase("close")) {
                        TxShapeGeomPathItem item = new TxShapeGeomPathItem();
                        item.type = TxShapeGeomPathItem.TxShapeGeomPath_Close;
                        geomPath.items.add(item);
                        // A close before any drawing segment records nothing. Otherwise the end
                        // point becomes the subpath start, the end angle points from there back to
                        // the last pen position, and the pen returns to the start.
                        if (!bNeedStart) {
                            ePoint.x = (int) sx;
                            ePoint.y = (int) sy;
                            eAngle = getAngleByLine(sx, sy, x1[0], cy);

                            x1[0] = sx;
                            cy = sy;
                        }
                    }
                }
                // A path with no drawing segment keeps Point(0,0) and angle 0 for both its begin
                // and end.
                geomPath.beginPoint = sPoint;
                geomPath.beginAngle = (float) sAngle;
                geomPath.endPoint = ePoint;
                geomPath.endAngle = (float) eAngle;

            }

            // The stroke flag and fill mode are copied per path, so the paths of one shape can
            // differ.
            geomPath.bStroke = stroke;
            geomPath.fillMode = fillMode;
            shapeGeom.paths.add(geomPath);
        }

        return shapeGeom;
    }

    //角度数值由正X轴顺时针方向为正数
    private static double getAngleByLine(double x1, double y1, double x2, double y2) {
        double angle;

        double x = x2 - x1;
        double y = y2 - y1;
        // Result is in radians in (-pi, pi]; (0,0) to (0,10) gives pi/2.
        angle = Math.atan2(y, x);
        return angle;
    }

    /**
     * Removes or adds whole turns until the magnitude is at most 2 pi, keeping the sign, so a
     * full-circle sweep of exactly 2 pi stays 2 pi. Example: 3 pi becomes pi, and -5 pi becomes
     * -pi.
     */
    private static double formatAngle(double angle) {
        double val = angle;
        if (val > 0) {
            while (val - 2 * Math.PI > 0) {
                val -= Math.PI * 2;
            }
        } else if (val < 0) {
            while (val + 2 * Math.PI < 0) {
                val += Math.PI * 2;
            }
        }
        return val;
    }

    /**
     * Rounds to whole degrees, so 2730000 gives 46 and the fraction of a degree is lost.
     */
    private static long angToHtmlAng(double value) {
        long val = Math.round(value / angConversionFactor);
        return val;
    }

    /**
     * Presets listed here use the two-argument TXGeom constructor with the factor shown; any other
     * name, or null, uses the one-argument constructor. Names are matched ignoring case.
     */
    public TXGeom newGeom(TXRect rect, String preset) {
        if (preset != null) {
            if (preset.equalsIgnoreCase("moon")) {
                TXGeom txGeom = new TXGeom(rect, 2.0f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("curvedRightArrow")) {
                TXGeom txGeom = new TXGeom(rect, 2.5f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("curvedLeftArrow")) {
                TXGeom txGeom = new TXGeom(rect, 2.5f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("curvedUpArrow")) {
                TXGeom txGeom = new TXGeom(rect, 0.4f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("curvedDownArrow")) {
                TXGeom txGeom = new TXGeom(rect, 0.4f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("noSmoking")) {
                TXGeom txGeom = new TXGeom(rect, 1.0f);
                return txGeom;
            } else if (preset.equalsIgnoreCase("circularArrow")) {
                TXGeom txGeom = new TXGeom(rect, 1.0f);
                return txGeom;

            } else if (preset.equalsIgnoreCase("flowChartMagneticTape")) {
                TXGeom txGeom = new TXGeom(rect, 1.0f);
                return txGeom;
            }
        }
        TXGeom txGeom = new TXGeom(rect);
        return txGeom;
    }

    @Override
    public void draw(Graphics2D graphics) {
        // Delegates to the Canvas overload with the Graphics2D's canvas, so both entry points draw
        // the same way.
        draw(graphics.canvas);
    }

    public void draw(Canvas canvas) {
        // A hidden shape draws nothing and skips layout as well.
        if (isHidden()) {
            return;
        }

        getShapeFlags();
        // Layout must come before drawing because drawShape reads the anchor, fill, ln and geom
        // that it sets.
        layoutShape();

        // Restoring to this count at the end undoes any canvas state changed by drawCanvas and the
        // steps after it.
        int saveCount = canvas.save();
        drawCanvas(canvas);
        drawShape(canvas);
        PictureData data = getPictureData();
        if (data != null) {
            int picSaveCount = canvas.save();
            // The canvas is cast to TxCanvas here and in drawShape, so this method works only with
            // that canvas type.
            Graphics2D t = new Graphics2D(canvas, ((TxCanvas) canvas).mPage, null);
            Log.d("Picture", "draw: getType: " + (data != null ? data.getType() : -1));
            float contrast = getContrast();
            float brightness = getBrightness();
            Log.d("Picture", "draw: contrast: " + contrast + ",brightness:" + brightness);
            int flag = getBlipFlag();

            int fPictureGray = 0;
            // If any bit of 0x1d is set in the blip flag, SetColorFilter is called with 0.
            boolean fUsefPictureGray = ((flag & 0x1d) != 0);

            if (fUsefPictureGray) {
                t.SetColorFilter(fPictureGray);
            }

            // Example: contrast 0x10000 with brightness 0 gives the filter (1.0, 0). When only
            // brightness is set, contrast is replaced by 1.0.
            if (contrast != 0 || brightness != 0) {
                contrast /= 65536.0f;
                brightness /= 128.5f;
                if (contrast == 0) {
                    contrast = 1.0f;
                }

                t.SetColorFilter(contrast, brightness);
            }

            data.draw(t, this);
            // RestoreColorFilter runs after the picture draw whether or not a filter was set.
            t.RestoreColorFilter();
            // Restores the canvas early so the text is drawn without the picture's state, while
            // keeping the shape transform; the final restore then undoes the rest.
            t.canvas.restoreToCount(picSaveCount);
        }
        // The text is drawn last, so it lies over the fill, the outline and any picture.
        drawText(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws in a box at the origin sized like the anchor. With a geometry, fill and line follow
     * its paths; otherwise each one paints the plain rectangle. Requires layoutShape to have set
     * the anchor.
     */
    public void drawShape(Canvas canvas) {
        RectF rect = new RectF(0, 0, (float) anchor.getWidth(), (float) anchor.getHeight());
        if (geom == null) {
            if (fill != null) {
                fill.draw((TxCanvas) canvas, rect);
            }
            if (ln != null) {
                ln.draw((TxCanvas) canvas, rect);
            }
        } else {
            geom.draw((TxCanvas) canvas, fill, ln, rect);
        }
    }


    /*
    内容填充
     */
    private TxFill convertFill() {
        // getFill's generateTxFill does the conversion; generateTxFill calls this only while the
        // cached fill is null.
        return getFill().generateTxFill();
    }

    private TxLn convertLn() {
        // A missing line colour means the shape gets no line object at all.
        Color lineColor = getLineColor();
        if (lineColor == null) {
            return null;
        }

        TxLn ln = new TxLn();

        // 线框宽度
        ln.strokeWidth = (float) getLineWidth();
        // Positive widths below this threshold are rounded down to 0.
        if (ln.strokeWidth > 0 && ln.strokeWidth < (float) 0.0015748031) {
            ln.strokeWidth = 0;
        }

        // 线框端点样式
        ln.cap = Paint.Cap.BUTT;

        // 线框虚线样式
        int dash = getLineDashing();
        // Dash codes not listed here leave prstDash as TxLn sets it by default.
        switch (dash) {
            case 1:
                ln.prstDash = "sysDash";
                break;
            case 2:
                ln.prstDash = "sysDot";
                break;
            case 6:
                ln.prstDash = "dash";
                break;
            case 7:
                ln.prstDash = "lgDash";
                break;
            case 8:
                ln.prstDash = "dashDot";
                break;
            case 9:
                ln.prstDash = "lgDashDot";
                break;
            case 10:
                ln.prstDash = "lgDashDotDot";
                break;
        }

        // 复合线框样式
        int cmpd = getLineStyle();
        // Compound codes 1 to 4 map to named styles; any other code leaves cmpd untouched.
        switch (cmpd) {
            case 1:
                ln.cmpd = "dbl";
                break;
            case 2:
                ln.cmpd = "thickThin";
                break;
            case 3:
                ln.cmpd = "thinThick";
                break;
            case 4:
                ln.cmpd = "tri";
                break;
        }

        // 线框填充样式
        ln.strokeFill = new TxStrokeFill();
        ln.strokeFill.noFill = false;
        // The line colour becomes a solid stroke fill, stored as the packed value from getRGB.
        ln.strokeFill.color = lineColor.getRGB();

        // 线框起点箭头样式
        int startArrowStyle = getStartArrowType();
        // -1 means no arrowhead. Codes outside 1 to 5 still create an arrow, but with an empty
        // type name.
        if (startArrowStyle != -1) {

            String sType = "";
            switch (startArrowStyle) {
                case 1:
                    sType = "triangle";
                    break;
                case 2:
                    sType = "stealth";
                    break;
                case 3:
                    sType = "diamond";
                    break;
                case 4:
                    sType = "oval";
                    break;
                case 5:
                    sType = "arrow";
                    break;
            }
            TxGeomArrow arrow = new TxGeomArrow(sType);
            ln.headArrow = arrow;
        }

        // 线框结束箭头样式
        int endArrowStyle = getEndArrowType();
        // Same mapping as the start arrow, stored as the tail arrow.
        if (endArrowStyle != -1) {

            String sType = "";
            switch (endArrowStyle) {
                case 1:
                    sType = "triangle";
                    break;
                case 2:
                    sType = "stealth";
                    break;
                case 3:
                    sType = "diamond";
                    break;
                case 4:
                    sType = "oval";
                    break;
                case 5:
                    sType = "arrow";
                    break;
            }
            TxGeomArrow arrow = new TxGeomArrow(sType);
            ln.tailArrow = arrow;
        }

        return ln;
    }

    public void layoutShape() {
        // Order matters: the anchor must exist before the rectangle and the geometry read it, and
        // fill and ln must exist before geom.layout receives them.
        generateAnchor();

        // Layout uses shape-local coordinates starting at 0,0, the same box drawShape draws into.
        RectF rect = new RectF(0, 0, (float) anchor.getWidth(), (float) anchor.getHeight());

        generateTxFill();
        generateTxLine();
        generateTxShapeGeom();

        // Repeated calls reuse the cached fill, ln and geom and only run layout again on the
        // current rectangle.
        if (geom == null) {
            if (fill != null) {
                fill.layout(rect);
            }
            if (ln != null) {
                ln.layout(rect);
            }
        } else {
            geom.layout(fill, ln, rect);
        }
    }

    /**
     * Bit 0x2 of property 959 marks the shape as hidden; without an option record or that
     * property, the shape counts as visible.
     */
    private boolean isHidden() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, EscherOptRecord.RECORD_ID);
        if (opt != null) {
            EscherSimpleProperty p = (EscherSimpleProperty) getEscherProperty(opt, 959);
            if (p != null) {
                return (p.getPropertyValue() & 0x2) != 0;
            }
        }
        return false;
    }
}
