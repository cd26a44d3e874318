package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates a shape geometry (PresetShapeHelper, PresetShapeHelperPPT or a custom geometry) for
 * one shape size: its adjust values, then its guides in order, and turns the path coordinates
 * into values in a box whose top-left corner is 0,0.
 *
 * Formulas are the DrawingML ones ("*&#47;", "+-", "+/", "?:", abs, at2, cat2, cos, sin, tan, max,
 * min, mod, pin, sat2, sqrt, val) and the legacy ones of the .ppt table (sum, prod, mid, if,
 * atan2, sumangle, ellipse, cosatan2, sinatan2). Angles are in 60000ths of a degree. A path with
 * its own w and h (such as 21600 x 21600) has all its coordinates, guides included, scaled to the
 * box.
 */
public class TXGeom {
	/** Vertical scale the drawing applies to the evaluated geometry (see the ratio constructor). */
	public float scaleY = 1;

	private double width, height;
	private BaseGeomNode geom = null;
	private final Map<String, Double> values = new HashMap<String, Double>();

	public TXGeom(TXRect rect) {
		width = rect.getWidth();
		height = rect.getHeight();
	}

	/**
	 * For shapes whose curves only come out right at their designed proportion: the geometry is
	 * evaluated in a box as wide as the shape and ratio times as tall, and scaleY stretches it to
	 * the shape's real height.
	 */
	public TXGeom(TXRect rect, float ratio) {
		this(rect);
		// A ratio of 0 or less, or a shape with no width or height, leaves the box as the shape
		// and scaleY at 1.
		if (ratio > 0 && width > 0 && height > 0) {
			// For example, a shape 200 wide and 100 tall with ratio 1 is evaluated in a 200 x 200
			// box and drawn at scaleY 0.5.
			scaleY = (float) (height / (width * ratio));
			height = width * ratio;
		}
	}

	/**
	 * Evaluates the adjust values of geom, each taken from avLst when it holds that name (avLst
	 * may be null), then every guide in order. The geometry itself is not changed.
	 */
	public void initGeom(BaseGeomNode geom, AvLstNode avLst) {
		this.geom = geom;
		// The previous geometry's values are dropped, so no name carries over between shapes.
		values.clear();
		if (geom == null) return;
		// Adjust values come first so guides can use them. Each guide sees only earlier ones, and
		// a name defined later reads 0.
		evaluate(geom.getAvLstNode(), avLst);
		evaluate(geom.getGdLstNode(), null);
	}

	public PathLstNode getPathLst() {
		return geom == null ? null : geom.getPathLstNode();
	}

	/** An x coordinate or width; pathW is the path's own width, 0 when it has none. */
	public double convertValueWithWidth(String v, long pathW) {
		double d = convertValue(v);
		// For example, 10800 with pathW 21600 in a 200-wide box gives 100.
		return pathW > 0 ? d * width / pathW : d;
	}

	/** A y coordinate or height; pathH is the path's own height, 0 when it has none. */
	public double convertValueWithHeight(String v, long pathH) {
		double d = convertValue(v);
		return pathH > 0 ? d * height / pathH : d;
	}

	/** A number, a guide or adjust name, or a built-in name; anything else is 0. */
	public double convertValue(String v) {
		if (v == null) return 0;
		v = v.trim();
		// Guide and adjust names come before built-in names, so a guide named w hides the width.
		Double d = values.get(v);
		if (d == null) d = builtIn(v);
		if (d != null) return d;
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void evaluate(BaseNode list, AvLstNode over) {
		if (list == null || list.childs == null) return;
		for (BaseNode gd : list.childs) {
			if (gd == null) continue;
			String name = gd.getAttr(GeomUtil.TAG_Name);
			if (name == null) continue;
			// avLst only overrides names the geometry declares. Other names in it are ignored.
			String fmla = over == null ? null : over.getFmlaByName(name);
			if (fmla == null) fmla = gd.getAttr(GeomUtil.TAG_Fmla);
			values.put(name, formula(fmla));
		}
	}

	private Double builtIn(String v) {
		double ss = Math.min(width, height);
		switch (v) {
			case "l": case "t": return 0.0;
			case "r": case "w": return width;
			case "b": case "h": return height;
			case "hc": return width / 2;
			case "vc": return height / 2;
			case "ss": return ss;
			case "ls": return Math.max(width, height);
			// Angles are in 60000ths of a degree: cd2 is 180 degrees and cd4 is 90.
			case "cd2": return 10800000.0;
			case "cd4": return 5400000.0;
			case "cd8": return 2700000.0;
			case "3cd4": return 16200000.0;
			case "3cd8": return 8100000.0;
			case "5cd8": return 13500000.0;
			case "7cd8": return 18900000.0;
			// the legacy formulas' coordinate space
			case "wdoc": case "hdoc": return 21600.0;
		}
		try {
			// For example, wd4 in a 200-wide box is 50. A suffix that is not a number falls
			// through to null.
			if (v.startsWith("wd")) return width / Integer.parseInt(v.substring(2));
			if (v.startsWith("hd")) return height / Integer.parseInt(v.substring(2));
			if (v.startsWith("ssd")) return ss / Integer.parseInt(v.substring(3));
		} catch (NumberFormatException e) {
		}
		return null;
	}

	private double formula(String fmla) {
		if (fmla == null) return 0;
		// Tokens are split on any whitespace. Missing operands read as 0, and an empty formula
		// gives 0.
		String[] t = fmla.trim().split("\\s+");
		double x = arg(t, 1), y = arg(t, 2), z = arg(t, 3);
		switch (t[0]) {
			case "val": return x;
			case "*/": case "prod": return z == 0 ? 0 : x * y / z;
			case "+-": case "sum": return x + y - z;
			case "+/": return z == 0 ? 0 : (x + y) / z;
			// Only a strictly positive x picks y. 0 picks z.
			case "?:": case "if": return x > 0 ? y : z;
			case "abs": return Math.abs(x);
			// For example, at2 1 1 gives 2700000, which is 45 degrees.
			case "at2": case "atan2": return Math.toDegrees(Math.atan2(y, x)) * 60000;
			// x times the cosine, or below the sine, of the angle of the point (y, z).
			case "cat2": case "cosatan2": return x * Math.cos(Math.atan2(z, y));
			case "sat2": case "sinatan2": return x * Math.sin(Math.atan2(z, y));
			case "cos": return x * Math.cos(radians(y));
			case "sin": return x * Math.sin(radians(y));
			case "tan": return x * Math.tan(radians(y));
			case "max": return Math.max(x, y);
			case "min": return Math.min(x, y);
			// For example, mod 3 4 0 is 5.
			case "mod": return Math.sqrt(x * x + y * y + z * z);
			// For example, pin 0 150 100 is 100, and pin 0 -5 100 is 0.
			case "pin": return y < x ? x : (y > z ? z : y);
			case "sqrt": return Math.sqrt(x);
			case "mid": return (x + y) / 2;
			// legacy: b and c are whole degrees
			case "sumangle": return x + (y - z) * 60000;
			// legacy: the offset along one axis of an ellipse at distance x along the other
			case "ellipse": return z * Math.sqrt(1 - (x / y) * (x / y));
		}
		// An unknown operator gives 0, as an unknown name does.
		return 0;
	}

	private double arg(String[] t, int i) {
		return i < t.length ? convertValue(t[i]) : 0;
	}

	private static double radians(double angle) {
		// For example, 5400000 is 90 degrees.
		return Math.toRadians(angle / 60000);
	}
}
