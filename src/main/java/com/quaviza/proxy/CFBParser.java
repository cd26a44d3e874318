/*
 * Opens a compound file and classifies it. parser sets the type to legacy PowerPoint, an encrypted
 * package (loading its EncryptionInfo), or another compound file, and keeps the root directory.
 * For encrypted files, verifyPassword checks a password with POI's Decryptor. getDataStream then
 * yields the decrypted package, and getDecFile copies it to a temp file. destroy closes the file
 * system and deletes that temp file on a background thread.
 */
package com.quaviza.proxy;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.apache.poi.poifs.crypt.CryptoFunctions;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionHeader;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;
import org.apache.poi.util.IOUtils;
import org.apache.poi.util.LittleEndian;

public class CFBParser {
	/**
	 * Values stored by parser; parser returns -1 instead when the file is missing, is not a
	 * compound file, or its EncryptionInfo fails to load.
	 */
	public static final int CFB_TYPE_PPT = 1;
	public static final int CFB_TYPE_ENCRPTION_PPTX = 2;
	public static final int CFB_TYPE_ERROR_OFFICE_OTHER = 3;
	
	int mCurrentType = 0;
	DirectoryNode mRootNode = null;
	/**
	 * Non-null only when parser loaded an encryption header; isEncrypted, verifyPassword,
	 * getDataStream and getDecFile all depend on it.
	 */
	EncryptionInfo mEncInfo = null;
	String mSrcFile = "";
	/**
	 * Path of the decrypted copy, set only after getDecFile finishes the whole copy, so destroy
	 * deletes only complete files.
	 */
	String mTempFile = "";
	
	public CFBParser() {}
	
