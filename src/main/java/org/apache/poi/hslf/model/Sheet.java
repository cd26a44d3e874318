package org.apache.poi.hslf.model;

import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ddf.EscherClientDataRecord;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSpRecord;
import org.apache.poi.hslf.model.textproperties.TextProp;
import org.apache.poi.hslf.model.textproperties.TextPropCollection;
import org.apache.poi.hslf.record.ColorSchemeAtom;
import org.apache.poi.hslf.record.MainMaster;
import org.apache.poi.hslf.record.OEPlaceholderAtom;
import org.apache.poi.hslf.record.PPDrawing;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.SheetContainer;
import org.apache.poi.hslf.record.SlideAtom;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.record.TxMasterStyleAtom;
import org.apache.poi.hslf.usermodel.SlideShow;

/**
 * A sheet (slide or master) of the slide show: its drawing's shapes and background, its colour
 * scheme and its master, read from the sheet's record container.
 */
public class Sheet {
    protected final SheetContainer _container;
    protected final SlideShow _slideshow;
    protected final ContextWrapper mContext;
    private final int mSheetId;
    /** The sheet's placeholder texts kept outside its drawing (OutlineTextRefAtom points in). */
    private Record[] mTextRecords;
    private List<Shape> mShapes;
    private Background mBackground;
    /**
     * Kept apart from mBackground so that a sheet without a background is not scanned again on
     * every call.
     */
    private boolean mBackgroundRead;
    /** The slide this sheet's shapes are being drawn for: its number, date and footer fill the fields. */
    Slide mDrawnSlide;

    public Sheet(ContextWrapper context, SheetContainer container, int sheetId, SlideShow slideshow) {
        mContext = context;
        _container = container;
        mSheetId = sheetId;
        _slideshow = slideshow;
    }

    public SlideShow getSlideShow() {
        return _slideshow;
    }

    public int getSheetId() {
        return mSheetId;
    }

    public PPDrawing getPPDrawing() {
        return _container.getPPDrawing();
    }

    public Slide getDrawnSlide() {
        return mDrawnSlide;
    }

    public void setTextRecords(Record[] records) {
        mTextRecords = records;
    }

    public Record[] getTextRecords() {
        return mTextRecords;
    }

    /** The sheet's own SlideAtom, or null (notes have none). */
    protected SlideAtom getSlideAtom() {
        // The first SlideAtom found is the one used.
        for (Record r : _container.getChildRecords()) {
            if (r instanceof SlideAtom) {
                return (SlideAtom) r;
            }
        }
        return null;
    }

    /** The master this sheet follows, or null for a main master. */
    public Sheet getMasterSheet() {
        // A main master has no master of its own; its SlideAtom is never read.
        if (_container instanceof MainMaster) {
            return null;
        }
        SlideAtom atom = getSlideAtom();
        return atom == null ? null : _slideshow.getMasterById(atom.getMasterID());
    }

    public ColorSchemeAtom getColorScheme() {
        SlideAtom atom = getSlideAtom();
        Sheet master = getMasterSheet();
        // A sheet without a SlideAtom always takes its master's scheme; one with a SlideAtom takes
        // it only when it follows the master's scheme. The call repeats up the chain of masters.
        if (master != null && (atom == null || atom.getFollowMasterScheme())) {
            return master.getColorScheme();
        }
        return _container.getColorScheme();
    }

    /** The top-level shapes of the sheet's drawing, in drawing order. */
    public List<Shape> getShapes() {
        if (mShapes == null) {
            mShapes = new ArrayList<Shape>();
            // With no drawing or no group container the cached list stays empty, never null.
            EscherContainerRecord dg = getPPDrawing() == null ? null : getPPDrawing().getDgContainer();
            EscherContainerRecord spgr = dg == null ? null
                    : (EscherContainerRecord) Shape.getEscherChild(dg, EscherContainerRecord.SPGR_CONTAINER);
            if (spgr != null) {
                List<EscherRecord> children = spgr.getChildRecords();
                // the first child is the drawing's own group shape
                for (int i = 1; i < children.size(); i++) {
                    if (children.get(i) instanceof EscherContainerRecord) {
                        // Checked before each shape, so building a large drawing can be stopped.
                        _slideshow.checkInterrupt();
                        Shape shape = ShapeFactory.createShape(mContext, (EscherContainerRecord) children.get(i), null);
                        // Set after creation; for a group, setSheet also reaches any children
                        // already built.
                        shape.setSheet(this);
                        mShapes.add(shape);
                    }
                }
            }
        }
        return mShapes;
    }

