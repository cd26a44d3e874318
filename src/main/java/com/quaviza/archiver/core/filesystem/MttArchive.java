/*
 * Base for files addressed by path, either physical files or archive entries written as
 * "archive:entry". createFileByPath first checks a static cache. Otherwise it splits at the last
 * colon, resolves the parent recursively and asks MttArchiveEntryFile for the entry, or creates an
 * MttPhysicalFile. init, called from the MttArchiveEntryFile constructor, derives the short name,
 * extension and archive-type bits from getLongName and creates the file tree that putFile and the
 * getDir methods delegate to. The type bits decide whether closeFile, setPassword and getError
 * take the ZIP path, while open, list and save go through static MttArchiveEntryFile helpers.
 */
package com.quaviza.archiver.core.filesystem;

import android.text.TextUtils;

import com.quaviza.archiver.core.filesystem.zip.MttZipEntryFile;
import com.quaviza.archiver.manager.IMttArchiver;
import com.quaviza.archiver.manager.IMttArchiverEvent;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class MttArchive implements IMttArchiver {

	/**
	 * Static cache keyed by getPath() and shared by every instance; only setCached adds or removes
	 * entries.
	 */
	private static final HashMap<String, MttArchive> ourCachedFiles = new HashMap<String, MttArchive>();

	private boolean myIsCached;
	private String myShortName;
	private String myExtension;
	protected int myArchiveType;
	private ZLFileTree fileTree;
	protected boolean mIsColse;
	public boolean isMaped = false;
	
	protected String mLastFileName = "";
	public IMttArchiverEvent mArcEvent = null;
	
	protected Object mUserData = null;

	protected interface ExtensionType {
		String NONE = "";
		String ZIP = "zip";
		String RAR = "rar";
		String TXT = "txt";
		String DOC = "doc";
		String XLS = "xls";
		String PPT = "ppt";
		String PDF = "pdf";
		String DOCX = "docx";
		String XLSX = "xlsx";
		String PPTX = "pptx";
		String EPUB = "epub";
		String APK = "apk";
		String BMP = "bmp";
		String JPG = "jpg";
		String PNG = "png";
	}

	protected interface ArchiveType {
		int NONE = 0x0000;
		int GZ = 0x0001;
		int BZIP2 = 0x0002;

		int COMPRESSED = 0x00FF;

		int ZIP = 0x0100;
		int TAR = 0x0200;
		int RAR = 0x0400;
		int LZMA = 0x0800;
		int A7Z = 0x1000;

		int ARCHIVE = 0xFF00;
	}

	protected void init() {
			final String name = getLongName();
			if (!TextUtils.isEmpty(name)) {			
				final int index = name.lastIndexOf('.');			
				// The extension is lower-cased and interned so getExtType can use ==. A dot at
				// index 0 (".zip") yields no extension. An empty name leaves myExtension null,
				// which getExtType treats as ZIP.
				myExtension = index > 0 ? name.substring(index + 1).toLowerCase(Locale.US).intern() : ExtensionType.NONE;		
				// With no slash, lastIndexOf returns -1, so the whole name becomes the short name.
				myShortName = name.substring(name.lastIndexOf('/') + 1);	
			}
		int t = getExtType(myExtension);
		myArchiveType = t;

		fileTree = new ZLFileTree();
	}


	// extensions are interned, so identity comparison is used
	static int getExtType(String ext) {
		// Any unmatched extension, including "", null or "txt", reaches the last branch and counts
		// as ZIP, so the result is never 0. This means the getExtType(...) != 0 test in
		// checkArFile always passes and only existence decides. gz and bz2 both map to A7Z.
		int t = 0x0000;
		if (ext == ExtensionType.ZIP || ext == ExtensionType.XLSX
				|| ext == ExtensionType.DOCX || ext == ExtensionType.PPTX) {
			t |= ArchiveType.ZIP;
		} else if (ext == "tar") {
			t |= ArchiveType.TAR;
		} else if (ext == "rar") {
			t |= ArchiveType.RAR;
		} else if (ext == "7z") {
			t |= ArchiveType.A7Z;
		} else if (ext == "gz") {
			t |=ArchiveType.A7Z;
		} else if (ext == "bz2") {
			t |= ArchiveType.A7Z;
		} else {
			t |=ArchiveType.ZIP;
		}
		return t;
	}

	public static MttArchive createFileByPath(String path) {

		if (path == null)
			return null;

		// A cache hit returns the same instance that setCached(true) registered.
		final MttArchive cached = ourCachedFiles.get(path);
		if (cached != null) {
			return cached;
		}

		// For "/sdcard/a.zip:word/doc.xml", the whole path does not exist, so parent
		// "/sdcard/a.zip" and entry "word/doc.xml" are built. Nested entries recurse. A colon at
		// index 0 or 1, or an existing file at the full path, gives a physical file.
		final int index = path.lastIndexOf(':');
		if (index > 1 && !checkArFile(path)) {
			final MttArchive parent = createFileByPath(path.substring(0, index));
			return MttArchiveEntryFile.createArchiveEntryFile(parent,
					path.substring(index + 1));
		} else {
			return new MttPhysicalFile(path);
		}

	}

	static boolean checkArFile(String path) {
		try {
			final File f = new File(path);
			final int index = path.lastIndexOf('.');
			final String extension = index > 0 ? path.substring(index + 1).toLowerCase(Locale.US).intern() : ExtensionType.NONE;
			// Any exception is printed and reported as false.
			return f.exists() &&  getExtType(extension) != 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public abstract String getPath();

	public abstract MttPhysicalFile getPhysicalFile();
	public abstract File getInputFile() throws IOException;
	public abstract String getLongName();
	public abstract boolean isDirectory();
	public abstract boolean exists();
	public abstract MttArchive getParent();
	public abstract long size();

	public final int preOpen() {
		return 0;
	}

	public final int openFile() {
		return MttArchiveEntryFile.openFile(this);
	}

	public void closeFile() {
		// Drops ZIP state for this archive and removes it from the path cache; entry files
		// override this with an empty body.
		if ((myArchiveType & ArchiveType.ZIP) != 0) {
			MttZipEntryFile.removeFromCache(this);
		}
		setCached(false);
		mIsColse = true;
	}

	public final boolean isArchive() {
		// True when any bit in 0xFF00 is set; getExtType always sets one of ZIP, TAR, RAR or A7Z,
		// so after init this holds for every extension.
		return (myArchiveType & ArchiveType.ARCHIVE) != 0;
	}

	public final String getShortName() {
		return myShortName;
	}

	public final String getExtension() {
		return myExtension;
	}

	public final boolean isRoot() {
		if (this instanceof MttPhysicalFile) {
			return true;
		}
		return false;
	}

	protected List<IMttArchiver> directoryEntries() {
		List<IMttArchiver> dirctEntries = archiveDirectoryEntries();
		return dirctEntries;
	}

	protected List<IMttArchiver> directoryAllEntries() {
		return Collections.emptyList();
	}

	public List<IMttArchiver> archiveDirectoryEntries() {
		return Collections.emptyList();
	}

	/**
	 * A directory lists its own entries; an existing non-directory archive lists its immediate
	 * children through the ZIP helper; anything missing gives an empty list. childrens follows the
	 * same shape but returns all entries.
	 */
	public final List<IMttArchiver> subDirContentList() {

		if (exists()) {
			if (isDirectory()) {
				return directoryEntries();
			} else if (isArchive()) {
				List<IMttArchiver> children = MttArchiveEntryFile
						.archiveSubDirEntries(this);
				return children;
			}
		}
		return Collections.emptyList();
	}

	public final List<IMttArchiver> childrens() {
		if (exists()) {
			if (isDirectory()) {
				return directoryAllEntries();
			} else if (isArchive()) {
				return MttArchiveEntryFile.archiveEntries(this);
			}
		}
		return Collections.emptyList();
	}

	public void putFile(String path) {
		fileTree.putFile(path);
	}

	public List<String> getDirItems(String dirName, boolean bReplace) {
		return fileTree.getDirItems(dirName, bReplace);
	}

	public List<String> getRootDirItems(boolean bReplace) {
		return fileTree.getRootDirItems(bReplace);
	}

	public boolean getIsDir(String dirName) {
		return fileTree.getIsDir(dirName);
	}

	public boolean isCached() {
		return myIsCached;
	}

	/**
	 * The key is getPath() at call time, so the path must not change between caching and
	 * uncaching.
	 */
	public void setCached(boolean value) {
		myIsCached = value;
		if (value) {
			ourCachedFiles.put(getPath(), this);
		} else {
			ourCachedFiles.remove(getPath());
		}
	}
	
	@Override
	public long getTimer()	{
		GregorianCalendar currentDate = new GregorianCalendar();  
        Date currentTime = currentDate.getTime();  
        return currentTime.getTime();  
	}

	@Override
	public int extract(String dir) throws IOException {
		return -1;
	}

	@Override
	public int extractFile(String path) throws IOException {
		return -1;
	}

	@Override
	public int extractAll(String path) throws IOException {
		return -1;
	}
	@Override
	public boolean isChidren(){
		return false;
	}

	public final String getLastFileName() {
		return mLastFileName;
	}
	
	public IMttArchiver createFileByPathI(String path){
		return createFileByPath(path);
	}

	@Override
	public boolean isEncrypted() {
		return false;
	}

	@Override
	public void setPassword(String password) {
		if ((myArchiveType & ArchiveType.RAR) != 0) {
		}
		if ((myArchiveType & ArchiveType.ZIP) != 0) {
			MttZipEntryFile.setPassword(this, password);
		}
	}

	@Override
	public int getError(int archiveType) {
		if ((myArchiveType & ArchiveType.ZIP) != 0) {
			return MttZipEntryFile.getZipError(this, archiveType);
		}
		return 0;
	}

	@Override
	public int saveto(String path) throws IOException {
		return MttArchiveEntryFile.saveto(this, path);
	}

	@Override
	public void setEvent(IMttArchiverEvent iMttArchiverEvent) {
		mArcEvent = iMttArchiverEvent;
	}

	@Override
	public void reOpen() {
		
	}

	@Override
	public void reLoad() {
		
	}

	@Override
	public void reportFile(String path) {
		
	}
	
	@Override
	public final void  setUserData(Object ojb) {
		mUserData = ojb;
	}

	@Override
	public final  Object getUserData() {
		return mUserData;
	}

	@Override
	public String getVersion() {
		return "3.0";
	}

	@Override
	public void doAction(int type, Object obj, Object path) {
		
	}

	@Override
	public void replaceFile(String path) {
		
	}

	@Override
	public void backupFile() {
		
	}
}
