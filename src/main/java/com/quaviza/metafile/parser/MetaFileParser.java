package com.quaviza.metafile.parser;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.gdi.emf2bmp.Emf2BmpGdi;
import com.quaviza.metafile.gdi.wmf.WmfGdi;
import com.quaviza.metafile.util.DataInput;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class MetaFileParser {

	public static int TYPE_WMF = 0;
	public static int TYPE_EMF = 1;
	
	private Parser mParser = null;
	private Gdi mGdi = null;
	private InputStream mIs;

	/**
	 * An exception during parsing leaves no picture: getBitmap then gives null and write throws. A
	 * record the parser finds cut off or damaged is no such exception; what came before it is drawn.
	 */
	public MetaFileParser(AssetManager assetMgr, InputStream is, int type, int w, int h) {
		try{
			DataInput di = new DataInput(new BufferedInputStream(is), ByteOrder.LITTLE_ENDIAN);
			// The first 32 bits are read before the type is chosen and then passed on, so the
			// parser must not read them again.
			int id = di.readInt32();
			// 0x9AC6CDD7 is the placeable WMF signature
			if (type == TYPE_WMF || id == 0x9AC6CDD7) { //wmf
				mParser = new WmfParser(assetMgr);
				mGdi = new WmfGdi();
			}else{
				mParser = new EmfParser(assetMgr);
				mGdi = new Emf2BmpGdi();
			}
			
	        // Image size must be set before parse, because the parser renders while it reads.
	        mGdi.setImageWidth(w);
	        mGdi.setImageHeight(h);
	        
			mParser.parse(di, mGdi, id);
		}catch (Exception e){
			mGdi = null;
		}
	}
	
	/**
	 * Null if the constructor failed.
	 */
	public Bitmap getBitmap(){
		return this.mGdi == null ? null : this.mGdi.getBitmap();
	}
	
	public void write(OutputStream os, String format, int quality) throws IOException{
		if (this.mGdi == null)
			throw new IOException("the metafile could not be read");
		try{
			this.mGdi.write(os, format, quality);
		}catch (IOException e){
		}
	}

}
