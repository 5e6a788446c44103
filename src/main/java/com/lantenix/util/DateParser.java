/*
 * Converts dates between the EXIF photo form, the timeline's yyyy-MM-dd and the fields a date
 * picker takes. It also provides an MD5 helper. Each call creates its own SimpleDateFormat with
 * Locale.US, so no formatter is shared between threads. Times are read in the device's default
 * time zone.
 */
package com.lantenix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Dates of photos (EXIF "yyyy:MM:dd HH:mm:ss") and of the timeline ("yyyy-MM-dd").
 */
public class DateParser {

	/**
	 * The day of an EXIF date time as yyyy-MM-dd; null when there is none or it does not parse.
	 */
	public static String parse(String exifTime) {
		if (exifTime == null)
			return null;
		try {
			// The time of day is dropped and only the day is kept. SimpleDateFormat.parse ignores
			// any text after the matched pattern.
			Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(exifTime);
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(String exifTime) {
		return parse(exifTime);
	}

	/**
	 * Milliseconds of a day written yyyy-M-d (zero padding optional).
	 */
	public static long parseDate(String day) throws ParseException {
		// Returns midnight of that day in the default time zone. Lenient parsing also accepts
		// single-digit months and days.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime();
	}

	/**
	 * Year, zero-based month and day of a day written yyyy-M-d, under "year", "month" and "date",
	 * as DatePickerDialog takes them.
	 */
	public static HashMap<String, Integer> parseFields(String day) {
		// The input is not validated. Fewer than three parts throw ArrayIndexOutOfBoundsException,
		// and non-digits throw NumberFormatException.
		String[] parts = day.split("-");
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("year", Integer.parseInt(parts[0]));
		// Calendar months start at 0, so a written 3 is stored as 2.
		map.put("month", Integer.parseInt(parts[1]) - 1);
		map.put("date", Integer.parseInt(parts[2]));
		return map;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * The MD5 hex digest of the text.
	 */
	public static String convert(String text) {
		return MD5Util.Md5(text);
	}
}
