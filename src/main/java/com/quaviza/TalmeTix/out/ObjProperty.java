/*
 * Marks the edit state of an object. mStatus starts at NONE, the setters change it, isChanged
 * reports any other status and reset returns it to NONE.
 */
package com.quaviza.TalmeTix.out;

public class ObjProperty {
	public static final int PROPERTY_STATUS_NONE    = -1;
	public static final int PROPERTY_STATUS_MODI    = 1;
	public static final int PROPERTY_STATUS_NEW     = 0;
	public static final int PROPERTY_STATUS_DEL     = 2;
	public static final int PROPERTY_STATUS_DEL_ALL = 3;
	public int       mIdx = -1;
	public int       mStatus = PROPERTY_STATUS_NONE;
	public void setStatusModi(){
		mStatus = PROPERTY_STATUS_MODI;
	}
	public void setStatusNew(){
		mStatus = PROPERTY_STATUS_NEW;
	}
	public void setStatusDelAll(){
		mStatus = PROPERTY_STATUS_DEL_ALL;
	}
	public void setStatusDel(){
		mStatus = PROPERTY_STATUS_DEL;
	}
	public boolean  isChanged(){
		if(mStatus!=PROPERTY_STATUS_NONE){
			return true;
		} else {
			return false;
		}
	}
	public void  reset(){
		mStatus = PROPERTY_STATUS_NONE;
	}

	static int gIdx = -1;
	/**
	 * Uses one static counter shared by all callers. With rest set it restarts at -1. Only the
	 * name "p" (any case) advances it, so the first "p" after a reset returns 0, while other names
	 * return the current value unchanged.
	 */
	public static int genIdx(String name,boolean rest){
		if(rest){ 
			gIdx = -1;
		}
		if(name.equalsIgnoreCase("p")){
			gIdx++;
		}
		return gIdx;
	}
}
