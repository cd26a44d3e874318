/*
 * Builds charts from model objects in code, draws them through TxChartShape onto a 400 by 300
 * white bitmap under Robolectric native graphics, and checks the geometry by scanning pixels. ser
 * fills one series with categories Q1, Q2 and so on, plus values and per-point fill and line.
 * drawChart wraps the series in a plot area with a right-hand legend and, when asked, axes whose
 * IDs equal the area key. The pixel helpers find colour runs, column tops and mean rows, matching
 * colours within 40 per channel. Each test compares ratios of measured sizes rather than exact
 * pixels, with tolerances for anti-aliasing.
 */
package com.quaviza.CChart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.quaviza.CChart.Component.CChart;
import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.CChart.Model.CChartData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CChart.Model.CPlotData;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CTitleData;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.TxShape.TxChartShape;
import com.quaviza.TxShape.TxColorStop;
import com.quaviza.TxShape.TxGradFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.TxShape.TxStrokeFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Charts built as the chart part's nodes build them, drawn by a chart shape onto a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CChartDrawTest {
	private static final int W = 400, H = 300;
	/** The legend sits right of 89% of the width; the plot is looked for left of it. */
	private static final int PLOT_RIGHT = (int) (W * 0.89f);
	private static final int RED = 0xFFC00000, GREEN = 0xFF00B050, BLUE = 0xFF0070C0;

	/**
	 * The map keys are point indices as strings. colors is used cyclically, and null leaves the
	 * points without a fill.
	 */
	private static CSerData ser(String name, int[] colors, TxLn line, String... values) {
		CSerData s = new CSerData();
		s.setSerText(name);
		HashMap<String, String> cats = new HashMap<String, String>();
		HashMap<String, String> vals = new HashMap<String, String>();
		CSerData.CDptData[] dpt = new CSerData.CDptData[values.length];
		for (int i = 0; i < values.length; i++) {
			cats.put("" + i, "Q" + (i + 1));
			vals.put("" + i, values[i]);
			// CDptData is an inner class, so each instance is created through the series.
			dpt[i] = s.new CDptData();
			dpt[i].mFill = colors == null ? null : new TxSolidFill(colors[i % colors.length]);
			dpt[i].mLine = line;
		}
		s.setCatMap(cats);
		s.setValMap(vals);
		s.setDptData(dpt);
		return s;
	}

	private static TxLn stroke(int color, float width) {
		TxLn line = new TxLn();
		line.strokeWidth = width;
		line.strokeFill = new TxStrokeFill();
		line.strokeFill.color = color;
		return line;
	}

	/** Mean row of the colour's pixels in one column, or -1 if there are none. */
	private static double meanY(Bitmap b, int x, int color) {
		// The whole column is scanned, so two strokes of the colour in it average into one row.
		int sum = 0, n = 0;
		for (int y = 0; y < H; y++) {
			if (near(b.getPixel(x, y), color)) { sum += y; n++; }
		}
		return n == 0 ? -1 : sum / (double) n;
	}

	private static Bitmap draw(int type, int style, CSerData ser, boolean axes, String title) {
		CTitleData titleData = new CTitleData();
		titleData.setTitle(title);
		return drawChart(type, style, ser, axes, titleData);
	}

	private static Bitmap drawChart(int type, int style, CSerData ser, boolean axes, CTitleData titleData) {
		CDrawingData area = new CDrawingData();
		area.setChartType(type);
		area.setStyle(style);
		// The axes below get this same ID.
		area.setAreaAssetskey("7");
		area.setBarDir(CDrawingData.Chart_Bar_Dir_Col);
		area.setGapAndOverlap(1.5f, 0);
		area.addSerData(ser);
		CPlotData plot = new CPlotData();
		plot.addPlotAreaData(area);
		if (axes) {
			CAxisData x = new CAxisData();
			x.setID("7");
			CAxisData y = new CAxisData();
			y.setID("7");
			plot.setMainXAxisData(x);
			plot.setMainYAxisData(y);
		}
		CChartData data = new CChartData();
		data.setTitle(titleData);
		CLegendData legend = new CLegendData();
		legend.setShowLegend(true);
		legend.setPostion(CLegendData.Chart_LegendPos_Right);
		data.setLengend(legend);
		data.setPlotData(plot);
		// initData runs once the title, legend and plot are all attached.
		data.initData();

		TxChartShape shape = new TxChartShape();
		shape.xfm.width = W;
		shape.xfm.height = H;
		shape.setChart(new CChart(data));
		Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		// A white background means only drawn ink can match a chart colour.
		bitmap.eraseColor(0xFFFFFFFF);
		TxCanvas canvas = new TxCanvas(null);
		canvas.setBitmap(bitmap);
		shape.draw(canvas);
		return bitmap;
	}

	private static boolean near(int pixel, int color) {
		// Compares blue, green and red in turn and ignores alpha. For example, 0xFFB00000 is near
		// RED 0xFFC00000 because red differs by 16.
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs(((pixel >> shift) & 0xFF) - ((color >> shift) & 0xFF)) > 40) {
				return false;
			}
		}
		return true;
	}

	/** Runs of the colour along a row, left of the legend, as {start, end} pairs. */
	private static ArrayList<int[]> runs(Bitmap b, int y, int color) {
		ArrayList<int[]> runs = new ArrayList<int[]>();
		// Stopping at PLOT_RIGHT keeps legend swatches of the same colour out of the runs.
		for (int x = 0; x < PLOT_RIGHT; x++) {
			if (near(b.getPixel(x, y), color)) {
				int start = x;
				while (x < PLOT_RIGHT && near(b.getPixel(x, y), color)) x++;
				runs.add(new int[]{start, x - 1});
			}
		}
		return runs;
	}

	/**
	 * Climbs from bottom while the pixel above has the colour, giving the column's top row.
	 */
	private static int top(Bitmap b, int x, int bottom, int color) {
		int y = bottom;
		while (y > 0 && near(b.getPixel(x, y - 1), color)) y--;
		return y;
	}

	private static int lowestRow(Bitmap b, int color) {
		// The first row from the bottom that holds the colour is taken as the columns' base line.
		for (int y = H - 1; y >= 0; y--) {
			if (!runs(b, y, color).isEmpty()) return y;
		}
		throw new AssertionError("colour not drawn");
	}

	/** Three columns standing on one base line, as tall as 2, 4 and 6, under a title. */
	@Test
	public void barChartDrawsColumnsProportionalToValues() {
		Bitmap b = draw(CDrawingData.Chart_Type_BarChart, CDrawingData.Chart_Style_Group_Clustered,
				ser("Sales", new int[]{RED}, null, "2", "4", "6"), true, "Sales");
		int base = lowestRow(b, RED);
		ArrayList<int[]> bars = runs(b, base, RED);
		assertEquals(3, bars.size());
		int[] heights = new int[3];
		for (int i = 0; i < 3; i++) {
			// The height counts the base row itself, hence the +1.
			heights[i] = base + 1 - top(b, (bars.get(i)[0] + bars.get(i)[1]) / 2, base, RED);
		}
		assertTrue(heights[0] > 20);
		// Values 2, 4 and 6 make the second and third columns twice and three times the first.
		assertEquals(2.0, heights[1] / (double) heights[0], 0.15);
		assertEquals(3.0, heights[2] / (double) heights[0], 0.2);
		// evenly spaced columns, right of the value axis labels
		assertTrue(bars.get(0)[0] > 10);
		// The gaps between left edges must be equal within two pixels.
		assertEquals(bars.get(1)[0] - bars.get(0)[0], bars.get(2)[0] - bars.get(1)[0], 2);
		boolean titleInk = false;
		// Title ink is searched for in the top 30 rows of the middle third.
		for (int y = 0; y < 30; y++) {
			for (int x = W / 3; x < 2 * W / 3; x++) {
				titleInk |= near(b.getPixel(x, y), 0xFF000000);
			}
		}
		assertTrue(titleInk);
	}

	/** A line through 1, 3, 2, 4: each point's height above the first in proportion. */
	@Test
	public void lineChartDrawsThePointsAtTheirValues() {
		Bitmap b = draw(CDrawingData.Chart_Type_LineChart, CDrawingData.Chart_Style_Group_Standard,
				ser("Trend", null, stroke(BLUE, 3), "1", "3", "2", "4"), true, null);
		int left = PLOT_RIGHT, right = 0;
		for (int y = 0; y < H; y++) {
			for (int[] run : runs(b, y, BLUE)) {
				left = Math.min(left, run[0]);
				right = Math.max(right, run[1]);
			}
		}
		assertTrue(right - left > W / 3);
		double[] ys = new double[4];
		for (int i = 0; i < 4; i++) {
			// Samples four evenly spread positions between the line's ends, stepping 3 px in from
			// each end to stay on the stroke.
			ys[i] = meanY(b, left + 3 + (right - left - 6) * i / 3, BLUE);
			assertTrue("point " + i, ys[i] >= 0);
		}
		// Rows grow downwards, so the first row minus a later row is the rise. With values 1, 3, 2
		// and 4, the third point is one unit up, the second two and the fourth three.
		double unit = (ys[0] - ys[2]);
		assertTrue(unit > 10);
		assertEquals(2.0, (ys[0] - ys[1]) / unit, 0.2);
		assertEquals(3.0, (ys[0] - ys[3]) / unit, 0.25);
	}

	/** Percent-stacked lines of 1, 2 and 3, 6: the heights are fractions, the raw values stay as given. */
	@Test
	public void percentStackedLineKeepsEachSeriesRawValues() {
		CDrawingData area = new CDrawingData();
		area.setChartType(CDrawingData.Chart_Type_LineChart);
		area.setStyle(CDrawingData.Chart_Style_Group_PercentStacked);
		area.setAreaAssetskey("7");
		area.addSerData(ser("A", null, null, "1", "2"));
		area.addSerData(ser("B", null, null, "3", "6"));
		CPlotData plot = new CPlotData();
		plot.addPlotAreaData(area);
		plot.initData();
		// Category 1 holds 2 and 6, summing to 8. A reaches 2/8 = 0.25, stacked B reaches 1.0, and
		// the raw data keep 2 and 6.
		assertEquals(0.25, area.getData(0, 1), 1e-6);
		assertEquals(1.0, area.getData(1, 1), 1e-6);
		assertEquals(2, area.getRawData(0, 1), 0);
		assertEquals(6, area.getRawData(1, 1), 0);
	}

	/**
	 * Smoothed scatter points (1,1) (2,4) (3,2) (4,5) (5,3) with a second order trend line: the
	 * fitted parabola -0.357x^2 + 2.643x - 1 runs from x 1 to 5 and peaks near x 3.7.
	 */
	@Test
	public void scatterChartDrawsAPolynomialTrendLine() {
		CSerData s = ser("Points", null, stroke(BLUE, 2), "1", "4", "2", "5", "3");
		HashMap<String, String> xs = new HashMap<String, String>();
		for (int i = 0; i < 5; i++) {
			xs.put("" + i, "" + (i + 1));
		}
		s.setValXMap(xs);
		s.setSmooth(1);
		CTrendLineData trend = new CTrendLineData();
		trend.mTrendLineType = CTrendLineData.TRENDLINE_TYPE_POLY;
		trend.mOrder = 2;
		trend.mLine = stroke(RED, 2);
		ArrayList<CTrendLineData> trends = new ArrayList<CTrendLineData>();
		trends.add(trend);
		s.setTrendLine(trends);
		Bitmap b = draw(CDrawingData.Chart_Type_ScatterChart, CDrawingData.Chart_Style_Scatter_SmoothMarker, s, true, null);

		int left = PLOT_RIGHT, right = 0, peakX = 0;
		double peakY = H;
		// Each column's mean red row is the trend line's height there. The smallest row is the
		// peak, since rows grow downwards.
		for (int x = 0; x < PLOT_RIGHT; x++) {
			double y = meanY(b, x, RED);
			if (y < 0) continue;
			left = Math.min(left, x);
			right = Math.max(right, x);
			if (y < peakY) { peakY = y; peakX = x; }
		}
		assertTrue(right - left > W / 3);
		// The vertex 2.643 / (2 × 0.357) ≈ 3.7 lies (3.7 - 1) / 4 ≈ 0.675 of the way across the
		// drawn span.
		assertEquals(0.675, (peakX - left) / (double) (right - left), 0.08);
		// rise from x=1 to the peak against the fall from the peak to x=5: 2.60 / 0.60
		double rise = meanY(b, left + 2, RED) - peakY, fall = meanY(b, right - 2, RED) - peakY;
		assertEquals(4.3, rise / fall, 0.8);
	}

	/** Bubbles at (1,1) (2,3) (3,2) with a red gradient fill: three round spots, the middle one highest. */
	@Test
	public void bubbleChartDrawsGradientBubblesAtTheirPoints() {
		CSerData s = ser("Bubbles", null, null, "1", "3", "2");
		TxGradFill grad = new TxGradFill();
		// Two red stops make the gradient solid red, which near can match.
		for (int c : new int[]{RED, RED}) {
			TxColorStop stop = new TxColorStop();
			stop.color = c;
			stop.pos = grad.gsLst.size();
			grad.gsLst.add(stop);
		}
		HashMap<String, String> xs = new HashMap<String, String>(), sizes = new HashMap<String, String>();
		CSerData.CDptData[] dpt = new CSerData.CDptData[3];
		for (int i = 0; i < 3; i++) {
			xs.put("" + i, "" + (i + 1));
			sizes.put("" + i, "2");
			dpt[i] = s.new CDptData();
			dpt[i].mFill = grad;
		}
		s.setValXMap(xs);
		s.setBubbleSizeMap(sizes);
		s.setDptData(dpt);
		Bitmap b = draw(CDrawingData.Chart_Type_BubbleChart, CDrawingData.Chart_Style_Default, s, true, null);
		// columns holding the fill's red, as runs, with the sum of their mean rows
		ArrayList<double[]> spots = new ArrayList<double[]>();
		for (int x = 0; x < PLOT_RIGHT; x++) {
			double y = meanY(b, x, RED);
			if (y < 0) continue;
			// A new spot starts when a column is not next to the last one. Each spot is {first x,
			// last x, sum of mean rows, column count}.
			if (spots.isEmpty() || spots.get(spots.size() - 1)[1] < x - 1) spots.add(new double[]{x, x, 0, 0});
			double[] spot = spots.get(spots.size() - 1);
			spot[1] = x;
			spot[2] += y;
			spot[3]++;
		}
		assertEquals(3, spots.size());
		for (double[] spot : spots) {
			// All bubbles have size 2, so each is expected to span about 24 columns.
			assertEquals(24, spot[1] - spot[0] + 1, 3);
		}
		double y1 = spots.get(0)[2] / spots.get(0)[3], y2 = spots.get(1)[2] / spots.get(1)[3], y3 = spots.get(2)[2] / spots.get(2)[3];
		// With values 1, 3 and 2, the middle spot is two units above the first and the third is
		// one unit above, so the ratio of rises is 2.
		assertEquals(2.0, (y1 - y2) / (y1 - y3), 0.15);
	}

	/** A title given half the chart's width by a manual layout wraps onto a second line, and both lines show. */
	@Test
	public void titleWithAManualWidthShowsEveryWrappedLine() {
		CTitleData title = new CTitleData();
		title.setTitle("Share of the yearly sales by every region");
		CManualLayoutData layout = new CManualLayoutData();
		title.setManualLayoutData(layout);
		// rows from the top to the bottom of the title's black ink, at the full width and at half of it
		int[] span = new int[2];
		for (int i = 0; i < 2; i++) {
			// The first pass leaves the layout width as NaN; the second gives half the chart.
			layout.w = i == 0 ? Float.NaN : 0.5f;
			Bitmap b = drawChart(CDrawingData.Chart_Type_PieChart, CDrawingData.Chart_Style_Default,
					ser("Share", new int[]{RED, GREEN, BLUE}, null, "1", "1", "2"), false, title);
			int top = -1;
			for (int y = 0; y < H; y++) {
				for (int x = 0; x < PLOT_RIGHT; x++) {
					if (near(b.getPixel(x, y), 0xFF000000)) {
						if (top < 0) top = y;
						// span ends as the distance from the first black row to the last one.
						span[i] = y - top + 1;
					}
				}
			}
		}
		assertTrue(span[0] > 10);
		// At half width the title wraps, adding more than half a font size of height.
		assertTrue(span[1] > span[0] + title.getFontSize() / 2);
	}

	/** Slices of 1, 1 and 2 from twelve o'clock clockwise: a quarter, a quarter, a half. */
	@Test
	public void pieChartDrawsSlicesInTheirQuarters() {
		Bitmap b = draw(CDrawingData.Chart_Type_PieChart, CDrawingData.Chart_Style_Default,
				ser("Share", new int[]{RED, GREEN, BLUE}, null, "1", "1", "2"), false, null);
		int left = PLOT_RIGHT, right = 0, topY = H, bottom = 0;
		for (int y = 0; y < H; y++) {
			for (int x = 0; x < PLOT_RIGHT; x++) {
				int p = b.getPixel(x, y);
				if (near(p, RED) || near(p, GREEN) || near(p, BLUE)) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					topY = Math.min(topY, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		// The bounding box of the three slice colours gives the pie's centre and radius.
		int cx = (left + right) / 2, cy = (topY + bottom) / 2, r = (right - left) / 2;
		assertTrue(r > 50);
		assertEquals(right - left, bottom - topY, 4);
		// Sampling half a radius out along each diagonal lands inside one quarter. Top right
		// belongs to the first slice, bottom right to the second, and both left quarters to the
		// half slice.
		int d = r / 2;
		assertTrue(near(b.getPixel(cx + d, cy - d), RED));
		assertTrue(near(b.getPixel(cx + d, cy + d), GREEN));
		assertTrue(near(b.getPixel(cx - d, cy + d), BLUE));
		assertTrue(near(b.getPixel(cx - d, cy - d), BLUE));
	}
}
