package com.quaviza.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A password-protected .pptx (an Office 2010+ agile-encrypted package in a compound file), as
 * TalmeTix's open and password tasks take it through CFBParser.
 */
@RunWith(RobolectricTestRunner.class)
public class CFBParserTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void encryptedPptxDecryptsWithItsPassword() throws Exception {
		POIFSFileSystem fs = new POIFSFileSystem();
		Encryptor enc = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
		enc.confirmPassword("secret");
		ZipOutputStream zip = new ZipOutputStream(enc.getDataStream(fs));
		zip.putNextEntry(new ZipEntry("ppt/presentation.xml"));
		zip.write("<p:presentation/>".getBytes("UTF-8"));
		zip.close();
		File file = tmp.newFile("locked.pptx");
		OutputStream out = new FileOutputStream(file);
		fs.writeFilesystem(out);
		out.close();

		CFBParser parser = new CFBParser();
		assertEquals(CFBParser.CFB_TYPE_ENCRPTION_PPTX, parser.parser(file));
		assertFalse(parser.verifyPassword("wrong"));
		assertTrue(parser.verifyPassword("secret"));
		String copy = parser.getDecFile(tmp.getRoot().getPath());
		ZipFile decrypted = new ZipFile(copy);
		assertNotNull(decrypted.getEntry("ppt/presentation.xml"));
		decrypted.close();

		parser.destroy();
		long end = System.currentTimeMillis() + 5000;
		while (new File(copy).exists() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertFalse(new File(copy).exists());
	}
}
