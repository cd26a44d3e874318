/*
 * Represents one slide. It holds an ordered shape list, a background fill, and a page index that
 * it stamps onto each added shape. Drawing walks the list first to last, so later shapes paint on
 * top, and hit-testing walks it last to first. Screen points become slide points by dividing by
 * screen size over slide size. Most editing queries forward to shapes that report isSelected, and
 * when several do, the last one in the list sets the result. The page-interface overrides near the
 * end return fixed defaults.
 */
package com.quaviza.TalmeTix.TxShape;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxPage;
import com.quaviza.TxShape.TxShape;
import com.quaviza.TxTextLayout.TxBaseLineRange;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.List;

public class TxSlide extends TxPage
{
	/**
	 * List order is paint order; index size-1 is topmost.
	 */
	private List<TxShape> shapes = new ArrayList<TxShape>();
	public TxFill bgFill = null;
	private int mPageIndex = 0;
	public String name = "";

	public TxSlide(int pageId)
	{
		mPageIndex = pageId;
	}

	/**
	 * Clears selection on every shape, then hit-tests from the top and stops at the first shape
	 * that returns true. E.g. a 1080-pixel screen over a 960-unit slide gives a scale of 1.125, so
	 * a tap at x 540 is tested at 480.
	 */
	public void getTextBoxPath(Path path, int screenWidth, int screenHeight, float x,
			float y)
	{
		float scaleX = screenWidth / xfm.width;
		float scaleY = screenHeight / xfm.height;

		for (TxShape ts : shapes)
			ts.clearSelected();
		// 按z-order从高到低找，找到第一个就退出
		for (int index = shapes.size() - 1; index >= 0; index--)
		{
			TxShape shape = shapes.get(index);
			if (shape.getPagePath(path, x / scaleX, y / scaleY))
				break;
		}
	}

	public float getScaleX(int screenWidth)
	{
		float scaleX = screenWidth / xfm.width;

		return scaleX;
	}

	public float getScaleY(int screenHeight)
	{
		float scaleY = screenHeight / xfm.height;

		return scaleY;
	}

	/**
	 * Picks the editable shape whose scaled span overlaps the visible band and whose top is
	 * smallest. E.g. scaleRatio 2, pageTop 100, y 50, height 30 gives 200..260, visible when
	 * screenTop < 260 and screenBottom > 200. Because the comparison is strict, ties keep the
	 * earlier shape.
	 */
	public TxShape getCanEditShape(int screenTop, int screenBottom,
			float scaleRatio, float pageTop)
	{
		TxShape ret = null;
		float top = 0;
		for (int index = 0; index < shapes.size(); index++)
		{
			TxShape shape = shapes.get(index);
			if (!shape.canEdit())
				continue;

			float sTop = shape.xfm.y * scaleRatio + pageTop;
			float bottom = (shape.xfm.y + shape.xfm.height) * scaleRatio
					+ pageTop;
			if (bottom > screenTop && sTop < screenBottom)
			{
				if (ret == null)
				{
					ret = shape;
					top = sTop;
				} else if (sTop < top)
				{
					ret = shape;
					top = sTop;
				}
			}
		}
		return ret;
	}

