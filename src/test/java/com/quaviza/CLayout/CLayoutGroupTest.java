package com.quaviza.CLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.quaviza.CChart.Component.CCRootLayout;
import com.quaviza.CChart.Component.CChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CLayoutGroupTest {

    /** A leaf that wants a given size and paints its whole frame in one colour. */
    static class Box extends CLayout {
        final int w, h, color;

        Box(int w, int h, int color, CLayoutGroup.LayoutParams lp) {
            this.w = w;
            this.h = h;
            this.color = color;
            setLayoutParams(lp);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The parent's spec caps the wanted size: big asks for 500 x 500 and gets 50 x 90.
            setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), resolveSizeAndState(h, heightMeasureSpec, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // drawColor fills the whole clip, so clipping to the box keeps its colour inside its
            // own frame.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.drawColor(color);
        }
    }

    private static int exactly(int size) {
        return CMeasureSpec.makeMeasureSpec(size, CMeasureSpec.EXACTLY);
    }

    private static int atMost(int size) {
        return CMeasureSpec.makeMeasureSpec(size, CMeasureSpec.AT_MOST);
    }

    /**
     * Frame fields are relative to the parent: small's top is 5 inside a frame that starts at 30.
     */
    private static void assertFrame(CLayout v, int l, int t, int r, int b) {
        assertEquals("left", l, v.mLeft);
        assertEquals("top", t, v.mTop);
        assertEquals("right", r, v.mRight);
        assertEquals("bottom", b, v.mBottom);
    }

    private static CFrameLayout.LayoutParams frameParams(int w, int h, int left, int top) {
        CFrameLayout.LayoutParams lp = new CFrameLayout.LayoutParams(w, h);
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }

    /**
     * As in a chart: a column holding a wrapped title above a frame that fills the rest; inside
     * the frame children sit at their margins, and a wrapped child is held to the room its
     * margins leave. Drawing reaches the nested leaf at its place on the canvas.
     */
    @Test
    public void columnGivesTheFrameTheHeightLeftAndFramePlacesChildrenAtMargins() {
        CLinearLayout column = new CLinearLayout();
        column.setOrientation(CLinearLayout.VERTICAL);
        // -1 fills the parent and -2 wraps the content, as the frames asserted below show.
        Box title = new Box(50, 30, Color.BLUE, new CLinearLayout.LayoutParams(-1, -2));
        CFrameLayout frame = new CFrameLayout();
        frame.setLayoutParams(new CLinearLayout.LayoutParams(-1, -1));
        Box small = new Box(40, 20, Color.RED, frameParams(-2, -2, 10, 5));
        Box big = new Box(500, 500, Color.GREEN, frameParams(-2, -2, 150, 0));
        // The exact 30 x 25 in its params overrides the 1 x 1 the box asks for.
        Box fixed = new Box(1, 1, Color.YELLOW, frameParams(30, 25, 60, 40));
        column.addView(title);
        column.addView(frame);
        frame.addView(fixed);
        frame.addView(small);
        frame.addView(big);

        column.measure(exactly(200), exactly(120));
        column.layout(0, 0, 200, 120);

        assertFrame(title, 0, 0, 200, 30);
        // The frame gets the 90 rows the 30-row title leaves.
        assertFrame(frame, 0, 30, 200, 120);
        assertFrame(small, 10, 5, 50, 25);
        // Wrapped, big is held to the 50 px its left margin of 150 leaves, and to the frame's 90
        // rows.
        assertFrame(big, 150, 0, 200, 90);
        assertFrame(fixed, 60, 40, 90, 65);

        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        column.draw(new Canvas(bitmap));
        // Row 29 is the title's last; it covers rows 0 to 29.
        assertEquals(Color.BLUE, bitmap.getPixel(100, 29));
        // Absolute y adds the frame's 30 to the child's 5.
        assertEquals(Color.RED, bitmap.getPixel(10, 35));
        // Right and bottom are exclusive: small's last pixel is 49 across and 30 + 24 = 54 down.
        assertEquals(Color.RED, bitmap.getPixel(49, 54));
        // Nothing is drawn outside the boxes, so the bitmap stays transparent there.
        assertEquals(0, bitmap.getPixel(9, 40));
        assertEquals(0, bitmap.getPixel(30, 56));
        // In bitmap terms, fixed covers 60-89 across and 70-94 down.
        assertEquals(Color.YELLOW, bitmap.getPixel(75, 80));
        assertEquals(Color.GREEN, bitmap.getPixel(199, 119));
    }

    /**
     * As in a legend: two weight-1 gaps share the room the symbols leave, so the symbols end up
     * centred; the row wraps to its tallest symbol and the gaps, which match the parent's
     * height, are stretched to it.
     */
    @Test
    public void rowSharesSpareWidthByWeightAndWrapsItsHeight() {
        CLinearLayout row = new CLinearLayout();
        CLinearLayout.LayoutParams gapParams = new CLinearLayout.LayoutParams(-1, -1);
        gapParams.weight = 1;
        CLayout gap1 = new CLayout();
        // Both gaps share one params object.
        gap1.setLayoutParams(gapParams);
        CLayout gap2 = new CLayout();
        gap2.setLayoutParams(gapParams);
        Box a = new Box(60, 20, Color.RED, new CLinearLayout.LayoutParams(-2, -2));
        CLinearLayout.LayoutParams bParams = new CLinearLayout.LayoutParams(-2, -2);
        bParams.leftMargin = 10;
        Box b = new Box(40, 30, Color.RED, bParams);
        row.addView(gap1);
        row.addView(a);
        row.addView(b);
        row.addView(gap2);

        // Spare width is 310 - 60 - (10 + 40) = 200, so each gap gets 100.
        row.measure(atMost(310), atMost(100));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());

        assertEquals(310, row.getMeasuredWidth());
        assertEquals(30, row.getMeasuredHeight());
        assertFrame(gap1, 0, 0, 100, 30);
        assertFrame(a, 100, 0, 160, 20);
        // b starts 10 px after a's right edge of 160.
        assertFrame(b, 170, 0, 210, 30);
        assertFrame(gap2, 210, 0, 310, 30);
    }

    /**
     * The chart's root is attached to the empty chart before its parts are added: every part
     * added later, however deep, must still reach it. A part added twice is held once.
     */
    @Test
    public void addedSubtreesReachTheRootAndAChildIsHeldOnce() {
        CCRootLayout root = new CCRootLayout();
        CChart chart = new CChart(null);
        // Attached before any part exists, as in a chart.
        root.attachLayout(chart);
        CFrameLayout frame = new CFrameLayout();
        CLinearLayout inner = new CLinearLayout();
        CLayout leaf = new CLayout();
        inner.addView(leaf);
        frame.addView(inner);
        chart.addView(frame);
        CLayout late = new CLayout();
        // Added after the subtree was attached.
        inner.addView(late);
        // Adding inner again does not make a second copy.
        frame.addView(inner);

        assertSame(root, leaf.getRootLayout());
        assertSame(root, late.getRootLayout());
        assertEquals(1, frame.getChildCount());
        assertEquals(2, inner.getChildCount());
    }
}
