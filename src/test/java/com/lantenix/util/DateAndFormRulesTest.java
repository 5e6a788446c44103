/*
 * Checks static rules in the util package: DateParser turning an EXIF timestamp into a day string
 * and a day string into epoch milliseconds, and Tool's phone-number test. No Android runtime is
 * involved, so these run as plain JUnit tests.
 */
package com.lantenix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

public class DateAndFormRulesTest {

	/** A photo's EXIF time becomes the timeline day; no or bad time gives none (the form then uses today). */
	@Test
	public void exifTimeGivesTheTimelineDay() {
		// The time of day is dropped even one second before midnight, and the colon separators of
		// the date become dashes.
		assertEquals("2015-06-01", DateParser.parse("2015:06:01 23:59:58"));
		assertNull(DateParser.parse(null));
		assertNull(DateParser.parse("yesterday"));
	}

	/** The release form's day text, padded or not, is read as local midnight of that day. */
	@Test
	public void timelineDayIsReadWithOrWithoutPadding() throws Exception {
		// GregorianCalendar months count from zero, so 2 is March, and this constructor uses the
		// default time zone, giving local midnight.
		long expected = new GregorianCalendar(2014, 2, 7).getTimeInMillis();
		assertEquals(expected, DateParser.parseDate("2014-3-7"));
		assertEquals(expected, DateParser.parseDate("2014-03-07"));
	}

	/** Registration is enabled only for an 11-digit mobile number starting 13-19. */
	@Test
	public void phoneNumberCheck() {
		assertTrue(Tool.checkPhoneNumber("13800138000"));
		assertFalse(Tool.checkPhoneNumber("1380013800"));
		assertFalse(Tool.checkPhoneNumber("12800138000"));
		assertFalse(Tool.checkPhoneNumber("1380013800a"));
		assertFalse(Tool.checkPhoneNumber(null));
	}
}
