package com.quaviza.metafile.parser;

import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.util.DataInput;

public interface Parser {
	/**
	 * parse given input stream.
	 * @param fis input stream
	 * @param gdi Gdi implementation
	 */
	int parse(DataInput fis, Gdi gdi, int id);
}
