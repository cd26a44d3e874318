package com.quaviza.TalmeTix.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.quaviza.TalmeTix.Parser.PPTXParser;
import com.quaviza.common.ContextWrapper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Chart parts read by the parser from a slide's graphic frames and drawn with the slide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PPTXChartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Theme accent1 and accent2 as plain RGB with no alpha. near() compares only the low 24 bits,
	 * so alpha is never needed here.
	 */
	private static final int BLUE = 0x4F81BD, RED = 0xC0504D;

	@Test
	public void barPieAndLineChartsAreDrawnWhereTheirDataPuts() throws Exception {
		String[] q = {"Q1", "Q2"};
		// labels on one series only (the bar group has no dLbls), a title and a legend below the plot
		String bar = "<c:barChart><c:barDir val=\"col\"/><c:grouping val=\"clustered\"/>"
				+ SlideDeck.ser(0, "North", "4F81BD", q, new double[] {2, 4}, SlideDeck.dLbls("outEnd", false), false)
				+ SlideDeck.ser(1, "South", "C0504D", q, new double[] {1, 3}, "", false)
				+ "<c:gapWidth val=\"150\"/><c:axId val=\"1\"/><c:axId val=\"2\"/></c:barChart>"
				+ SlideDeck.axis("catAx", 1, "b", false) + SlideDeck.axis("valAx", 2, "l", true);
		String dPt = "<c:dPt><c:idx val=\"%d\"/><c:spPr><a:solidFill><a:srgbClr val=\"%s\"/></a:solidFill></c:spPr></c:dPt>";
		String pie = "<c:pieChart><c:varyColors val=\"1\"/>" + SlideDeck.ser(0, "Share", null, q, new double[] {75, 25},
				String.format(dPt, 0, "4F81BD") + String.format(dPt, 1, "C0504D"), false) + "<c:firstSliceAng val=\"0\"/></c:pieChart>";
		// a line series whose line is switched off: markers only
		String line = "<c:lineChart><c:grouping val=\"standard\"/>" + SlideDeck.ser(0, "P", null, q, new double[] {1, 5},
				"<c:spPr><a:solidFill><a:srgbClr val=\"4F81BD\"/></a:solidFill><a:ln w=\"19050\"><a:noFill/></a:ln></c:spPr>"
						+ "<c:marker><c:symbol val=\"square\"/><c:size val=\"9\"/></c:marker>", false)
				+ "<c:axId val=\"1\"/><c:axId val=\"2\"/></c:lineChart>" + SlideDeck.axis("catAx", 1, "b", false)
				+ SlideDeck.axis("valAx", 2, "l", false);
		// Slide 4 reuses the line chart with a long number format on its axes. The replace only
		// matches because axis() writes formatCode "General" directly before sourceLinked="1". If
		// that text changes, slide 4 silently becomes a copy of slide 3.
		SlideDeck deck = new SlideDeck().chartSlide(1, 320, 160, bar, "Sales", "b").chartSlide(2, 320, 160, pie, null, null)
				.chartSlide(3, 320, 160, line, null, null).chartSlide(4, 320, 160, line.replace("General\" sourceLinked=\"1",
						"#,##0.000000&quot; units of money&quot;\" sourceLinked=\"0"), null, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ContextWrapper ctx = new ContextWrapper();
		ctx.setActivity(activity);
		PPTXParser parser = new PPTXParser(ctx);
		PPTX2HtmlConverter conv = new PPTX2HtmlConverter(parser, ctx);
		parser.setImagePath(tmp.newFolder().getPath());
		parser.preParse(deck.write(tmp.newFile()).getPath());
		conv.setPPTXFileNode(parser.pptxFileNode);
		conv.preProcessForLocal();

		// bars: North (2, 4) then South (1, 3) in each category, on one base line, heights in proportion
		Bitmap b = parser.genLocalSlide(0).draw(720, 540);
		// bars() and box() search only the 320 x 160 frame at 20,20. That holds because a 720 x
		// 540 pt slide drawn at 720 x 540 px gives one pixel per point.
		int[][] n = bars(b, BLUE), s = bars(b, RED);
		assertEquals(2, n.length);
		assertEquals(2, s.length);
		for (int i = 0; i < 2; i++)
			assertTrue(n[i][3] == s[i][3] && n[i][3] == n[0][3] && n[i][1] < s[i][0] + 2);
		// Height is bottom minus top, so North's Q2 over its Q1 is 4 / 2 = 2.0.
		assertEquals(2.0, (n[1][3] - n[1][2]) / (double) (n[0][3] - n[0][2]), 0.1);
		// South's Q2 over North's Q2 is 3 / 4 = 0.75.
		assertEquals(0.75, (s[1][3] - s[1][2]) / (double) (n[1][3] - n[1][2]), 0.05);
		// the legend's keys sit below the plot and inside the frame, under the title's space
		int[] key = box(b, 20, n[0][3] + 2, 340, 540, BLUE);
		assertTrue(key[1] > n[0][3] && key[3] < 180);

		// pie: 75% clockwise from twelve o'clock, the last quarter (top left) red
		b = parser.genLocalSlide(1).draw(720, 540);
		int[] p = box(b, 20, 20, 340, 180, BLUE);
		// r is a quarter of the pie's height, half its radius. The probes at (±r, ±r) therefore
		// land well inside the disc and clear of the slice edges.
		int cx = (p[0] + p[2]) / 2, cy = (p[1] + p[3]) / 2, r = (p[3] - p[1]) / 4;
		assertTrue(near(b.getPixel(cx + r, cy), BLUE) && near(b.getPixel(cx - r, cy + r), BLUE));
		assertTrue(near(b.getPixel(cx - r, cy - r), RED));

		// line: two markers and nothing drawn between them
		b = parser.genLocalSlide(2).draw(720, 540);
		int[] m = box(b, 20, 20, 340, 180, BLUE);
		// The two markers sit at Q1 and Q2, more than 100 px apart, so this box spans both of
		// them.
		assertTrue(m[2] - m[0] > 100);
		// A line between the markers would pass through the centre of their bounding box. The 10 x
		// 10 square there must be opaque white.
		int mx = (m[0] + m[2]) / 2, my = (m[1] + m[3]) / 2;
		for (int y = my - 5; y < my + 5; y++)
			for (int x = mx - 5; x < mx + 5; x++)
				assertEquals(0xFFFFFFFF, b.getPixel(x, y));
		// value labels wider than a third of the chart still leave the markers drawn
		b = parser.genLocalSlide(3).draw(720, 540);
		// box() returns -1s when no blue pixel is found, so this only asks that some marker is
		// still drawn.
		assertTrue(box(b, 20, 20, 340, 180, BLUE)[0] >= 0);
	}

	/** The bars of the colour in the frame: left, right, top and bottom of each run of columns over 15 px high. */
	private static int[][] bars(Bitmap b, int rgb) {
		java.util.List<int[]> out = new java.util.ArrayList<int[]>();
		int[] bar = null;
		for (int x = 20; x < 340; x++) {
			int top = 0, run = 0;
			// top is the row after the last non-matching pixel and run is the height of the blue
			// run below it. The scan of a column stops once a run exceeds 15 px.
			for (int y = 20; y < 180 && run <= 15; y++)
				if (!near(b.getPixel(x, y), rgb))
					top = y + 1;
				else if ((run = y - top) > 15) {
					// Extends y to the bottom of the run, even past row 179.
					while (near(b.getPixel(x, y + 1), rgb))
						y++;
					// A qualifying column after a gap opens a new bar. Later adjacent columns only
					// widen it and raise its top.
					if (bar == null)
						out.add(bar = new int[] {x, x, top, y});
					bar[1] = x;
					bar[2] = Math.min(bar[2], top); // the column beside a data label
				}
			// A column with no run over 15 px ends the current bar.
			if (run <= 15)
				bar = null;
		}
		return out.toArray(new int[0][]);
	}

	/** The bounds (left, top, right, bottom) of the colour's pixels in the box, or -1s. */
	private static int[] box(Bitmap b, int l, int t, int r, int bt, int rgb) {
		int[] out = {-1, -1, -1, -1};
		for (int y = t; y < bt; y++)
			for (int x = l; x < r; x++)
				if (near(b.getPixel(x, y), rgb)) {
					// Rows are scanned top-down, so out[1] is the first matching row and out[3]
					// the last.
					if (out[0] < 0 || x < out[0]) out[0] = x;
					if (out[1] < 0) out[1] = y;
					out[2] = Math.max(out[2], x);
					out[3] = y;
				}
		return out;
	}

	private static boolean near(int c, int rgb) {
		// Sum of the absolute R, G and B differences below 12. Alpha is ignored.
		return Math.abs((c >> 16 & 255) - (rgb >> 16 & 255)) + Math.abs((c >> 8 & 255) - (rgb >> 8 & 255))
				+ Math.abs((c & 255) - (rgb & 255)) < 12;
	}
}
