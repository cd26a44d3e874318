/*
 * Draws enhanced-metafile content held inside a WMF. It runs EmfParser on a separate Emf2BmpGdi
 * that takes the WMF context's image width, then hands the finished bitmap back to that WmfGdi.
 */
package com.quaviza.metafile.parser;

import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpGdi;
import com.quaviza.metafile.gdi.wmf.WmfGdi;
import com.quaviza.metafile.util.DataInput;

import java.io.IOException;
import java.io.InputStream;

/*
 * Parser for file format(EnhWmf).
 */
public class EnhWmfParser implements WmfConstants {
	
	public EnhWmfParser(){
	}

	public void parse(InputStream fis, Gdi context) throws IOException, WmfParseException{
	
		//Check
		if (fis == null || context == null){
			throw new WmfParseException("invalid file format(enwmf).");
		}

		// A context that is not a WmfGdi fails here with a ClassCastException.
		WmfGdi wmfGdi = (WmfGdi)context;
		
		EmfParser p = new EmfParser(null);
		Emf2BmpGdi ctx = new Emf2BmpGdi();
		ctx.cloneGdi(null, wmfGdi.getImageWidth());

		DataInput di = new DataInput(fis);

		int size = di.readInt32();
        // The leading 32-bit value goes to EmfParser.parse as its third argument.
        p.parse(di, ctx, size);
		
		wmfGdi.cloneGdi(ctx.getBitmap(), 0);
	}
}
