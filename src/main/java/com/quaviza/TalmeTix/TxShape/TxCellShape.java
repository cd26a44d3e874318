/*
 * Lays out and paints one table cell. setXfm stores the cell's page rectangle in xfm and rebuilds
 * two rectangles relative to its origin: cellRect for the whole cell and txRect, inset by the
 * margins, for the text. draw calls xfm.draw and then paints in those local coordinates: fill
 * first, then four edges and two diagonals, then the text body, taking each property from tcPr and
 * falling back to tcStyle only where tcPr leaves it null. layout and getMinHeight pass a width or
 * rectangle to the text body, and getPagePath hit-tests a point and records the selection state
 * that isSelected and getSelectContent read back.
 */
package com.quaviza.TalmeTix.TxShape;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TalmeTix.TxText.TxTextBody;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxTcTxStyle;
import com.quaviza.TxShape.TxXfm;
import com.quaviza.drawinghelper.TxCanvas;

public class TxCellShape
{
	/**
	 * Position and size on the page; cellRect and txRect are measured from its origin, not from
	 * the page.
	 */
	public TxXfm xfm = new TxXfm();
	/**
	 * Null means a cell without text; draw, layout, getMinHeight and getPagePath then skip all
	 * text work.
	 */
	private TxTextBody txBody = null;
	public RectF txRect = new RectF();
	public RectF cellRect = new RectF();
	
	/**
	 * Direct cell properties; in draw each non-null value wins over the matching tcStyle value.
	 */
	public TxTcPr tcPr = null;
	public TxTcStyle tcStyle = null;
	public TxTcTxStyle tcTxStyle = null;
	
	public int rowSpan = 1;
	public int colSpan = 1;
	public boolean hMerge = false;
	public boolean vMerge = false;

	/**
	 * Written only by getPagePath, and only when a text body exists.
	 */
	boolean mIsSelected = false;
	String mSelectContent = "";
	public void setTextBody(TxTextBody txBody)
	{
		this.txBody = txBody;
	}
	
	/**
	 * With no tcPr the margins default to 9.6 left/right and 4.8 top/bottom; a 100 x 40 cell then
	 * gets txRect 9.6..90.4 by 4.8..35.2.
	 */
	private void initRect()
	{
		float left = 9.600f;
		float right = 9.600f;
		float top = 4.800f;
		float bottom = 4.800f;
		// When tcPr exists, all four margins come from it.
		if (tcPr != null)
		{
			left = tcPr.marL;
			right = tcPr.marR;
			top = tcPr.marT;
			bottom = tcPr.marB;
		}
		
		cellRect.left = 0;
		cellRect.right = xfm.width;
		cellRect.bottom = xfm.height;
		cellRect.top = 0;
		
		txRect.left = cellRect.left + left;
		txRect.right = cellRect.right - right;
		txRect.top = cellRect.top + top;
		txRect.bottom = cellRect.bottom - bottom;
	}
	
	public void setXfm(RectF rect)
	{
		 // Setting finalX/finalY with x/y keeps both positions equal after a reposition.
		 xfm.x = xfm.finalX = rect.left;
		 xfm.y = xfm.finalY = rect.top;
		 xfm.width = rect.width();
		 xfm.height = rect.height();
		 
		 // Must run after width and height are set, since both rectangles derive from them.
		 initRect();
	}

	/**
	 * Returns the text body's height for the width minus the side margins, e.g. 100 becomes 80.8
	 * with the defaults; with no body it returns just top + bottom (9.6 by default).
	 */
	public float getMinHeight(float width)
	{
		float left = 9.600f;
		float right = 9.600f;
		float top = 4.800f;
		float bottom = 4.800f;
		if (tcPr != null)
		{
			left = tcPr.marL;
			right = tcPr.marR;
			top = tcPr.marT;
			bottom = tcPr.marB;
		}
		
		if (txBody != null)
		{
			return txBody.getMinHeight(width - left - right);
		}
		
		return top + bottom;
	}
	
