/*
 * Reads and rewrites zip archives on disk through a static per-path cache. getInfo reads the
 * central directory once with HeaderReader and registers every name with the archive. Entry
 * objects look up their header by name on each call, and getInputStream seeks to the local header,
 * wraps the bytes in decryption when they are flagged, then in a stored or deflate decompressor.
 * saveto streams a new archive: each entry is either deflated from its replacement file or copied
 * byte for byte, and the central directory and end record follow. openFile discards the cached
 * state and reOpen refreshes the directory, while replaceFile only records a path.
 */
package com.quaviza.archiver.core.filesystem.zip;

import com.quaviza.archiver.core.filesystem.MttArchive;
import com.quaviza.archiver.core.filesystem.MttArchiveEntryFile;
import com.quaviza.archiver.core.filesystem.MttPhysicalFile;
import com.quaviza.archiver.manager.IMttArchiver;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An entry of a zip archive on disk. The central directory of each opened archive is kept in a
 * cache keyed by the archive's path, together with the entries replaced by files (replaceFile),
 * which reads of the entry and saveto then take instead of the archive's data.
 */
public class MttZipEntryFile extends MttArchiveEntryFile {

	/**
	 * Shared by every entry object of the same path. headers is null after a failed read, error
	 * holds the last failure code for getZipError, and replaced is guarded by this object's own
	 * lock.
	 */
	private static final class ZipInfo {
		LinkedHashMap<String, FileHeader> headers;
		EndCentralDirRecord endRecord;
		final HashMap<String, String> replaced = new HashMap<String, String>();
		String password;
		int error = ZLFILE_ERROR_OK;
	}

	/**
	 * Keyed by getPath(), so two archive objects for one path share a ZipInfo; every read and
	 * write of the map happens inside a static synchronized method.
	 */
	private static final HashMap<String, ZipInfo> ourZipCache = new HashMap<String, ZipInfo>();

	public MttZipEntryFile(MttArchive parent, String name) {
		super(parent, name);
	}

	private static synchronized ZipInfo getInfo(MttArchive archive) {
		ZipInfo info = ourZipCache.get(archive.getPath());
		// The info goes into the map before its headers are read. A failed read leaves headers
		// null with an error code, so a broken archive is not read again on each lookup; only
		// openFile or reOpen retries it.
		if (info == null) {
			info = new ZipInfo();
			ourZipCache.put(archive.getPath(), info);
			readHeaders(archive, info);
		}
		return info;
	}

	/** Reads the central directory again; the replaced entries and the password stay. */
	private static void readHeaders(MttArchive archive, ZipInfo info) {
		MyBufferedInputStream stream = null;
		try {
			// Any archive type other than MttPhysicalFile ends in the catch with the list-failed
			// error.
			if (!(archive instanceof MttPhysicalFile)) {
				throw new ZipException("only archives on disk are read");
			}
			stream = new MyBufferedInputStream(archive.getInputFile());
			HeaderReader reader = new HeaderReader();
			LinkedHashMap<String, FileHeader> headers = reader.readHeaders(stream);
			// Dropping a null key guarantees every listed entry has a name to look it up by.
			headers.remove(null);
			for (String name : headers.keySet()) {
				// This registers each name with the archive, and archiveSubDirEntries later lists
				// those names through getRootDirItems.
				archive.putFile(name);
			}
			info.headers = headers;
			info.endRecord = reader.mEndCentralDirRecord;
			info.error = ZLFILE_ERROR_OK;
		} catch (Exception e) {
			e.printStackTrace();
			// A null headers map is the failure mark that openFile, archiveEntries, header() and
			// saveto check; endRecord keeps whatever value it had before.
			info.headers = null;
			info.error = ZLFILE_ERROR_IO_LIST_FAILED;
		} finally {
			closeQuietly(stream);
		}
	}

	/** Returns ZLFILE_ERROR_IO_OPEN_SUCCESS when the central directory was read. */
	public static synchronized int openFile(MttArchive archive) {
		ZipInfo old = ourZipCache.get(archive.getPath());
		// The fresh ZipInfo replaces the cached one, so any replaced files are forgotten and only
		// the password carries over.
		ZipInfo info = new ZipInfo();
		info.password = old != null ? old.password : null;
		ourZipCache.put(archive.getPath(), info);
		readHeaders(archive, info);
		return info.headers != null ? ZLFILE_ERROR_IO_OPEN_SUCCESS : ZLFILE_ERROR_IO_OPEN_FAILED;
	}

