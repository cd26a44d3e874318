/*
 * Lays out and draws a table of cell shapes. Every draw calls layout, which first works out final
 * row heights from the given heights and each cell's content, then gives each anchor cell its
 * rectangle; after drawing, the cell layouts are cleared. Cells marked vMerge or hMerge are
 * covered by a spanning cell and are skipped when sizing, drawing, hit testing and clearing.
 * Nothing is laid out or drawn unless rowHeights has one entry per row. Each cell's style part is
 * chosen from the table style by its position and the tblPr flags.
 */
package com.quaviza.TalmeTix.TxShape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxMergeHeightInfo;
import com.quaviza.TxShape.TxPage;
import com.quaviza.TxShape.TxShape;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.List;

public class TxTableShape extends TxShape
{
    /**
     * Read only by getTcTablePartStyle to find the last row and the last column.
     */
    public int 				colCount = 0;
    public int 				rowCount = 0;

    public List<Float> 		 				colWidths = new ArrayList<Float>();
    public List<Float> 		 				rowHeights = new ArrayList<Float>();
    /**
     * Rebuilt on each layout: entry x is row x's height after growing to fit its cells.
     */
    public List<Float> 		 				rowHeightsFinal = new ArrayList<Float>();
	public List<List<TxCellShape>>	rows = new ArrayList<List<TxCellShape>>();;
	public TxTblPr 		     tblPr = null;
	/**
	 * The sum of the final row heights from the last layout.
	 */
	public float			 layout_totalHeight = 0;
	
	/**
	 * A row's final height is the largest of its given height, the content height of its
	 * single-row cells, and, for each span ending at this row, the span's content height minus the
	 * final heights of its earlier rows. For example, with rows of 30 and 30 and one cell spanning
	 * both that needs 80, the heights become 30 and 50.
	 */
	private void handleRowHeight()
	{
		if (rowHeights.size() != rows.size())
			return;
		
		rowHeightsFinal.clear();
		
		// Spanning cells wait here until the row where their span ends.
		List<TxMergeHeightInfo> mergeList = new ArrayList<TxMergeHeightInfo>();  // for rowspan;
		for (int x = 0; x < rows.size(); ++x)
		{
			List<TxCellShape> row = rows.get(x);
			float row_min_height = rowHeights.get(x);

			for (int y = 0; y < row.size(); ++y)
			{
				TxCellShape cell = row.get(y);

				boolean isVMerge = cell.vMerge;
				boolean isHMerge = cell.hMerge;
				
				if (isVMerge || isHMerge)
					continue;

				int rowSpan = cell.rowSpan;
				int colSpan = cell.colSpan;

				RectF rect = new RectF();

				float width = 0;
				// colWidths is indexed by y, so each row must hold one entry per grid column,
				// merged slots included.
				for (int z = 0; z < colSpan; ++z)
				{
					width += colWidths.get(y + z);
				}

				for (int z = 0; z < rowSpan; ++z)
				{
					rect.bottom += rowHeights.get(x + z);
				}

				// The style is set before cell.layout so that the layout measures with it.
				TxTcTablePartStyle tcTablePartStyle = getTcTablePartStyle(x, y);

				if (tcTablePartStyle != null)
				{
					cell.tcStyle = tcTablePartStyle.tcStyle;
					cell.tcTxStyle = tcTablePartStyle.tcTxStyle;
				}
				
				cell.layout(width);
				
				float height = cell.getMinHeight(width);

				if (rowSpan == 1)
				{
					if (row_min_height < height)
						row_min_height = height;
				}
				else
				{
					TxMergeHeightInfo mergeHeightInfo = new TxMergeHeightInfo();
					mergeHeightInfo.rowIndex = x;
					mergeHeightInfo.rowSpan = rowSpan;
					mergeHeightInfo.height = height;
					mergeList.add(mergeHeightInfo);
				}
			}
			
			// Takes out the spans that end at this row, so each span is counted only once.
			List<TxMergeHeightInfo> lineList = getLineEndMerge(mergeList, x);
			row_min_height = getMinMergeHeight(lineList, row_min_height);
			
			rowHeightsFinal.add(row_min_height);
		}

	}
	