	public void draw(TxCanvas canvas)
	{
		// The catch below swallows exceptions, so the restore after it always runs and the clip
		// and transform never leak to later cells.
		canvas.save();
		try
		{
			xfm.draw(canvas);
			
			TxFill fill = null;
			TxLn leftLn = null;
			TxLn rightLn = null;
			TxLn topLn = null;
			TxLn bottomLn = null;
			TxLn tl2brLn = null;
			TxLn bl2trLn = null;
			
			boolean clip = false;
			if (tcPr != null)
			{
	    		fill = tcPr.fill;
	    		leftLn = tcPr.leftLn;
	    		rightLn = tcPr.rightLn;
	    		topLn = tcPr.topLn;
	    		bottomLn = tcPr.bottomLn;
	    		tl2brLn = tcPr.tlToBrLn;
	    		bl2trLn = tcPr.blToTrLn;
	    		clip = tcPr.bClip;
			}
			
			// The tl-to-br diagonal falls back to tlToBrLn, while the other diagonal falls back to
			// trToBlLn.
			if (tcStyle != null)
			{
				if (fill == null)
					fill = tcStyle.fill;
				if (leftLn == null)
					leftLn = tcStyle.leftLn;
				if (rightLn == null)
					rightLn = tcStyle.rightLn;
				if (topLn == null)
					topLn = tcStyle.topLn;
				if (bottomLn == null)
					bottomLn = tcStyle.bottomLn;
				if (tl2brLn == null)
					tl2brLn = tcStyle.tlToBrLn;
				if (bl2trLn == null)
					bl2trLn = tcStyle.trToBlLn;
			}

			// Filling before stroking keeps the borders visible on top of the fill.
			if (fill != null)
				fill.draw(canvas, cellRect);
			
			if (leftLn != null)
			{
				// Each edge gets its own path so each can be drawn with its own line style.
				Path path = new Path();
	    		path.moveTo(cellRect.left, cellRect.bottom);
	    		path.lineTo(cellRect.left, cellRect.top);
	    		leftLn.draw(canvas, path);
			}

			if (topLn != null)
			{
				Path path = new Path();
	    		path.moveTo(cellRect.left, cellRect.top);
	    		path.lineTo(cellRect.right, cellRect.top);
	    		topLn.draw(canvas, path);
			}

			if (rightLn != null)
			{
				Path path = new Path();
	    		path.moveTo(cellRect.right, cellRect.top);
	    		path.lineTo(cellRect.right, cellRect.bottom);
	    		rightLn.draw(canvas, path);
			}

			if (bottomLn != null)
			{
				Path path = new Path();
	    		path.moveTo(cellRect.left, cellRect.bottom);
	    		path.lineTo(cellRect.right, cellRect.bottom);
	    		bottomLn.draw(canvas, path);
			}

			if (tl2brLn != null)
			{
				Path path = new Path();
	    		path.moveTo(cellRect.left, cellRect.top);
	    		path.lineTo(cellRect.right, cellRect.bottom);
	    		tl2brLn.draw(canvas, path);
			}

			if (bl2trLn != null)
			{
				Path path = new Path();
	    		path.moveTo(cellRect.left, cellRect.bottom);
	    		path.lineTo(cellRect.right, cellRect.top);
	    		bl2trLn.draw(canvas, path);
			}

			if (txBody != null)
			{
				// The clip covers the whole cell, not txRect, so text may still spill into the
				// margins.
				if (clip)
					canvas.clipRect(cellRect);
				txBody.draw(canvas, txRect, tcTxStyle);
			}
		}
		catch (Exception e)
		{
			Log.d("pptx2Html", "TxCellShape draw exception" + e.toString());
		}
		canvas.restore();
	}
	
	/**
	 * Uses txRect, so setXfm must have run first or the rectangle is empty.
	 */
	public void layout()
	{
		try
		{
			if (txBody != null)
					txBody.layout(txRect, tcTxStyle);
		}
		catch (Exception e)
		{
			Log.d("pptx2Html", "TxCellShape layout exception" + e.toString());
		}
	}
	
	public void layout(float width)
	{
		try
		{
			if (txBody != null)
					txBody.layout(width, tcTxStyle);
		}
		catch (Exception e)
		{
			Log.d("pptx2Html", "TxCellShape layout exception" + e.toString());
		}
	}
	
	public void clearLayout()
	{
		if (txBody != null)
			txBody.clearLayout();
	}

	/**
	 * x and y arrive in page coordinates and are shifted into cell-local space to test against
	 * txRect; e.g. with xfm.x = 50, page x 60 becomes 10, just inside the default left inset of
	 * 9.6. A hit in the margin band counts as a miss and clears selection.
	 */
	public void getPagePath(Path path, float x, float y)
	{
		if (txBody != null)
		{
			x= x - xfm.x;
			y = y- xfm.y;
			if (txRect.contains(x, y))
			{
				
				// The added rectangle covers the whole cell in page coordinates, not just the text
				// area.
				path.addRect(xfm.x, xfm.y, xfm.x + xfm.width, xfm.y + xfm.height,
						Path.Direction.CW);
				path.close();
				
				mIsSelected  =true;
				mSelectContent = txBody.getSelectAll();
			}
			else
				mIsSelected = false;
		}
	}

	public boolean isSelected()
	{
		return mIsSelected;
	}

	/**
	 * Holds the text captured at the last hit; a later miss does not clear it.
	 */
	public String getSelectContent()
	{
		return mSelectContent;
	}
}
