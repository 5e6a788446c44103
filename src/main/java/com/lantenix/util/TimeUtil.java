/*
 * Converts between date strings, second-based timestamps and millisecond times with
 * SimpleDateFormat, and compares dates with today. The units differ: dateStrToTimeLong,
 * getNowDate() and getNowTimeMitis give seconds, while timeFormat and defoutPatternTime take
 * milliseconds.
 */
package com.lantenix.util;

import android.text.format.Time;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/**
	 * 将2009-01-02 转成long类型
	 * 
	 * @param strDateStr
	 * @return
	 */
	public static long dateStrToTimeLong(String strDateStr) {
		long timeLong = 0;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = simpleDateFormat.parse(strDateStr);
			timeLong = date.getTime();
			// The result is converted to seconds; an unparsable string leaves it at 0.
			timeLong = timeLong / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timeLong;
	}

	/**
	 * 将时间戳转为字符串 "yyyy-MM-dd" 格式
	 * 
	 * @param cc_time
	 * @return
	 */
	public static String defoutPatternTime(long cc_time) {
		return timeFormat(cc_time, "yyyy-MM-dd");
	}

	/**
	 * Returns "1970-01-01" for a blank path or a missing file, and otherwise the file's
	 * modification date as yyyy-MM-dd.
	 */
	public static String formatNativeFileTime(String nativeFilePath) {
		String filePathDateStr = "1970-01-01";
		if (StrUtil.isEmpty(nativeFilePath)) {
			return filePathDateStr;
		}
		File file = new File(nativeFilePath);
		if (file.exists()) {
			long modified = file.lastModified();
			filePathDateStr = defoutPatternTime(modified);
		}
		return filePathDateStr;
	}

	/**
	 * 获取发布时间和现在的时间差
	 * 
	 * @param vtime
	 *            publish_time
	 * @return
	 */
	public static String getDistanceDays(long vtime) {
		long nowTime = Long.parseLong(getNowTimeMitis());
		long rTime = 0;
		if (nowTime < vtime) {
			rTime = vtime - nowTime;
		} else {
			rTime = nowTime - vtime;
		}
		// vtime must be in seconds; the absolute difference is divided by 86400 and truncated,
		// e.g. 90000 seconds gives "1".
		return String.valueOf(rTime / (24 * 60 * 60));
	}

	public static Long getNowDate() {
		Date date = new Date();
		return date.getTime() / 1000;
	}

	public static String getNowDate(String pattern) {
		if (StrUtil.isEmpty(pattern)) {
			pattern = "yyyy-MM-dd";
		}
		Date date = new Date();
		return new SimpleDateFormat(pattern).format(date.getTime());
	}

	/**
	 * 取得当前时间的时间戳
	 * 
	 * @return
	 */
	public static String getNowTimeMitis() {
		Date date = new Date();
		return (date.getTime() / 1000) + "";
	}

	public static String timeFormat(long mitis, String format) {
		// mitis is in milliseconds and is formatted in the default time zone with Chinese locale
		// symbols.
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(mitis));
	}

	/**
	 * 和当前日期对比，如果当前日期早于给定日期则返回true 否则返回false
	 * 
	 * @param dataStr
	 * @return
	 */
	public static boolean timeIsSmallNow(String dataStr) {
		boolean isSmallNow = false;
		if (StrUtil.isEmpty(dataStr)) {
			return isSmallNow;
		}

		Time time = new Time();
		time.setToNow();
		int year = time.year;
		// Time.month is 0-based, so 1 is added; the built string has no zero padding, which the
		// numeric yyyy-MM-dd parse still accepts.
		int month = time.month + 1;
		int day = time.monthDay;
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(year).append("-").append(month).append("-").append(day);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = null;
		Date date2 = null;
		try {
			date1 = sdf.parse(stringBuffer.toString());
			date2 = sdf.parse(dataStr);

			// Both dates fall at midnight, so a dataStr equal to today gives false; only a later
			// day gives true, and a parse failure also gives false.
			if (date1.getTime() < date2.getTime()) {
				isSmallNow = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return isSmallNow;
	}
}
