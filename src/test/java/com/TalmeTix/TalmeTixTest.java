package com.TalmeTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.HostExample;

/** Each job of the plug-in, driven through TalmeTix by the host example as the host drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalmeTixTest {
	/**
	 * A fresh folder per test, so decks written by one test never meet those of another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Replaced by every startHost call, so each deck gets a host and a log of its own.
	 */
	HostExample host;

	@Before
	public void startHost() throws Exception {
		// Also called inside tests before each further deck, so the log checks see only that
		// deck's lines.
		host = new HostExample();
		assertTrue(host.start());
	}

	/**
	 * True as soon as any logged line starts with the prefix; it does not wait.
	 */
	boolean logged(String prefix) {
		for (String line : host.log) {
			if (line.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	/** Waits up to ten seconds for a callback that comes from the reader's threads. */
	boolean await(String prefix) throws InterruptedException {
		// Stops early once the line appears; the check after the loop catches a line logged by the
		// last pump.
		for (int i = 0; i < 100 && !logged(prefix); i++) {
			host.pump(100);
		}
		return logged(prefix);
	}

	/**
	 * The single open result line, or null if there is none. A second one fails the test, since an
	 * open must report exactly once.
	 */
	String only19() {
		String found = null;
		for (String line : host.log) {
			if (line.startsWith("19 ")) {
				assertEquals("one open result", null, found);
				found = line;
			}
		}
		return found;
	}

	/**
	 * Each channel must lie within 39 of the target, so scaled and smoothed edges still match.
	 */
	static boolean near(int color, int r, int g, int b) {
		return Math.abs(Color.red(color) - r) < 40 && Math.abs(Color.green(color) - g) < 40
				&& Math.abs(Color.blue(color) - b) < 40;
	}

	/**
	 * The .pptx deck comes first; tests pick the file type and the expected page count by that
	 * order.
	 */
	String[] decks() throws Exception {
		return new String[] {Decks.pptx(new File(tmp.getRoot(), "deck.pptx")).getPath(),
				Decks.ppt(new File(tmp.getRoot(), "deck.ppt")).getPath()};
	}

	int count(String prefix) {
		int n = 0;
		for (String line : host.log) {
			if (line.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	/** Jobs 1 and 2: each reader opens its deck, counts the pages, draws it and reports scrolling. */
	@Test
	public void openShowAndScroll() throws Exception {
		String[] files = decks();
		for (int i = 0; i < files.length; i++) {
			if (i > 0) {
				startHost();
			}
			host.open(files[i], i == 0 ? "pptx" : "ppt");
			// The .pptx deck has three slides and the .ppt deck two; the whole log is the failure
			// message.
			assertTrue(host.log.toString(), await("303 {} {finish=true, totalpage=" + (i == 0 ? 3 : 2) + "}"));
			assertTrue(only19().startsWith("19 {errcode=0"));
			// 700 px down passes the first 600 px slide, so the current page becomes 2.
			host.act("scroll:dy=700");
			assertTrue(await("1 {cur_page=2"));
			assertTrue(await("onScrollBegin"));
			// Back to the first page, so the drawing below starts at the top of the deck.
			host.act("307:progress=0");
			// the red rectangle at 20,20 - 320,220 of a 720 pt slide, on an 800 px wide view
			Bitmap screen = host.drawRoot();
			// At 800/720 px per pt the rectangle spans about 22-356 by 22-244 px, so 150,150 falls
			// inside it. The .pptx deck has it one 600 px slide further down.
			int red = i == 0 ? screen.getPixel(150, 150 + 600) : screen.getPixel(150, 150);
			assertTrue(Integer.toHexString(red), near(red, 255, 0, 0));
		}
	}

	/** Job 3: view size and a position set before opening, read back, a page to go to, colours and heights. */
	@Test
	public void navigationAndViewSettings() throws Exception {
		for (String file : decks()) {
			startHost();
			// View size and position are set before the open.
			host.act("3:view_width=400,view_height=300");
			host.act("7:Position=60,Scale=1.0");
			host.open(file, file.endsWith("x") ? "pptx" : "ppt");
			// The position given before opening is reported back unchanged after it.
			assertEquals(file, 60, host.act("8").getInt("Position"));
			assertFalse(host.reader.isDocumentTop());
			// Progress is a zero-based page index: 1 is page 2.
			host.act("307:progress=1");
			assertTrue(host.log.toString(), await("1 {cur_page=2"));
			// Signed ARGB: -16776961 is 0xFF0000FF, opaque blue; -7829368 is 0xFF888888, grey.
			host.act("15:page_bgColor=-16776961,extral_bgColor=-7829368");
			// slides 400 wide: the page colour shows right of them
			assertTrue(near(host.drawRoot().getPixel(600, 150), 0, 0, 255));
			// At x 350 the slide itself is drawn, not the page colour.
			assertFalse(near(host.drawRoot().getPixel(350, 150), 0, 0, 255));
			host.act("58:extra_title_height=100,extra_bottom_height=50");
			// Far more than the deck's height, so the view ends at the top whatever the extra
			// heights add.
			host.act("scroll:dy=-3000");
			assertTrue(host.reader.isDocumentTop());
			assertTrue(await("50 "));
		}
	}

	/** Jobs 4 and 5: page mode and back, and a page drawn to a bitmap of the size asked. */
	@Test
	public void pageModeAndPageBitmaps() throws Exception {
		for (String file : decks()) {
			startHost();
			host.open(file, file.endsWith("x") ? "pptx" : "ppt");
			host.act("22");
			assertEquals(1200, host.drawRoot().getWidth());
			// The first back leaves page mode and is handled; the second finds nothing to leave
			// and is passed on.
			assertTrue(host.act("20000").getBoolean("handleBack"));
			assertFalse(host.act("20000").getBoolean("handleBack"));
			assertTrue(host.act("332").getBoolean("can_page2bmp"));
			// Page widths come in points: 720 for these slides.
			assertEquals(720, host.act("333:startpage=0,endpage=0").getIntArray("page_width_arr")[0]);
			// The red and green shapes sit on the .pptx deck's second slide and on the .ppt deck's
			// first.
			int page = file.endsWith("x") ? 1 : 0;
			// 360 x 270 is half of 720 x 540 pt.
			host.act("331:startpage=" + page + ",width=360,height=270");
			assertTrue(await("302 "));
			// The newest bitmap, in case earlier pages were delivered too.
			Bitmap bmp = host.pages.get(host.pages.size() - 1);
			assertEquals(360, bmp.getWidth());
			// At half scale, 80,60 is 160,120 pt, inside the red rectangle; 275,60 is 550,120 pt,
			// on the green shape.
			assertTrue(near(bmp.getPixel(80, 60), 255, 0, 0));
			assertTrue(near(bmp.getPixel(275, 60), 0, 255, 0));
		}
	}

	/** Jobs 6 and 7: an encrypted deck asks for the password; a wrong one is refused, the right one opens. */
	@Test
	public void passwordsOpenEncryptedDecks() throws Exception {
		File[] files = {Decks.encryptedPptx(new File(tmp.getRoot(), "locked.pptx")),
				Decks.ppt(new File(tmp.getRoot(), "locked.ppt"), Decks.PWD)};
		for (File file : files) {
			startHost();
			host.open(file.getPath(), file.getName().endsWith("x") ? "pptx" : "ppt");
			// An encrypted deck first asks for the password with 312.
			assertTrue(await("312 "));
			// While the password is pending, the open reports -100, and only once.
			assertTrue(only19().endsWith(" -100"));
			Bundle answer = host.act("309:pwd=wrong");
			// the .pptx reader answers with 220, the .ppt reader at once
			assertTrue(host.log.toString(), answer.containsKey("validpass") || await("220 {validpass=false}"));
			// A missing key reads as false, so this holds for either way of answering.
			assertFalse(answer.getBoolean("validpass"));
			host.act("309:pwd=" + Decks.PWD);
			assertTrue(host.log.toString(), await("303 "));
			assertTrue(await("19 {errcode=0"));
		}
		startHost();
		// With password support off, the encrypted .pptx fails at once with 800016 and asks for
		// nothing.
		host.encryptSupport = false;
		host.open(files[0].getPath(), "pptx");
		assertTrue(only19().endsWith(" 800016"));
	}

	/** Job 9: type into a text box, undo, type again and save; the saved deck holds the edit. */
	@Test
	public void editUndoAndSave() throws Exception {
		File deck = Decks.pptx(new File(tmp.getRoot(), "deck.pptx"));
		host.open(deck.getPath(), "pptx");
		host.act("316:enableedit=true");
		// Progress 2 is the third slide, whose text box is edited.
		host.act("307:progress=2");
		host.act("10007:true");
		assertTrue(await("225 "));
		host.act("type:text=AB");
		assertTrue(host.act("320").getBoolean("modified"));
		// 10008 undoes the typing, and the modified flag clears with it.
		host.act("10008");
		assertFalse(host.act("320").getBoolean("modified"));
		// This typing is kept and saved.
		host.act("type:text=CD");
		host.act("10006");
		// Saved over the open deck, with a backup in the temp folder.
		host.act("317:destfile=" + deck.getPath() + ",backupfile=" + tmp.getRoot() + "/backup.pptx");
		assertTrue(host.log.toString(), await("221 {saveresult=success"));
		startHost();
		host.open(deck.getPath(), "pptx");
		host.act("331:startpage=2,width=720,height=540");
		assertTrue(await("302 "));
		java.util.zip.ZipFile zip = new java.util.zip.ZipFile(deck);
		// Only CD follows the slide's "Last slide" text; the undone AB must not be there.
		String xml = new String(zip.getInputStream(zip.getEntry("ppt/slides/slide3.xml")).readAllBytes(), "UTF-8");
		zip.close();
		assertTrue(xml, xml.contains("Last slideCD"));
		// The fresh host has delivered exactly the one bitmap asked for.
		assertEquals(1, host.pages.size());
	}

	/** Job 8: missing, empty and unknown files each end in their error and nothing else. */
	@Test
	public void badInputEndsInItsError() throws Exception {
		// A missing file ends in -102 as the only logged line.
		host.open(new File(tmp.getRoot(), "none.pptx").getPath(), "pptx");
		assertTrue(only19(), only19().endsWith(" -102"));
		assertEquals(1, host.log.size());

		startHost();
		// An empty file gets the same -102 as a missing one.
		host.open(tmp.newFile("empty.ppt").getPath(), "ppt");
		assertTrue(only19().endsWith(" -102"));

		startHost();
		File junk = tmp.newFile("junk.ppt");
		FileOutputStream fos = new FileOutputStream(junk);
		// Plain text is neither zip nor compound file: 50001, then 210, and the open never
		// finishes.
		fos.write("0123456789 this is no office file at all".getBytes("UTF-8"));
		fos.close();
		host.open(junk.getPath(), "ppt");
		assertTrue(only19().endsWith(" 50001"));
		assertTrue(await("210 "));
		assertFalse(logged("303 "));

		// a cut .pptx or .ppt fails in its reader; a whole .pptx named "ppt" still goes to the .pptx reader
		File deck = Decks.pptx(tmp.newFile("deck.pptx"));
		File cut = tmp.newFile("cut.pptx");
		// The zip's first 3000 bytes; the .pptx reader fails on these with 800014.
		java.nio.file.Files.write(cut.toPath(), java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(deck.toPath()), 3000));
		startHost();
		host.open(cut.getPath(), "pptx");
		assertTrue(only19(), only19().endsWith(" 800014"));
		assertFalse(logged("303 "));
		File ppt = Decks.ppt(tmp.newFile("deck.ppt"));
		// The .ppt is cut to 5000 bytes in place.
		java.nio.file.Files.write(ppt.toPath(), java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(ppt.toPath()), 5000));
		startHost();
		host.open(ppt.getPath(), "ppt");
		assertTrue(only19(), only19().endsWith(" 50001"));
		assertFalse(logged("303 "));
		startHost();
		host.open(deck.getPath(), "ppt");
		// The content, not the type given, picks the reader, and realtype names it.
		assertTrue(only19(), only19().startsWith("19 {errcode=0, realtype=pptx}"));
	}

	/** Job 10: version, name, scale, password support and extra heights answered before opening. */
	@Test
	public void queriesAreAnswered() throws Exception {
		// Answered before any deck is opened.
		assertFalse(host.act("10000").getString("version").isEmpty());
		assertEquals("TalmeTix", host.act("10001").getString("name"));
		assertTrue(host.act("312").getBoolean("encryptEnabled"));
		assertTrue(host.act("58:extra_scroll_query_support=true").getBoolean("extra_supported"));
		host.open(Decks.pptx(tmp.newFile("q.pptx")).getPath(), "pptx");
		// Scale is asked only after the open.
		assertTrue(host.act("1").getBoolean("scale"));
	}

	/** Job 11: after toFinish nothing more is reported, not even the open that was running. */
	@Test
	public void finishSilencesTheReader() throws Exception {
		File deck = Decks.pptx(tmp.newFile("a.pptx"));
		// Opened on the reader directly, without waiting, so finish lands while the open is still
		// running.
		host.reader.openBook(deck.getPath(), "pptx");
		host.act("finish");
		int before = host.log.size();
		// Two seconds for any late callback from the reader's threads.
		host.pump(2000);
		assertEquals(before, host.log.size());
		assertFalse(host.reader.isDocumentTop());
		// finishing in page mode takes the page view off the root too
		startHost();
		host.open(Decks.ppt(tmp.newFile("b.ppt")).getPath(), "ppt");
		host.act("22");
		host.act("finish");
		assertEquals(0, host.root.getChildCount());
	}
}
