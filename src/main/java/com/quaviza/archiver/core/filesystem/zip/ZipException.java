package com.quaviza.archiver.core.filesystem.zip;

import java.io.IOException;

/**
 * A zip archive that cannot be read or written: bad headers, unsupported features, wrong password.
 */
public class ZipException extends IOException {
	/**
	 * As an IOException, it passes through the stream methods' throws clauses.
	 */
	public ZipException(String message) {
		super(message);
	}
}
