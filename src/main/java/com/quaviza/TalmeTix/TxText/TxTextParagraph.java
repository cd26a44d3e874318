/*
 * Models one paragraph of a text body: an ordered list of runs plus paragraph properties (margins,
 * indent, alignment, spacing, bullet). updateAttributedString joins the runs' text into a
 * SpannableStringBuilder and lays style spans over it at each run's cumulative offset. layout()
 * wraps that text in a DynamicLayout, adds an optional StaticLayout for bullet text, and returns
 * the height including space before and after. draw() paints both, records where it drew, and
 * setParagraphTop turns that into the canvas origin used by hit testing, cursor paths and
 * selection paths. Edits go through mTextInputOffset: setText changes attributedString in place
 * and mirrors the change into the runs, while deletions at the paragraph start are recorded in
 * mChangeSet so revertEdit can undo them.
 */
package com.quaviza.TalmeTix.TxText;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateLayout;
import android.util.Log;

import com.quaviza.Charset.CustomTypefaceSpan;
import com.quaviza.Charset.FontUtils;
import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxGradFill;
import com.quaviza.common.ContextWrapper;
import com.quaviza.edit.ParagraphProperty;
import com.quaviza.edit.PropertyChangeSet;
import com.quaviza.edit.Revertable;
import com.quaviza.edit.RevertableCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Revertable so RevertableCenter can undo a recorded deletion through revertEdit.
 */
public class TxTextParagraph implements Revertable{
	/**
	 * Paragraph properties read by updateAttributedString, layout and draw: margins, indent,
	 * alignment, line spacing, space before/after, bullet and the default run properties.
	 */
	public TxTextParagraphPr pPr = new TxTextParagraphPr();
	/**
	 * Kept in order; getText concatenates their text, and every span offset in attributedString is
	 * the running sum of the earlier runs' getTextSize.
	 */
	private List<TxTextRun> runs = new ArrayList<TxTextRun>();
	/**
	 * Null until the first updateAttributedString; setText then edits it in place without
	 * rebuilding it from the runs.
	 */
	public SpannableStringBuilder attributedString = null;
	
	/**
	 * Layout of attributedString built by layout(); null when cleared or not yet built, and the
	 * query methods that check it then return -1 or do nothing.
	 */
	public DynamicLayout staticLayout = null;
	/**
	 * Only set when the bullet has text; holds the bullet string, sized to its measured width plus
	 * one pixel.
	 */
	public StaticLayout bulletLayout = null;

	/**
	 * Colour and scaled size of the first nonempty run, captured by updateAttributedString; bullet
	 * text uses them for its size and when buClr is 0.
	 */
	public int firstColor = 0xff000000;
	public float firstSz = 24.0f;
	
	/**
	 * Inset from the box edge used when a negative indent reaches past the left margin, and as the
	 * bullet offset when the indent is zero.
	 */
	static final float default_marL = 5.0f;

	/**
	 * Result of the last full layout(), returned again while nothing has changed and also by draw
	 * and getLayoutHeight.
	 */
	public float layout_TotalHeight = 0;
	/**
	 * Multiplies every run size and the default size before rounding; size 18 at scale 0.9 gives
	 * round(16.2) = 16.
	 */
	public float fontScale = 1.0f;
	/**
	 * Fraction removed from line spacing; 0.2 turns a 1.0 multiplier into 0.8 and an added 10 px
	 * into 8 px.
	 */
	public float fLnSpcReduction = 0.0f;
    /**
     * When set, updateAttributedString widens mTextWidth to the measured single-line width of the
     * runs so the text does not wrap.
     */
    public boolean wrapNone = false;
	
	/**
	 * Width chosen by the last updateAttributedString; layout subtracts marL and marR from it to
	 * get the wrapping width.
	 */
	public float mTextWidth = 0;

	/**
	 * Stack of ParagraphProperty changes; only the last one decides isDeled, and mIdx names the
	 * paragraph in XML output as "p" followed by the index.
	 */
	public PropertyChangeSet mChangeSet = new PropertyChangeSet();	//ParagraphProperty 

	/**
	 * Count of unfinished run edits; any positive value makes isChanged true and so forces layout
	 * to rebuild.
	 */
	private int mSubRunChangeCount = 0;
	/**
	 * Set on the first run edit or recorded deletion and never cleared; getTextRunsXml writes
	 * nothing until it is set.
	 */
	private boolean everChanged = false;

	private ContextWrapper mContext = null;
	/**
	 * Page passed to RevertableCenter with each recorded deletion.
	 */
	private int mPageID = -1;
	
	static final float default_bullet_width = 32.0f;
	
	/**
	 * Makes layout and updateAttributedString rebuild even when cached results exist.
	 */
	private boolean mForceUpdate = false;
	/**
	 * Cursor as a character index into attributedString; -1 means the paragraph is not being
	 * edited.
	 */
	int mTextInputOffset = -1;
			
	/**
	 * Bounds of the last draw relative to the paragraph origin: left is marL, top is the space
	 * before, bottom the drawn height.
	 */
	RectF mDrawRect = new RectF();


	float mParagraphTop = 0.0f;		// absolute top  on canvas
	float mParagraphLeft = 0.0f;	// absolute left on canvas
	
	public void setPageID(int pid)
	{
		mPageID = pid;
	}

	public int getPageID()
	{
		return mPageID;
	}

