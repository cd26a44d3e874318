package com.quaviza.edit;

/**
 * Tags an undo record; only Normal records can be popped and reverted.
 */
public enum RevertType {
	Normal,
	ExitEdit,
	TempSave,
}
