package org.apache.poi.external.and.awt;

/**
 * The colour value the fork's model and drawing code pass around in place of java.awt.Color, which
 * Android lacks: an ARGB int.
 */
public class Color {
    public static final Color white = new Color(255, 255, 255);
    public static final Color black = new Color(0, 0, 0);

    private final int argb;

    public Color(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public Color(int r, int g, int b, int a) {
        // Each component is masked to 8 bits: (255, 128, 0) gives 0xFFFF8000, and 256 wraps to 0.
        argb = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    /** Android's ARGB int, as Paint.setColor takes it. */
    public int getRGB() {
        return argb;
    }

    public int getAlpha() {
        // Masking keeps the alpha in 0..255 whatever the shift fills in.
        return (argb >>> 24) & 0xFF;
    }
}
