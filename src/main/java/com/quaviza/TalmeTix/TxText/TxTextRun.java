/*
 * Holds the text of one run and edits it one insertion or one backspace at a time. Each edit
 * changes the edited copy and records a TextProperty in mChangeSet, so revertEdit can undo the
 * most recent edit. The edit, its record and the revert all run under mLock. The contextual
 * setText routes an edit to addCommitText or deleteText, then pushes this run to RevertableCenter
 * with the parent paragraph's page ID. The parent paragraph, when set, is told about every edit
 * and every undo.
 */
package com.quaviza.TalmeTix.TxText;

import android.text.TextUtils;

import com.quaviza.common.ContextWrapper;
import com.quaviza.edit.PropertyChangeSet;
import com.quaviza.edit.Revertable;
import com.quaviza.edit.RevertableCenter;
import com.quaviza.edit.TextProperty;

/**
 *  <a:r>
 *    <a:t>text</a:t>
 *  </a:r>
 *
 */

public class TxTextRun implements Revertable{
	
	/**
	 * mText keeps the loaded text after symbol mapping. mModifidText is the copy that every edit
	 * changes and that getText returns.
	 */
	private String mText = "";
	private String mModifidText = "";
	
	private int     mTextLen = 0;

	private TxTextParagraph mParentParagraph = null;
	/**
	 * Guards mModifidText and mChangeSet, so an edit and its change record are never split by a
	 * concurrent revert.
	 */
	private final Object mLock = new Object();
	
	public TxTextRunPr rPr = new TxTextRunPr();
	
	public PropertyChangeSet mChangeSet = new PropertyChangeSet();
	
	public boolean mIsBr = false;

	public void setParentParagraph(TxTextParagraph parentParagraph){
		mParentParagraph = parentParagraph;
	}

	/**
	 * Copies only these nine style fields. Typefaces, symbol state, bNoFill and hlinkColor keep
	 * their current values.
	 */
	public void setDefaultRunPr(TxTextRunPr defaultRunPro) {
		this.rPr.bold = defaultRunPro.bold;
		rPr.italics = defaultRunPro.italics;
		rPr.underLine = defaultRunPro.underLine;
		rPr.strike = defaultRunPro.strike;
		rPr.color = defaultRunPro.color;
		rPr.sz = defaultRunPro.sz;
		rPr.cap = defaultRunPro.cap;
		rPr.spacing = defaultRunPro.spacing;
		rPr.fill = defaultRunPro.fill;
	}
	
	public void setText(String txt){
		if(txt==null){
			txt = "";
		}
		// For a Latin symbol font, every char from 0 to 0xFF is moved into the 0xF000 block; for
		// example 'A' (0x41) becomes 0xF041. Typefaces must be added to rPr before this call for
		// the mapping to apply.
		if(rPr.isLatinSymbol() ){
			char[] chars = txt.toCharArray();			
			for(int i = 0; i < chars.length; i++){
				if(chars[i]<=0xff){ 
					 chars[i] =(char)((chars[i] & 0xff) | 0xf000);
				}
			}
			mText = new String(chars);
		} else {
			mText = txt;
		}
		// Resets the edited copy to the loaded text; mChangeSet is left as it was.
		mModifidText = new String(mText);
	}

	public String getText(){
		return mModifidText;
	}
	
	public boolean isChanged(){
		return mChangeSet.isChanged();
	}

	/**
	 * The offset must lie between 0 and the current length, or substring throws. For example,
	 * adding "X" at 1 in "abc" gives "aXbc" and records a new entry covering 1 to 2 with text "X".
	 */
	public void addCommitText(String addString, int offset){
		synchronized (mLock) {
			TextProperty ObjProperty = new TextProperty();
			ObjProperty.mIdxStart    = offset;
			ObjProperty.mIdxEnd      = addString.length() + offset;
			ObjProperty.mText        = addString;
			ObjProperty.setStatusNew();
			
			String tempTxt = mModifidText.substring(0, offset);
			tempTxt += addString;
			tempTxt += mModifidText.substring(offset, mModifidText.length());
			mModifidText = tempTxt;
			
			mChangeSet.add(ObjProperty);
			
			if(mParentParagraph !=null)
				mParentParagraph.increaseSubChange();
		}
	}
	