	public static List<IMttArchiver> archiveEntries(MttArchive archive) {
		ZipInfo info = getInfo(archive);
		if (info.headers == null) {
			return Collections.emptyList();
		}
		List<IMttArchiver> entries = new ArrayList<IMttArchiver>();
		for (String name : info.headers.keySet()) {
			entries.add(new MttZipEntryFile(archive, name));
		}
		return entries;
	}

	public static List<IMttArchiver> archiveSubDirEntries(MttArchive archive) {
		// Called only for its side effect: on first use it registers the names with the archive
		// before getRootDirItems is asked for them.
		getInfo(archive);
		List<IMttArchiver> entries = new ArrayList<IMttArchiver>();
		for (String name : archive.getRootDirItems(true)) {
			entries.add(new MttZipEntryFile(archive, name));
		}
		return entries;
	}

	public static synchronized void removeFromCache(MttArchive archive) {
		ourZipCache.remove(archive.getPath());
	}

	public static synchronized int getZipError(MttArchive archive, int type) {
		ZipInfo info = ourZipCache.get(archive.getPath());
		// An archive that was never opened reports OK rather than an error.
		return info != null ? info.error : ZLFILE_ERROR_OK;
	}

	public static void setPassword(MttArchive archive, String password) {
		getInfo(archive).password = password;
	}

	private ZipInfo info() {
		return getInfo(myParent);
	}

	private FileHeader header() {
		LinkedHashMap<String, FileHeader> headers = info().headers;
		// Null when the list failed or the name is not in it.
		return headers != null ? headers.get(myName) : null;
	}

	private String replacement() {
		ZipInfo info = info();
		synchronized (info) {
			return info.replaced.get(myName);
		}
	}

	@Override
	public boolean isDirectory() {
		FileHeader header = header();
		// An entry missing from the list, such as one that was only replaced, counts as a
		// directory when its name ends with a slash.
		return header != null ? header.isDirectory() : myName.endsWith("/");
	}

	@Override
	public boolean exists() {
		return header() != null || replacement() != null;
	}

	@Override
	public long size() {
		String file = replacement();
		// A replacement takes precedence over the header, so the size agrees with what
		// getInputStream returns.
		if (file != null) {
			return new File(file).length();
		}
		FileHeader header = header();
		return header != null ? header.getUncompressedSize() : 0;
	}