	/**
	 * When editing and a run is given, turns a position inside that run into a paragraph offset by
	 * adding the sizes of the runs before it; sizes 3 and 5 with the second run and offset 2 give
	 * 5. A run not in the list yields the total of all run sizes.
	 */
	public void setForceUpdate(boolean update, TxTextRun run, int offset)
	{
		if(isEditing() && run != null)
		{
			int cur_offset = 0;
			TxTextRun  cmp_run = null;

			for(int i=0; i < runs.size();i++)
			{
				cmp_run = runs.get(i);
				if( run == cmp_run )
				{
					cur_offset += offset;
					break;
				}
				else
				{
					cur_offset += cmp_run.getTextSize();
				}
			}
			this.mTextInputOffset = cur_offset;
			// Rebuilds the spannable at the new cursor while mForceUpdate still holds the previous
			// call's value.
			updateAttributedString(mTextWidth);
		}
		
		// Stored after the rebuild, so the next layout() call sees the new flag.
		mForceUpdate = update;
		
	}
	/**
	 * Synchronized because run edits may report from another thread; only increase sets
	 * everChanged.
	 */
	public synchronized void increaseSubChange()
	{
		mSubRunChangeCount++;
		everChanged = true;
	}
	public synchronized void decreaseSubChange()
	{
		mSubRunChangeCount--;
	}
	
	public TxTextParagraph(ContextWrapper ctx)
	{
		mChangeSet.mIdx = "";
		mContext = ctx;
	}
	
	/**
	 * With staticLayout null, the next layout() rebuilds regardless of change state.
	 */
	public void clearLayout()
	{
		staticLayout = null;
		bulletLayout = null;
	}
	
	public void updateIdx(String idx)
	{
		mChangeSet.mIdx = idx;
	}

	
	/**
	 * Links the run back to this paragraph after appending it, so its text lands at the end of
	 * getText.
	 */
	public void addTextRun(TxTextRun run)
	{
		runs.add(run);
		run.setParentParagraph(this);
	}

	/**
	 * Returns 0 unless wrapNone is set, textWidth is positive and str has no vertical tab (11) or
	 * line feed (10) past index 0; then measures str as one line with a fresh paint of the given
	 * size and style.
	 */
	private float getRealTextWidth(String fontName, String str, int style, float textSize, float textWidth)
	{
	    float lineWidth = 0.0f;
	    if( wrapNone
	    		&& str.indexOf(11,0) <= 0
			   &&  str.indexOf(10,0) <= 0
			   &&  textWidth > 0)
	    {
	    	TextPaint txPaint = new TextPaint();
	    	Typeface tf = Typeface.create(fontName, style);
	    	txPaint.setTextSize(textSize);
			txPaint.setTypeface(tf);

			lineWidth = txPaint.measureText(str);

	    }
	    return lineWidth;
	}
	
