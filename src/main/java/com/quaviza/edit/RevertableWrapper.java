package com.quaviza.edit;

/**
 * One undo entry; revertPreChange chains its undo into the entry before it.
 */
public class RevertableWrapper {
	public Revertable revertable = null;
	public boolean revertPreChange = false;
	public int refreshPageID = -1;
	public RevertType revertType = RevertType.Normal;
}
