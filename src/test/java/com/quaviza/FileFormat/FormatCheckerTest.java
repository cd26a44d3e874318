/*
 * Writes three minimal files into a temporary folder: a zip with one content-types entry, a
 * POI-built compound file holding a PowerPoint Document stream, and twelve plain bytes. It then
 * checks that CheckRealFile names them DOCX, DOC and UNKNOW from their content, with the temporary
 * folder's path passed as its second argument.
 */
package com.quaviza.FileFormat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How TalmeTix tells a .pptx (zip), a compound file (.ppt or encrypted .pptx) and other files apart. */
@RunWith(RobolectricTestRunner.class)
public class FormatCheckerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipCompoundAndOtherFilesAreToldApart() throws Exception {
		File zip = tmp.newFile("a.pptx");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		// One small entry is enough for the zip to be read as DOCX.
		zos.putNextEntry(new ZipEntry("[Content_Types].xml"));
		zos.write("<Types/>".getBytes("UTF-8"));
		zos.close();
		assertEquals(FileType.DOCX, FormatChecker.CheckRealFile(zip.getPath(), tmp.getRoot().getPath()));

		File cfb = tmp.newFile("a.ppt");
		POIFSFileSystem fs = new POIFSFileSystem();
		fs.createDocument(new java.io.ByteArrayInputStream(new byte[600]), "PowerPoint Document");
		FileOutputStream fos = new FileOutputStream(cfb);
		fs.writeFilesystem(fos);
		fos.close();
		assertEquals(FileType.DOC, FormatChecker.CheckRealFile(cfb.getPath(), tmp.getRoot().getPath()));

		File bin = tmp.newFile("a.bin");
		FileOutputStream other = new FileOutputStream(bin);
		// These bytes begin with neither the zip signature nor the compound-file signature.
		other.write(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
		other.close();
		assertEquals(FileType.UNKNOW, FormatChecker.CheckRealFile(bin.getPath(), tmp.getRoot().getPath()));
	}
}