	public void destroy() {
		mEncInfo = null;
		if (mRootNode != null) {
			try {
				mRootNode.getNFileSystem().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mRootNode = null;
		if (TextUtils.isEmpty(mTempFile)) {
			return;
		}
		// The delete runs on a new thread, so destroy does not wait on file I/O; that thread reads
		// and clears mTempFile itself.
		Thread delThread = new Thread(new Runnable() {
			@Override
			public void run() {
				File delFile = new File(mTempFile);
				if (delFile.isFile() && delFile.exists()) {
					delFile.delete();
				}
				mTempFile = "";
			}
		});
		try {
			delThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isEncrypted(){
		return mEncInfo != null;
	}

	public int getType() {
		return mCurrentType;
	}
	
	/**
	 * 校验密码是否正确
	 * @param pwd
	 * @return 
	 */
	public boolean verifyPassword(String pwd) {
		if (mEncInfo == null) {
			return false;
		}
		boolean ret = false;
		Decryptor decryptor;
		try {
			// Any exception while checking counts as a wrong password.
			decryptor = Decryptor.getInstance(mEncInfo);
			ret = decryptor.verifyPassword(pwd);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	public InputStream getDataStream() throws Exception {
		if (mEncInfo == null) return null;
		Decryptor decryptor = Decryptor.getInstance(mEncInfo);
		// Agile packages use AgileStream; other modes use POI's own decrypting stream.
		if (mEncInfo.getEncryptionMode() == EncryptionMode.agile) {
			return new AgileStream(decryptor, mEncInfo.getHeader(), mRootNode.createDocumentInputStream("EncryptedPackage"));
		}
		return decryptor.getDataStream(mRootNode);
	}

	/**
	 * The decrypted package of an agile-encrypted file, segment by segment. POI 3.17's own stream
	 * decrypts a last segment that is not a whole number of cipher blocks wrongly, which breaks the
	 * zip's end record; here each segment is decrypted whole and cut to the package's size.
	 */
	static class AgileStream extends InputStream {
		private final Decryptor mDecryptor;
		private final EncryptionHeader mHeader;
		private final InputStream mIn;
		/**
		 * Plain bytes still to deliver, starting from the size stored at the front of
		 * EncryptedPackage.
		 */
		private long mLeft;
		/**
		 * Segment number, used as the block key for that segment's IV, so segments must be read in
		 * order.
		 */
		private int mSegment = 0;
		/**
		 * Current decrypted segment; it starts empty so the first read loads a segment.
		 */
		private byte[] mPlain = new byte[0];
		private int mPos = 0;

		AgileStream(Decryptor decryptor, EncryptionHeader header, DocumentInputStream in) {
			mDecryptor = decryptor;
			mHeader = header;
			mIn = in;
			// Reading the size consumes it, so the bytes that follow are the encrypted segments.
			mLeft = in.readLong();
		}

		@Override
		public int read() throws IOException {
			byte[] b = new byte[1];
			return read(b, 0, 1) == 1 ? b[0] & 0xFF : -1;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (mPos == mPlain.length) {
				byte[] segment = new byte[4096];
				// A short count means the stream ended; once mLeft reaches 0 the stream reports
				// end without reading more.
				int n = mLeft <= 0 ? -1 : IOUtils.readFully(mIn, segment);
				if (n > 0) {
					// the stored segment is padded to whole cipher blocks
					n -= n % mHeader.getBlockSize();
				}
				if (n <= 0) {
					return -1;
				}
				try {
					byte[] blockKey = new byte[4];
					// The segment number, as 4 little-endian bytes, is hashed with the key salt to
					// give this segment's IV.
					LittleEndian.putInt(blockKey, 0, mSegment++);
					byte[] iv = CryptoFunctions.generateIv(mHeader.getHashAlgorithm(), mHeader.getKeySalt(), blockKey, mHeader.getBlockSize());
					Cipher cipher = CryptoFunctions.getCipher(mDecryptor.getSecretKey(), mHeader.getCipherAlgorithm(),
							mHeader.getChainingMode(), iv, Cipher.DECRYPT_MODE, "NoPadding");
					mPlain = cipher.doFinal(segment, 0, n);
				} catch (GeneralSecurityException e) {
					throw new IOException(e);
				}
				// Example: a 5000-byte package leaves mLeft at 904 after the first 4096-byte
				// segment; the next segment decrypts to at least 912 bytes and is cut to 904.
				if (mPlain.length > mLeft) {
					mPlain = Arrays.copyOf(mPlain, (int) mLeft);
				}
				mLeft -= mPlain.length;
				mPos = 0;
			}
			// A read returns at most the rest of the current segment, so it can return fewer than
			// len bytes before the end.
			int count = Math.min(len, mPlain.length - mPos);
			System.arraycopy(mPlain, mPos, b, off, count);
			mPos += count;
			return count;
		}

		@Override
		public void close() throws IOException {
			mIn.close();
		}
	}
	
	public String getDecFile(String tempPath) {
		if (mEncInfo == null) return null;
		String path = tempPath + File.separator + "zip"+File.separator;
		// Named by the lowercase MD5 hex of the zip folder path plus the source path, so the same
		// source always maps to the same file.
		String decName = getMD5(path+mSrcFile);
		File destFile = new File(path, decName); // 解压处理文件
		if(!destFile.getParentFile().exists()){
			File tmpPath = destFile.getParentFile();
			tmpPath.mkdirs(); // 创建单独的临时文件夹
		}
		InputStream stream = null;
		OutputStream out = null;
		try {
			
			destFile.createNewFile();
			Decryptor decryptor = Decryptor.getInstance(mEncInfo);
			stream = getDataStream();
			out = new FileOutputStream(destFile);
			
			int readBytes;
		    byte[] buffer = new byte[1024];
		    
		    // The loop ends when read returns -1.
		    while ((readBytes = stream.read(buffer)) > 0) {
		        out.write(buffer, 0, readBytes);
		    }
		    
		    mTempFile = destFile.getAbsolutePath();
		    
		} catch (Exception e) {
			// A failed copy returns an empty string; null is returned only for unencrypted files.
			destFile = null;
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return destFile != null ? destFile.getAbsolutePath() : "";
	}
	
	public int parser(File file) {
		int type = -1;
		// A missing file returns -1 and leaves all fields unchanged.
		if (!file.exists()) {
			return type;
		}
		// Recorded before opening, because getDecFile builds the temp name from it.
		mSrcFile = file.getAbsolutePath();
		NPOIFSFileSystem fs = null;
		try {
			// Files that are not compound files fail here and return -1.
			fs = new NPOIFSFileSystem(file);
		} catch (Exception e) {
			e.printStackTrace();
			return type;
		}
		
		DirectoryNode dir = fs.getRoot();
		// The PowerPoint stream is checked first, so a file with both kinds of entries counts as
		// PPT.
		if (dir.hasEntry("PowerPoint Document")) {
			type = CFB_TYPE_PPT;
		} else if (dir.hasEntry("EncryptionInfo") && dir.hasEntry("EncryptedPackage")) {
			try {
				mEncInfo = new EncryptionInfo(dir);
				type = CFB_TYPE_ENCRPTION_PPTX;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			type = CFB_TYPE_ERROR_OFFICE_OTHER;
		}
		// The root is kept for every type, so destroy can close the file system.
		mRootNode = dir;
		mCurrentType =  type;
		return type;
	}
	
	static String getMD5(String string) {
		if (string == null) {
			return null;
		}
		String encodeStr = null;
		try {
			// Uses the platform default charset.
			byte[] source = string.getBytes();
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(source);
			encodeStr = byteToHexString(md.digest());
		} catch (Exception e) {

		}
		return encodeStr;
	}
	
	static String byteToHexString(byte[] bytes) {
		// Two lowercase hex digits per byte, e.g. 0x0a gives "0a" and 0xff gives "ff".
		if (bytes == null || bytes.length <= 0) {
			return null;
		}
		StringBuffer buf = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			if ((((int) bytes[i]) & 0xff) < 0x10) {
				buf.append("0");
			}
			buf.append(Long.toString((((int) bytes[i]) & 0xff), 16));
		}

		return buf.toString();
	}
}