	private float getMinMergeHeight(List<TxMergeHeightInfo> infoList, float minHeight)
	{
		float min_height = minHeight;
		for (int i = 0; i < infoList.size(); ++i)
		{
			TxMergeHeightInfo info = infoList.get(i);
			float height = info.height;
			// Subtracts every row of the span except the last, and those rows are already final
			// because they come earlier.
			for (int j = info.rowIndex; j < info.rowIndex + info.rowSpan - 1; ++j)
			{
				height -= rowHeightsFinal.get(j);
			}
			
			if (height > min_height)
				min_height = height;
		}
		
		return min_height;
	}
	
	private List<TxMergeHeightInfo> getLineEndMerge(List<TxMergeHeightInfo> mergeList, int rowIndex)
	{
		List<TxMergeHeightInfo> retList = new ArrayList<TxMergeHeightInfo>(); 
		int size = mergeList.size();
		
		// Walks backwards so that remove(i) does not shift entries not yet visited.
		for (int i = size - 1; i >= 0; --i)
		{
			TxMergeHeightInfo infoTmp = mergeList.get(i);
			if (rowIndex == infoTmp.rowIndex + infoTmp.rowSpan - 1)
			{
				retList.add(infoTmp);
				mergeList.remove(i);
			}
		}
		
		return retList;
	}

	@Override
	public TxFill getFill(TxPage slide)
	{
		// A table has no shape fill; its background comes from tableStyle.tblBg in draw.
		return null;
	}

	@Override
	public void draw(TxCanvas canvas)
	{
		if( isHidden )
			return;

		canvas.save();

		try
		{
			// Layout runs on every draw and clearLayout runs after it, even when an exception was
			// caught.
			layout();
			
			if (rowHeights.size() == rows.size())
			{
				xfm.draw( canvas );

				TxFill tblBgFill = null;
				if (tblPr != null && tblPr.tableStyle != null)
				{
					tblBgFill = tblPr.tableStyle.tblBg;
				}

				if (tblBgFill != null)
				{
					// The background covers the xfm rectangle, not layout_totalHeight.
					RectF rect = new RectF(0, 0, xfm.width, xfm.height);
					tblBgFill.draw(canvas, rect);
				}
				
				for (int x = 0; x < rows.size(); ++x)
				{
					List<TxCellShape> row = rows.get(x);

					for (int y = 0; y < row.size(); ++y)
					{
						TxCellShape cell = row.get(y);

						boolean isVMerge = cell.vMerge;
						boolean isHMerge = cell.hMerge;
						int rowSpan = cell.rowSpan;
						int colSpan = cell.colSpan;
						if (isVMerge || isHMerge)
							continue;
						
						cell.draw(canvas);
					}
				}
			}
		}
		catch( Exception e )
		{
			Log.d("pptx2Html","TxTableShape draw exception" + e.toString());
		}
		
		clearLayout();
		
		canvas.restore();
	}

	public void layout()
	{
		try
		{
			if (rowHeights.size() != rows.size())
				return;
			
			handleRowHeight();

			float row_top = 0;

			for (int x = 0; x < rows.size(); ++x)
			{
				List<TxCellShape> row = rows.get(x);

				float col_left = 0;

				for (int y = 0; y < row.size(); ++y)
				{
					TxCellShape cell = row.get(y);

					boolean isVMerge = cell.vMerge;
					boolean isHMerge = cell.hMerge;
					int rowSpan = cell.rowSpan;
					int colSpan = cell.colSpan;

					// A vMerge slot still moves col_left across its column so the next cell lands
					// correctly; an hMerge slot adds nothing because the spanning cell's width
					// already includes it.
					if (isVMerge || isHMerge)
					{
						if (isVMerge)
							col_left += colWidths.get(y);
						
						continue;
					}

					RectF rect = new RectF();


					float width = 0;
					for (int z = 0; z < colSpan; ++z)
					{
						width += colWidths.get(y + z);
					}

					float height = 0;
					for (int z = 0; z < rowSpan; ++z)
					{
						height += rowHeightsFinal.get(x + z);
					}
					
					rect.left = col_left;
					rect.top = row_top;
					rect.right = rect.left + width;
					rect.bottom = rect.top + height;

					col_left += width;

					cell.setXfm(rect);
				}

				// Each row moves down only by its own height, and spanning cells reach below it
				// through their own height.
				row_top += rowHeightsFinal.get(x);
			}
			
			layout_totalHeight = row_top;
		}
		catch( Exception e )
		{
			Log.d("pptx2Html","TxTableShape layout exception" + e.toString());
		}
	}
	
