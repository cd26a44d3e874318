/*
 * An ordered list of ObjProperty changes under a string key mIdx. isChanged means the list is
 * non-empty, and getLast returns null when it is empty. get and remove pass the index straight to
 * the list, so an out-of-range index throws.
 */
package com.quaviza.edit;

import java.util.ArrayList;
import java.util.List;

public class PropertyChangeSet {
	
	public String mIdx = "";

	List<ObjProperty> mChilds = new ArrayList<ObjProperty>();
	
	public PropertyChangeSet() {
		
	}
	
	public boolean isChanged() {
		return !mChilds.isEmpty();
	}
	
	public int size() {
		return mChilds.size();
	}
	
	public ObjProperty get(int idx) {
		return mChilds.get(idx);
	}
	
	public ObjProperty getLast() {
		if (mChilds.isEmpty()) {
			return null;
		}
		return mChilds.get(mChilds.size() - 1);
	}
	
	public void add(ObjProperty property) {
		mChilds.add(property);
	}
	
	public ObjProperty remove(int idx){
		return mChilds.remove(idx);
	}
	
	public void clear() {
		mChilds.clear();
	}

}
