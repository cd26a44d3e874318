/*
 * Decodes an image file or byte buffer into an Android bitmap by calling static native methods of
 * a decoder class that is found at runtime through the context's class loader. An instance holds
 * the opened native handle and the resolved class. openFile or openBuf must succeed first; then
 * the size queries and getBitmap read through that handle, and close releases it. The static
 * getBitmap helpers run this whole sequence and rescale the result to fit the screen or a given
 * rectangle. Every reflective call goes through invokeStatic, so failures come back as null and
 * become 0 or -1 defaults.
 */
package com.quaviza.tiffDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class TiffDecodeReflection {
	/**
	 * Used only to reach the class loader in openFile and openBuf; close sets it to null, so an
	 * instance cannot open again after close.
	 */
	Context mContext = null;
	/**
	 * Native image handle; 0 means nothing is open, and every query checks it before calling the
	 * decoder.
	 */
	private long mTiffPtr = 0;
	private Class<?> mTiffClass = null;

	public TiffDecodeReflection(Context ctx) {
		mContext = ctx;

	}

	/**
	 * Returns null if the context is null, the open fails or the size is not positive. Otherwise
	 * it decodes at full size and shrinks or enlarges the result to fit the screen, keeping the
	 * aspect ratio.
	 */
	public static Bitmap getBitmap(Context context, String filename) {
		if (context == null) {
			return null;
		}

		Bitmap bitmap = null;

		TiffDecodeReflection decoder = new TiffDecodeReflection(context);
		boolean bDecoderSuccess = decoder.openFile(filename);
		final int width = decoder.getWidth();
		final int height = decoder.getHeight();
		// This check is safe after a failed open, because getWidth and getHeight return 0 when no
		// handle is held.
		bDecoderSuccess &= (width > 0 && height > 0);

		if (!bDecoderSuccess) {
			decoder.close();
			return null;
		}

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Example: a 4000x3000 image on a 1080x1920 screen gives min(0.27, 0.64) = 0.27, so the
		// result is 1080x810.
		float scale = Math.min(((float) dm.widthPixels) / width, ((float) dm.heightPixels) / height);

		Rect screenNailRect = new Rect(0, 0, width, height);

		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			int result = decoder.getBitmap(bitmap, -1, screenNailRect);
			if (result >= 0) {
				Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math
						.round(height * scale), true);

				// The full-size bitmap is recycled only when scaling produced a different object,
				// so the bitmap that is returned is never a recycled one.
				if (!bitmap.equals(tempBitmap)) {
					bitmap.recycle();
					bitmap = tempBitmap;
				}
			} else {
				bitmap.recycle();
				bitmap = null;
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		decoder.close();

		return bitmap;
	}

	/**
	 * Fits the image into rect. It first decodes at a power-of-two sample size no finer than
	 * needed, then scales to the exact fit.
	 */
	public static Bitmap getBitmap(Context context, String filename, RectF rect) {

		Bitmap bitmap = null;

		TiffDecodeReflection decoder = new TiffDecodeReflection(context);
		boolean bDecoderSuccess = decoder.openFile(filename);
		final int width = decoder.getWidth();
		final int height = decoder.getHeight();
		bDecoderSuccess &= (width > 0 && height > 0);

		if (!bDecoderSuccess) {
			decoder.close();
			return null;
		}

		float scale = Math.min(rect.width() / width, rect.height() / height);

		// The level comes from ceilLog2(1/scale), with a minimum of 1. For a 4000-wide image and
		// scale 0.25, ceilLog2(4) = 2, so sampleSize is 2. Any scale of 1 or more gives level 1,
		// which means sampleSize 1.
		int levelCount = Math.max(1, ceilLog2(width / (width * scale)));
		Rect screenNailRect = new Rect(0, 0, width, height);

		int sampleSize = 1 << (levelCount - 1);

		try {
			// Ceiling division keeps every source pixel covered; for example, a width of 4001 at
			// sample 2 gives 2001.
			bitmap = Bitmap.createBitmap((screenNailRect.width() + sampleSize - 1) / sampleSize, (screenNailRect
					.height() + sampleSize - 1) / sampleSize, Bitmap.Config.ARGB_8888);

			int result = decoder.getBitmap(bitmap, sampleSize, screenNailRect);
			if (result >= 0) {
				Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math
						.round(height * scale), true);

				if (!bitmap.equals(tempBitmap)) {
					bitmap.recycle();
					bitmap = tempBitmap;
				}
			} else {
				bitmap.recycle();
				bitmap = null;
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		decoder.close();

		return bitmap;
	}

	/**
	 * Same flow as the file variant, but the image is opened from the byte array through openBuf.
	 */
	public static Bitmap getBitmap(Context context, byte[] data) {
		if (context == null) {
			return null;
		}

		Bitmap bitmap = null;

		TiffDecodeReflection decoder = new TiffDecodeReflection(context);
		boolean bDecoderSuccess = decoder.openBuf(data);
		final int width = decoder.getWidth();
		final int height = decoder.getHeight();
		bDecoderSuccess &= (width > 0 && height > 0);

		if (!bDecoderSuccess) {
			decoder.close();
			return null;
		}

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		float scale = Math.min(((float) dm.widthPixels) / width, ((float) dm.heightPixels) / height);

		Rect screenNailRect = new Rect(0, 0, width, height);

		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			int result = decoder.getBitmap(bitmap, -1, screenNailRect);
			if (result >= 0) {
				Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math
						.round(height * scale), true);

				if (!bitmap.equals(tempBitmap)) {
					bitmap.recycle();
					bitmap = tempBitmap;
				}
			} else {
				bitmap.recycle();
				bitmap = null;
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		decoder.close();

		return bitmap;
	}

	/**
	 * Returns the smallest i with 2^i >= value, capped at 31. For example, 1 gives 0, 3 gives 2, 4
	 * gives 2 and 5 gives 3. Any value of 1 or less gives 0.
	 */
	public static int ceilLog2(float value) {
		int i = 0;
		for (; i < 31; i++) {
			if ((1 << i) >= value)
				break;
		}
		return i;
	}

	/**
	 * Resolves the decoder class, makes sure its native library is loaded, then opens the file. It
	 * returns true only when a nonzero handle comes back.
	 */
	public boolean openFile(String fileName) {
		final ClassLoader classLoader = mContext.getClassLoader();
		Class<?> demoClazz = null;
		try {
			demoClazz = classLoader.loadClass("com.tencent.smtt.image.tiff.TiffDecoder");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			try {
				// A second class name is tried only when the first one cannot be loaded.
				demoClazz = classLoader.loadClass("com.tencent.mtt.image.TiffDecoder");
			} catch (ClassNotFoundException e1) {
				e.printStackTrace();
			}
		}
		if (demoClazz == null) {
			return false;
		}

		// A null parameter-type array is treated by getMethod as an empty one, so the no-argument
		// method is looked up.
		Object isLoaded = invokeStatic(demoClazz, "loadLibraryIfNeed", null);
		// A null result, which means the reflective call failed, counts as the library not being
		// loaded.
		if (!(isLoaded != null ? ((Boolean) isLoaded) : false)) {
			return false;
		}

		Object mTiffPtr = invokeStatic(demoClazz, "nativeTiffOpen", (new Class[] { String.class }), fileName);

		this.mTiffPtr = (mTiffPtr != null ? ((Long) mTiffPtr) : Long.valueOf(0));
		// The class is stored even when the handle is 0, but every later query checks the handle
		// first.
		this.mTiffClass = demoClazz;

		return this.mTiffPtr != 0 ? true : false;

	}

	public boolean openBuf(byte[] tiffData) {
		final ClassLoader classLoader = mContext.getClassLoader();
		Class<?> demoClazz = null;
		try {
			demoClazz = classLoader.loadClass("com.tencent.smtt.image.tiff.TiffDecoder");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			try {
				demoClazz = classLoader.loadClass("com.tencent.mtt.image.TiffDecoder");
			} catch (ClassNotFoundException e1) {
				e.printStackTrace();
			}
		}
		if (demoClazz == null) {
			return false;
		}

		Object isLoaded = invokeStatic(demoClazz, "loadLibraryIfNeed", null);
		if (!(isLoaded != null ? ((Boolean) isLoaded) : false)) {
			return false;
		}

		Object mTiffPtr = invokeStatic(demoClazz, "nativeTiffOpenStream", (new Class[] { byte[].class }), tiffData);

		this.mTiffPtr = (mTiffPtr != null ? ((Long) mTiffPtr) : Long.valueOf(0));
		this.mTiffClass = demoClazz;

		return this.mTiffPtr != 0 ? true : false;
	}

	/**
	 * Returns 0 when nothing is open or the native call fails. Each call asks the decoder again
	 * rather than caching the value.
	 */
	public int getWidth() {
		int width = 0;
		if (mTiffPtr != 0) {
			Object mobj = invokeStatic(mTiffClass, "nativeTiffGetWidth", (new Class[] { Long.TYPE }), mTiffPtr);
			width = (mobj != null ? ((Integer) mobj) : Integer.valueOf(0));
		}
		return width;
	}

	public int getHeight() {
		int height = 0;
		if (mTiffPtr != 0) {
			Object mobj = invokeStatic(mTiffClass, "nativeTiffGetHeight", (new Class[] { Long.TYPE }), mTiffPtr);
			height = (mobj != null ? ((Integer) mobj) : Integer.valueOf(0));
		}
		return height;
	}

	public int getTileWidth() {
		int width = 0;
		if (mTiffPtr != 0) {
			Object mobj = invokeStatic(mTiffClass, "nativeTiffGetTileWidth", (new Class[] { Long.TYPE }), mTiffPtr);
			width = (mobj != null ? ((Integer) mobj) : Integer.valueOf(0));
		}
		return width;
	}

	public int getTileHeight() {
		int height = 0;
		if (mTiffPtr != 0) {

			Object mObj = invokeStatic(mTiffClass, "nativeTiffGetTileHeight", (new Class[] { Long.TYPE }), mTiffPtr);
			height = (mObj != null ? ((Integer) mObj) : Integer.valueOf(0));
		}

		return height;
	}

	/**
	 * Passes nlevel and the four edges of rect straight to the native decoder. The static helpers
	 * pass -1 for a full-size decode or a sample size. The method returns the native result, or -1
	 * when no image is open or the call fails; callers treat any negative value as failure.
	 */
	public int getBitmap(Bitmap bitmap, int nlevel, Rect rect) {
		int result = -1;
		int width = getWidth();
		int height = getHeight();

		if ((width <= 0) || (height <= 0) || (mTiffPtr == 0)) {
			return result;
		}

		Object mObj = invokeStatic(mTiffClass, "nativeTiffGetBytes", (new Class[] { Long.TYPE, Bitmap.class, int.class,
				int.class, int.class, int.class, int.class }), mTiffPtr, bitmap, nlevel, new Integer(rect.left),
				new Integer(rect.top), new Integer(rect.right), new Integer(rect.bottom));
		result = (mObj != null ? ((Integer) mObj) : Integer.valueOf(-1));
		return result;
	}

	/**
	 * Safe to call repeatedly or after a failed open; it clears all three fields.
	 */
	public void close() {
		if (mTiffPtr != 0) {
			invokeStatic(mTiffClass, "nativeTiffClose", (new Class[] { Long.TYPE }), mTiffPtr);
		}
		mTiffPtr = 0;
		mTiffClass = null;
		mContext = null;
	}

	// Calls a static method by reflection; returns null if anything fails.
	static Object invokeStatic(final Class<?> cls, final String methodName, final Class<?>[] paramClasses,
			Object... params) {
		Object object = null;

		try {
			Method localMehtod = cls.getMethod(methodName, paramClasses);
			localMehtod.setAccessible(true);

			// The receiver is null because the target is static. An exception thrown by the method
			// itself is also caught below and turned into a null result.
			object = localMehtod.invoke(null, params);
		} catch (Throwable localThrowable1) {
			localThrowable1.printStackTrace();
		}
		return object;
	}

}
