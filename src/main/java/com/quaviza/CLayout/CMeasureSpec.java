package com.quaviza.CLayout;

/**
 * Packs a size and a mode into one int, as Android's View.MeasureSpec does: the mode sits in the
 * top two bits, the size in the other 30.
 */
public class CMeasureSpec {

    private static final int MODE_SHIFT = 30;
    private static final int MODE_MASK = 0x3 << MODE_SHIFT;

    /** The parent sets no limit. */
    public static final int UNSPECIFIED = 0;

    /** The child gets exactly the size. */
    public static final int EXACTLY = 1 << MODE_SHIFT;

    /** The child may take up to the size. */
    public static final int AT_MOST = 2 << MODE_SHIFT;

    public static int makeMeasureSpec(int size, int mode) {
        // size must lie between 0 and 2^30 - 1. A negative size comes back as a large positive
        // one, for example -1 becomes 1073741823.
        return (size & ~MODE_MASK) | (mode & MODE_MASK);
    }

    public static int getMode(int measureSpec) {
        return measureSpec & MODE_MASK;
    }

    public static int getSize(int measureSpec) {
        return measureSpec & ~MODE_MASK;
    }
}
