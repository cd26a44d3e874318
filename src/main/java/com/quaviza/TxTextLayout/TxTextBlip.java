package com.quaviza.TxTextLayout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class TxTextBlip {
    public String imageSrc = null;
    public Bitmap layout_Image = null;

    public void layout() {
        try {
            // decodeFile yields null for an unreadable file, while a thrown exception or error
            // leaves the previous layout_Image in place.
            String filePath = imageSrc.replace("file://", "");
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            layout_Image = bitmap;
        } catch (Exception e) {

        } catch (OutOfMemoryError e) {
            Log.d("pptx2Html", "TxTextBlip layout OutOfMemoryError:" + e.toString());
        }
    }

    public void clearLayout() {
        layout_Image = null;
    }
}
