/*
 * Names 59 hatch patterns as int codes, numbered 0 through 58 in the order declared, plus -1 for a
 * value that is not one of them. The class holds only these constants and has no behaviour, so
 * callers store, pass and compare plain ints.
 */
package com.quaviza.drawinghelper;

/**
 * These are plain int constants, not an enum, so any int can sit where a style is expected. Values
 * outside -1..58 have no name here.
 */
public class HatchStyle {

	/**
	 * -1 lies outside the run that starts at 0, so it can never clash with a named style.
	 */
	public static final int HatchStyle_Invalid = -1;
	/**
	 * The Percent styles take codes 0 through 22, rising with the number in their names. The
	 * percentage itself is not stored anywhere, so code that needs it must map the code to it.
	 */
	public static final int HatchStyle_Percent05 = 0;
	public static final int HatchStyle_Percent10 = 1;
	public static final int HatchStyle_Percent12 = 2;
	public static final int HatchStyle_Percent15 = 3;
	public static final int HatchStyle_Percent20 = 4;
	public static final int HatchStyle_Percent25 = 5;
	public static final int HatchStyle_Percent30 = 6;
	public static final int HatchStyle_Percent35 = 7;
	public static final int HatchStyle_Percent37 = 8;
	public static final int HatchStyle_Percent40 = 9;
	public static final int HatchStyle_Percent45 = 10;
	public static final int HatchStyle_Percent50 = 11;
	public static final int HatchStyle_Percent55 = 12;
	public static final int HatchStyle_Percent60 = 13;
	public static final int HatchStyle_Percent62 = 14;
	public static final int HatchStyle_Percent65 = 15;
	public static final int HatchStyle_Percent70 = 16;
	public static final int HatchStyle_Percent75 = 17;
	public static final int HatchStyle_Percent80 = 18;
	public static final int HatchStyle_Percent85 = 19;
	public static final int HatchStyle_Percent87 = 20;
	public static final int HatchStyle_Percent90 = 21;
	public static final int HatchStyle_Percent95 = 22;
	/**
	 * From 23 on, the codes name line, dash, texture and shape patterns. They keep counting up by
	 * one with no gaps, so the last code, 58, plus one gives the count of named styles, 59.
	 */
	public static final int HatchStyle_LightDownwardDiagonal = 23;
	public static final int HatchStyle_LightUpwardDiagonal = 24;
	public static final int HatchStyle_DarkDownwardDiagonal = 25;
	public static final int HatchStyle_DarkUpwardDiagonal = 26;
	public static final int HatchStyle_WideDownwardDiagonal = 27;
	public static final int HatchStyle_WideUpwardDiagonal = 28;
	public static final int HatchStyle_LightVertical = 29;
	public static final int HatchStyle_LightHorizontal = 30;
	public static final int HatchStyle_NarrowVertical = 31;
	public static final int HatchStyle_NarrowHorizontal = 32;
	public static final int HatchStyle_DarkVertical = 33;
	public static final int HatchStyle_DarkHorizontal = 34;
	public static final int HatchStyle_DashedDownwardDiagonal = 35;
	public static final int HatchStyle_DashedUpwardDiagonal = 36;
	public static final int HatchStyle_DashedHorizontal = 37;
	public static final int HatchStyle_DashedVertical = 38;
	public static final int HatchStyle_SmallConfetti = 39;
	public static final int HatchStyle_LargeConfetti = 40;
	public static final int HatchStyle_ZigZag = 41;
	public static final int HatchStyle_Wave = 42;
	public static final int HatchStyle_DiagonalBrick = 43;
	public static final int HatchStyle_HorizontalBrick = 44;
	public static final int HatchStyle_Weave = 45;
	public static final int HatchStyle_Plaid = 46;
	public static final int HatchStyle_Divot = 47;
	public static final int HatchStyle_DottedGrid = 48;
	public static final int HatchStyle_DottedDiamond = 49;
	public static final int HatchStyle_Shingle = 50;
	public static final int HatchStyle_Trellis = 51;
	public static final int HatchStyle_Sphere = 52;
	public static final int HatchStyle_SmallGrid = 53;
	public static final int HatchStyle_LargeGrid = 54;
	public static final int HatchStyle_SmallCheckerBoard = 55;
	public static final int HatchStyle_LargeCheckerBoard = 56;
	public static final int HatchStyle_OutlinedDiamond = 57;
	public static final int HatchStyle_SolidDiamond = 58;

}
