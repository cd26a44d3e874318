/*
 * Converts EMU values to points and back, and scales font sizes. With DPI_X 96 the EMU factor is
 * 914400 / 96 = 9525, and DPI_SCALE is 96 / 72 ≈ 1.333. Both are computed once when the class
 * loads, so a later change to DPI or DPI_X does not update them.
 */
package com.quaviza.CUtils;

public class CUnit {

	public static int DPI = 72;
	public static int DPI_X = 96;
	public static float DPI_SCALE = (float) DPI_X / DPI;
	public static int EMU2PTFactor = 914400 / DPI_X;
	private static float PTFactor = 100;

	/**
	 * Only whole numbers are parsed, and unparseable or null input gives 0; "19050" gives 19050 /
	 * 9525 = 2.0.
	 */
	public static float EMU2PT(String val) {
		try {
			long value = Long.parseLong(val);
			return (float) value / (float) EMU2PTFactor;
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Decimal input is accepted, and null or unparseable input returns preDef.
	 */
	public static float EMU2PT(String val, float preDef) {
		if (val == null)
			return preDef;
		try {
			float value = Float.parseFloat(val);
			return value / (float) EMU2PTFactor;
		} catch (Exception e) {
		}
		return preDef;
	}

	public static float EMU2PT(long value) {
		return (float) value / (float) EMU2PTFactor;
	}

	public static float EMU2PT(double value) {
		return (float) value / (float) EMU2PTFactor;
	}

	public static float ConvertFontSz(String sz) {
		return ParsePTValue(sz);
	}

	// 数值先按 DPI_SCALE 换算，再除以 PTFactor；无法解析时按 0 处理
	public static float ParsePTValue(String val) {
		Long szValue = 0L;
		try {
			szValue = Long.parseLong(val);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// For example, "1200" gives 1200 × 1.333 / 100 = 16.0, and null or non-numeric text falls
		// back to 0.
		return (szValue * DPI_SCALE) / PTFactor;
	}

    public static float PT2EMU(double pt) {
        // The inverse of EMU2PT, so 2.0 gives 19050.
        return (float)pt * EMU2PTFactor;
    }
}