	/**
	 * Works like backspace by removing the character before offset. For example, offset 2 in "abc"
	 * gives "ac" and records a deletion covering 1 to 2 with text "b". An offset of 0 or past the
	 * end changes and records nothing.
	 */
	public void deleteText(int offset) {
		synchronized (mLock) {
			if (TextUtils.isEmpty(mModifidText)) {
				return;
			}
			if (offset <= mModifidText.length() && offset > 0) {
				TextProperty ObjProperty = new TextProperty();
				ObjProperty.mIdxStart = offset - 1;
				ObjProperty.mIdxEnd = offset;
				ObjProperty.mText = mModifidText.substring(offset - 1, offset);
				ObjProperty.setStatusDel();
				mChangeSet.add(ObjProperty);
				String tempTxt = mModifidText.substring(0, offset - 1);
				tempTxt += mModifidText.substring(offset, mModifidText.length());
				mModifidText = tempTxt;
				if (mParentParagraph != null) {
					mParentParagraph.increaseSubChange(); //编辑次数，点击撤销时使用
				}
			}
		}
	}
	
	//This command will cause one cursorChange, position could be changed
	//it is to undo the previous changes, it is either INSERT or DELETE
	@Override
	public void revertEdit(){
		// Pops only the last record. A deletion is undone by reinserting its text at mIdxStart,
		// with the cursor placed after it. An insertion is undone by cutting mIdxStart to mIdxEnd,
		// with the cursor placed at mIdxStart. For example, undoing "X" in "aXbc" gives "abc" with
		// cursor 1. The parent then lowers its change count and forces a redraw at that cursor.
		synchronized (mLock) {
			if(mChangeSet.isChanged()){
				int cursorOffset = 0;
				int idx = mChangeSet.size() - 1;
				TextProperty obj = (TextProperty)mChangeSet.remove(idx);
				if ( obj.isDeleted() ) {
					String tempTxt = mModifidText.substring( 0, obj.mIdxStart );
					tempTxt = tempTxt + obj.mText;
					tempTxt = tempTxt + mModifidText.substring( obj.mIdxStart, mModifidText.length() );
					mModifidText = tempTxt;
					cursorOffset += obj.mIdxStart;
					cursorOffset += obj.mText.length();
				} else {
					String tempTxt = mModifidText.substring( 0, obj.mIdxStart );
					tempTxt += mModifidText.substring( obj.mIdxEnd, mModifidText.length() );
					mModifidText = tempTxt;
					cursorOffset += obj.mIdxStart;
				}
				if(mParentParagraph !=null) {
					mParentParagraph.decreaseSubChange();
					mParentParagraph.setForceUpdate(true,this,cursorOffset);
				}

			}
		}
	}

	/**
	 * Inserts newText at offset, or deletes the character before offset when newText is empty,
	 * and registers this run for undo.
	 * @param contextWrapper
	 * @param newText
	 * @param offset
	 * @param revertPreChange
	 */
	public void setText(ContextWrapper contextWrapper, String newText, int offset, boolean revertPreChange) {
		// A null or empty newText means delete, not insert.
		if (TextUtils.isEmpty(newText)) {
			deleteText(offset);
		} else {
			addCommitText(newText, offset);
		}
		// The page ID stays -1 when the run has no parent paragraph.
		int pageID = -1;
		if(mParentParagraph !=null){
			pageID = mParentParagraph.getPageID();
		}
		RevertableCenter.PushRevertable(contextWrapper, this,revertPreChange,pageID);
	}

	/**
	 * 获取文本长度
	 * @return 文本长度
	 */
	public int getTextSize(){
		// Measures the edited copy, not the loaded text.
		return mModifidText.length();
	}
	
}
