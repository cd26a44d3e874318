package org.apache.poi.external.net.pbdavey.awt;

/**
 * The font a Graphics2D starts with, in place of java.awt.Font: a family name, a style (0 plain,
 * 1 bold, 2 italic) and a size in points.
 */
public class Font {
    public String name = "Arial";
    public int style = 0;
    public float size = 12;

    public Font() {
    }
}
