package com.quaviza.metafile.parser;

/**
 * Thrown when metafile data is not in the format its parser expects. It is not an IOException, so
 * callers tell a bad picture apart from a failed read.
 */
public class WmfParseException extends Exception {

	/**
	 * The message names the header or record size that was rejected.
	 */
	public WmfParseException(String message) {
		super(message);
	}
}
