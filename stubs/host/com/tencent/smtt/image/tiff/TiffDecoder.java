package com.tencent.smtt.image.tiff;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the host browser's TIFF decoder, which the plug-in loads by reflection
 * (com.quaviza.tiffDecoder.TiffDecodeReflection). The host's decoder is native; this one decodes
 * with javax.imageio (which reads TIFF since Java 9), so the host example and the tests draw TIFF
 * pictures. A handle is a key into the table of open images; 0 means failure.
 */
public class TiffDecoder {

	private static final Map<Long, BufferedImage> sImages = new HashMap<Long, BufferedImage>();
	private static long sNextHandle = 1;

	public static boolean loadLibraryIfNeed() {
		return true;
	}

	public static long nativeTiffOpen(String path) {
		try {
			return open(ImageIO.read(new File(path)));
		} catch (IOException e) {
			return 0;
		}
	}

	public static long nativeTiffOpenStream(byte[] data) {
		try {
			return open(ImageIO.read(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			return 0;
		}
	}

	private static synchronized long open(BufferedImage image) {
		if (image == null)
			return 0;
		long handle = sNextHandle++;
		sImages.put(handle, image);
		return handle;
	}

	private static synchronized BufferedImage image(long handle) {
		return sImages.get(handle);
	}

	public static int nativeTiffGetWidth(long handle) {
		BufferedImage image = image(handle);
		return image == null ? 0 : image.getWidth();
	}

	public static int nativeTiffGetHeight(long handle) {
		BufferedImage image = image(handle);
		return image == null ? 0 : image.getHeight();
	}

	/**
	 * Puts the image's pixels in (left, top, right, bottom) into bitmap, one pixel of every
	 * sampleSize in each direction (all of them for a sampleSize below 2). Returns 0, or -1 when
	 * nothing is open under the handle.
	 */
	public static int nativeTiffGetBytes(long handle, Bitmap bitmap, int sampleSize, int left, int top, int right,
			int bottom) {
		BufferedImage image = image(handle);
		if (image == null || bitmap == null)
			return -1;
		int step = Math.max(1, sampleSize);
		int w = Math.min(bitmap.getWidth(), (Math.min(right, image.getWidth()) - left + step - 1) / step);
		int h = Math.min(bitmap.getHeight(), (Math.min(bottom, image.getHeight()) - top + step - 1) / step);
		if (w <= 0 || h <= 0)
			return -1;
		int[] row = new int[w];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++)
				row[x] = image.getRGB(left + x * step, top + y * step);
			bitmap.setPixels(row, 0, w, 0, y, w, 1);
		}
		return 0;
	}

	public static synchronized void nativeTiffClose(long handle) {
		sImages.remove(handle);
	}
}
