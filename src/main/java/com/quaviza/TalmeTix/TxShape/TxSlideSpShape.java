/*
 * Draws one slide shape and its text body, and passes text editing, selection and cursor queries
 * on to that body. Points given in slide coordinates are made local by subtracting xfm.x and
 * xfm.y, and paths or points the body returns are shifted back, with paths also rotated by
 * xfm.rotate. draw paints the geometry and outline under the shape transform, then the text under
 * the text transform, the body rotation and an optional horizontal mirror. mRefreshStatus decides
 * whether draw paints the text, while drawTextBox paints only the text and ignores it.
 */
package com.quaviza.TalmeTix.TxShape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TalmeTix.TxText.TxTextBody;
import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxPage;
import com.quaviza.TxShape.TxSpShape;
import com.quaviza.common.ContextWrapper;
import com.quaviza.drawinghelper.TxCanvas;

public class TxSlideSpShape extends TxSpShape
{
	private TxTextBody txBody = null;
	/**
	 * When true, getFill returns the page's background fill, or null when no page is given,
	 * instead of the inherited fill.
	 */
	private boolean 	 useBgFill = false;
	/**
	 * Passed to txBody.layout on every draw.
	 */
	public int 				 mIdx = -1;
	/**
	 * Holds one of the three STATE_ constants below; isRefreshing is true for any value other than
	 * STATE_NONE_REFRESH.
	 */
	int mRefreshStatus=STATE_NONE_REFRESH;
	public static final int STATE_REFRESHING=0;
	public static final int STATE_EXITTING_REFRESH=1;
	public static final int STATE_NONE_REFRESH=-1;
	private ContextWrapper mContext;

	public TxSlideSpShape( boolean isBgShape,ContextWrapper context )
	{
		useBgFill = isBgShape;
		mContext=context;
	}

	@Override
	public void setPageID(int id)
	{
		// Keeps the body's page id in step with the shape's, whichever of the two setters runs
		// first.
		mPageID = id;
		if( txBody != null )
			txBody.setPageID( mPageID );
	}

  public void setTextBody(TxTextBody tb)
  {
		txBody = tb;
		// tb must not be null; it takes the shape's current page id here, and setPageID keeps it
		// updated afterwards.
		txBody.setPageID( getPageID() );
  }

  @Override
	public TxFill getFill(TxPage slide)
	{
	  if( useBgFill )
		{
			if( slide != null )
				return slide.getBgFill();
  		return null;
		}

		return super.getFill( slide );
	}

	public void draw(TxCanvas canvas)
	{
		if( isHidden )
			return;
		
		// The one restore at the end undoes every transform applied below (xfm, textXfm, body
		// rotation, mirror), and it still runs when either try block catches an exception.
		canvas.save();
			
		try
		{
			xfm.draw( canvas );
			
			// Shape-local rectangle, because xfm.draw has already moved the canvas onto the shape.
			RectF rect = new RectF(0, 0, xfm.width, xfm.height);
	
			// Without geometry only the outline is drawn around the rectangle, and nothing is
			// filled.
			if( geom == null )
			{
				if( ln != null)
				ln.draw(canvas, rect);
			}
			else
			{
				// The canvas page supplies the fill when this is a background shape.
				TxFill tmp = getFill( canvas.mPage );
				geom.draw( canvas, tmp, ln, rect );
			}
		}
		catch( Exception e )
		{
			Log.d("pptx2Html","TxSpShape draw exception:"+e.toString());
		}

		// A second try block, so a failure while drawing geometry does not stop the text from
		// being drawn.
		try
		{
			if(txBody != null)
			{
				// The body is laid out again on every draw, before any text transform is applied.
				txBody.layout( txRect, mIdx );

				// text matrix
				if(textXfm != null)
					textXfm.draw(canvas);
	
				if(txBody.bodyPr.rot != 0){
					canvas.rotate(txBody.bodyPr.rot, xfm.width / 2f, xfm.height / 2f);
				}
				
				{
					boolean isFlippedX = xfm.flipH;
					boolean isFlippedY = xfm.flipV;
					// Inside a group, the combined flips from getFinalFlip replace the shape's own
					// flags: flips[0] is horizontal and flips[1] is vertical.
					if( fatherShape != null )
					{
						boolean[] flips=new boolean[2];
						getFinalFlip( flips );
						isFlippedX=flips[0];
						isFlippedY=flips[1];
					}
					if(textXfm != null) 
					{
						// The text transform's flips toggle the result, so a shape with flipH and
						// a textXfm with flipH give no horizontal flip.
						isFlippedX = isFlippedX ^ textXfm.flipH;
						isFlippedY = isFlippedY ^ textXfm.flipV;
					}	
					
					// mirror horizontally when exactly one axis is flipped
					if (isFlippedX ^ isFlippedY) {
						// Translating by the width before scaling by -1 keeps the mirrored text
						// inside 0..width; when both axes are flipped the text is not mirrored.
						canvas.translate(xfm.width, 0);
						canvas.scale(-1, 1);
					}
				}
			Log.d("pptx2Html","draw:mRefreshStatus="+mRefreshStatus);
				// While STATE_REFRESHING the body is laid out and transformed but not painted.
				if(mRefreshStatus==STATE_NONE_REFRESH||mRefreshStatus==STATE_EXITTING_REFRESH)
				{
					txBody.draw( canvas, txRect );
				}
			Log.d("pptx2Html","draw1:mRefreshStatus="+mRefreshStatus);
			Log.d("pptx2Html","draw2:mRefreshStatus="+mRefreshStatus);
			}
		}
		catch( Exception e )
		{
			Log.d("pptx2Html","TxSpShape draw exception:"+e.toString());
		}

		canvas.restore();
	}


