/*
 * Fills a shape's area with the slide background, clipped to the shape's rectangle or path. The
 * constructor picks the slide: the sheet itself if it is a Slide, otherwise the first slide of its
 * slideshow. With no slides, mSlide stays null and every draw does nothing.
 */
package org.apache.poi.hslf.model;

import android.graphics.Path;
import android.graphics.RectF;

import com.quaviza.TxShape.TxFill;
import com.quaviza.drawinghelper.TxCanvas;

public class TxBgFill extends TxFill {
	private Slide mSlide = null;
	public TxBgFill(Sheet sheet) {
		if (sheet instanceof Slide) {
			mSlide = (Slide)sheet;
		}else {
			Slide slides[] = sheet.getSlideShow().getSlides();
			if (slides.length >0)
				mSlide = slides[0];
		}

	}

	@Override
	public void draw(TxCanvas canvas, RectF bounds) {
		if (mSlide == null)
			return;
		canvas.save();
		canvas.clipRect(bounds);
		canvas.save();
		if (mSlide.getBackground() != null)
			mSlide.getBackground().draw(canvas);
		canvas.restore();
		canvas.restore();
	}

	@Override
	public void draw(TxCanvas canvas, RectF bounds, Path path) {
		if (mSlide == null)
			return;
		canvas.save();
		canvas.clipPath(path);
		canvas.save();
		if (mSlide.getBackground() != null) {
			// Swaps in the slide's matrix so the background is drawn in slide coordinates rather
			// than shape coordinates; the restore below undoes it.
			canvas.setMatrix(mSlide.getMatix());		
			mSlide.getBackground().draw(canvas);
		}
		canvas.restore();
		canvas.restore();
	}

	@Override
	public void draw(TxCanvas canvas, RectF bounds, Path path, int pathSave) {
		draw(canvas, bounds, path);
	}

}
