package com.quaviza.metafile.gdi.wmf;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.quaviza.metafile.gdi.GdiPatternBrush;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpGdi;
import com.quaviza.metafile.parser.EmfParser;

/**
 * Gdi of a WMF: draws as Emf2BmpGdi does; a WMF's face names are in the font's own charset, and
 * its DIB pattern brushes are drawn.
 */
public class WmfGdi extends Emf2BmpGdi {

	@Override
	public WmfFont createFontIndirect(int fHeight, int fWidth, int fEscapement, int fOrientation, int fWeight,
			boolean fbItalic, boolean fUnderline, boolean fStrikeOut, int fCharSet, int fOutPrecision,
			int fClipPrecision, int fQuality, int fPigtchAndFamily, byte[] szFaceName, AssetManager am) {
		// fCharSet is passed a second time, as the face name's encoding.
		WmfFont font = new WmfFont(fHeight, fWidth, fEscapement, fOrientation, fWeight, fbItalic, fUnderline,
				fStrikeOut, fCharSet, fOutPrecision, fClipPrecision, fQuality, fPigtchAndFamily, szFaceName, fCharSet,
				am);
		// The size is mapped with the mapping in force when the font is created, not when it is
		// selected.
		getDC().mapFont(font);
		return font;
	}

	@Override
	public GdiPatternBrush dibCreatePatternBrush(byte[] dib, int usage) {
		// The DIB is packed (header, colours, bits), and usage is not read. When it can't be
		// decoded, null is stored under the handle, so selecting that handle does nothing.
		Bitmap pattern = EmfParser.decodeDib(dib, 0);
		return pattern == null ? null : new WmfPatternBrush(pattern);
	}
}
