/*
 * Checks that CFormatter turns floats and numeric strings into display text under spreadsheet
 * number-format codes, with the default locale pinned to US around each test so that grouping
 * commas and decimal points come out as asserted.
 */
package com.quaviza.CFormatter;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CFormatterTest {
	private Locale saved;

	@Before
	public void setUp() {
		// The default locale is process-wide, so it is restored after each test rather than left
		// as US for later tests.
		saved = Locale.getDefault();
		Locale.setDefault(Locale.US);
	}

	@After
	public void tearDown() {
		Locale.setDefault(saved);
	}

	@Test
	public void numberFormats() {
		assertEquals("1,234.50", CFormatter.formatVal(1234.5f, "#,##0.00"));
		assertEquals("25%", CFormatter.formatVal(0.25f, "0%"));
		assertEquals("(1,234.50)", CFormatter.formatVal(-1234.5f, "#,##0.00_);[Red](#,##0.00)"));
		assertEquals("$12.00", CFormatter.formatString("12", "\"$\"0.00"));
	}

	@Test
	public void dateFormatsReadSerialDays() {
		assertEquals("2017/9/22", CFormatter.formatVal(43000f, "yyyy/m/d"));
		// Quoted literals and the native-digit tag are cleared before POI sees the format.
		assertEquals("2017年9月22日", CFormatter.formatString("43000", "[DBNum1][$-804]yyyy\"年\"m\"月\"d\"日\""));
	}

	@Test
	public void generalAndTextLeaveTheValueToTheCaller() {
		assertEquals("1,234.50", CFormatter.formatVal(1234.5f, "General", 2));
		assertEquals("3.5", CFormatter.formatVal(3.5f, null));
		// Text that is not a number comes back as given, whatever the format.
		assertEquals("n/a", CFormatter.formatString("n/a", "0.00"));
		assertEquals("7", CFormatter.formatString("7", "@"));
	}
}
