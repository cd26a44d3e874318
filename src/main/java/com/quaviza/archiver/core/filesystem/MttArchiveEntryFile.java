/*
 * Represents an entry inside an archive, identified by its parent plus a normalised name. The
 * static helpers act only when the archive's type bits equal ZIP, delegating creation, listing,
 * opening and saving to MttZipEntryFile. Otherwise they return null, an empty list or -1. Also
 * reports free space on external storage.
 */
package com.quaviza.archiver.core.filesystem;

import android.os.Environment;
import android.os.StatFs;

import com.quaviza.archiver.core.filesystem.zip.MttZipEntryFile;
import com.quaviza.archiver.manager.IMttArchiver;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class MttArchiveEntryFile extends MttArchive {
	
	public static int ZL_SPACE_REMAIN = 2 * 1024 * 1024; 
		
	/**
	 * Example: "./a/./b/../c" becomes "a/./b/../c", then "a/b/../c", then "a/c". If no slash
	 * precedes "/../", as in "a/../b", everything through it is dropped, giving "b", and the loop
	 * stops. A leading "/../" (position 0) is left unchanged.
	 */
	public static String normalizeEntryName(String name) {
		while (name.startsWith("./")) {
			name = name.substring(2);
		}
		for (int position = name.lastIndexOf("/./"); position != -1; position = name
				.lastIndexOf("/./")) {
			name = name.substring(0, position) + name.substring(position + 2);
		}
		for (int position = name.indexOf("/../"); position > 0; position = name
				.indexOf("/../")) {
			final int previousSlash = name.lastIndexOf('/', position - 1);
			if (previousSlash != -1) {
				name = name.substring(0, previousSlash)
						+ name.substring(position + 3);
			} else {
				name = name.substring(position + 4);
				break;
			}
		}
		return name;
	}

	public static MttArchiveEntryFile createArchiveEntryFile(MttArchive parent,
			String name) {
		if (parent == null) {
			return null;
		}

		name = normalizeEntryName(name);

		// Only parents whose archive bits are exactly ZIP produce entries; any other type yields
		// null.
		if ((parent.myArchiveType & ArchiveType.ARCHIVE) != ArchiveType.ZIP) {
			return null;
		}
		return new MttZipEntryFile(parent, name);
	}

	static List<IMttArchiver> archiveEntries(MttArchive mttArchiveEntryFile) {
		if ((mttArchiveEntryFile.myArchiveType & ArchiveType.ARCHIVE) != ArchiveType.ZIP) {
			return Collections.emptyList();
		}
		return MttZipEntryFile.archiveEntries(mttArchiveEntryFile);
	}

	static List<IMttArchiver> archiveSubDirEntries(MttArchive mttArchiveEntryFile) {
		if ((mttArchiveEntryFile.myArchiveType & ArchiveType.ARCHIVE) != ArchiveType.ZIP) {
			return Collections.emptyList();
		}
		return MttZipEntryFile.archiveSubDirEntries(mttArchiveEntryFile);
	}

	static int openFile(MttArchive mttArchiveEntryFile) {
		int ret = -1;

		if ((mttArchiveEntryFile.myArchiveType & ArchiveType.ARCHIVE) == ArchiveType.ZIP) {
			ret = MttZipEntryFile.openFile(mttArchiveEntryFile);
		}

		// a plain directory is reported with status 8
		if (!mttArchiveEntryFile.isArchive() && mttArchiveEntryFile.isDirectory()) {
			ret = 8;
		}

		return ret;
	}

	public static int saveto(MttArchive mttArchiveEntryFile,String dir)
	{
		int ret = -1;
		
		if ((mttArchiveEntryFile.myArchiveType & ArchiveType.ARCHIVE) == ArchiveType.ZIP)	
		{
			ret = MttZipEntryFile.saveto(mttArchiveEntryFile,dir);
		}
		
		return ret;
	}
	
	
	protected final MttArchive myParent;
	protected final String myName;

	protected MttArchiveEntryFile(MttArchive parent, String name) {
		myParent = parent;
		myName = name;
		mIsColse  = false;
		// init runs after myName is assigned because getLongName returns myName; extension and
		// type come from the entry name.
		init();
	}

	public String getPath() {
		// Produces the "parent:entry" form that createFileByPath splits at the last colon.
		return myParent.getPath() + ':' + myName;
	}

	public String getLongName() {
		return myName;
	}

	public MttArchive getParent() {
		return myParent;
	}
	
	public File getInputFile() throws IOException {
		return null;
	}

	@Override
	public void closeFile() {
				
	}

	public MttPhysicalFile getPhysicalFile() {
		MttArchive parent = myParent;
		// Walks up the parents; returns null if the chain ends without reaching an
		// MttPhysicalFile.
		while (!(parent instanceof MttPhysicalFile) && parent != null) {
			parent = parent.getParent();
		}
		return (MttPhysicalFile) parent;
	}

	public static long getSdcardFreeSpace() {

		String SDPATH = getSDcardDir().getAbsolutePath();

		return getSdcardFreeSpace(SDPATH);

	}

	public static File getSDcardDir() {

		return Environment.getExternalStorageDirectory();

	}

	public static long getSdcardFreeSpace(String SDPATH) {
		long freeSpace = 0;
		try {

			StatFs stat = new StatFs(SDPATH);
			stat.restat(SDPATH);
			long blockSize = stat.getBlockSize();

			// Available blocks times block size, e.g. 1000 blocks of 4096 give 4,096,000 bytes. An
			// IllegalArgumentException from StatFs yields 0.
			freeSpace = stat.getAvailableBlocks() * blockSize;

		} catch (IllegalArgumentException e) {

			freeSpace = 0;

		}
		return freeSpace;

	}

}
