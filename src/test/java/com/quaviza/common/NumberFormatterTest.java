/*
 * Checks NumberFormatter's three converters against fixed strings: Chinese counting numerals,
 * lowercase Roman numerals and repeated-letter labels.
 */
package com.quaviza.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

	@Test
	public void chineseCountingReadsZerosAndTensAsSpoken() {
		assertEquals("五", NumberFormatter.getChineseCounting(5));
		assertEquals("十", NumberFormatter.getChineseCounting(10));
		assertEquals("十五", NumberFormatter.getChineseCounting(15));
		assertEquals("二十", NumberFormatter.getChineseCounting(20));
		// A run of skipped places becomes a single 零, as in 105 and 10001.
		assertEquals("一百零五", NumberFormatter.getChineseCounting(105));
		assertEquals("一百一十", NumberFormatter.getChineseCounting(110));
		assertEquals("一千零一十", NumberFormatter.getChineseCounting(1010));
		assertEquals("一万零一", NumberFormatter.getChineseCounting(10001));
		assertEquals("十万", NumberFormatter.getChineseCounting(100000));
		assertEquals("十二万三千四百五十六", NumberFormatter.getChineseCounting(123456));
		assertEquals("一亿零五千", NumberFormatter.getChineseCounting(100005000));
		// Zero is returned as the digit string "0", and so is zero for toRoman.
		assertEquals("0", NumberFormatter.getChineseCounting(0));
	}

	@Test
	public void romanNumeralsUseSubtractivePairs() {
		assertEquals("iv", NumberFormatter.toRoman(4));
		assertEquals("ix", NumberFormatter.toRoman(9));
		assertEquals("xl", NumberFormatter.toRoman(40));
		assertEquals("mcmxciv", NumberFormatter.toRoman(1994));
		assertEquals("mmmcmxcix", NumberFormatter.toRoman(3999));
		assertEquals("0", NumberFormatter.toRoman(0));
	}

	@Test
	public void lettersRepeatAfterZ() {
		assertEquals("a", NumberFormatter.toLetters(1));
		assertEquals("z", NumberFormatter.toLetters(26));
		assertEquals("aa", NumberFormatter.toLetters(27));
		assertEquals("bb", NumberFormatter.toLetters(28));
		// The letter is the ((n-1) mod 26)+1-th one, repeated ceil(n/26) times: 53 gives letter 1
		// three times, "aaa", and 28 gives "bb".
		assertEquals("aaa", NumberFormatter.toLetters(53));
		assertEquals("-1", NumberFormatter.toLetters(-1));
	}
}
