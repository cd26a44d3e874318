package org.apache.poi.hslf.model;

import com.quaviza.common.ContextWrapper;

import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.external.and.awt.Color;

/**
 * A shape with a fill and a line, read from the escher fill (384..447) and line (448..511)
 * properties.
 */
public abstract class SimpleShape extends Shape {
    /** Line width when property 459 is absent: 9525 EMU, 0.75 pt. */
    public static final double DEFAULT_LINE_WIDTH = 0.75;

    private Fill mFill;

    protected SimpleShape(ContextWrapper context, EscherContainerRecord escherRecord, Shape parent) {
        super(context, escherRecord, parent);
    }

    protected SimpleShape(EscherContainerRecord escherRecord, Shape parent) {
        // With no parent the shape has no context.
        this(parent == null ? null : parent.getContext(), escherRecord, parent);
    }

    public Fill getFill() {
        // Built once on first use and kept.
        if (mFill == null) {
            mFill = new Fill(this);
        }
        return mFill;
    }

    /** The fill colour with its opacity, or null when the shape is not filled. */
    public Color getFillColor() {
        // Property 385 holds the fill colour and 386 its opacity; 0xFFFFFF is passed as the
        // default colour.
        return getColor((short) 385, (short) 386, 0xFFFFFF, true, false);
    }

    /** The line colour with its opacity, or null when the shape has no line. */
    public Color getLineColor() {
        // Property 448 holds the line colour and 449 its opacity; 0x000000 is passed as the
        // default colour.
        return getColor((short) 448, (short) 449, 0x000000, false, true);
    }

    /** Line width in points. */
    public double getLineWidth() {
        int emu = getEscherProperty((short) 459, -1);
        // Property 459 is in EMU, 12700 to the point: 19050 EMU gives 1.5 pt.
        return emu == -1 ? DEFAULT_LINE_WIDTH : (double) emu / EMU_PER_POINT;
    }

    /**
     * Dashing (property 462): 0 solid, 1 system dash, 2 system dot, 3 system dash dot, 4 system
     * dash dot dot, 5 dot, 6 dash, 7 long dash, 8 dash dot, 9 long dash dot, 10 long dash dot dot.
     */
    public int getLineDashing() {
        return getEscherProperty((short) 462, 0);
    }

    /** Compound style (property 461): 0 single, 1 double, 2 thick-thin, 3 thin-thick, 4 triple. */
    public int getLineStyle() {
        return getEscherProperty((short) 461, 0);
    }

    /**
     * Arrowhead at the line's start (property 464): -1 none, 1 triangle, 2 stealth, 3 diamond,
     * 4 oval, 5 open.
     */
    public int getStartArrowType() {
        int v = getEscherProperty((short) 464, 0);
        // A stored 0 means no arrowhead and is returned as -1.
        return v == 0 ? -1 : v;
    }

    /** Arrowhead at the line's end (property 465), coded as getStartArrowType. */
    public int getEndArrowType() {
        int v = getEscherProperty((short) 465, 0);
        return v == 0 ? -1 : v;
    }
}
