package com.quaviza.TalmeTix.TxText;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class TxTextBlip {
	
	public String imageSrc = null;
	public Bitmap layout_Image = null; 
	
	public TxTextBlip() {
		
	}
	
	/**
	 * Decodes the image file into layout_Image; on an exception or OutOfMemoryError the previous
	 * bitmap stays.
	 */
	public void layout() {
		if(imageSrc != null) {
			try {
				// Drops the file scheme so the path can be read as a plain file.
				String imageSrcPath = imageSrc.replace("file://", "");
				Bitmap bitmapImage = BitmapFactory.decodeFile(imageSrcPath);
				layout_Image = bitmapImage;
			
			} catch(java.lang.Exception ex) {
			} catch (OutOfMemoryError ex) {
				Log.d("pptx2Html", "TxTextBlip layout OutOfMemoryError:" + ex.toString());
			}
		}
	}
	
	/**
	 * Releases the bitmap so it can be collected; layout() decodes it again.
	 */
	public void clearLayout() {
		layout_Image = null;
	}
		    
}
