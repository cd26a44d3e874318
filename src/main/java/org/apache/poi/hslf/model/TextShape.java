package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.quaviza.common.ContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherTextboxRecord;
import org.apache.poi.hslf.record.EscherTextboxWrapper;
import org.apache.poi.hslf.record.OutlineTextRefAtom;
import org.apache.poi.hslf.record.PPDrawing;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.StyleTextPropAtom;
import org.apache.poi.hslf.record.TextBytesAtom;
import org.apache.poi.hslf.record.TextCharsAtom;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.record.TextRulerAtom;
import org.apache.poi.util.LittleEndian;

/**
 * A shape that can hold text: the text box of its container, or for a placeholder the sheet's
 * outline text it refers to. Insets (129..132), wrapping (133) and vertical anchoring (135) are
 * escher properties.
 */
public abstract class TextShape extends SimpleShape {
    public static final int AnchorTop = 0;
    public static final int WrapSquare = 0;
    public static final int WrapNone = 2;

    protected TextRun _txtrun;
    /**
     * Set once the text run has been looked up, so a shape without text (a null run) is not
     * searched again on every call.
     */
    private boolean mTextRead;

    protected TextShape(EscherContainerRecord escherRecord, Shape parent) {
        super(escherRecord, parent);
    }

    protected TextShape(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        super(context, escherRecord, parent);
    }

    /** Sets the properties a new text run starts with. */
    protected void setDefaultTextProperties(TextRun _txtrun) {
    }

    /** 0 top, 1 middle, 2 bottom; 3..5 the same, centred as a block; 6..9 at the baseline. */
    public void setVerticalAlignment(int align) {
        setEscherProperty((short) 135, align);
    }

    /** The shape's own anchoring, else that of the master's placeholder for its text type. */
    public int getVerticalAlignment() {
        TextRun run = getTextRun();
        Sheet master = getSheet() == null ? null : getSheet().getMasterSheet();
        // Inherits only when the shape sets no anchoring, has a run whose type is not OTHER_TYPE,
        // and its sheet has a master.
        if (getEscherSimpleProperty((short) 135) == null && run != null && master != null
                && run.getType() != TextHeaderAtom.OTHER_TYPE) {
            // The first master shape with the same text type wins. Its own getVerticalAlignment
            // may in turn inherit from its master.
            for (Shape shape : master.getShapes()) {
                if (shape instanceof TextShape && ((TextShape) shape).getTextRun() != null
                        && ((TextShape) shape).getTextRun().getType() == run.getType()) {
                    return ((TextShape) shape).getVerticalAlignment();
                }
            }
        }
        return getEscherProperty((short) 135, AnchorTop);
    }

    /** 0 left, 1 centre, 2 right, 3 justify, for paragraphs that set none. */
    public void setHorizontalAlignment(int align) {
        TextRun run = getTextRun();
        if (run != null) {
            run.setAlignment(align);
        }
    }

    /** 0 wraps at the box's width, 2 does not wrap. */
    public void setWordWrap(int wrap) {
        setEscherProperty((short) 133, wrap);
    }

    public int getWordWrap() {
        return getEscherProperty((short) 133, WrapSquare);
    }

    public TextRun getTextRun() {
        if (!mTextRead) {
            mTextRead = true;
            _txtrun = readTextRun();
        }
        return _txtrun;
    }

    private TextRun readTextRun() {
        EscherTextboxRecord box = getSpContainer().getChildById(EscherTextboxRecord.RECORD_ID);
        Sheet sheet = getSheet();
        if (box == null || sheet == null) {
            return null;
        }
        Record[] records = null;
        PPDrawing drawing = sheet.getPPDrawing();
        for (EscherTextboxWrapper w : drawing.getTextboxWrappers()) {
            // Matched by identity, so the wrapper must hold this very record object. When several
            // match, the last one wins.
            if (w.getEscherRecord() == box) {
                records = w.getChildRecords();
            }
        }
        if (records == null) {
            // the drawing lists only the text boxes of its top shapes: a table cell's is read here
            records = new EscherTextboxWrapper(box).getChildRecords();
        }
        // A reference to the sheet's outline text takes precedence over any text atoms in the box
        // itself.
        for (Record r : records) {
            if (r instanceof OutlineTextRefAtom) {
                return outlineText(sheet, ((OutlineTextRefAtom) r).getTextIndex());
            }
        }
        TextRun run = textFrom(records, 0);
        if (run != null) {
            run.setSheet(sheet);
        }
        return run;
    }

    /** The index-th text of the sheet's outline texts. */
    private static TextRun outlineText(Sheet sheet, int index) {
        Record[] records = sheet.getTextRecords();
        if (records == null) {
            return null;
        }
        // Starts at -1 so the first header counts as 0. For example, index 2 selects the third
        // TextHeaderAtom.
        int n = -1;
        for (int i = 0; i < records.length; i++) {
            if (records[i] instanceof TextHeaderAtom && ++n == index) {
                TextRun run = textFrom(records, i);
                if (run != null) {
                    run.setSheet(sheet);
                }
                return run;
            }
        }
        return null;
    }

