package com.quaviza.tiffDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TiffDecodeReflectionTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void tiffIsDecodedThroughTheHostsDecoderAndFitsTheScreen() throws Exception {
		// Left half red, right half blue, so a pixel's colour shows which half of the picture it
		// came from.
		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 20; y++)
			for (int x = 0; x < 40; x++)
				img.setRGB(x, y, x < 20 ? 0xFF0000 : 0x0000FF);
		File tif = tmp.newFile("picture.tif");
		ImageIO.write(img, "tiff", tif);
		Context context = RuntimeEnvironment.getApplication();

		Bitmap bmp = TiffDecodeReflection.getBitmap(context, tif.getPath());
		int screen = context.getResources().getDisplayMetrics().widthPixels;
		assertEquals(screen, bmp.getWidth()); // 40 x 20 scaled to the screen's width
		assertEquals(screen / 2, bmp.getHeight());
		// The bitmap is screen by screen/2, so y = screen/4 is its middle row; on a 480-pixel
		// screen (120, 120) is red and (360, 120) blue.
		assertEquals(0xFFFF0000, bmp.getPixel(screen / 4, screen / 4));
		assertEquals(0xFF0000FF, bmp.getPixel(screen * 3 / 4, screen / 4));

		File notTiff = tmp.newFile("broken.tif");
		try (FileOutputStream out = new FileOutputStream(notTiff)) {
			// These bytes start like a TIFF header but hold no image, so getBitmap must give null
			// rather than throw.
			out.write("II*\0 not really".getBytes("US-ASCII"));
		}
		assertNull(TiffDecodeReflection.getBitmap(context, notTiff.getPath()));
	}
}
