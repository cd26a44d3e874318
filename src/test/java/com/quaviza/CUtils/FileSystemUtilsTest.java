/*
 * Checks the FileSystemUtils helpers on files in a JUnit temporary folder: renameTo overwriting an
 * existing target, or failing and leaving the target alone when the source is missing; deleteFile
 * reporting whether a file was removed; and getFileName taking the last path segment.
 */
package com.quaviza.CUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test
	public void renameReplacesAnExistingTarget() throws Exception {
		File src = write("deck.tmp", "new");
		File dest = write("deck.pptx", "old");
		// The target already holds "old", so success together with its new content shows that the
		// rename replaces an existing file rather than refusing it.
		assertTrue(FileSystemUtils.renameTo(src.getPath(), dest.getPath()));
		assertFalse(src.exists());
		assertEquals("new", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void renameOfAMissingSourceLeavesTheTarget() throws Exception {
		File dest = write("deck.pptx", "old");
		assertFalse(FileSystemUtils.renameTo(new File(tmp.getRoot(), "none").getPath(), dest.getPath()));
		assertTrue(dest.exists());
	}

	@Test
	public void deleteAndFileName() throws Exception {
		File f = write("a.xml", "x");
		assertTrue(FileSystemUtils.deleteFile(f.getPath()));
		assertFalse(f.exists());
		// Deleting the now-missing file a second time reports false.
		assertFalse(FileSystemUtils.deleteFile(f.getPath()));
		assertEquals("deck.pptx", FileSystemUtils.getFileName("/sdcard/docs/deck.pptx"));
		assertEquals("deck.pptx", FileSystemUtils.getFileName("deck.pptx"));
	}
}
