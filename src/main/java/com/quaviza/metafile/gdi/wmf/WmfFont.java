package com.quaviza.metafile.gdi.wmf;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.quaviza.Charset.FontUtils;
import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.util.CharsetUtils;

/**
 * Logical font. height, escapement and orientation are kept as the metafile gives them (logical
 * units, tenths of a degree); fontSize is the size in device units, set by the device context.
 */
public class WmfFont implements GdiObject {

	private int height;
	private int escapement;
	private int orientation;
	private boolean italic;
	private boolean underline;
	private boolean strikeOut;
	private int charset;
	private String faceName;
	private Typeface typeface;
	private float fontSize;

	/**
	 * faceNameCharset is the encoding of faceName (see CharsetUtils.ConvertString); am reaches the
	 * plug-in's symbol fonts.
	 */
	public WmfFont(int height, int width, int escapement, int orientation, int weight, boolean italic,
			boolean underline, boolean strikeOut, int charset, int outPrecision, int clipPrecision,
			int quality, int pitchAndFamily, byte[] faceName, int faceNameCharset, AssetManager am) {
		this.height = height;
		this.escapement = escapement;
		this.orientation = orientation;
		this.italic = italic;
		this.underline = underline;
		this.strikeOut = strikeOut;
		this.charset = charset;
		// The sign of height is dropped. 0 falls back to 16 until setFontSize is called.
		this.fontSize = height != 0 ? Math.abs(height) : 16;

		String name = CharsetUtils.ConvertString(faceName, faceNameCharset);
		// Face names come as fixed-size fields padded with NULs; everything from the first NUL on
		// is dropped.
		int end = name.indexOf('\0');
		this.faceName = (end >= 0 ? name.substring(0, end) : name).trim();

		// A plug-in font by that name comes first; failing that, a system typeface.
		if (FontUtils.isFontSupported(this.faceName))
			typeface = FontUtils.GetTypeface(am, this.faceName);
		if (typeface == null) {
			// Bold from weight 600 up: for example 700 is bold and 400 is not.
			int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : 0);
			// An empty name gives Typeface.create null, which is the default family.
			typeface = Typeface.create(this.faceName.length() > 0 ? this.faceName : null, style);
		}
	}

	public int getHeight() {
		return height;
	}

	public float getFontSize() {
		return fontSize;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public int getEscapement() {
		return escapement;
	}

	public int getOrientation() {
		return orientation;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isUnderlined() {
		return underline;
	}

	public boolean isStrikedOut() {
		return strikeOut;
	}

	public int getCharset() {
		return charset;
	}
}
