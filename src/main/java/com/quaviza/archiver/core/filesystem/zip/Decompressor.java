package com.quaviza.archiver.core.filesystem.zip;

import java.io.InputStream;

/**
 * The uncompressed data of one zip entry, read from a stream positioned at the entry's data.
 */
abstract class Decompressor extends InputStream {
}
