package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.quaviza.common.ContextWrapper;

import java.text.DateFormat;
import java.util.Date;

import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.record.CString;
import org.apache.poi.hslf.record.HeadersFootersAtom;
import org.apache.poi.hslf.record.HeadersFootersContainer;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.SheetContainer;
import org.apache.poi.hslf.record.SlideAtom;
import org.apache.poi.hslf.record.SlideAtomLayout.SlideLayoutType;
import org.apache.poi.hslf.usermodel.SlideShow;

/**
 * A slide: draws its background, the master's shapes it shows and its own shapes, in points.
 */
public class Slide extends Sheet {
    /**
     * This is the identity scale until setMatix is called.
     */
    private final float[] mScale = new float[]{1.0f, 1.0f};
    private final Matrix mMatrix = new Matrix();
    /** The page the slide is being drawn as, from 0. */
    private int mPageId;

    public Slide(ContextWrapper context, SheetContainer container, int sheetId, SlideShow slideshow) {
        super(context, container, sheetId, slideshow);
    }

    /** The scale from points to the pixels the slide is being drawn at. */
    public void setMatix(float sx, float sy) {
        mScale[0] = sx;
        mScale[1] = sy;
        // The matrix is kept in step with mScale.
        mMatrix.setScale(sx, sy);
    }

    public Matrix getMatix() {
        return mMatrix;
    }

    public float[] getScale() {
        return mScale;
    }

    /** The slide's background, or its master's when it follows the master's. */
    @Override
    public Background getBackground() {
        SlideAtom atom = getSlideAtom();
        Sheet master = getMasterSheet();
        // The master's background is used when the slide has no SlideAtom, follows the master's
        // background, or has none of its own. If the master has none either, the slide's own,
        // possibly null, is returned.
        if (master != null && (atom == null || atom.getFollowMasterBackground() || super.getBackground() == null)) {
            Background bg = master.getBackground();
            if (bg != null) {
                return bg;
            }
        }
        return super.getBackground();
    }

    /**
     * Draws the slide as page pageId onto the Graphics2D's canvas (already scaled to points): the
     * background, the master's shapes when the slide follows the master's objects, then the
     * slide's shapes, posting each stage to the page.
     */
    public void draw(Graphics2D graphics, int pageId) {
        Canvas canvas = graphics.canvas;
        Background bg = getBackground();
        if (bg != null) {
            bg.draw(canvas);
        } else {
            // With no background anywhere the page is cleared to opaque white.
            canvas.drawColor(0xFFFFFFFF);
        }
        graphics.postUpdate();

        // The page number and drawn slide must be set before any shape draws, because field text
        // reads them while drawing.
        mPageId = pageId;
        mDrawnSlide = this;
        SlideAtom atom = getSlideAtom();
        Sheet master = getMasterSheet();
        if (master != null && (atom == null || atom.getFollowMasterObjects())) {
            // Only the slide's direct master draws its field placeholders; any master above it
            // draws with withFields false.
            drawMaster(graphics, master, true);
        }
        for (Shape shape : getShapes()) {
            drawShape(graphics, shape);
            graphics.postUpdate();
        }
    }

    /**
     * Draws a master's shapes other than placeholders, and with withFields the date, number,
     * footer and header placeholders this slide shows; a title master's own master comes first
     * when the title master follows its objects.
     */
    private void drawMaster(Graphics2D graphics, Sheet master, boolean withFields) {
        SlideAtom atom = master.getSlideAtom();
        Sheet parent = master.getMasterSheet();
        // The parent master's shapes are drawn first, so they lie beneath this master's.
        if (parent != null && (atom == null || atom.getFollowMasterObjects())) {
            drawMaster(graphics, parent, false);
        }
        // Lets the master's field shapes read this slide's number, date, header and footer.
        master.mDrawnSlide = this;
        for (Shape shape : master.getShapes()) {
            if (!isPlaceholder(shape) || (withFields && showsPlaceholder(getPlaceholderId(shape)))) {
                drawShape(graphics, shape);
            }
        }
        graphics.postUpdate();
    }

    /**
     * Whether the master's date (7), slide number (8), footer (9) or header (10) placeholder shows
     * on this slide: as its headers and footers say, and never on a title slide's layout.
     */
    private boolean showsPlaceholder(int id) {
        HeadersFootersContainer hf = getHeadersFooters();
        SlideAtom atom = getSlideAtom();
        SlideLayoutType layout = atom == null ? null : atom.getSSlideLayoutAtom().getGeometryType();
        // Title-slide, master-title and title-only layouts never show the fields, whatever the
        // flags say.
        if (hf == null || layout == SlideLayoutType.TITLE_SLIDE || layout == SlideLayoutType.MASTER_TITLE
                || layout == SlideLayoutType.TITLE_ONLY) {
            return false;
        }
        int flag = id == 7 ? HeadersFootersAtom.fHasDate : id == 8 ? HeadersFootersAtom.fHasSlideNumber
                : id == 9 ? HeadersFootersAtom.fHasFooter : id == 10 ? HeadersFootersAtom.fHasHeader : 0;
        return hf.getHeadersFootersAtom().getFlag(flag);
    }

    /** The slide's own headers and footers, else the document's for slides. */
    private HeadersFootersContainer getHeadersFooters() {
        for (Record r : _container.getChildRecords()) {
            if (r instanceof HeadersFootersContainer) {
                return (HeadersFootersContainer) r;
            }
        }
        // At document level, only the container whose options mark it as the slides' headers and
        // footers counts.
        for (Record r : _slideshow.getDocumentRecord().getChildRecords()) {
            if (r instanceof HeadersFootersContainer
                    && ((HeadersFootersContainer) r).getOptions() == HeadersFootersContainer.SlideHeadersFootersContainer) {
                return (HeadersFootersContainer) r;
            }
        }
        return null;
    }

    /**
     * The text of a field on this slide, by the record type of its marker: 4056 the slide number,
     * 4087, 4088 and 4117 the date (the user's date text, else today's), 4089 the header, 4090
     * the footer; null for another.
     */
    String getFieldText(int recordType) {
        HeadersFootersContainer hf = getHeadersFooters();
        CString text = null;
        if (recordType == 4056) {
            // Example: page 0 with a first slide number of 1 shows "1".
            return String.valueOf(mPageId + _slideshow.getDocumentRecord().getDocumentAtom().getFirstSlideNum());
        } else if (recordType == 4087 || recordType == 4088 || recordType == 4117) {
            if (hf == null || !hf.getHeadersFootersAtom().getFlag(HeadersFootersAtom.fHasUserDate) || hf.getUserDateAtom() == null) {
                // Today's date, in the locale's short format, stands in when no user date is
                // flagged or stored.
                return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
            }
            text = hf.getUserDateAtom();
        } else if (recordType == 4089) {
            text = hf == null ? null : hf.getHeaderAtom();
        } else if (recordType == 4090) {
            text = hf == null ? null : hf.getFooterAtom();
        } else {
            return null;
        }
        // An empty string, not null, is returned: a null would leave the field's marker character
        // showing in the text.
        return text == null ? "" : text.getText();
    }

    private void drawShape(Graphics2D graphics, Shape shape) {
        // Checked before each shape, so a long drawing can be stopped between shapes.
        _slideshow.checkInterrupt();
        try {
            shape.draw(graphics);
        } catch (RuntimeException e) {
            if (SlideShow.isInterrupt(e)) {
                // An interrupt still stops the whole drawing; any other failure is logged so the
                // remaining shapes draw.
                throw e;
            }
            Log.e("Slide", "shape draw failed", e);
        }
    }
}
