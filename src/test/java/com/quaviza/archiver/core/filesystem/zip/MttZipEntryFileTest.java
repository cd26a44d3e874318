/*
 * Builds a small zip before each test and checks how MttArchive and its IMttArchiver entries list
 * it, read it, extract and replace an entry, save a new zip, report errors on junk data and
 * decrypt protected entries. makeZip writes deck.pptx with a directory entry, a deflated XML entry
 * and a STORED binary entry, then creates the archive object; close releases it after every test.
 * Each test must call openFile before listing entries through childrens(). In the decryption
 * tests, setPassword comes after openFile and before any read.
 */
package com.quaviza.archiver.core.filesystem.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaviza.archiver.core.filesystem.MttArchive;
import com.quaviza.archiver.manager.IMttArchiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MttZipEntryFileTest {
	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so deck.pptx
	 * and saved copies never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final byte[] slide = "<p:sld><a:t>Hello</a:t></p:sld>".getBytes();
	/**
	 * With 70000 bytes, the 1024-byte reader in read() takes 68 full chunks plus one of 368 bytes,
	 * so a multi-chunk stored read is exercised.
	 */
	private final byte[] picture = new byte[70000];
	private File zip;
	private MttArchive archive;

	@Before
	public void makeZip() throws Exception {
		// The fixed seed gives the same picture bytes on every run.
		new Random(1).nextBytes(picture);
		zip = tmp.newFile("deck.pptx");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// A name ending in "/" marks a directory entry with no data; the isDirectory and
		// empty-data checks rely on it.
		out.putNextEntry(new ZipEntry("ppt/"));
		out.putNextEntry(new ZipEntry("ppt/slides/slide1.xml"));
		out.write(slide);
		// ZipOutputStream throws ZipException for a STORED entry unless its size and CRC are set
		// before putNextEntry, hence the CRC32 over the whole picture.
		ZipEntry stored = new ZipEntry("ppt/media/image1.png");
		stored.setMethod(ZipEntry.STORED);
		stored.setSize(picture.length);
		CRC32 crc = new CRC32();
		crc.update(picture);
		stored.setCrc(crc.getValue());
		out.putNextEntry(stored);
		out.write(picture);
		// Closing writes the central directory; without it the file could not be listed.
		out.close();
		archive = MttArchive.createFileByPath(zip.getPath());
	}

	@After
	public void close() {
		archive.closeFile();
	}

	/** Reads as PPTXParser copies pictures: 1024 bytes at a time, stopping at the first read <= 0. */
	private static byte[] read(IMttArchiver entry) throws Exception {
		InputStream in = entry.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		// Only c bytes are copied because the last read usually fills less than the buffer.
		for (int c = in.read(b); c > 0; c = in.read(b)) {
			out.write(b, 0, c);
		}
		in.close();
		return out.toByteArray();
	}

	private Map<String, IMttArchiver> entries() {
		Map<String, IMttArchiver> map = new HashMap<String, IMttArchiver>();
		for (IMttArchiver entry : archive.childrens()) {
			// The map is keyed by long name, so a duplicate name would keep only the last entry;
			// the three names here are distinct.
			map.put(entry.getLongName(), entry);
		}
		return map;
	}

	@Test
	public void readsDeflatedAndStoredEntriesByteForByte() throws Exception {
		assertEquals(IMttArchiver.ZLFILE_ERROR_IO_OPEN_SUCCESS, archive.openFile());
		Map<String, IMttArchiver> entries = entries();
		assertEquals(3, entries.size());
		assertTrue(entries.get("ppt/").isDirectory());
		assertArrayEquals(slide, read(entries.get("ppt/slides/slide1.xml")));
		assertArrayEquals(picture, read(entries.get("ppt/media/image1.png")));
		// For the stored entry, size() must equal the uncompressed length, 70000.
		assertEquals(picture.length, entries.get("ppt/media/image1.png").size());
	}

	@Test
	public void extractReplaceAndSaveWriteAZipWithTheNewContent() throws Exception {
		archive.openFile();
		IMttArchiver entry = entries().get("ppt/slides/slide1.xml");
		// The test never creates the bak directory, so the assertion requires extractFile to make
		// it and return 0.
		File backup = new File(tmp.getRoot(), "bak/slide1.xml.org");
		assertEquals(0, entry.extractFile(backup.getPath()));
		assertArrayEquals(slide, Files.readAllBytes(backup.toPath()));

		byte[] edited = "<p:sld><a:t>Edited text</a:t></p:sld>".getBytes();
		File newSlide = tmp.newFile("slide1.xml");
		Files.write(newSlide.toPath(), edited);
		entry.replaceFile(newSlide.getPath());
		// The replaced entry already reads the new bytes before any save.
		assertArrayEquals(edited, read(entry));

		File saved = new File(tmp.getRoot(), "saved.pptx");
		// saveto returns 0 on success; the result is then checked through the central directory
		// with ZipFile and through the local headers in order with ZipInputStream.
		assertEquals(0, archive.saveto(saved.getPath()));
		ZipFile check = new ZipFile(saved);
		assertEquals(3, check.size());
		assertArrayEquals(edited, readAll(check.getInputStream(check.getEntry("ppt/slides/slide1.xml"))));
		assertArrayEquals(picture, readAll(check.getInputStream(check.getEntry("ppt/media/image1.png"))));
		check.close();
		ZipInputStream stream = new ZipInputStream(Files.newInputStream(saved.toPath()));
		int count = 0;
		for (ZipEntry e = stream.getNextEntry(); e != null; e = stream.getNextEntry()) {
			byte[] data = readAll(stream);
			// The directory entry must read as empty, the PNG as the picture and the XML as the
			// edited slide.
			assertArrayEquals(e.getName(), e.getName().endsWith("png") ? picture
					: e.getName().endsWith("xml") ? edited : new byte[0], data);
			count++;
		}
		assertEquals(3, count);

		// As after action 317: the saved file takes the source's place and the entries reopen.
		assertTrue(saved.renameTo(zip));
		// After the saved file replaces the source, reOpen on one entry must let both the
		// untouched picture and the replaced slide read correctly.
		entry.reOpen();
		assertArrayEquals(picture, read(entries().get("ppt/media/image1.png")));
		assertArrayEquals(edited, read(entry));
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	@Test
	public void corruptZipGivesAnErrorCode() throws Exception {
		// With 3000 random bytes under seed 2, openFile must fail, getError(0) must report a list
		// failure, and no children may remain.
		byte[] junk = new byte[3000];
		new Random(2).nextBytes(junk);
		Files.write(zip.toPath(), junk);
		assertEquals(IMttArchiver.ZLFILE_ERROR_IO_OPEN_FAILED, archive.openFile());
		assertEquals(IMttArchiver.ZLFILE_ERROR_IO_LIST_FAILED, archive.getError(0));
		assertTrue(archive.childrens().isEmpty());
	}

	/** Made by Info-ZIP's "zip -P pw123" (traditional encryption, data descriptor). */
	private static final String ZIPCRYPTO = "504b03041400090008001cb88c5d0f55fe9c200000001c00000005000000612e74787421"
			+ "34c5459422af0a171bf8d1b258d1b9f2e9b1b7bbdad1197ce4dc91211934c8504b07080f55fe9c200000001c00"
			+ "0000504b01021e031400090008001cb88c5d0f55fe9c200000001c0000000500000000000000010000"
			+ "00a48100000000612e747874504b0506000000000100010033000000530000000000";
	/** AES-128 (AE-2, stored), password pw123: PBKDF2 by Python's hashlib, AES by OpenSSL. */
	private static final String AES128 = "504b03043300010063000000215800000000300000001c00000005000b00612e747874"
			+ "01990700020041450100000102030405060708b8b8a788b95b68040f13aca6ad99e3afd2a9dc4fed395e7f47"
			+ "94179431579b0ab39476a5e98664c0504b010233003300010063000000215800000000300000001c0000000500"
			+ "0b000000000000000000000000000000612e7478740199070002004145010000504b050600000000010001003e"
			+ "0000005e0000000000";

	/**
	 * Each pair of hex digits becomes one byte, e.g. "a4" parses to 164 and casts to -92. The
	 * bytes overwrite the path the archive was created with, so openFile reads the new content.
	 */
	private byte[] decrypt(String hex, String password) throws Exception {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		Files.write(zip.toPath(), bytes);
		assertEquals(IMttArchiver.ZLFILE_ERROR_IO_OPEN_SUCCESS, archive.openFile());
		archive.setPassword(password);
		return read(entries().get("a.txt"));
	}

	@Test
	public void decryptsTraditionalAndAesEntries() throws Exception {
		assertEquals("Hello Hello Hello zip crypto", new String(decrypt(ZIPCRYPTO, "pw123")));
		assertEquals("Hello Hello Hello AES crypto", new String(decrypt(AES128, "pw123")));
		// a save copies the AES entry with the local AES record its reader needs
		File saved = new File(tmp.getRoot(), "saved.pptx");
		// The password is set again after reOpen, before the saved AES entry is read back.
		assertEquals(0, archive.saveto(saved.getPath()));
		assertTrue(saved.renameTo(zip));
		entries().get("a.txt").reOpen();
		archive.setPassword("pw123");
		assertEquals("Hello Hello Hello AES crypto", new String(read(entries().get("a.txt"))));
	}

	@Test
	public void wrongPasswordFailsTheRead() throws Exception {
		for (String hex : new String[] { ZIPCRYPTO, AES128 }) {
			try {
				decrypt(hex, "nope");
				// fail throws an AssertionError rather than an IOException, so a decrypt that
				// wrongly succeeds is not swallowed by the catch.
				fail(hex);
			} catch (IOException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains("Wrong password"));
			}
		}
	}
}