	/**
	 * Returns the cached height only when nothing changed, attributedString is nonempty, a layout
	 * exists and no update is forced; otherwise rebuilds everything.
	 */
	public float layout(float textWidth, boolean isFirstPara)
	{
		if( isChanged() == false )
		{
			if(attributedString != null && attributedString.length() > 0 && staticLayout != null && !mForceUpdate)
			{
				return layout_TotalHeight;
			}
		}
		
		
		// Old layouts are dropped first so an early return below leaves the paragraph unlaid
		// rather than stale.
		staticLayout = null;
		bulletLayout = null;
		
		float totalHeight = 0;
		DynamicLayout sl = null;
		CustomTextAppearanceSpan [] list;
				
		SpannableStringBuilder ssb = updateAttributedString(textWidth);

		// Uses mTextWidth rather than textWidth because wrapNone may have widened it; margins
		// wider than the box give 0 height and no layout.
		float wrappingWidth = mTextWidth - pPr.marL - pPr.marR;

		if(wrappingWidth < 0){
			return 0.0f;
		}
		float multiSpaceLeading = 0, addSpaceLeading = 0;
		
		// Zero spacing is treated as single spacing (100%) and written back into pPr, so later
		// layouts take the percent branch.
		if(pPr.lnSpc.getValue() == 0) {
			pPr.lnSpc.isPercentVal = true;
			pPr.lnSpc.setPercentVal(1.0f);
		}
		
		// A percentage becomes the layout's spacing multiplier and an absolute value its added
		// spacing; 1.5 with a 0.1 reduction gives 1.35.
		if (pPr.lnSpc.isPercentVal)
		{
			multiSpaceLeading = pPr.lnSpc.getValue();
			multiSpaceLeading = multiSpaceLeading * (1.0f - fLnSpcReduction);
		}
		else
		{
			addSpaceLeading = pPr.lnSpc.getValue();
			addSpaceLeading = addSpaceLeading * (1.0f - fLnSpcReduction);
		}

		// Base paint size is the largest size among the appearance spans, starting from the scaled
		// default size.
		int maxFontSize = Math.round(pPr.defaultRunPr.sz * fontScale);
			list = ssb.getSpans(0, ssb.length(), CustomTextAppearanceSpan.class);
			for(CustomTextAppearanceSpan font : list){
				int fontSize = font.getTextSize();
				if(fontSize >= maxFontSize){
					maxFontSize = fontSize;
				}
			}

		TextPaint p = new TextPaint();
		p.setAntiAlias(true);
		p.setColor(0xff000000);
		p.setTextSize(maxFontSize);
		
		float MetricsHeight = 0.0f;
		// For exact spacing, measures the tallest font; when the added spacing is under half that
		// height, the first paragraph's spans get a baseline shift and the paragraph keeps at
		// least half the font height. Height 40 and spacing 15: shift value 25, minimum height 20.
		if(	   multiSpaceLeading == 0
		 	&& addSpaceLeading > 0)
		{
			Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
			p.getFontMetricsInt(fm);
			MetricsHeight =  (float)(fm.descent - fm.ascent);
			if(addSpaceLeading < MetricsHeight/2)
			{
				if( isFirstPara )
				{
					for(CustomTextAppearanceSpan font : list)
					{
						font.setAsent(MetricsHeight - addSpaceLeading);
					}
				}
				MetricsHeight = 0.5f * MetricsHeight;
			}
		}

		// Two extra pixels of width; includepad is false so line height comes from font metrics
		// and spacing alone.
		sl = new DynamicLayout(
				ssb,
				p,
				(int)wrappingWidth+2,
				Layout.Alignment.ALIGN_NORMAL,
				multiSpaceLeading,
				addSpaceLeading,
				false
				);
		
		// Each fill span is given the whole layout height so its gradient spans the paragraph
		// rather than one line.
		CustomFillSpan [] filllist = ssb.getSpans(0, ssb.length(), CustomFillSpan.class);
		for(CustomFillSpan span : filllist){
			span.updateHeight(sl.getHeight());
		}
		
		if(pPr.bullet != null && pPr.bullet.hasBulletText() ) {
			// Bullet text takes the bullet font, colour from buClr or firstColor when buClr is 0,
			// and size floor(firstSz).
			SpannableStringBuilder bulltSsb = new SpannableStringBuilder(pPr.bullet.bulletString);
			String fontName = pPr.bullet.buFont.typeface;
			ColorStateList clr;
			if(pPr.bullet.buClr == 0)
				clr = ColorStateList.valueOf(firstColor);
			else
				clr = ColorStateList.valueOf(pPr.bullet.buClr);

			bulltSsb.setSpan(new TextAppearanceSpan(fontName,  0, (int)Math.floor(firstSz), clr, clr), 0, bulltSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			TextPaint BulletPaint = new TextPaint();
			BulletPaint.setAntiAlias(true);
			BulletPaint.setColor(0xff000000);
			BulletPaint.setTextSize(firstSz);
			// Width of the bullet layout is this measurement at firstSz plus one pixel, so the
			// bullet stays on a single line.
			float batWidth = BulletPaint.measureText(bulltSsb, 0, bulltSsb.length());
			
			bulletLayout =	 new StaticLayout(
				bulltSsb,
				p,
				(int)batWidth + 1, 	//padding
				Layout.Alignment.ALIGN_NORMAL,
				multiSpaceLeading,
				addSpaceLeading,
				false
				);
		}
		
		if(sl.getLineCount() > 0) {
			// Height is the layout height, raised to the exact-spacing minimum when one was set
			// above.
			totalHeight += (MetricsHeight > 0) ? Math.max(MetricsHeight,  sl.getHeight()) : sl.getHeight();
			float spaceBefore;
			float spaceAfter;
			// Space before is skipped for the first paragraph; a percentage scales the first
			// line's height, so a 30 px line with 0.5 adds 15.
			if (!isFirstPara) {
				if (pPr.spcBef.isPercentVal) {
					Rect rect = new Rect();
					sl.getLineBounds(0, rect);
					spaceBefore = rect.height() * pPr.spcBef.getValue();
				} else
					spaceBefore = pPr.spcBef.getValue();
				totalHeight += spaceBefore;
			}

			// Space after is always added; a percentage scales the last line's height.
			if (pPr.spcAft.isPercentVal) {
				Rect rect = new Rect();
				sl.getLineBounds(sl.getLineCount() - 1, rect);
				spaceAfter = rect.height() * pPr.spcAft.getValue();
			} else
				spaceAfter = pPr.spcAft.getValue();

			totalHeight += spaceAfter;
		}


		staticLayout = sl;
		layout_TotalHeight = totalHeight;
		
		if(pPr.bullet != null && pPr.bullet.bulletBlip != null)
			pPr.bullet.bulletBlip.layout();
		
		return layout_TotalHeight;		
	}

	public float getLayoutHeight(float textWidth)
	{
		return layout_TotalHeight;
	}
	
	/**
	 * Coordinates are relative to the layout; finds the line, then the nearest offset, and if the
	 * caret there lies right of x steps one position left so the cursor lands before the character
	 * under the point. Index errors leave the offset found so far.
	 */
	public int getPreciseOffset(int local_x, int local_y)
	{
		int offset = -1;
		if(staticLayout != null)
		{
			try{
				int line = staticLayout.getLineForVertical(local_y);
				offset = staticLayout.getOffsetForHorizontal(line, local_x);
				int offset_x = (int)staticLayout.getPrimaryHorizontal(offset);
				
				if( offset_x  > local_x )
				{
					offset = staticLayout.getOffsetToLeftOf(offset);
				}
			}catch(IndexOutOfBoundsException e)
			{
			}
		}	
		return offset;
	}

	// It is asserted that staticLayout is not null.
	public int getLineForVertical(int y) 	{
		int high = staticLayout.getLineCount(), low = -1, guess;

        while (high - low > 1) {
            guess = (high + low) / 2;

            if (staticLayout.getLineTop(guess) > y){
                high = guess;
			}else{
                low = guess;
			}
        } 

        if (low < 0) {
            return -1;
        } else {
            return low;
        }

	}	
	/**
	 * True while run edits are pending or any paragraph change is recorded.
	 */
	public boolean isChanged()
	{
		if(mSubRunChangeCount > 0)
		{
			return true;
		}
		return mChangeSet.isChanged();
	}

	public boolean everChanged()
	{
		return everChanged;
	}

	/**
	 * Clears only the recorded changes; the run counter and everChanged are left as they are.
	 */
	public void clearChanged()
	{
		mChangeSet.clear();
	}


	
	/**
	 * Finds the run holding offset by running sums of text lengths, skipping runs with null text;
	 * an offset on a boundary belongs to the earlier run, so runs "ab" and "cde" with offset 2
	 * give the first run at position 2.
	 */
	void updateTextRuns(int offset, String str,boolean bCompose)
	{
		int run_offset = offset;
		int str_offset = -1;
		int run_start_offset = 0;
		int run_length = 0;

		TxTextRun run = null;

		for(int i=0; i < runs.size();i++)
		{
			run = runs.get(i);
			if(run.getText() == null)
				continue;

			run_length += run.getText().length();
			if( run_offset >= run_start_offset
					 && run_offset <= run_length)
			{
				str_offset = run_offset - run_start_offset ;
				break;
			}
			else
			{
				run_start_offset =  run_length;
			}
		}


		// With no runs at all, a run with default properties and empty text is created and the
		// edit starts at its position 0.
		if(run == null) {
			run = new TxTextRun();
			run.setDefaultRunPr(pPr.defaultRunPr);
			run.setText("");
			str_offset = 0;

			addTextRun(run);
		}
		run.setText(this.mContext,str,str_offset,bCompose);
	}


	/**
	 * Writes nothing until the paragraph has ever changed; a deleted paragraph is written with an
	 * empty run list and its delete flag, and line-break runs are left out.
	 */
	void getTextRunsXml(XmlWriter writer)
	{
		if( everChanged == false)
		{
			return;
		}
		List<XmlWriter.RXml> rList = new ArrayList<XmlWriter.RXml>();
		boolean delP = isDeled();


		if( delP == false )
		{
			for( int i = 0; i< runs.size(); i++ )
			{
				XmlWriter.RXml xml;
				TxTextRun run = runs.get(i);
				if (run.mIsBr) continue;
				String str = run.getText();
				xml = writer.create(str);
				rList.add(xml);
			}
		}
		String name = "p" + mChangeSet.mIdx;
		writer.addP(name,rList, delP);
	}

	public void clearInputOffset()
	{
		mTextInputOffset = -1;
	}
	
	public int  getInputOffset()
	{
		return mTextInputOffset;
	}
	
	/**
	 * Moves the cursor to the end; attributedString must already be built.
	 */
	public void setInputOffset()
	{
		mTextInputOffset = attributedString.length();
	}
	
	public void setInputOffset(int offset)
	{
		mTextInputOffset = offset;
	}

	public boolean isEditing() 	{
		if(mTextInputOffset == -1)return false;
		else return true;
	}

	/**
	 * Converts canvas coordinates to layout-relative ones using the origin set by setParagraphTop;
	 * a point above the first line leaves the cursor unchanged.
	 */
	public void setTextInputPoint(float x, float y) {
		if(staticLayout == null || staticLayout.getLineCount() < 1 )
		{
			return ;
		}

		float relative_x = x - mParagraphLeft;
		float relative_y = y - mParagraphTop;
		
		int line = getLineForVertical((int)relative_y);
		if(line >=0 )
		{
			mTextInputOffset = getPreciseOffset((int)relative_x, (int)relative_y);
		}
	}

	/**
	 * Only the most recent change decides; a later non-delete change hides an earlier deletion.
	 */
	public boolean isDeled()
	{
		if( mChangeSet.isChanged() == false )
			return false;
		return mChangeSet.getLast().isDeleted();
	}

	/**
	 * Appends this paragraph's text at the end of the target paragraph, then puts the target's
	 * cursor back at the join point. The target's setText only works if it has a layout, which the
	 * cursor move alone does not provide.
	 */
	public void mergeText(TxTextParagraph paragraph)
	{
		String text = getText();
		if( TextUtils.isEmpty(text) == true )
		{
			paragraph.setInputOffset();
			return;
		}
		paragraph.setInputOffset();
		int offset = paragraph.getInputOffset();
		paragraph.setText(text,false,null,true);
		paragraph.setInputOffset(offset);
	}

	/**
	 * Inserts text at the cursor, or with del removes one character before it. Requires a built
	 * layout with at least one line and an active cursor; a non-null laseParagraph allows merging
	 * into it.
	 */
	public void setText(String text, boolean del, TxTextParagraph laseParagraph,boolean bCompose)
	{
		if(staticLayout == null || staticLayout.getLineCount() < 1
				|| isEditing() == false)
		{
			return ;
		}

		// A paragraph already marked deleted ignores further deletes.
		if(isDeled() && del )
		{
			return;
		}

		boolean isLastParagraph = false;
		
		if(laseParagraph != null)
			isLastParagraph = true;
		// Deleting in an empty paragraph, or at offset 0, marks this paragraph deleted, ends its
		// editing and moves its text into laseParagraph; without one nothing happens.
		if (TextUtils.isEmpty(attributedString) == true && del )
		{
			if( isLastParagraph)
			{
				addDelChange();
				clearInputOffset();
				mergeText(laseParagraph);
			}
			return ;
		}

		int offset = mTextInputOffset;


		if(del)
		{
			if(offset == 0)
			{
				if( isLastParagraph )
				{
					addDelChange();
					clearInputOffset();
					mergeText(laseParagraph);
				}
				return ;
			}
			// Removes the character before the cursor; cursor 3 in "abcd" removes 'c' and leaves
			// the cursor at 2.
			attributedString.replace(offset-1, offset, "");
			mTextInputOffset--;
		}
		else
		{
			// Insertion inside the text: style the new range and move the cursor past it.
			if( attributedString.length() > offset )
			{
				attributedString.insert(offset,text);
				setStyle(offset,text.length(),false);
				mTextInputOffset += text.length();
			}
			else
			{
				// At or past the end, the last character is replaced by itself plus the text; an
				// empty spannable gets a plain append and setStyle is told to override.
				int end = attributedString.length();
				if( end > 0 )
				{
					char lastChar = attributedString.charAt(end-1);
					attributedString.replace(end-1,end,lastChar + text);
				}
				else
				{
					attributedString.append(text);
				}
				mTextInputOffset = attributedString.length();
				setStyle(end, text.length(), (end==0)? true:false);
			}
		}
		// Runs are updated at the cursor position from before the edit, so they mirror the change
		// made to attributedString.
		updateTextRuns(offset, text, bCompose);
	}

	/**
	 * Records a deletion, pushes this paragraph to RevertableCenter for undo on mPageID, and sets
	 * everChanged so the XML output includes it.
	 */
	void addDelChange()
	{
		ParagraphProperty property = new ParagraphProperty();
		property.setStatusDel();
		mChangeSet.add(property);
		RevertableCenter.PushRevertable(mContext, this, false,mPageID);
		everChanged = true;
	}

	void checkStatus()
	{
		if( TextUtils.isEmpty(attributedString) )
		{
			addDelChange();
		}
	}

	/**
	 * Three cases: with no runs and no appearance span, adds one built from the default run
	 * properties; with override, keeps one span of each kind and reapplies it over the new range;
	 * otherwise changes nothing.
	 */
	void setStyle( int offset , int length , boolean override )
	{
		CustomTextAppearanceSpan[] list = attributedString.getSpans(0,offset + length, CustomTextAppearanceSpan.class);
		if( runs.size() == 0 && ( list == null || list.length == 0))
		{
			int style = Typeface.NORMAL;
			if( pPr.defaultRunPr.bold == true
					&& pPr.defaultRunPr.italics == true )
			{
				style =  Typeface.BOLD_ITALIC;
			}
			else if ( pPr.defaultRunPr.bold == true )
			{
				style =  Typeface.BOLD;
			}
			else if ( pPr.defaultRunPr.italics == true )
			{
				style =  Typeface.ITALIC;
			}
			ColorStateList color =	ColorStateList.valueOf(pPr.defaultRunPr.color);

			int fontSize = Math.round(pPr.defaultRunPr.sz * fontScale);
			attributedString.setSpan(new CustomTextAppearanceSpan(null, style, fontSize, color, color),
					offset , length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		else if(override == true )
		{
			if(list == null || list.length <=0)
				return;
			// The last appearance span found up to the end of the new range is the one reapplied.
			CharacterStyle characterStyle = list[list.length-1];
			if(characterStyle == null)
				return;

			TextWatcher[] tw = attributedString.getSpans(0,offset + length, TextWatcher.class);
			StyleSpan[] styleSpan = attributedString.getSpans(0,offset + length, StyleSpan.class);
			UnderlineSpan[] underlineSpan = attributedString.getSpans(0,offset + length,UnderlineSpan.class);
			StrikethroughSpan[] strikethroughSpan = attributedString.getSpans(0,offset + length, StrikethroughSpan.class);
			CustomFillSpan[] customFillSpan = attributedString.getSpans(0,offset + length, CustomFillSpan.class);
			ForegroundColorSpan[] foregroundColorSpan = attributedString.getSpans(0,offset + length, ForegroundColorSpan.class);
			AlignmentSpan.Standard[] standard = attributedString.getSpans(0,offset + length, AlignmentSpan.Standard.class);
			LeadingMarginSpan.Standard[] leadingMarginSpan = attributedString.getSpans(0,offset + length, LeadingMarginSpan.Standard.class);

			// Removes every span, text watchers included; only the first watcher found is put
			// back.
			attributedString.clearSpans();

			if( tw != null && tw.length > 0){
				// EXCLUSIVE_INCLUSIVE lets text typed at the range end fall inside these spans.
				attributedString.setSpan(tw[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			attributedString.setSpan(characterStyle, offset, offset + length,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			if( styleSpan != null && styleSpan.length > 0){
				attributedString.setSpan(styleSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( underlineSpan != null && underlineSpan.length > 0){
				attributedString.setSpan(underlineSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( strikethroughSpan != null && strikethroughSpan.length > 0){
				attributedString.setSpan(strikethroughSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( customFillSpan != null && customFillSpan.length > 0){
				attributedString.setSpan(customFillSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( foregroundColorSpan != null && foregroundColorSpan.length > 0){
				attributedString.setSpan(foregroundColorSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( standard != null && standard.length > 0){
				attributedString.setSpan(standard[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if( leadingMarginSpan != null && leadingMarginSpan.length > 0){
				attributedString.setSpan(leadingMarginSpan[0], offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
	}

	/**
	 * With escape false, a point below the last line's bottom maps to the end of the text;
	 * otherwise it is hit-tested by line, giving -1 above the first line.
	 */
	public int getTextOffset(float x, float y, boolean escape)
	{
		if(staticLayout == null)return -1;
		int offset = -1;

		float relative_x = x - mParagraphLeft;
		float relative_y = y - mParagraphTop;

		if( escape == false 
				&& relative_y > staticLayout.getLineBottom(staticLayout.getLineCount()-1))
		{
			offset = attributedString.length();
		}
		else
		{
			int line = getLineForVertical((int)relative_y);
			if(line >= 0){
				offset = getPreciseOffset((int)relative_x, (int)relative_y);
			}

		}
		return offset;
	}

	public void getCursorPath(Path retPath)
	{
		getCursorPath(retPath ,mTextInputOffset);
	}

	/**
	 * Offset is clamped to the text length, and the resulting path is shifted from layout
	 * coordinates to canvas coordinates.
	 */
	public void getCursorPath(Path retPath, int offset)
	{
		if(staticLayout == null || offset < 0)return ;

		if( offset > attributedString.length() )
		{
			offset = attributedString.length();
		}

		try {
			staticLayout.getCursorPath(offset,retPath,attributedString);
		}catch(IndexOutOfBoundsException e){
		}

		if(retPath.isEmpty() == false)
		{
			Matrix m = new Matrix();
			m.postTranslate(mParagraphLeft, mParagraphTop);
			retPath.transform(m);
		}
	}

	/**
	 * Adds to retPath rather than replacing it, so callers can build one selection path across
	 * several paragraphs.
	 */
	public void getTextPath(Path retPath, int startOffset, int endOffset)
	{
		if(staticLayout == null || startOffset < 0 || endOffset < 0 )
			return ;

		Path selectPath = new Path();
		staticLayout.getSelectionPath(startOffset, endOffset,selectPath);


		if(selectPath.isEmpty() == false)
		{
			Matrix m = new Matrix();
			m.postTranslate(mParagraphLeft, mParagraphTop);
			selectPath.transform(m);
		}

		retPath.addPath(selectPath);
	}

	String substring(int startOffset, int endOffset)
	{
		// endOffset must not be below startOffset, or the array size is negative and this throws.
		char[] text = new char[endOffset - startOffset];
		attributedString.getChars(startOffset, endOffset, text, 0);
		return new String(text);
	}

	public String getSelectText(int startOffset, int endOffset)
	{
		if(startOffset == -1 || endOffset == -1 )
			return "";

		return substring(startOffset,endOffset);
	}

	/**
	 * Needs a built layout; there is no null check here.
	 */
	public int getNextOffset(int offset , boolean isLeft)
	{
		if(isLeft)
			return staticLayout.getOffsetToLeftOf(offset);
		else
			return staticLayout.getOffsetToRightOf(offset);
	
	}

	/**
	 * Returns the canvas y of the bottom of the cursor's line, or -1 when there is no layout or
	 * cursor.
	 */
	public float getCursorHeight()
	{
		if(staticLayout != null && mTextInputOffset >= 0) {
			return getTextBottom(mTextInputOffset);
		}
		return -1.0f;
	}
	
	public float getTextBottom(int textOffset)
	{
		if(staticLayout == null || textOffset < 0) return -1.0f;
		int line = staticLayout.getLineForOffset(textOffset);
		float bottom = staticLayout.getLineBottom(line);
        return bottom + mParagraphTop;
	}
	
	/**
	 * Sets the point to the caret's x and its line top, both in canvas coordinates.
	 */
	public void getTextPoint( PointF retPoint,int textOffset, boolean above)
	{
		if(staticLayout == null || textOffset < 0) return;
		
		int line = staticLayout.getLineForOffset(textOffset);
		float top = staticLayout.getLineTop(line);
        float bottom = staticLayout.getLineBottom(line);
		float x = staticLayout.getPrimaryHorizontal(textOffset);

		retPoint.set(mParagraphLeft + x, mParagraphTop + top);
	}

	/**
	 * Adds the offsets recorded by draw, so the origin matches only after this paragraph has been
	 * drawn.
	 */
	public void setParagraphTop(float top)
	{
		mParagraphTop = top + mDrawRect.top;
		mParagraphLeft = mDrawRect.left;
	}

	/**
	 * Draws text and bullet and returns layout_TotalHeight; the spacing is recomputed here only to
	 * fill mDrawRect.
	 */
	public float draw(Canvas canvas, boolean isFirstPara)
	{
		if(staticLayout == null || staticLayout.getLineCount() < 1)
			return 0.0f;

		float totalHeight = 0.0f;
		Rect beforeRect = new Rect();
		staticLayout.getLineBounds(0, beforeRect);

		float spaceBefore = 0;
		float spaceAfter = 0;

		if( isFirstPara == false)
		{
			if (pPr.spcBef.isPercentVal)
				spaceBefore = beforeRect.height() * pPr.spcBef.getValue();
			else
				spaceBefore = pPr.spcBef.getValue();

			totalHeight += spaceBefore;
		}
		
		mDrawRect.left = pPr.marL;
		mDrawRect.top = totalHeight;
		
		// The translation happens before save, so it stays on the canvas after draw returns.
		canvas.translate(pPr.marL, totalHeight);

		canvas.save();
		float bulletWidth = 0;

		staticLayout.draw(canvas);
		canvas.restore();
		
		if(pPr.bullet != null ) {
			float indentLeft = 0f;
			// Hanging indent: with marL 40 and indent -30 the bullet sits at -30 from marL (10
			// from the box edge); with marL 20 and indent -30 it moves to -15, which is
			// default_marL from the box edge.
			if(pPr.indent < 0) {
				float indentR = Math.abs(pPr.indent) - pPr.marL;
				if(indentR < 0)
					indentLeft = pPr.indent;
				else
					indentLeft =  -pPr.marL + default_marL;
			}
			else if(pPr.indent == 0) {
				indentLeft =  default_marL;
			}
			else
				 indentLeft =0f;

			// Centered text: the bullet moves right by half the space left after marL, bullet and
			// text widths in the first line bounds.
			if(pPr.algn == TxTextParagraphPr.Alignment_Center) {
                SpannableStringBuilder textSpan = SpannableStringBuilder.valueOf(staticLayout.getText());
				float txWidth = staticLayout.getPaint().measureText(textSpan, 0, textSpan.length());
				
				bulletWidth = 0;
				if(bulletLayout != null)
					bulletWidth = bulletLayout.getWidth();
				float x0 = (beforeRect.width() - pPr.marL - bulletWidth - txWidth) / 2.0f;
				indentLeft = indentLeft + x0;

			}
			else if(pPr.algn == TxTextParagraphPr.Alignment_Right) {
                SpannableStringBuilder textSpan = SpannableStringBuilder.valueOf(staticLayout.getText());
				float txWidth = staticLayout.getPaint().measureText(textSpan, 0, textSpan.length());

				bulletWidth = 0;
				if(bulletLayout != null)
					bulletWidth = bulletLayout.getWidth();
				float x0 = beforeRect.width() - bulletWidth - txWidth;
				indentLeft = indentLeft + x0;
			}

			if(pPr.bullet.hasBulletText() ) {
				if(bulletLayout != null)
				{
					canvas.save();
					canvas.translate(indentLeft,  0);
						Rect bulletRect = new Rect();

						bulletLayout.getLineBounds(0,bulletRect);
						// Half the height difference centres the bullet vertically on the first
						// text line.
						float h = beforeRect.height() - bulletRect.height();
						h = h/2;

					canvas.translate(0,  h);
					bulletLayout.draw(canvas);
					canvas.restore();
				}
			}
			else {
				// Without bullet text, an image bullet is drawn if one has been loaded.
				if (pPr.bullet.bulletBlip != null && pPr.bullet.bulletBlip.imageSrc != null) {
					canvas.save();
					canvas.translate(indentLeft,  0);
					drawBulletImage(canvas, pPr.bullet.bulletBlip,beforeRect.height());
					canvas.restore();
				}
			}
			
		}

		totalHeight += (float) staticLayout.getHeight();
		
		if (pPr.spcAft.isPercentVal) {
			Rect rect = new Rect();
			staticLayout.getLineBounds(
					staticLayout.getLineCount() - 1, rect);
			spaceAfter = rect.height() * pPr.spcAft.getValue();
		} else
			spaceAfter = pPr.spcAft.getValue();
		totalHeight += spaceAfter;

		// Records the drawn extent for setParagraphTop and hit testing.
		mDrawRect.bottom = totalHeight;
		mDrawRect.right = mDrawRect.left
				+ staticLayout.getWidth();

		return layout_TotalHeight;
	}
	
	/**
	 * An image shorter than the row is centred vertically; a taller one is scaled to the row
	 * height keeping its ratio, so 40x80 in a 20 px row becomes 10x20. If scaling fails the
	 * original bitmap is drawn, clipped to the computed size.
	 */
	private void drawBulletImage(Canvas canvas, TxTextBlip bulletBlip, float rowHeight )
	{
		if(bulletBlip == null || bulletBlip.layout_Image == null)
		{
			return ;
		}

		Bitmap bitmap = bulletBlip.layout_Image;
		if(bitmap != null )
		{
			float tyBullet = 0;
			float width = bitmap.getWidth();
			float height = bitmap.getHeight();
			if( height < rowHeight )
			{
				tyBullet = ( (rowHeight - height)/2);
			}
			else
			{
				width = (width * rowHeight)/ height;
				height = rowHeight;
				try{
					bitmap = Bitmap.createScaledBitmap(bitmap, (int)width, (int)height, false);
				}
				catch(Exception e)
				{

				}catch (OutOfMemoryError e){
					Log.d("pptx2Html", "TxTextParagraph drawBulletImage OutOfMemoryError:"+e.toString());
				}

			}
			canvas.translate(0,tyBullet);

			// The clip is not undone here; the caller's save and restore around this call reset
			// it.
			canvas.clipRect(0, 0, width, height);
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}
	
	/**
	 * Concatenates run text, skipping null and empty runs.
	 */
	public String getText() {
		StringBuffer strsb = new StringBuffer();
		for(int i=0; i < runs.size();i++)
		{
			TxTextRun run = runs.get(i);
			String text = run.getText();
			if(text != null && text.length() > 0)
			{
				strsb.append(text);
			}
		}
		return strsb.toString();
	}


	/**
	 * Pops the last recorded change, such as a deletion, and forces a rebuild; the null run leaves
	 * the cursor offset as it was.
	 */
	@Override
	public void revertEdit()
	{
		if( mChangeSet.isChanged() == true)
		{
			int index = mChangeSet.size() - 1;
			ParagraphProperty property = (ParagraphProperty) mChangeSet.remove(index);
			setForceUpdate(true,null,0);
		}
	}
	
    /**
     * Returns the cached spannable unless an update is forced; otherwise rebuilds it from the
     * runs, records the first run's colour and size, and picks the wrapping width.
     */
    public SpannableStringBuilder  updateAttributedString(float textWidth)
    {
        if(attributedString != null  && mForceUpdate == false)
        {
            return attributedString;
        }

        if( mForceUpdate == false)
		{
			mForceUpdate = false;
		}

        String text = getText();
        // Both replacements keep the length, so run offsets still line up with the text.
        text = text.replace('\t', ' ');
        text = text.replace('\u00A0', ' ');

        attributedString = new SpannableStringBuilder(text);
        boolean firstSet = false;
        int offset = 0;
		TxTextRun run = null;

		// Clamps the cursor in case the rebuilt text is shorter.
		if( mTextInputOffset > attributedString.length() )
		{
			mTextInputOffset = attributedString.length();
		}

		float tTextWidth = 0.0f;
        for(int i=0; i < runs.size();i++)
        {
            run = runs.get(i);
            // Spans are placed at running sums of getTextSize over the text from getText; if the
            // sizes add up past the text length, substring throws.
            int size=run.getTextSize();

            if(size > 0){
                int style = Typeface.NORMAL;
                if(run.rPr.bold == true && run.rPr.italics == true){
                    style = Typeface.BOLD_ITALIC;
                }
                else if(run.rPr.bold == true){
                    style = Typeface.BOLD;
                }
                else if(run.rPr.italics == true){
                    style = Typeface.ITALIC;
                }

                ColorStateList color = ColorStateList.valueOf(run.rPr.color);

                int fontSize = Math.round( run.rPr.sz * fontScale);

				// Contributes only under wrapNone; the sum becomes the minimum wrapping width.
				tTextWidth += getRealTextWidth(null, text.substring(offset, offset + size),style, fontSize, textWidth);
                if(!firstSet){
                    firstColor = run.rPr.color;
                    firstSz = (float)fontSize;
                    firstSet = true;
                }

                // MARK_MARK spans, one set per run, carry size, colour and style.
                attributedString.setSpan(new CustomTextAppearanceSpan(null, style, fontSize, color, color),
                        offset, offset + size, Spannable.SPAN_MARK_MARK);

                attributedString.setSpan(new StyleSpan(style), offset, offset + size, Spannable.SPAN_MARK_MARK);

                if(run.rPr.underLine)
                {
                    attributedString.setSpan(new UnderlineSpan(), offset, offset + size, Spannable.SPAN_MARK_MARK);
                }
                if(run.rPr.strike)
                {
                    attributedString.setSpan(new StrikethroughSpan(), offset, offset + size, Spannable.SPAN_MARK_MARK);
                }

                // Symbol fonts come from the app's assets through FontUtils.
                if(run.rPr.isSymbol())
				{
					Typeface typeface = FontUtils.GetTypeface(mContext.getAssets(), run.rPr.getSymbolName());
					attributedString.setSpan(new CustomTypefaceSpan("",typeface),offset, offset + size, Spannable.SPAN_MARK_MARK);
				}

                // A filled run records its measured width and font height; layout later replaces
                // the height with the whole layout height. Unfilled runs get an empty fill span
                // that clears the shader.
                if(run.rPr.fill != null){
                    TextPaint paint = new TextPaint();
                    paint.setTextSize(fontSize);
                    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                    int height = fm.descent - fm.ascent;
                    int width = (int)paint.measureText(text, offset, offset + size);
                    attributedString.setSpan(new CustomFillSpan(run.rPr.fill,width,height), offset, offset + size, Spannable.SPAN_MARK_MARK);
                }
                else{
                    attributedString.setSpan(new CustomFillSpan(null,0,0), offset, offset + size, Spannable.SPAN_MARK_MARK);
                }

                // Hyperlinks get an underline and their link colour in addition to the run's own
                // spans.
                if(run.rPr.hlinkColor != null)
                {
                    attributedString.setSpan(new UnderlineSpan(),  offset, offset + size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    attributedString.setSpan(new ForegroundColorSpan(run.rPr.hlinkColor),  offset, offset + size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                offset += size;
            }
        }

        mTextWidth = textWidth;
        if(wrapNone)
        {
        	mTextWidth = Math.max(tTextWidth, textWidth);
        }
		
        // A paragraph with no nonempty runs takes endParaRPrSz, so an empty line keeps that
        // height.
        if(!firstSet){
            attributedString.setSpan(new TextAppearanceSpan(null,  0, Math.round(pPr.endParaRPrSz), null, null), 0, text.length(), Spannable.SPAN_MARK_MARK);
        }

        Layout.Alignment alignment;
        if(pPr.algn == TxTextParagraphPr.Alignment_Right){
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        else if(pPr.algn == TxTextParagraphPr.Alignment_Center){
            alignment = Layout.Alignment.ALIGN_CENTER;
        }
        else{
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        float indentLeft = pPr.indent;

        attributedString.setSpan(new AlignmentSpan.Standard(alignment),  0,  text.length(), Spannable.SPAN_MARK_MARK);
        
        
        // Without a bullet, a negative indent deeper than marL is limited so the first line starts
        // default_marL inside the box: marL 20 and indent -30 give -15.
        if(pPr.bullet == null ||
    			(pPr.bullet.bulletString == null && pPr.bullet.bulletBlip == null)){
            if(indentLeft < 0 && pPr.marL >= 0) {
                if(Math.abs(indentLeft) > pPr.marL)
                    indentLeft =  -pPr.marL + default_marL;
            }
            attributedString.setSpan(new LeadingMarginSpan.Standard((int)indentLeft, 0),  0,  text.length(), Spannable.SPAN_MARK_MARK);
        }
        else{
            // With a bullet, a positive indent shifts only the first line right.
            if(indentLeft>0){
                attributedString.setSpan(new LeadingMarginSpan.Standard((int)indentLeft, 0),  0,  text.length(), Spannable.SPAN_MARK_MARK);
            }
            else if(indentLeft<0){
                float marL = 0.0f;
                float indentR = Math.abs(indentLeft) - pPr.marL;
                // A hanging bullet sits where draw puts it (indent, or default_marL inside the
                // box); the text stays at marL and its first line moves right only past a wider bullet.
                float hang = indentR < 0 ? -pPr.indent : pPr.marL - default_marL;
                if(pPr.bullet.bulletString != null) {
                	TextPaint bp = new TextPaint();
                	bp.setTextSize(firstSz);
                	// marL 40, indent -30 gives hang 30; a 20 px bullet needs 21 - 30 < 0, so
                	// margin 0, while a 35 px bullet gives 36 - 30 = 6.
                	marL = Math.max(0, bp.measureText(pPr.bullet.bulletString) + 1 - hang);
                }
                attributedString.setSpan(new LeadingMarginSpan.Standard((int)Math.ceil(marL), 0),  0,  text.length(), Spannable.SPAN_MARK_MARK);
            }
            else if(indentLeft == 0){
                // Zero indent with a bullet reserves a fixed first-line margin of
                // default_bullet_width.
                attributedString.setSpan(new LeadingMarginSpan.Standard((int)default_bullet_width, 0),  0,  text.length(), Spannable.SPAN_MARK_MARK);
            }
        }
        return attributedString;
    }



	/**
	 * Appearance span whose mAsent, when positive, moves the baseline by that percentage of the
	 * paint ascent.
	 */
	class CustomTextAppearanceSpan extends TextAppearanceSpan{

		float mAsent = 0;
		public CustomTextAppearanceSpan(String family, int style, int textSize,
										ColorStateList color, ColorStateList linkColor) {
			super(family, style, textSize, color, linkColor);
		}
		public void setAsent(float asent){
			mAsent = asent;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			if(mAsent > 0){
				// Ascent is negative, so the baseline moves up; ascent -30 with mAsent 25 gives a
				// shift of -7.
				ds.baselineShift = ds.baselineShift + (int)(ds.ascent()*mAsent/100);
			}

		}
	}

	/**
	 * Run fill span: paints the text with a gradient over a width by height rectangle; a non-null
	 * fill must be a TxGradFill, or the cast throws.
	 */
	static class CustomFillSpan extends CharacterStyle implements UpdateLayout {
		private TxFill mFill = null;
		private int mHeight = 0;
		private int mWidth = 0;

		public CustomFillSpan(TxFill fill,int width,int height){
			mFill = fill;
			mHeight = height;
			mWidth = width;
		}

		public void updateHeight(int height){
			mHeight = height;
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			// With no fill or a zero size the shader is cleared, so runs without fill don't
			// inherit a shader from an earlier run.
			if(mFill != null && mHeight > 0 && mWidth > 0){
				RectF rect = new RectF(0,0,mWidth,mHeight);
				tp.setShader(((TxGradFill) mFill).getShader(rect, 0));
			}
			else{
				tp.setShader(null);
			}
		}
	}
}
