package com.quaviza.metafile.util;

import java.nio.charset.Charset;

/**
 * Turns metafile strings into Java strings.
 */
public class CharsetUtils {

	/**
	 * charset is 1024 (the ANSI code page, for the A text records), 1025 (UTF-16LE, for the W
	 * text records and EMF face names) or a WMF/EMF font charset id (0 ANSI_CHARSET, 128
	 * SHIFTJIS_CHARSET, 134 GB2312_CHARSET, ...). Unknown ids and names this runtime lacks fall
	 * back to the ANSI code page.
	 */
	public static String ConvertString(byte[] bytes, int charset) {
		// null gives an empty string.
		if (bytes == null)
			return "";
		String name;
		switch (charset) {
		// 1024 and 0 are not listed, so they take the default, the ANSI code page.
		case 1025: name = "UTF-16LE"; break;
		case 2: name = "ISO-8859-1"; break; // SYMBOL_CHARSET: byte values are the glyph codes
		case 77: name = "x-MacRoman"; break;
		case 128: name = "windows-31j"; break;
		case 129: name = "x-windows-949"; break;
		case 130: name = "x-Johab"; break;
		case 134: name = "GBK"; break;
		case 136: name = "Big5"; break;
		case 161: name = "windows-1253"; break;
		case 162: name = "windows-1254"; break;
		case 163: name = "windows-1258"; break;
		case 177: name = "windows-1255"; break;
		case 178: name = "windows-1256"; break;
		case 186: name = "windows-1257"; break;
		case 204: name = "windows-1251"; break;
		case 222: name = "x-windows-874"; break;
		case 238: name = "windows-1250"; break;
		case 255: name = "IBM437"; break;
		default: name = "windows-1252"; break;
		}
		Charset cs;
		// Charset.forName throws for names this runtime does not support; those fall back to
		// windows-1252.
		try {
			cs = Charset.forName(name);
		} catch (Exception e) {
			cs = Charset.forName("windows-1252");
		}
		return new String(bytes, cs);
	}
}
