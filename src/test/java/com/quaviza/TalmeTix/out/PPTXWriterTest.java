/*
 * Runs one slide, a table frame followed by a text shape with two paragraphs, through PPTXWriter
 * with XmlWriter edits keyed by paragraph ids, then reads back the written file. The edits replace
 * the first paragraph's run with two new runs and delete the second paragraph; the checks cover a
 * single XML declaration, the kept root element, the new runs, the removed text and the untouched
 * table cell.
 */
package com.quaviza.TalmeTix.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PPTXWriterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesEditedRunsAndDropsDeletedParagraphs() throws Exception {
		String slide = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<p:sld xmlns:a=\"urn:a\" xmlns:p=\"urn:p\"><p:cSld><p:spTree>"
				+ "<p:graphicFrame><a:tbl><a:tr><a:tc><a:txBody><a:p><a:r><a:t>Cell</a:t></a:r></a:p></a:txBody></a:tc></a:tr></a:tbl></p:graphicFrame>"
				+ "<p:sp><p:txBody>"
				+ "<a:p><a:r><a:rPr lang=\"en\"/><a:t>Old</a:t></a:r></a:p>"
				+ "<a:p><a:r><a:t>Gone</a:t></a:r></a:p>"
				+ "</p:txBody></p:sp></p:spTree></p:cSld></p:sld>";
		// Ids as WriterSign numbers them: shape 0_0 of slide 0, then its paragraphs.
		String shape = Integer.toString("0_0".hashCode());
		XmlWriter edits = new XmlWriter();
		// false keeps the paragraph; its id is "p", the decimal hash of "0_0", "_" and the
		// paragraph index 0.
		edits.addP("p" + shape + "_0", Arrays.asList(edits.create("New"), edits.create("Added")), false);
		// true with null runs marks paragraph 1 for deletion.
		edits.addP("p" + shape + "_1", null, true);
		File out = new File(tmp.getRoot(), "ppt/slides/slide1.xml");

		PPTXWriter writer = new PPTXWriter(out.getPath(), edits, 0);
		assertTrue(writer.doInput(new ByteArrayInputStream(slide.getBytes("UTF-8"))));

		String xml = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// A split with limit -1 keeps trailing pieces, so n declarations give n + 1 pieces.
		assertEquals(1, xml.split("<\\?xml", -1).length - 1);
		assertTrue(xml, xml.contains("<p:sld xmlns:a=\"urn:a\" xmlns:p=\"urn:p\">"));
		// The first new run takes the original run's rPr, written as an open and close pair.
		assertTrue(xml, xml.contains("<a:r><a:rPr lang=\"en\"></a:rPr><a:t>New</a:t></a:r><a:r><a:t>Added</a:t></a:r></a:p>"));
		assertTrue(xml, !xml.contains("Old") && !xml.contains("Gone"));
		// a table before the first shape keeps its paragraph whole
		assertTrue(xml, xml.contains("<a:txBody><a:p><a:r><a:t>Cell</a:t></a:r></a:p></a:txBody>"));
	}
}
