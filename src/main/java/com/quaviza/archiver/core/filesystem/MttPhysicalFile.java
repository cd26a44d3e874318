/*
 * Wraps a java.io.File so a path on disk can stand as an archive root: every query (path,
 * existence, directory, size, stream) asks the file system at call time, and the object keeps only
 * the path it was built from.
 */
package com.quaviza.archiver.core.filesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file or directory on disk, addressed by its path; a root for the entries of an archive.
 */
public class MttPhysicalFile extends MttArchive {
	private final File myFile;

	public MttPhysicalFile(String path) {
		myFile = new File(path);
		init();
	}

	@Override
	public String getPath() {
		return myFile.getPath();
	}

	@Override
	public MttPhysicalFile getPhysicalFile() {
		return this;
	}

	@Override
	public File getInputFile() throws IOException {
		return myFile;
	}

	@Override
	public String getLongName() {
		return myFile.getPath();
	}

	@Override
	public boolean isDirectory() {
		return myFile.isDirectory();
	}

	@Override
	public boolean exists() {
		return myFile.exists();
	}

	@Override
	public MttArchive getParent() {
		String parent = myFile.getParent();
		// Each call builds a new wrapper; a bare name such as "a.zip" has no parent part, so the
		// result is null.
		return parent == null ? null : new MttPhysicalFile(parent);
	}

	@Override
	public long size() {
		return myFile.length();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new FileInputStream(myFile);
	}
}
