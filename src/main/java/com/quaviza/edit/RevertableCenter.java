/*
 * Keeps an undo stack of wrapped Revertable edits, one stack per context. Init must run first: it
 * stores the instance in the context's extra slot 1, where every static helper looks it up. When
 * the context or instance is missing, the helpers do nothing or return false, 0 or null. New edits
 * go on the end, and the mark methods retag only the newest record. A top record that is not
 * Normal blocks both canRevert and popping, so it acts as a barrier that older records cannot be
 * undone past.
 */
package com.quaviza.edit;

import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;

public class RevertableCenter {
	
	private ArrayList<RevertableWrapper> textRevertables = new ArrayList<RevertableWrapper>();
	
	public static void Init(ContextWrapper context) {
		RevertableCenter revertableCenter = new RevertableCenter();
		// Calling Init again replaces the stored instance, which drops all earlier records.
		context.setExtra(1, revertableCenter);
	}

	public static RevertableCenter GetInstance(ContextWrapper context) {
		if (null == context) {
			return null;
		}
		RevertableCenter revertableCenter = (RevertableCenter) context.getExtra(1);
		return revertableCenter;
	}
	
	public static void PushRevertable(ContextWrapper context, Revertable revertable, boolean revertPreChange, int refreshPageID) {
		RevertableCenter revertableCenter = GetInstance(context);
		if (null != revertableCenter) {
			revertableCenter.pushRevertable(revertable, revertPreChange, refreshPageID);
		}
	}
	
	public static boolean canRevert(ContextWrapper context) {
		RevertableCenter rc = GetInstance(context);
		if (null != rc) {
			return rc.canRevert();
		}
		return false;
	}
	
	public static RevertableWrapper Revert(ContextWrapper context) {
		RevertableCenter rc = GetInstance(context);
		if (null != rc) {
			return rc.revert();
		}
		return null;
	}
	
	public static void markExitEdit(ContextWrapper context) {
		RevertableCenter rc = GetInstance(context);
		if (null != rc) {
			rc.markExitEdit();
		}
	}
	
	public static void markTempSave(ContextWrapper context) {
		RevertableCenter rc = GetInstance(context);
		if (null != rc) {
			rc.markTempSave();
		}
	}
	
	public static int recordCount(ContextWrapper context) {
		RevertableCenter rc = GetInstance(context);
		if (null != rc) {
			return rc.recordCount();
		}
		return 0;
	}
	
	
	public int recordCount() {
		return textRevertables.size();
	}
	
	public void reset() {
		this.textRevertables.clear();
	}
	
	public void pushRevertable(Revertable revertable, boolean revertPreChange, int refreshPageID) {
		RevertableWrapper item = new RevertableWrapper();
		item.revertable = revertable;
		item.revertPreChange = revertPreChange;
		item.refreshPageID = refreshPageID;
		textRevertables.add(item);
	}
	
	public void markExitEdit() {
		if (textRevertables.isEmpty()) {
			return;
		}
		RevertableWrapper record = textRevertables.get(textRevertables.size() - 1);
		if (null != record) {
			record.revertType = RevertType.ExitEdit;
		}
	}
	
	public void markTempSave() {
		if (textRevertables.isEmpty()) {
			return;
		}	
		RevertableWrapper record = textRevertables.get(textRevertables.size() - 1);
		if (null != record) {
			record.revertType = RevertType.TempSave;
		}
	}
	
	public boolean canRevert() {
		if (textRevertables.isEmpty()) {
			return false;
		}
		RevertableWrapper textRevertable = textRevertables.get(textRevertables.size() - 1);

		if (null != textRevertable) {
			return textRevertable.revertType == RevertType.Normal; 
		}
		return false;
	}
	
	/**
	 * Pops the top record and runs its revertEdit. If revertPreChange is set, it recurses to undo
	 * the next record too. With records A, B(pre), C(pre), one call undoes C, B and A and returns
	 * A. If the chain reaches an empty stack or a barrier, it returns null even though some
	 * records were already reverted.
	 */
	public RevertableWrapper revert() {
		RevertableWrapper revertWrapper = PopRevertalbe();
		if (null != revertWrapper) {
			revertWrapper.revertable.revertEdit();
			if (revertWrapper.revertPreChange) {
				return revert();
			}
		}
		return revertWrapper;
	}
	
	public synchronized RevertableWrapper PopRevertalbe() {
		if (textRevertables.isEmpty()) {
			return null;
		}
		RevertableWrapper textRevertable = textRevertables.get(textRevertables.size() - 1);

		// A barrier stays on the stack and makes this return null; a null entry on top is removed
		// and returned as null.
		if (null != textRevertable && textRevertable.revertType != RevertType.Normal) {
			return null;
		}
	
		textRevertable = textRevertables.remove(textRevertables.size() - 1);
		return textRevertable;
	}

}
