/*
 * Holds the ordered paragraphs of one text frame and drives their layout, drawing, hit-testing,
 * cursor and selection. Layout copies the body-level scale, line-spacing reduction and wrap
 * settings onto each paragraph before measuring it. draw then stacks the paragraphs vertically
 * inside the rectangle according to the anchor and insets. The first draw overload records the
 * frame's absolute origin, which the input, cursor and selection methods use to convert between
 * absolute and frame-relative coordinates, so they give correct positions only after that draw has
 * run. Selection results stay cached in the select fields until the next getTextPath or
 * clearInputOffset.
 */
package com.quaviza.TalmeTix.TxText;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.TalmeTix.out.WriterSign;
import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.TxShape.TxTcTxStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TxTextBody {
	public TxTextBodyPr bodyPr = new TxTextBodyPr();
	
	/**
	 * List order is display order: every height sum and hit test walks it top to bottom.
	 */
	private List<TxTextParagraph> paragraphs = new ArrayList<TxTextParagraph>(); 
	/**
	 * Stays -1 until setPageID; addParagraph passes the current value on, so paragraphs added
	 * before or after setPageID end up sharing it.
	 */
	private int mPageID = -1;
	/**
	 * Only layout(RectF, int) sets this to true, when page_h is not -1; nothing here sets it back
	 * to false.
	 */
	private boolean mCanEdit = false;//if for writer function
	
	public boolean canEdit() {
		return mCanEdit;
	}
	
	public void setPageID(int id) {
		mPageID = id;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			txTextParagraph.setPageID(mPageID);
		}	
	}
	
	public void addParagraph(TxTextParagraph para) {
		paragraphs.add(para);		
		para.setPageID(mPageID);
	}

	/**
	 * Measures each paragraph at the width left after the side insets, then adds the top and
	 * bottom insets; e.g. width 200 with lIns 10 and rIns 10 measures at 180. Deleted paragraphs
	 * are included here, unlike in the first draw.
	 */
	public float getMinHeight(float width) {
		float lineWidth = width;
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
		
		float layoutHeight = 0;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			layoutHeight += txTextParagraph.getLayoutHeight(lineWidth);
		}
	
		return bodyPr.tIns + layoutHeight + bodyPr.bIns;
	}
	
	/**
	 * Absolute top-left of the text block, written only by draw(Canvas, RectF); both are 0 until
	 * that has run.
	 */
	float mTexBoxtLeft = 0;
	float mTexBoxtTop = 0;
	/**
	 * Splits the text into stacked bands [beginHeight, endHeight], one per paragraph. Every
	 * paragraph's input offset is cleared, and the paragraph whose band contains y1 receives the
	 * frame-relative point.
	 */
	public void setTextInputPoint(float x, float y) {
		float x1 = x - mTexBoxtLeft; //inputConnection and inputTextView is Absolute position
		float y1 = y - mTexBoxtTop;
		
		float beginHeight = 0;//text Begin height for per paragraph
		float endHeight = 0;//text End height for per paragraph
		
		boolean isFirst = true;
		float height = 0.f;
		TxTextParagraph lastParagraph = null;
		boolean isAllDeled = isAllDeled();

		TxTextParagraph active = null;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			lastParagraph = paragraphItr.next();
			//点中最后一个输入框，置在最后
			if(x < 0 || y < 0) {
				lastParagraph.setInputOffset();
				active = lastParagraph;
				break;				
			} else if(isFirst & isAllDeled) {
				lastParagraph.setInputOffset();//设置当前激活的对象
				active = lastParagraph;
				break;				
			}

			isFirst = false;
			
			height = 0.f;
			// A deleted paragraph's band has zero height, so the bands after it move up.
			if(!lastParagraph.isDeled()) height = lastParagraph.getLayoutHeight(0);
			 
			endHeight += height;
			
			lastParagraph.clearInputOffset();//先清除并是否所有输入状态，从后面需要保留最后一个输入框，方便于输入文字的显示位置

			// Neighbouring bands share an edge; with heights 20 and 30, y1 = 20 matches both
			// [0,20] and [20,50], and both paragraphs receive the point.
			if( (beginHeight <= y1) && (y1 <= endHeight)) {//选在当前的输入框中 				
				lastParagraph.setTextInputPoint(x1, y1);//输入框获取一个输入为止				
				active = lastParagraph;
			}
			
			beginHeight += height;			
		}
		
		// y1 beyond the total height matched no band, so the last paragraph takes the point; an
		// empty list does nothing.
		if(active == null && lastParagraph != null) {
			lastParagraph.setTextInputPoint(x1, y1);////输入框获取一个输入为止	
		}
	}

	/**
	 * Sums only non-deleted paragraphs and adds no insets; an empty list gives 0.
	 */
	public float getTextHeight() {
		float height = 0.f;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph paragraph = paragraphItr.next();
			if(!paragraph.isDeled())
				height += paragraph.getLayoutHeight(0);			
		}
		
		return height;
	}
	
	/**
	 * Returns -1 when no paragraph is editing; if several are, the last one wins. Only a positive
	 * result is shifted to absolute by mTexBoxtTop.
	 */
	public float getCursorHeight() {
		float height = -1.f;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph paragraph = paragraphItr.next();
			if(paragraph.isEditing()) height = paragraph.getCursorHeight();
		}

		if(height > 0)
			return height + mTexBoxtTop;
		else 
			return height;
	}
	
	/**
	 * Each paragraph appends its own cursor shape; when every paragraph is deleted, only the first
	 * adds one, at offset 0. The finished path is moved from frame to absolute coordinates.
	 */
	public void getCursorPath(Path path) {
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		TxTextParagraph paragraph = null;
		boolean isFirst = true;
		boolean isAllDeled = isAllDeled();
		while (paragraphItr.hasNext()) {
			paragraph = paragraphItr.next();
			if(isFirst & isAllDeled) {
				paragraph.getCursorPath(path, 0);
				break;
			}
			else
				paragraph.getCursorPath(path);
			
			isFirst = false;
		}
		
		if (!path.isEmpty()) {
			Matrix m = new Matrix();
			m.postTranslate(mTexBoxtLeft, mTexBoxtTop);

			path.transform(m);
		}
	}
	
	/**
	 * Each paragraph receives the text together with the nearest earlier non-deleted paragraph;
	 * null entries are skipped. If all were deleted beforehand, each one first gets
	 * setInputOffset.
	 */
	public void setText(String text, boolean inputTyping) {
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		TxTextParagraph lastParagraph = null;
		boolean isAllDeled = isAllDeled();//return to start,if all text is cleared
		while (paragraphItr.hasNext()) {
			TxTextParagraph paragraph = paragraphItr.next();
			if(paragraph == null) continue;
			if(isAllDeled) paragraph.setInputOffset();
			paragraph.setText(text, inputTyping, lastParagraph,false);
			if(!paragraph.isDeled()) lastParagraph = paragraph;
		}
	}
	
	//deleted Input Points for all paragraphs
	public void clearInputOffset() {
		// -1,-1 is the "no selection" value tested by getSelectStart and getSelectEnd.
		select_start.set(-1, -1);
		select_end.set(-1, -1);
		select_content = "";		
		
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			txTextParagraph.clearInputOffset();
		}
	}
	

	
	/**
	 * Every paragraph is visited and the results are ORed; an empty list reports false.
	 */
	public boolean isChanged() {
		boolean hasChanged = false;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			hasChanged |= txTextParagraph.everChanged();
		}
		
		return hasChanged;		
	}
	
	//deleted hasChanged for all paragraphs
	public void clearChanged() {
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			txTextParagraph.clearChanged();
		}
		
	}

	
	/**
	 * Appends each paragraph's run XML to the writer in list order.
	 */
	public void getPXml(XmlWriter writer) {
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			
			txTextParagraph.getTextRunsXml(writer);
		}
	}
	
	/**
	 * Builds the highlight path and selection state from (x, y) to (x1, y1), both given in
	 * absolute coordinates. The paragraph whose band holds y supplies the start offset; it and
	 * every later paragraph add text up to the offset found for (x1, y1). The last paragraph is
	 * told it is last through getTextOffset's flag.
	 */
	public void getTextPath(Path path, float x, float y, float x1,float y1) {
		float beginHeight = 0;//text Begin height for per paragraph
		float endHeight = 0;//text End height for per paragraph
		
		int startOffset = -1;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		
		//增加对于输入的位置与布局位置的偏移量的判断，取相对位置的数据
		x -= mTexBoxtLeft;
		y -= mTexBoxtTop;
		x1 -= mTexBoxtLeft;
		y1 -= mTexBoxtTop;
		
		//始终将选择对象放到前面
		float tempPoint = 0;
		// Swaps only when the first point is both right of and below the second; e.g. (10,50) to
		// (30,20) is not swapped, and since y1 < y the call then changes nothing.
		if(x > x1 && y > y1) {
			tempPoint = x;
			x = x1;
			x1 = tempPoint;

			tempPoint = y;
			y = y1;
			y1 = tempPoint;
		}
		 
		Log.d("","selectpoint:x1="+x1+",y1="+y1); 
		Log.d("","selectpoint:x="+x+",y="+y); 
		
		// A start above the text is clamped to the top of the first paragraph.
		if(y < 0) y = 0;
		// An end above the start, or above the text, leaves the earlier path and selection in
		// place.
		if(y1 < y || y1 < 0) {
			//end point is invalided.
		}
		else {
			select_start.set(-1, -1);
			select_end.set(-1, -1);
			
			mStartBottom = -1;
			mEndBottom= -1;
			
			select_content = "";
			path.reset();//重新设置对应的路径
			int size = paragraphs.size();
			int count = 0;
			
			while (paragraphItr.hasNext()) {
				TxTextParagraph paragraph = paragraphItr.next();
	
				float height = 0.f;
				if(!paragraph.isDeled()) height = paragraph.getLayoutHeight(0);
				endHeight += height;
				
				Log.d("","selectpoint:end="+endHeight+",begin="+beginHeight); 
				
				if( (beginHeight <= y) && (y <= endHeight)) {//开始点在当前范围
					startOffset = paragraph.getTextOffset(x, y, false);

					int endOffset = paragraph.getTextOffset(x1, y1, count==size-1);
					
					// Equal offsets, as from a tap without a drag, are widened by one step through
					// getNextOffset. If that step does not move, a second call with the other flag
					// value is made.
					if(startOffset == endOffset && startOffset != -1) {
						endOffset = paragraph.getNextOffset(startOffset, false);
						if(startOffset == endOffset)
							startOffset = paragraph.getNextOffset(endOffset, true);
					}
					
					// Reversed offsets collapse to an empty span at startOffset.
					if(startOffset > endOffset)
					{
						endOffset = startOffset;
					}
					
					paragraph.getTextPath(path, startOffset, endOffset);

					paragraph.getTextPoint(select_start, startOffset, true);
					paragraph.getTextPoint(select_end, endOffset, false);

					
					Log.d("","selectpoint:startx="+select_start.x+",endx=" + select_end.x + ",startOffset=" + startOffset + ",endOffset=" + endOffset); 

					mStartBottom = paragraph.getTextBottom(startOffset);
					mEndBottom = paragraph.getTextBottom(endOffset);
					
					select_content += paragraph.getSelectText(startOffset, endOffset);					
				} else if(startOffset >= 0) {//selection continues from an earlier paragraph
					int endOffset = paragraph.getTextOffset(x1, y1, count==size-1);
					paragraph.getTextPath(path, 0, endOffset);

					paragraph.getTextPoint(select_end, endOffset, false);
					
					if(endOffset > 0) {
						mEndBottom = paragraph.getTextBottom(endOffset);
						select_content += paragraph.getSelectText(0, endOffset);
					}
				}
				
				beginHeight += height;
				count++;
			}

			// Shifted to absolute only when something was highlighted; otherwise the points stay
			// at -1 and the bottoms at -1.
			if (!path.isEmpty()) {
				Matrix m = new Matrix();
				m.postTranslate(mTexBoxtLeft, mTexBoxtTop);

				path.transform(m);
				
				select_start.offset(mTexBoxtLeft, mTexBoxtTop);
				select_end.offset(mTexBoxtLeft, mTexBoxtTop);

				mStartBottom += mTexBoxtTop;
				mEndBottom += mTexBoxtTop;
			}
		}

	}
	
	/**
	 * Joins getText of every paragraph, deleted or not, with nothing inserted between them.
	 */
	public String getSelectAll() {
		String selectedText = "";

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			selectedText += txTextParagraph.getText();
		}
		
		return selectedText;
	}
	
	/**
	 * Selection state in absolute coordinates, filled by getTextPath; -1 coordinates mean no
	 * selection.
	 */
	PointF select_start = new PointF(-1,-1);
	PointF select_end = new PointF(-1,-1);
	String select_content = "";
	float mStartBottom = 0;
	float mEndBottom = 0;
	
	public String getSelectContent() {
		
		return select_content;
	}
	
	/**
	 * Returns false and leaves pt untouched while no start is recorded.
	 */
	public boolean getSelectStart(PointF pt) {
		if(select_start.x == -1 || select_start.y == -1) return false;
		pt.set(select_start);
		
		return true;
	}

	public float getStartBottom() {
		return mStartBottom;
	}

	public float getEndBottom() {
		return mEndBottom;
	}

	public boolean getSelectEnd(PointF pt) {
		if(select_end.x == -1 || select_end.y == -1) return false;
		pt.set(select_end);
		
		return true;
	}
	
	/**
	 * True only for a non-empty list whose paragraphs are all deleted; an empty list gives false.
	 */
	public boolean isAllDeled() {
		boolean isAllDeled = false;
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph paragraph = paragraphItr.next();
			if(paragraph.isDeled()) isAllDeled = true;
			else {
				isAllDeled = false;
				break;
			}
		}
		
		return isAllDeled;
	}
	/**
	 * A first pass totals the heights of the non-deleted paragraphs at the inset-reduced width so
	 * the block can be placed vertically.
	 */
	public void draw(Canvas canvas, RectF rect) {
		float height = 0;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		float lineWidth = rect.width();
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
		
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			float paragraphHeight = txTextParagraph.isDeled() ? 0 : txTextParagraph.getLayoutHeight(lineWidth);
			height += paragraphHeight;
		}

		float yStart = 0;
		float xStart = bodyPr.lIns;
		// Example with rect height 100, tIns 5, bIns 5 and text height 40: bottom gives
		// 100-5-40=55, top gives 5, any other anchor centres at (100+5-40-5)/2=30.
		if(bodyPr.anchor == TxTextBodyPr.VerticalAlignment_Bottom) {
			yStart = rect.height() - bodyPr.bIns - height;
		} else if(bodyPr.anchor == TxTextBodyPr.VerticalAlignment_Top) {
			yStart = bodyPr.tIns;
		} else {
			yStart = (rect.height() + bodyPr.tIns - height - bodyPr.bIns)/2.0f;
		}

		// These are the offsets later used to turn absolute input points into frame-relative ones.
		mTexBoxtLeft = rect.left + xStart;
		mTexBoxtTop = rect.top + yStart;
		
		// These translations are not undone, so the caller's canvas stays shifted after draw
		// returns.
		canvas.translate(rect.left, rect.top);
		canvas.translate(xStart, yStart);
		
		float paragraphYStart = 0;
		//Draw the Paragraph
		paragraphItr = paragraphs.iterator();
		boolean isFirstPara = true;
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			
			if(txTextParagraph.isDeled()) continue;
			
			canvas.save(); 

			// Each paragraph draws at the current origin between save and restore. Translating by
			// its returned height afterwards places the next paragraph directly below it. The
			// recorded top is relative to the text block.
			float layoutHeight = txTextParagraph.draw(canvas, isFirstPara);
			txTextParagraph.setParagraphTop(paragraphYStart);//记录当前文字段落高度					
			paragraphYStart += layoutHeight;//update for next paragraph
			
			isFirstPara = false;
			canvas.restore();
			canvas.translate(0, layoutHeight);
		}
	}
	
	/**
	 * Uses the same placement as the other overload, but deleted paragraphs are measured and
	 * drawn, and the origin fields are not updated.
	 */
	public void draw(Canvas canvas, RectF rect, TxTcTxStyle tcTxStyle) {
		float height = 0;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		float lineWidth = rect.width();
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
		
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			float paragraphHeight = txTextParagraph.getLayoutHeight(lineWidth);
			height += paragraphHeight;
		}

		float yStart = 0;
		float xStart = bodyPr.lIns;
		if(bodyPr.anchor == TxTextBodyPr.VerticalAlignment_Bottom) {
			yStart = rect.height() - bodyPr.bIns - height;
		} else if(bodyPr.anchor == TxTextBodyPr.VerticalAlignment_Top) {
			yStart = bodyPr.tIns;
		} else {
			yStart = (rect.height() + bodyPr.tIns - height - bodyPr.bIns)/2.0f;
		}

		canvas.translate(rect.left, rect.top);
		canvas.translate(xStart, yStart);
		
		//Draw the Paragraph
		paragraphItr = paragraphs.iterator();
		boolean isFirstPara = true;
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			
			canvas.save();
			float layoutHeight = txTextParagraph.draw(canvas, isFirstPara);
			isFirstPara = false;
			canvas.restore();
			canvas.translate(0, layoutHeight);
		}
	}
	
	/**
	 * Before its own layout, each paragraph receives the next id from a WriterSign built from
	 * page_h, plus the body-level scale, spacing and wrap values. Only the first paragraph is laid
	 * out with isFirstPara true.
	 */
	public void layout(RectF rect, int page_h) {
		float height = 0;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		float lineWidth = rect.width();
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
			

		boolean isFirstPara = true;
		WriterSign ws = new WriterSign(page_h);
		// A page_h of -1 leaves editing off.
		if(page_h != -1) {
			mCanEdit = true;
		}
		
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			txTextParagraph.updateIdx(ws.getNextSId());			
			txTextParagraph.fontScale = bodyPr.fontScale;
			txTextParagraph.fLnSpcReduction = bodyPr.fLnSpcReduction;
			txTextParagraph.wrapNone = bodyPr.wrapNone;

			float paragraphHeight = txTextParagraph.layout(lineWidth, isFirstPara);
			height += paragraphHeight;
			
			isFirstPara = false;
		}	
	}
	
	/**
	 * Same per-paragraph setup as layout(RectF, int) but without ids or the edit flag; only the
	 * rectangle's width is used.
	 */
	public void layout(RectF rect, TxTcTxStyle tcTxStyle) {
		float height = 0;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		float lineWidth = rect.width();
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
		
		boolean isFirstPara = true;
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();

			txTextParagraph.fontScale = bodyPr.fontScale;
			txTextParagraph.wrapNone = bodyPr.wrapNone;
			txTextParagraph.fLnSpcReduction = bodyPr.fLnSpcReduction;

			float paragraphHeight = txTextParagraph.layout(lineWidth, isFirstPara);
			height += paragraphHeight;
			
			isFirstPara = false;
		}	
	}
	
	/**
	 * Takes the width directly; otherwise the same as the RectF variant.
	 */
	public void layout(float width, TxTcTxStyle tcTxStyle) {
		float height = 0;

		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		float lineWidth = width;
		lineWidth -= bodyPr.lIns;
		lineWidth -= bodyPr.rIns;
		
		boolean isFirstPara = true;
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();

			txTextParagraph.fontScale = bodyPr.fontScale;
			txTextParagraph.wrapNone = bodyPr.wrapNone;
			txTextParagraph.fLnSpcReduction = bodyPr.fLnSpcReduction;

			float paragraphHeight = txTextParagraph.layout(lineWidth, isFirstPara);
			height += paragraphHeight;
			
			isFirstPara = false;
		}	
	}

	/**
	 * Forwards to each paragraph.
	 */
	public void clearLayout() {
		Iterator<TxTextParagraph> paragraphItr = paragraphs.iterator();
		while (paragraphItr.hasNext()) {
			TxTextParagraph txTextParagraph = paragraphItr.next();
			txTextParagraph.clearLayout();
		}
	}	
}
