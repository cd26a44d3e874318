/*
 * Base record for one edit: mIdxStart and mIdxEnd bound a range and are -1 until set, and mStatus
 * marks it as new, modified, deleted, deleted-all or none.
 */
package com.quaviza.edit;

public class ObjProperty {
	
	public static final int PROPERTY_STATUS_NONE = -1;
	public static final int PROPERTY_STATUS_NEW = 0;
	public static final int PROPERTY_STATUS_MODI = 1;
	public static final int PROPERTY_STATUS_DEL = 2;
	public static final int PROPERTY_STATUS_DEL_ALL = 3;
	
	public int mIdxStart = -1;
	public int mIdxEnd = -1;
	
	public int mStatus = PROPERTY_STATUS_NONE;
	
	public void setStatusNew() {
		this.mStatus = PROPERTY_STATUS_NEW;
	}
	
	public boolean isAddStatus() {
		return PROPERTY_STATUS_NEW == mStatus;
	}
	
	public void setStatusModi() {
		this.mStatus = PROPERTY_STATUS_MODI;
	}
	
	public void setStatusDel() {
		this.mStatus = PROPERTY_STATUS_DEL;
	}
	
	public boolean isDeleted() {
		return PROPERTY_STATUS_DEL == mStatus;
	}
	
	public void setStatusDelAll() {
		this.mStatus = PROPERTY_STATUS_DEL_ALL;
	}
	
	public void reset() {
		this.mStatus = PROPERTY_STATUS_NONE;
	}
	
	static int gIdx = -1;
	
	/**
	 * Counts names equal to "p", ignoring case, in a counter shared by all callers. After a reset,
	 * the sequence p, r, p returns 0, 0, 1. localName must not be null.
	 */
	public static int genIdx(String localName, boolean reset) {
		if (reset) {
			gIdx = -1;
		}
		if (localName.equalsIgnoreCase("p")) {
			gIdx++;
		}
		return gIdx;
	}

}