	/**
	 * Both drag points are converted to slide coordinates before being forwarded.
	 */
	public void getTextPath(Path path, int screenWidth, int screenHeight,
			float x1, float y1, float x2, float y2)
	{
		float scaleX = screenWidth / xfm.width;
		float scaleY = screenHeight / xfm.height;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.getTextPath(path, x1 / scaleX, y1 / scaleY, x2 / scaleX, y2 / scaleY);
		}
	}

	/**
	 * Returns 0 when no shape is selected.
	 */
	public float getTextHeight()
	{
		float ret = 0;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				ret = shape.getTextHeight();
		}
		return ret;
	}

	public float getCursorHeight()
	{
		float ret = 0;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				ret = shape.getCursorHeight();
		}
		return ret;
	}

	public void setTextInputPoint(float x, float y, int screenWidth,
			int screenHeight)
	{
		float scaleX = screenWidth / xfm.width;
		float scaleY = screenHeight / xfm.height;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.setTextInputPoint(x / scaleX, y / scaleY);
		}
	}

	public void getCursorPath(Path path, int screenWidth, int screenHeight)
	{
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.getCursorPath(path);
		}
	}

	public String getSelectContent()
	{
		int size = shapes.size();
		String ret = "";
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				ret = shape.getSelectContent();
		}
		return ret;
	}

	/**
	 * Scaling back to screen coordinates happens even when no shape is selected, so pt must
	 * already hold slide coordinates.
	 */
	public void getSelectStart(PointF pt, int screenWidth, int screenHeight)
	{
		float scaleX = screenWidth / xfm.width;
		float scaleY = screenHeight / xfm.height;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.getSelectStart(pt);
		}
		pt.set(pt.x * scaleX, pt.y * scaleY);
	}

	public void getSelectEnd(PointF pt, int screenWidth, int screenHeight)
	{
		float scaleX = screenWidth / xfm.width;
		float scaleY = screenHeight / xfm.height;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.getSelectEnd(pt);
		}
		pt.set(pt.x * scaleX, pt.y * scaleY);
	}

	/**
	 * -1 signals that no shape is selected.
	 */
	public float getStartBottom()
	{
		float ret = -1;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				ret = shape.getStartBottom();
		}
		return ret;
	}

	public float getEndBottom()
	{
		float ret = -1;
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				ret = shape.getEndBottom();
		}
		return ret;
	}

	public void setText(String inputText, boolean after)
	{
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.setText(inputText, after);
		}
	}

	/**
	 * Applies to every shape, not only selected ones.
	 */
	public void clearInputOffset()
	{
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			shape.clearInputOffset();
		}
	}

	public void setRefreshStatus(int status)
	{
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isSelected())
				shape.setRefreshStatus(status);
		}
	}

	/**
	 * Shapes that report an ending refresh are reset to status -1.
	 */
	public void clearRefreshStatus()
	{
		int size = shapes.size();
		for (int index = 0; index < size; index++)
		{
			TxShape shape = shapes.get(index);
			if (shape.isExittingRefresh())
				shape.setRefreshStatus(-1);
		}
	}

	/**
	 * Draws only shapes in refresh mode, straight onto a plain Canvas with no slide scaling
	 * applied here.
	 */
	public void drawTextBox(Canvas canvas)
	{
		try
		{
			int size = shapes.size();
			for (int index = 0; index < size; index++)
			{
				TxShape shape = shapes.get(index);
				if (shape.isRefreshing())
					shape.drawTextBox(canvas);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			System.gc();
		}
	}

	/**
	 * The ARGB_8888 bitmap needs 4 bytes per pixel (about 8.3 MB at 1920 x 1080). The method
	 * returns null if creation or drawing throws, including on out-of-memory.
	 */
	public Bitmap draw(int width, int height)
	{
		try
		{
			Bitmap MyBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			TxCanvas canvas = new TxCanvas(this);
			canvas.setBitmap(MyBitmap);
	
			float scaleX = width / xfm.width;
			float scaleY = height / xfm.height;
			// The scale is stored on the canvas as well as applied, so drawing code can read it
			// back.
			canvas.scaleX = scaleX;
			canvas.scaleY = scaleY;
			canvas.scale(scaleX, scaleY);
	
			draw(canvas);
	
			return MyBitmap;
		}catch (Exception ex)
		{
			ex.printStackTrace();
		} 
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			System.gc();
		}
		return null;
	}

	public void draw(TxCanvas canvas)
	{
		canvas.save();
		try
		{
			// White is painted first so a missing or partly transparent background still shows
			// white.
			RectF bound = new RectF(0, 0, xfm.width, xfm.height);
			Paint paint2 = new Paint();
			paint2.setColor(Color.WHITE);
			paint2.setStyle(Paint.Style.FILL);
			paint2.setAntiAlias(true);
			paint2.setFilterBitmap(true);
			canvas.drawRect(bound, paint2);
			Log.d("pptx2Html", "TxSlide bgFill draw before");
			if (bgFill != null)
			{
				bgFill.draw(canvas, bound);
			}
			Log.d("pptx2Html", "TxSlide bgFill draw end");
			int size = shapes.size();
			for (int i = 0; i < size; i++)
			{
				TxShape shape = shapes.get(i);
				shape.draw(canvas);
				Log.d("pptx2Html", "TxSlide shapes draw end:"+i);
			}
			Log.d("pptx2Html", "TxSlide shapes draw end");
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.d("pptx2Html", "TxSlide draw exception:" + e.toString());
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		
		canvas.restore();
	}

	/**
	 * Null shapes are ignored; each added shape learns this slide's page index.
	 */
	public void addShape(TxShape shape)
	{
		if (shape != null)
		{
			shapes.add(shape);
			shape.setPageID(mPageIndex);
		}
	}

	public boolean isChanged()
	{
		boolean ret = false;

		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			if (shape == null)
				continue;

			// The OR is non-short-circuit, so every shape is queried.
			ret |= shape.isChanged();
		}

		return ret;
	}

	public void clearChanged()
	{
		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			if (shape == null)
				continue;

			shape.clearChanged();
		}
	}

	/**
	 * Reports the last selected shape's answer, or false when none is selected.
	 */
	public boolean isDeled()
	{
		boolean ret = false;

		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			if (shape == null)
				continue;

			if (shape.isSelected())
				ret = shape.isDeled();
		}

		return ret;
	}

	// 获取当前文档状态对应的xml代码
	public void getXml(XmlWriter writer)
	{
		// Shapes are written in list order, i.e. back to front.
		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			shape.getXml(writer);
		}

	}

	public boolean canEdit()
	{
		boolean ret = false;
		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			if (shape == null)
				continue;

			if (shape.isSelected())
				ret = shape.canEdit();
		}

		return ret;
	}

	public boolean isSp()
	{
		boolean ret = false;
		int size = shapes.size();
		for (int i = 0; i < size; i++)
		{
			TxShape shape = shapes.get(i);
			if (shape == null)
				continue;

			if (shape.isSelected())
				ret = shape.isSp();
		}

		return ret;
	}

	@Override
	public int getPageId()
	{
		return mPageIndex;
	}

	@Override
	public TxFill getBgFill()
	{
		return bgFill;
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public float getPageMarginRight()
	{
		return 0;
	}

	@Override
	public float getPageMaxWidth()
	{
		return 0;
	}

	@Override
	public boolean needRelayout()
	{
		return false;
	}

	/**
	 * No baseline ranges are offered; the result is always an empty array.
	 */
	@Override
	public TxBaseLineRange[] getRanges(float x1, float x2, float y1, float y2,
			float step, Object unit)
	{
		return new TxBaseLineRange[0];
	}

	@Override
	public Activity getActivity()
	{
		return null;
	}

	@Override
	public void fitScreen(TxShape shape, int offset)
	{

	}

	@Override
	public Object getParentCanvas()
	{
		return null;
	}

	@Override
	public void drawFitScreen(TxCanvas canvas, TxShape shape)
	{

	}

	@Override
	public boolean isDoNotExpandShiftReturn()
	{
		return false;
	}

	@Override
	public void notEmpty()
	{

	}

	@Override
	public boolean isFitScreenMode()
	{
		return false;
	}

	@Override
	public boolean updatePosition(TxShape shape, int offset)
	{
		return false;
	}

	/**
	 * Marks the background fill closed; the slide itself keeps the reference.
	 */
	public void toFinish()
	{
		if (bgFill != null)
		{
			bgFill.closed = true;
		}
	}

}
