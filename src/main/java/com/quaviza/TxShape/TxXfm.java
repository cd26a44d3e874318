/*
 * Placement transform for a shape: laid-out position, size, rotation, horizontal and vertical
 * flips, and the child-coordinate offset and scale. draw applies these to a Canvas in a fixed
 * order. copy takes every field except fitScreenW and fitScreenH, which keep their own values.
 */
package com.quaviza.TxShape;

import android.graphics.Canvas;

public class TxXfm {

    public float x;
    public float y;
    /**
     * Laid-out position, used by TxShape for bounds and offsets and here by draw; x and y are not
     * read in this class.
     */
    public float finalX;
    public float finalY;
    public float height;
    public float width;
    public boolean flipH;
    public boolean flipV;
    public float rotate;
    public float chx;
    public float chy;
    public float scaleChX;
    public float scaleChY;
    public float fitScreenW;
    public float fitScreenH;

    public TxXfm() {
        x = 0;
        y = 0;
        finalX = 0;
        finalY = 0;
        height = 0;
        width = 0;
        flipH = false;
        flipV = false;
        rotate = 0;
        chx = 0;
        chy = 0;
        scaleChX = 1;
        scaleChY = 1;
        fitScreenW = -1;//缩放到全屏的宽 -1：没有全屏宽
        fitScreenH = -1;//缩放到全屏的高 -1：没有全屏高
    }

    public void copy(TxXfm xfm1) {
        x = xfm1.x;
        y = xfm1.y;
        finalX = xfm1.finalX;
        finalY = xfm1.finalY;
        height = xfm1.height;
        width = xfm1.width;
        flipH = xfm1.flipH;
        flipV = xfm1.flipV;
        rotate = xfm1.rotate;
        chx = xfm1.chx;
        chy = xfm1.chy;
        scaleChX = xfm1.scaleChX;
        scaleChY = xfm1.scaleChY;
    }

    /**
     * Order matters: move to the final position, rotate about the box centre, mirror inside the
     * box, then shift by the child offset. Example: with flipH and width 100, a point at x 10 maps
     * to -10 and then to 90.
     */
    public void draw(Canvas canvas) {
        canvas.translate(finalX, finalY);

        if (rotate != 0) {
            canvas.rotate(rotate, width / 2, height / 2);
        }

        if (flipH) {
            canvas.translate(width, 0);
            canvas.scale(-1, 1);
        }

        if (flipV) {
            canvas.translate(0, height);
            canvas.scale(1, -1);
        }

        // Moves the scaled child origin to the box origin; for example chx 50 with scaleChX 2
        // shifts the canvas by -100.
        canvas.translate(-chx * scaleChX, -chy * scaleChY);
    }
}