    /**
     * The text that starts at records[from], up to the next TextHeaderAtom, with its fields: each
     * slide number, date, header or footer marker (records 4056, 4087..4090, 4117) holds the
     * position of the '*' it stands for.
     */
    private static TextRun textFrom(Record[] records, int from) {
        int type = TextHeaderAtom.OTHER_TYPE;
        String text = null;
        StyleTextPropAtom styles = null;
        Map<Integer, Integer> fields = new HashMap<Integer, Integer>();
        TextRulerAtom ruler = null;
        for (int i = from; i < records.length; i++) {
            Record r = records[i];
            if (r instanceof TextHeaderAtom) {
                // The header at from gives the type and the next header ends this text. Without a
                // header at from, the type stays OTHER_TYPE.
                if (i > from) {
                    break;
                }
                type = ((TextHeaderAtom) r).getTextType();
            } else if (r instanceof TextCharsAtom) {
                text = ((TextCharsAtom) r).getText();
            } else if (r instanceof TextBytesAtom) {
                text = ((TextBytesAtom) r).getText();
            } else if (r instanceof StyleTextPropAtom) {
                styles = (StyleTextPropAtom) r;
            } else if (r instanceof TextRulerAtom) {
                ruler = (TextRulerAtom) r;
            } else if (r.getRecordType() == 4056 || (r.getRecordType() >= 4087 && r.getRecordType() <= 4090)
                    || r.getRecordType() == 4117) {
                // Keyed by position, so two markers at the same position keep the later one's
                // record type.
                fields.put(firstInt(r), (int) r.getRecordType());
            }
        }
        // Without a chars or bytes atom there is no run, even when styles or a ruler were found.
        return text == null ? null : new TextRun(type, text, styles, fields, ruler);
    }

    /** The first four bytes after the record's 8-byte header, as an int (0 when it can't be written). */
    static int firstInt(Record r) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            r.writeOut(out);
        } catch (IOException e) {
            return 0;
        }
        // Reads bytes 8..11, so the record needs at least four bytes of body.
        return LittleEndian.getInt(out.toByteArray(), 8);
    }

    /**
     * Draws the text in the shape's box (the canvas is at the box's corner): inset, wrapped at the
     * box's width unless wrapping is off, anchored top, middle or bottom; flips do not mirror it.
     */
    public void drawText(Canvas canvas) {
        TextRun run = getTextRun();
        if (run == null || run.getText().length() == 0 || anchor == null) {
            return;
        }
        float w = (float) anchor.getWidth(), h = (float) anchor.getHeight();
        // Insets are in EMUs. At 12700 a point, the defaults 91440 and 45720 are 7.2 and 3.6
        // points.
        float left = getEscherProperty((short) 129, 91440) / (float) EMU_PER_POINT;
        float top = getEscherProperty((short) 130, 45720) / (float) EMU_PER_POINT;
        float right = getEscherProperty((short) 131, 91440) / (float) EMU_PER_POINT;
        float bottom = getEscherProperty((short) 132, 45720) / (float) EMU_PER_POINT;

        SpannableStringBuilder text = run.getSpannable();
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(18);
        paint.setColor(0xFF000000);
        // StaticLayout needs a positive width, so insets wider than the box leave 1.
        int width = (int) Math.max(1, w - left - right);
        if (getWordWrap() == WrapNone) {
            // With wrapping off, the width grows to the widest line so lines break only where the
            // text breaks.
            width = (int) Math.max(width, Math.ceil(StaticLayout.getDesiredWidth(text, paint)));
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        float y = top;
        // 0, 3, 6 and 8 anchor at the top, 1 and 4 in the middle, the rest at the bottom
        int anchorText = getVerticalAlignment();
        if (anchorText == 1 || anchorText == 4) {
            // Centred between the insets. For example, h 100, insets 3.6 and text 50 high give y =
            // 25. Text taller than the space starts above the top inset.
            y = top + (h - top - bottom - layout.getHeight()) / 2;
        } else if (anchorText == 2 || anchorText == 5 || anchorText == 7 || anchorText == 9) {
            y = h - bottom - layout.getHeight();
        }
        // Restored to this count so the flips and translation do not outlast this call.
        int save = canvas.save();
        if (isFlipH) {
            canvas.scale(-1, 1, w / 2, h / 2);
        }
        if (isFlipV) {
            canvas.scale(1, -1, w / 2, h / 2);
        }
        float x = left;
        // Reached when the layout is wider than the inset space, as with unwrapped long lines.
        if (layout.getWidth() > w - left - right) {
            // text that does not wrap spreads round the box's middle
            x = (w - layout.getWidth()) / 2;
        }
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }
}
