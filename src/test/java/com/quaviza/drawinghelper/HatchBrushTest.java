/*
 * Checks that HatchBrush maps preset pattern names to HatchStyle values and ratios, and that its
 * paints rasterise the expected pixels. Native graphics mode makes Robolectric draw real pixels.
 * fill paints a 32 x 32 bitmap with a given Paint, and count tallies exact ARGB matches.
 */
package com.quaviza.drawinghelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HatchBrushTest {

	private static Bitmap fill(Paint paint) {
		// A new ARGB_8888 bitmap starts fully transparent, so pixels the paint leaves open read as
		// Color.TRANSPARENT, which is 0.
		Bitmap bmp = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		new Canvas(bmp).drawRect(0, 0, 32, 32, paint);
		return bmp;
	}

	private static int count(Bitmap bmp, int color) {
		int n = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++)
				if (bmp.getPixel(x, y) == color)
					n++;
		return n;
	}

	@Test
	public void presetNamesMapToHatchStyles() {
		assertEquals(HatchStyle.HatchStyle_Percent05, HatchBrush.convertPresetPatternVal("pct5"));
		assertEquals(HatchStyle.HatchStyle_Percent12, HatchBrush.convertPresetPatternVal("pct12"));
		assertEquals(HatchStyle.HatchStyle_Percent95, HatchBrush.convertPresetPatternVal("pct95"));
		assertEquals(HatchStyle.HatchStyle_DarkHorizontal, HatchBrush.convertPresetPatternVal("dkHorz"));
		assertEquals(HatchStyle.HatchStyle_SolidDiamond, HatchBrush.convertPresetPatternVal("solidDmnd"));
		assertEquals(HatchStyle.HatchStyle_SmallGrid, HatchBrush.convertPresetPatternVal("cross"));
		// A percent name not in the table and a non-numeric suffix both give Invalid, as does
		// null.
		assertEquals(HatchStyle.HatchStyle_Invalid, HatchBrush.convertPresetPatternVal("pct13"));
		assertEquals(HatchStyle.HatchStyle_Invalid, HatchBrush.convertPresetPatternVal("pctx"));
		assertEquals(HatchStyle.HatchStyle_Invalid, HatchBrush.convertPresetPatternVal(null));
		// pct12 gives a ratio of 0.125, dkHorz gives 0.5 and an unknown name gives 0.
		assertEquals(0.125f, HatchBrush.getRatio("pct12"), 1e-6);
		assertEquals(0.5f, HatchBrush.getRatio("dkHorz"), 1e-6);
		assertEquals(0f, HatchBrush.getRatio("nothing"), 1e-6);
	}

	@Test
	public void percentPatternsCoverTheirShare() {
		Bitmap bmp = fill(HatchBrush.getPaint(HatchStyle.HatchStyle_Percent25, Color.WHITE, Color.BLACK));
		// A quarter of the 1024 pixels is 256 black, leaving 768 white.
		assertEquals(32 * 32 / 4, count(bmp, Color.BLACK));
		assertEquals(32 * 32 * 3 / 4, count(bmp, Color.WHITE));
		// With no background colour the gaps stay transparent.
		bmp = fill(HatchBrush.getPaint(HatchStyle.HatchStyle_Percent50, null, Color.RED));
		// With a null background, half the pixels, 512, must stay transparent.
		assertEquals(32 * 32 / 2, count(bmp, Color.TRANSPARENT));
	}

	@Test
	public void scaledPaintWidensEachPatternPixel() {
		Bitmap bmp = fill(HatchBrush.getScaledPaint(HatchStyle.HatchStyle_LightVertical, Color.WHITE, Color.BLUE, 2f));
		// Lines every 4 pattern pixels, 1 wide, become 2 screen pixels wide every 8.
		for (int x = 0; x < 32; x++)
			assertEquals("x=" + x, x % 8 < 2 ? Color.BLUE : Color.WHITE, bmp.getPixel(x, 5));
		assertNull(HatchBrush.getScaledPaint(HatchStyle.HatchStyle_Invalid, Color.WHITE, Color.BLUE, 2f));
		// A style value outside the defined ones, such as 59, yields a null paint rather than a
		// fallback.
		assertNull(HatchBrush.getPaint(59, Color.WHITE, Color.BLUE));
	}
}
