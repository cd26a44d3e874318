/*
 * Plain public holder for two x/y coordinate pairs and a flag.
 */
package com.quaviza.TxTextLayout;

public class LayoutPara {

    public float oLineX = 0.0F;
    public float oLineY = 0.0F;

    public float lineX = 0.0F;
    public float lineY = 0.0F;

    public boolean first;

}
