package com.quaviza.edit;

/**
 * One undoable edit; RevertableCenter calls revertEdit once when it pops it.
 */
public interface Revertable {
	public void revertEdit();
}