	/**
	 * The entry's uncompressed data, or the content of the file that replaced it. A read returns
	 * at least one byte until the end.
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		String file = replacement();
		if (file != null) {
			return new FileInputStream(file);
		}
		FileHeader header = header();
		if (header == null || header.isDirectory()) {
			throw new FileNotFoundException(getPath());
		}
		MyBufferedInputStream base = new MyBufferedInputStream(myParent.getInputFile());
		try {
			base.setPosition(header.getOffsetLocalHeader());
			LocalFileHeader local = new LocalFileHeader();
			local.readFrom(base);
			if (!local.isValid()) {
				throw new ZipException("no local header for " + myName);
			}
			// The central header's CRC and sizes override the local ones, which the zip format
			// leaves at zero when a data descriptor follows the data.
			local.CRC32 = header.getCrc32();
			local.CompressedSize = header.getCompressedSize();
			local.UncompressedSize = header.getUncompressedSize();
			local.Password = info().password;
			InputStream data = base;
			int method = local.CompressionMethod;
			// Bit 0 of the flags marks encryption. For AES the header's method is 99 and the real
			// method comes from the AES record; traditional encryption keeps the header's method.
			if (local.encryptionMethod != 0) {
				data = new CryptoInputStream(base, local);
				if (local.encryptionMethod == 2) {
					method = local.AesExtraDataRecord.getCompressionMethod();
				}
			}
			if (method == ZipOutputStream.STORED) {
				return new StoredDecompressor(data, local);
			} else if (method == ZipOutputStream.DEFLATE) {
				return new DeflatingDecompressor(data, local);
			}
			// The error is recorded before throwing so that getZipError can report the unsupported
			// method.
			info().error = ZLFILE_ERROR_IO_UNSUPPORT_DECOMPRESSOR;
			throw new ZipException("unsupported compression method " + method);
		} catch (IOException e) {
			// base is closed only on failure; on success the returned stream takes it over.
			base.close();
			throw e;
		}
	}

	/** Writes the entry's data to the file at path; 0 on success. */
	@Override
	public int extractFile(String path) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getInputStream();
			File target = new File(path);
			// A bare file name has no parent, so there is nothing to create.
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			out = new FileOutputStream(target);
			byte[] data = new byte[64 * 1024];
			int n;
			// Per getInputStream's contract, each read yields at least one byte until the end, so
			// both 0 and -1 stop the copy.
			while ((n = in.read(data)) > 0) {
				out.write(data, 0, n);
			}
			mLastFileName = myName;
			return ZLFILE_ERROR_OK;
		} catch (IOException e) {
			e.printStackTrace();
			info().error = ZLFILE_ERROR_DEC_IO;
			return ZLFILE_ERROR_DEC_IO;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/** From now on the entry's data is the content of the file at path. */
	@Override
	public void replaceFile(String path) {
		ZipInfo info = info();
		synchronized (info) {
			// Only the path is recorded here; the file itself is read later by size,
			// getInputStream and saveto.
			info.replaced.put(myName, path);
		}
	}

	/** Reads the archive's central directory again, e.g. after the file on disk was replaced. */
	@Override
	public void reOpen() {
		ZipInfo info = info();
		// Taking the class lock keeps getInfo and openFile, which hold the same lock, from running
		// during the reread. readHeaders builds the new map completely before assigning it.
		synchronized (MttZipEntryFile.class) {
			readHeaders(myParent, info);
		}
	}

	/**
	 * Writes the archive to path as a new zip: replaced entries deflated from their files, the
	 * others copied as they are stored. Returns 0 on success, else an error code that getZipError
	 * reports as well.
	 */
	public static int saveto(MttArchive archive, String path) {
		ZipInfo info = getInfo(archive);
		LinkedHashMap<String, FileHeader> headers = info.headers;
		if (headers == null) {
			return info.error;
		}
		HashMap<String, String> replaced;
		synchronized (info) {
			// A snapshot is taken so that a replaceFile call during the save does not change this
			// run.
			replaced = new HashMap<String, String>(info.replaced);
		}
		MyBufferedInputStream src = null;
		ZipOutputStream out = null;
		try {
			src = new MyBufferedInputStream(archive.getInputFile());
			out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			List<FileHeader> written = new ArrayList<FileHeader>();
			// Holds each written entry's local header offset and write flags, matched to written
			// by index; pos counts bytes from the start of the new file.
			List<long[]> places = new ArrayList<long[]>();
			long pos = 0;
			for (FileHeader header : headers.values()) {
				FileHeader w = header.copy();
				String file = replaced.get(header.getFileName());
				int flags;
				long start = pos;
				if (file != null) {
					// Keeps only the UTF-8 name flag and sets bit 3, so the local header carries
					// zeros for the CRC and sizes and the real values follow the data. Encryption
					// flags are dropped because the file is written unencrypted.
					flags = (header.getGeneralFlag() & HeaderReader.UFT8_NAMES_FLAG) | 8;
					w.setCompressionMethod(ZipOutputStream.DEFLATE);
					w.setVersionNeededToExtract(20);
					pos += writeLocalHeader(out, buf, w, flags, 0, 0, 0);
					out.writeDataPre();
					InputStream in = new FileInputStream(file);
					try {
						byte[] data = new byte[64 * 1024];
						int n;
						while ((n = in.read(data)) > 0) {
							out.writeData(data, 0, n, ZipOutputStream.DEFLATE);
						}
					} finally {
						in.close();
					}
					LocalFileHeader sizes = new LocalFileHeader();
					out.writeDataEnd(sizes);
					w.setNewCrc32(sizes.CRC32);
					w.setNewCompressedSize(sizes.CompressedSize);
					w.setNewUncompressedSize(sizes.UncompressedSize);
					// pos adds the compressed bytes plus 16 for what follows them, the size of a
					// descriptor holding a signature, CRC and two 4-byte sizes; for example, 1000
					// compressed bytes move pos by 1016.
					pos += sizes.CompressedSize + 16;
				} else {
					src.setPosition(header.getOffsetLocalHeader());
					LocalFileHeader local = new LocalFileHeader();
					local.readFrom(src);
					if (!local.isValid()) {
						throw new ZipException("no local header for " + header.getFileName());
					}
					// An AES entry keeps its local extra field, which holds the AES record.
					byte[] extra = new byte[local.encryptionMethod == 2 ? local.ExtraLength : 0];
					// Seeks back over the extra field so it can be read again into extra. For
					// other entries extra is empty and the position stays at the data.
					src.setPosition(local.DataOffset - extra.length);
					src.read(extra);
					// Bit 3 is cleared because the real CRC and sizes go into this local header,
					// and only the compressed bytes are copied, not any descriptor that followed
					// them.
					flags = header.getGeneralFlag() & ~8;
					w.setCompressionMethod(local.CompressionMethod);
					w.setNewCrc32(header.getCrc32());
					w.setNewCompressedSize(header.getCompressedSize());
					w.setNewUncompressedSize(header.getUncompressedSize());
					pos += writeLocalHeader(out, buf, w, flags, header.getCrc32(),
							header.getCompressedSize(), header.getUncompressedSize(),
							extra);
					byte[] data = new byte[64 * 1024];
					long remain = header.getCompressedSize();
					while (remain > 0) {
						// Each read takes at most 64 KB and never goes past the entry's compressed
						// size.
						int n = src.read(data, 0, (int) Math.min(data.length, remain));
						if (n <= 0) {
							throw new ZipException("data of " + header.getFileName() + " ends early");
						}
						out.writeData(data, 0, n, ZipOutputStream.STORED);
						remain -= n;
					}
					pos += header.getCompressedSize();
				}
				written.add(w);
				places.add(new long[] { start, flags });
			}
			int sizeOfCentralDir = 0;
			for (int i = 0; i < written.size(); i++) {
				// The central directory's size is the sum of the lengths writeFileHeader returns,
				// and each entry gets the offset and flags stored at the same index.
				sizeOfCentralDir += out.writeFileHeader(written.get(i), places.get(i)[0],
						(int) places.get(i)[1], buf, false);
			}
			// pos now equals the central directory's offset, since every local header and data
			// length has been added to it.
			out.writeEndOfCentralDirectoryRecord(info.endRecord, written.size(), sizeOfCentralDir,
					pos);
			out.close();
			// out is set to null after a successful close so that finally does not close it a
			// second time.
			out = null;
			return ZLFILE_ERROR_OK;
		} catch (Exception e) {
			e.printStackTrace();
			info.error = ZLFILE_ERROR_IO_SAVE_FAILED_OTHER;
			return ZLFILE_ERROR_IO_SAVE_FAILED_OTHER;
		} finally {
			closeQuietly(src);
			closeQuietly(out);
		}
	}

	/** The local header of w with the given flags, CRC and sizes; returns its length. */
	private static int writeLocalHeader(ZipOutputStream out, ByteArrayOutputStream buf, FileHeader w,
			int flags, long crc, long compressedSize, long uncompressedSize) throws IOException {
		// An empty extra field means the local header carries no extra bytes.
		return writeLocalHeader(out, buf, w, flags, crc, compressedSize, uncompressedSize, new byte[0]);
	}

	/** The local header of w with the given flags, CRC, sizes and extra field; returns its length. */
	private static int writeLocalHeader(ZipOutputStream out, ByteArrayOutputStream buf, FileHeader w,
			int flags, long crc, long compressedSize, long uncompressedSize, byte[] extra)
			throws IOException {
		// The name is encoded the same way it was decoded, and its byte length is stored on w,
		// which the central directory entry is later written from.
		byte[] name = w.getFileName().getBytes(w.isFileNameUTF8Encoded() ? "UTF-8" : "gbk");
		w.setFileNameLength(name.length);
		// buf is reused for every header, so it has to be cleared first.
		buf.reset();
		out.writeLong(buf, LocalFileHeader.SIGNATURE);
		out.writeShort(buf, w.getVersionNeededToExtract());
		out.writeShort(buf, flags);
		out.writeShort(buf, w.getCompressionMethod());
		// A single 4-byte write puts the time in the low half and the date in the high half, the
		// order the local header keeps them in.
		out.writeLong(buf, w.getLastModFileTime());
		out.writeLong(buf, crc);
		out.writeLong(buf, compressedSize);
		out.writeLong(buf, uncompressedSize);
		out.writeShort(buf, name.length);
		out.writeShort(buf, extra.length);
		buf.write(name);
		buf.write(extra);
		out.writeLocalFileHeader(buf);
		// The returned length is what saveto adds to pos.
		return buf.size();
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			// Close errors are printed rather than thrown, so cleanup in a finally block cannot
			// replace the method's result.
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