	public String getSelectContent()
	{
		if( txBody != null )
			return txBody.getSelectContent();

		// An empty string rather than null when there is no text body.
		return "";
	}

	public void getSelectStart(PointF p)
	{
		// Adds the shape offset only when the body reports a start point; otherwise this method
		// adds nothing to p.
		if( txBody != null && txBody.getSelectStart(p) )
			p.offset(xfm.x, xfm.y);
	}

	public void getSelectEnd(PointF p)
	{
		if( txBody != null && txBody.getSelectEnd(p) )
			p.offset(xfm.x, xfm.y);
	}

	public float getStartBottom()
	{
		// For example, a body bottom of 20 on a shape at y 100 gives 120; -1 means there is no
		// text body.
		if( txBody != null )
			return txBody.getStartBottom() + xfm.y;
		return -1.0f;
	}

	public float getEndBottom()
	{
		if( txBody != null )
			return txBody.getEndBottom() + xfm.y;

		return -1.0f;
	}


	public float getTextHeight()
	{
		if ( txBody!=null ) 
		{
			return txBody.getTextHeight()+xfm.y;
		}
		return -1.0f;
	}


    public float getCursorHeight()
    {
    	// Unlike the getters above, this returns 0 rather than -1 when there is no text body.
    	if( txBody != null )
    		return txBody.getCursorHeight()+ xfm.y;
    	return 0;
    }

	public void getTextPath(Path path, float x1, float y1, float x2, float y2)
	{
		if( txBody != null )
		{
			Log.d("","selectpoint:xfm.x="+xfm.x+",xfm.y="+xfm.y);
			// Slide endpoints are shifted into body-local space before the body builds the path.
			txBody.getTextPath(path, x1 - xfm.x, y1 - xfm.y, x2 - xfm.x, y2 - xfm.y);

			if( !path.isEmpty() )
			{
				Matrix matrix = new Matrix();
				// The path is moved by the shape offset, then rotated by xfm.rotate about
				// (xfm.width / 2, xfm.height / 2).
				matrix.postTranslate(xfm.x, xfm.y);
				if( xfm.rotate != 0.0f )
					matrix.postRotate(xfm.rotate, xfm.width / 2, xfm.height / 2);
				path.transform(matrix);
			}
		}
	}

    public void setTextInputPoint(float x, float y)
    {
		if( txBody != null )
		{
			// For example, a tap at (150, 80) on a shape at (100, 50) reaches the body as (50,
			// 30).
			x = x - xfm.x;
			y = y - xfm.y;
			txBody.setTextInputPoint(x, y);
		}
    }

	public void getCursorPath(Path path)
	{
		if( txBody != null )
		{
			// The cursor path comes back in body-local coordinates and gets the same transform as
			// in getTextPath.
			txBody.getCursorPath(path);
	
			if( !path.isEmpty() )
			{
				Matrix matrix = new Matrix();
				matrix.postTranslate(xfm.x, xfm.y);
				if( xfm.rotate != 0.0f )
					matrix.postRotate(xfm.rotate, xfm.width / 2, xfm.height / 2);
				path.transform(matrix);
			}
		}
	}

    public void setText(String text, boolean ime)
    {
		if( txBody != null )
			txBody.setText(text, ime);
    }

    public void clearInputOffset()
    {
		if( txBody != null )
      txBody.clearInputOffset();
    }

    public void clearSelected()
    {
    	// Clears only the shape's flag and does not touch the body's own selection.
    	mIsSelected = false;
    }

	public boolean isDeled()
	{
		boolean ret = false;

		if( txBody != null )
			ret = txBody.isAllDeled();

		return ret;
	}

	public boolean isChanged()
	{
		boolean ret = false;
		
		if( txBody != null )
			ret = txBody.isChanged();
			
		return ret;
	}

	public void clearChanged()
	{
		if( txBody != null )
			txBody.clearChanged();
	}