    /** The sheet's own background shape, or null when its drawing has none. */
    public Background getBackground() {
        if (!mBackgroundRead) {
            mBackgroundRead = true;
            EscherContainerRecord dg = getPPDrawing() == null ? null : getPPDrawing().getDgContainer();
            if (dg != null) {
                for (EscherRecord r : dg.getChildRecords()) {
                    // Only the sp containers directly under the drawing container are looked at,
                    // not the shapes inside the group container.
                    if (r.getRecordId() != EscherContainerRecord.SP_CONTAINER) {
                        continue;
                    }
                    EscherSpRecord sp = ((EscherContainerRecord) r).getChildById(EscherSpRecord.RECORD_ID);
                    if (sp != null && (sp.getFlags() & EscherSpRecord.FLAG_BACKGROUND) != 0) {
                        // The loop does not stop, so when several shapes are flagged as background
                        // the last one is kept.
                        mBackground = new Background(mContext, (EscherContainerRecord) r, null);
                        mBackground.setSheet(this);
                    }
                }
            }
        }
        return mBackground;
    }

    /** Whether the shape is a placeholder (it holds an OEPlaceholderAtom). */
    public static boolean isPlaceholder(Shape shape) {
        return getPlaceholderId(shape) != -1;
    }

    /**
     * The shape's placeholder id (7 date, 8 slide number, 9 footer, 10 header, ...) from its
     * OEPlaceholderAtom, 0 for a record 4116; -1 when it is no placeholder.
     */
    public static int getPlaceholderId(Shape shape) {
        EscherClientDataRecord cd = shape.getSpContainer().getChildById(EscherClientDataRecord.RECORD_ID);
        byte[] data = cd == null ? null : cd.getRemainingData();
        // A shape with no client data, or empty client data, is no placeholder.
        if (data == null || data.length == 0) {
            return -1;
        }
        try {
            // The first matching record decides.
            for (Record r : Record.findChildRecords(data, 0, data.length)) {
                if (r instanceof OEPlaceholderAtom) {
                    return ((OEPlaceholderAtom) r).getPlaceholderId();
                } else if (r.getRecordType() == 4116) {
                    return 0;
                }
            }
        } catch (RuntimeException e) {
            // Client data that fails to parse counts as no placeholder instead of failing the
            // draw.
            return -1;
        }
        return -1;
    }

    /**
     * The style property the masters give text of this type at this indent level: the sheet's
     * master (or this master) first, then the document's default style; null when none has it.
     */
    public TextProp getMasterTextProp(int textType, int level, String name, boolean isCharacter) {
        Sheet master = this;
        // Walks up to the main master: a slide goes through its master, a title master through its
        // own master. A broken chain leaves only the document's style.
        while (master != null && !(master._container instanceof MainMaster)) {
            master = master.getMasterSheet();
        }
        // the exact type's style first, then the body's or title's it varies
        int type = textType;
        // Example: CENTRE_BODY_TYPE text searches the centre-body style first, then the body
        // style.
        if (type == TextHeaderAtom.CENTRE_BODY_TYPE || type == TextHeaderAtom.HALF_BODY_TYPE
                || type == TextHeaderAtom.QUARTER_BODY_TYPE) {
            type = TextHeaderAtom.BODY_TYPE;
        } else if (type == TextHeaderAtom.CENTER_TITLE_TYPE) {
            type = TextHeaderAtom.TITLE_TYPE;
        }
        if (master != null) {
            TxMasterStyleAtom[] atoms = ((MainMaster) master._container).getTxMasterStyleAtoms();
            for (int t : new int[]{textType, type}) {
                for (TxMasterStyleAtom atom : atoms) {
                    if (atom.getTextType() == t) {
                        TextProp p = findProp(atom, level, name, isCharacter);
                        if (p != null) {
                            return p;
                        }
                    }
                }
            }
        }
        TxMasterStyleAtom docStyle = _slideshow.getDocumentRecord().getEnvironment().getTxMasterStyleAtom();
        // The document style is searched only when no master style has the property.
        return docStyle == null ? null : findProp(docStyle, level, name, isCharacter);
    }

    private static TextProp findProp(TxMasterStyleAtom atom, int level, String name, boolean isCharacter) {
        List<TextPropCollection> styles = isCharacter ? atom.getCharacterStyles() : atom.getParagraphStyles();
        if (styles == null || styles.isEmpty()) {
            return null;
        }
        // The level is clamped to the deepest style present, and then shallower levels are tried:
        // level 4 with three styles tries 2, 1, 0.
        for (int l = Math.min(level, styles.size() - 1); l >= 0; l--) {
            TextProp p = styles.get(l).findByName(name);
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