	public void clearLayout()
	{
		for (int x = 0; x < rows.size(); ++x)
		{
			List<TxCellShape> row = rows.get(x);

			for (int y = 0; y < row.size(); ++y)
			{
				TxCellShape cell = row.get(y);

				boolean isVMerge = cell.vMerge;
				boolean isHMerge = cell.hMerge;
				if (isVMerge || isHMerge)
					continue;

				cell.clearLayout();
			}
		}
	}

	/**
	 * The first row wins outright; otherwise row banding is set, and then the last row, first
	 * column, column banding and last column can each override it in that order, with wholeTbl
	 * only when nothing was chosen. For example, with bFirstRow and bBandRow set, row 1 gets (1 -
	 * 1) % 2 = 0, so band1H.
	 */
	private TxTcTablePartStyle getTcTablePartStyle(int rowIndex, int colIndex)
	{
		TxTcTablePartStyle tcStyle = null;
		
		if (tblPr != null && tblPr.tableStyle != null)
		{
			int iFirstRow = 0;
			int iFirstCol = 0;

			// firstRow
			if (tblPr.bFirstRow)
			{
				++iFirstRow;
				if (rowIndex == 0)
				{
					tcStyle = tblPr.tableStyle.firstRow;

					return tcStyle;
				}
			}
			
			if (tblPr.bBandRow)
			{
				// When the first row is set apart, banding starts counting from row 1.
				int nLineMode = (rowIndex - iFirstRow) % 2;
				if (nLineMode == 0)
					tcStyle = tblPr.tableStyle.band1H;
				else
					tcStyle = tblPr.tableStyle.band2H;
			}
			
			// last row
			if (tblPr.bLastRow)
			{
				if (rowIndex == rowCount - 1)
				{
					tcStyle = tblPr.tableStyle.lastRow;
					
					return tcStyle;
				}
			}
			
			// first and last col
			if (tblPr.bFirstCol)
			{
				++iFirstCol;
				if (colIndex == 0)
				{
					tcStyle = tblPr.tableStyle.firstCol;

					return tcStyle;
				}
			}

			if (tblPr.bBandCol)
			{
				int nLineMode = (colIndex - iFirstCol) % 2;
				if (nLineMode == 0)
					tcStyle = tblPr.tableStyle.band1V;
				else
					tcStyle = tblPr.tableStyle.band2V;
			}

			if (tblPr.bLastCol)
			{
				if (colIndex == colCount - 1)
				{
					tcStyle = tblPr.tableStyle.lastCol;

					return tcStyle;
				}
			}

			if (tcStyle == null)
				tcStyle = tblPr.tableStyle.wholeTbl;
		}

		return tcStyle;
	}
	
    @Override
	public boolean getPagePath(Path path, float x, float y)
    {
    	if (rowHeights.size() != rows.size())
    		return false;
    	
    	// The shape is deselected before the bounds check, so a point above or left of the table
    	// also leaves it deselected.
    	mIsSelected = false;
    	
    	x -= xfm.x;
    	y -= xfm.y;
    	
    	if( x<0 || y<0 )
    		return false;
    	
      if (rowHeights.size() == rows.size())
      {
          for( int i=0;i<rows.size();i++)
          {
              List<TxCellShape> row = rows.get(i);
              for(int j=0;j<row.size();j++)
              {
                  TxCellShape cell= row.get(j);
                  boolean isVMerge = cell.vMerge;
                  boolean isHMerge = cell.hMerge;
                  int rowSpan = cell.rowSpan;
                  int colSpan = cell.colSpan;
                  if (isVMerge || isHMerge)
                      continue;
                  
                  // Each anchor cell may add its outline to path using the table-local point.
                  cell.getPagePath(path,x,y);
              }
          }
      }
      
    	boolean ret = false;
		// Moved back to slide coordinates; a path that was already non-empty on entry also makes
		// this return true.
		if( !path.isEmpty() )
		{
			Matrix matrix = new Matrix();
			matrix.postTranslate(xfm.x, xfm.y);
			path.transform(matrix);
	        mIsSelected = true;
	        ret = true;
		}
	        
	    return ret;
    }
    
	public String getSelectContent()
	{
    if (rowHeights.size() == rows.size())
    {
        for( int i=0;i<rows.size();i++)
        {
            List<TxCellShape> row = rows.get(i);
            for(int j=0;j<row.size();j++)
            {
                TxCellShape cell= row.get(j);
                
                // Returns the first selected cell in row order; merged slots are not skipped here.
                if( cell.isSelected() )
                	return cell.getSelectContent();
            }
        }
    }
  
		return "";
	}

}
