package com.quaviza.common;

/**
 * Callback that switches the active document reader to another type.
 */
public interface ISwitchReader {
    /**
     * The PPTX reader type
     */
    public static final int SWITCH_READER_PPTX = 0;

	/**
	 * on Switch reader
	 * @param readerType use {@link #SWITCH_READER_PPTX}
	 */
	void onSwitch(int readerType);
}