	public void getXml(Object objWriter)
	{
		if( txBody != null )
		{
			// objWriter must be an XmlWriter or the cast throws; nothing is written when there is
			// no text body.
			XmlWriter writer = (XmlWriter)objWriter;
			txBody.getPXml(writer);
		}
	}

	public void updateSelectPath(Path path)
	{
    	boolean ret = false;

        // If the bounds of the incoming path contain the whole shape rectangle, the path is
        // cleared; otherwise the shape outline is added to what it already holds.
        if( !path.isEmpty() )
        {
            RectF mRectF = new RectF();
            path.computeBounds(mRectF, true);
            ret = mRectF.contains(xfm.x, xfm.y, xfm.x + xfm.width, xfm.y + xfm.height);
        }

        if( ret == false )
        {
            mIsSelected = false;
        }
        else
            path.reset();
        
        Path shapePath = new Path();
        // The shape rectangle, rotated about (width / 2, height / 2) when xfm.rotate is non-zero.
        shapePath.addRect(xfm.x, xfm.y, xfm.x + xfm.width, xfm.y + xfm.height,Path.Direction.CW);
        shapePath.close();
        if( xfm.rotate != 0.0f )
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(xfm.rotate, xfm.width / 2, xfm.height / 2);
            shapePath.transform(matrix);
        }
        path.addPath(shapePath);
    	
    	// The shape ends up selected in both branches above.
    	mIsSelected = true;
	}

    public boolean getPagePath(Path path, float x, float y)
    {
    	boolean ret = false;
    	
		if( txBody != null )
		{
			x = x - xfm.x;
			y = y - xfm.y;
		
			// The hit test runs against txRect in local coordinates; without a text body the
			// method returns false and leaves mIsSelected unchanged.
			if( txRect.contains(x, y) )
			{
		        if( !path.isEmpty() )
		        {
		            RectF mRectF = new RectF();
		            path.computeBounds(mRectF, true);
		            ret = mRectF.contains(xfm.x, xfm.y, xfm.x + xfm.width, xfm.y + xfm.height);

		            // An existing selection path whose bounds do not cover this shape deselects
		            // the shape and keeps the path.
		            if( ret == false )
		            {
		                mIsSelected = false;
		                return false;
		            }
		            path.reset();
		        }
		        
		        path.addRect(xfm.x, xfm.y, xfm.x + xfm.width, xfm.y + xfm.height,Path.Direction.CW);
		        path.close();
		        if( xfm.rotate != 0.0f )
		        {
		            Matrix matrix = new Matrix();
		            matrix.postRotate(xfm.rotate, xfm.width / 2, xfm.height / 2);
		            path.transform(matrix);
		        }
		    	
		    	mIsSelected = true;
		    	ret=true;
			}
			else
				mIsSelected = false;
		}
    	return ret;
    }

    public boolean canEdit()
    {
    	if( txBody != null )
    		return txBody.canEdit();
    	
    	return false;
    }
    
    @Override
    public boolean isSp()
    {
    		return true;
    }
    /**
     * Any value other than STATE_NONE_REFRESH makes isRefreshing return true.
     */
    @Override
    public void setRefreshStatus(int Status)
    {

    	mRefreshStatus=Status;
    }
    @Override
    public boolean isRefreshing()
    {
    	return mRefreshStatus!=STATE_NONE_REFRESH;
    }
    
    public boolean isExittingRefresh()
    {
    	return mRefreshStatus==STATE_EXITTING_REFRESH;
    
    }

	/**
	 * Paints only the text, on a plain Canvas, with no geometry, no outline and no refresh-status
	 * check.
	 */
	public void drawTextBox(Canvas canvas) {
		Log.d("pptx2Html","drawTextBox:mRefreshStatus="+mRefreshStatus);
		
		if( isHidden )
			return;
		
		canvas.save();

		try
		{
			if ( txBody!=null ) {
				// text box matrix
				xfm.draw(canvas);
				
				if( textXfm != null )
					textXfm.draw(canvas);

				if(txBody.bodyPr.rot != 0){
					canvas.rotate(txBody.bodyPr.rot, xfm.width / 2f, xfm.height / 2f);
				}
				
				// Mirrors when flipH is set alone and textXfm is absent or not flipped
				// horizontally, or when flipV is set alone; getFinalFlip and textXfm.flipV are not
				// checked here.
				if ((xfm!=null) && ((!xfm.flipV && xfm.flipH && ((textXfm == null) || (textXfm!=null&&!textXfm.flipH)) ) || (!xfm.flipH && xfm.flipV) )) {
					canvas.translate(xfm.width, 0);
					canvas.scale(-1, 1);
				}
				
				// text box
				txBody.draw( canvas,txRect );
			}
		}
		catch( Exception e )
		{
			Log.d("pptx2Html","TxSpShape draw exception:"+e.toString());
		}

		canvas.restore();

		Log.d("pptx2Html","drawTextBox end:mRefreshStatus="+mRefreshStatus);
	}
}
