/*
 * Draws a picture shape's bitmap onto a Graphics2D. The display size comes from the anchor and the
 * slide's scale, and a bitmap of that size is fetched from the picture data. The cropped margins
 * are cut away, and pixels close to the shape's transparent color can be made see-through. The
 * result is drawn scaled to the anchor. Each intermediate bitmap is recycled once the next one is
 * made, and the final one is recycled right after drawing.
 */
package org.apache.poi.hslf.blip;

import android.graphics.Matrix;

import org.apache.poi.external.and.awt.Color;
import org.apache.poi.external.and.awt.geom.Rectangle2D;
import org.apache.poi.hslf.model.AutoShape;
import org.apache.poi.hslf.model.Sheet;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.usermodel.PictureData;

public final class ImagePainter {
    /**
     * Crop values are fractions of the picture's width or height taken from each side. Nothing is
     * drawn when no bitmap can be obtained or when cropping leaves an empty region.
     */
    public static void paint(org.apache.poi.external.net.pbdavey.awt.Graphics2D graphics2d, PictureData pict, AutoShape parent)
    {
        Rectangle2D anchor = parent.anchor;

        float cropTop = parent.getCropFromTop();
        float cropBottom = parent.getCropFromBottom();
        float cropLeft = parent.getCropFromLeft();
        float cropRight = parent.getCropFromRight();

        // The slide's scale; a master's picture takes that of the slide it is being drawn for.
        float mScale[] = new float[]{1.0f, 1.0f};
        Sheet sheet = parent.getSheet();
        if (sheet != null && !(sheet instanceof Slide)) {
            sheet = sheet.getDrawnSlide();
        }
        if (sheet != null && sheet instanceof Slide) {
            Slide slide = (Slide) sheet;
            if (slide != null)
                mScale = slide.getScale();
        }

        // The desired size is in output pixels: a 100-unit-wide anchor on a slide scaled by 2
        // gives 200.
        float desireWidth = (float) anchor.getWidth() * mScale[0];
        float desireHeight = (float) anchor.getHeight() * mScale[1];

        android.graphics.Bitmap image = null;
        if (cropTop > 0 || cropBottom > 0 || cropLeft > 0 || cropRight > 0) {
            // For picture types 2 and 3 the bitmap is requested large enough that the kept part
            // comes out at the desired size: a desired width of 200 with 0.1 cropped on each side
            // asks for 200 / 0.8 = 250. Other types are fetched with -1, -1 and cropped from
            // whatever size comes back.
            if (pict.getType() == 2 || pict.getType() == 3) {
                image = pict.getBitmap(desireWidth / (1 - cropLeft - cropRight), desireHeight / (1 - cropTop - cropBottom));
            } else {
                image = pict.getBitmap(-1, -1);
            }
            if (image != null) {
                // Crop offsets and the kept size are taken from the returned bitmap's own size:
                // with a width of 250 and 0.1 crops, x = 25 and drawWidth = 200.
                int x = (int) (image.getWidth() * cropLeft);
                int y = (int) (image.getHeight() * cropTop);
                int drawWidth = (int) (image.getWidth() * (1 - cropLeft - cropRight));
                int drawHeight = (int) (image.getHeight() * (1 - cropTop - cropBottom));
                android.graphics.Bitmap croppedImage = null;
                if (drawWidth > 0 && drawHeight > 0) {
                    // When the kept region reaches outside the bitmap, as negative crop values
                    // make it do, the region is drawn onto a transparent canvas instead, because
                    // createBitmap rejects a region outside its source; the uncovered part stays
                    // transparent.
                    if (image.getWidth() < x + drawWidth || image.getHeight() < y + drawHeight || x < 0 || y < 0) {
                        croppedImage = android.graphics.Bitmap.createBitmap(drawWidth, drawHeight, android.graphics.Bitmap
                                .Config.ARGB_8888);
                        croppedImage.eraseColor(android.graphics.Color.TRANSPARENT);
                        android.graphics.Canvas canvas0 = new android.graphics.Canvas(croppedImage);
                        android.graphics.Paint paint = new android.graphics.Paint();
                        paint.setAntiAlias(true);
                        paint.setFilterBitmap(true);
                        canvas0.drawBitmap(image, -x, -y, paint);
                    } else {
                        // Any failure here leaves croppedImage null, so nothing is drawn.
                        try {
                            croppedImage = android.graphics.Bitmap.createBitmap(image, x, y, drawWidth, drawHeight);
                        } catch (Throwable e) {
                            croppedImage = null;
                        }
                    }
                }
                // The uncropped bitmap is released in every case, including when the kept size is
                // zero or less and croppedImage stays null.
                image.recycle();
                image = croppedImage;
            }
        } else {
            if (desireWidth > 0 && desireHeight > 0) {
                image = pict.getBitmap(desireWidth, desireHeight);
            }
        }

        if (image == null) {
            return;
        }

        Matrix matrix = new Matrix();
        // The matrix maps the bitmap's pixels back onto the anchor's unscaled size, so a 200-pixel
        // bitmap for a 100-unit anchor is drawn at 0.5.
        float scaleX = (float) anchor.getWidth() / image.getWidth();
        float scaleY = (float) anchor.getHeight() / image.getHeight();
        matrix.setScale(scaleX, scaleY);

        if (parent != null && parent.hasTransparentColor()) {
            Color color = parent.getTransparentColor();
            if (color != null) {
                // Pixels near the transparent color are given that color's RGB with alpha 0.
                image = clrChangeBitmap(image, color.getRGB(), color.getRGB() & 0x00FFFFFF);
            }
        }

        graphics2d.drawImage(image, matrix);
        image.recycle();
    }

    /**
     * Returns a new ARGB_8888 bitmap in which every pixel whose four channels each lie within 10
     * of fromColor becomes toColor. src is recycled, so callers must use only the returned bitmap.
     */
    private static android.graphics.Bitmap clrChangeBitmap(
            android.graphics.Bitmap src, int fromColor, int toColor) {

        int bitmapWidth = src.getWidth();
        int bitmapHeight = src.getHeight();

        int[] pixels = new int[bitmapWidth * bitmapHeight];
        int errorLevel = 11;

        src.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        //遍历像素数组，替换成相应颜色
        for (int y = 0; y < bitmapHeight; ++y) {
            for (int x = 0; x < bitmapWidth; ++x) {
                int pixelColor = pixels[bitmapWidth * y + x];

                int pixelAlpha = Math.abs(android.graphics.Color.alpha(fromColor) - android.graphics.Color.alpha(pixelColor));
                int pixelRed = Math.abs(android.graphics.Color.red(fromColor) - android.graphics.Color.red(pixelColor));
                int pixelGreen = Math.abs(android.graphics.Color.green(fromColor) - android.graphics.Color.green(pixelColor));
                int pixelBlue = Math.abs(android.graphics.Color.blue(fromColor) - android.graphics.Color.blue(pixelColor));

                if (pixelAlpha < errorLevel
                        && pixelRed < errorLevel
                        && pixelGreen < errorLevel
                        && pixelBlue < errorLevel) {
                    pixels[bitmapWidth * y + x] = toColor;
                } else {
                    pixels[bitmapWidth * y + x] = pixelColor;
                }
            }
        }
        //新建图片
        src.recycle();
        src = android.graphics.Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888);
        return src;
    }

}
