package org.apache.poi.external.net.pbdavey.awt;

/**
 * The font a Graphics2D starts with, in place of java.awt.Font.
 */
public class Font {
    /**
     * Holds no state, so every instance is alike.
     */
    public Font() {
    }
}
