/*
 * Collects string helpers: a pinyin-initial index built from GBK bytes, blank and number checks,
 * zero padding, and Jackson JSON serialization. getPYIndexStr encodes the text as GBK, hands each
 * two-byte code to the private range lookup and copies single-byte characters. objectToJson uses
 * the private rethrow helper to pass an IOException on without declaring it.
 */
package com.lantenix.util;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public class StrUtil {
	/**
	 * 取得character的拼音首字母
	 * 
	 * @param chinese
	 * @param upperCase
	 *            boolean 大小写
	 * @return
	 */
	private static char getPYIndexChar(char chinese, boolean upperCase) {
		// Ranges are tested in ascending order and do not overlap, so the first match decides the
		// letter; e.g. 0xB0A1 gives 'A', or 'a' when upperCase is false.
		char charReturn = 0;
		// Maps a two-byte GBK code to a letter by code range; codes outside every range get
		// 'A'.
		if (chinese >= 0xB0A1 && chinese <= 0xB0C4) {
			charReturn = 'A';
		}
		else if (chinese >= 0xB0C5 && chinese <= 0xB2C0) {
			charReturn = 'B';
		}
		else if (chinese >= 0xB2C1 && chinese <= 0xB4ED) {
			charReturn = 'C';
		}
		else if (chinese >= 0xB4EE && chinese <= 0xB6E9) {
			charReturn = 'D';
		}
		else if (chinese >= 0xB6EA && chinese <= 0xB7A1) {
			charReturn = 'E';
		}
		else if (chinese >= 0xB7A2 && chinese <= 0xB8C0) {
			charReturn = 'F';
		}
		else if (chinese >= 0xB8C1 && chinese <= 0xB9FD) {
			charReturn = 'G';
		}
		else if (chinese >= 0xB9FE && chinese <= 0xBBF6) {
			charReturn = 'H';
		}
		else if (chinese >= 0xBBF7 && chinese <= 0xBFA5) {
			charReturn = 'J';
		}
		else if (chinese >= 0xBFA6 && chinese <= 0xC0AB) {
			charReturn = 'K';
		}
		else if (chinese >= 0xC0AC && chinese <= 0xC2E7) {
			charReturn = 'L';
		}
		else if (chinese >= 0xC2E8 && chinese <= 0xC4C2) {
			charReturn = 'M';
		}
		else if (chinese >= 0xC4C3 && chinese <= 0xC5B5) {
			charReturn = 'N';
		}
		else if (chinese >= 0xC5B6 && chinese <= 0xC5BD) {
			charReturn = 'O';
		}
		else if (chinese >= 0xC5BE && chinese <= 0xC6D9) {
			charReturn = 'P';
		}
		else if (chinese >= 0xC6DA && chinese <= 0xC8BA) {
			charReturn = 'Q';
		}
		else if (chinese >= 0xC8BB && chinese <= 0xC8F5) {
			charReturn = 'R';
		}
		else if (chinese >= 0xC8F6 && chinese <= 0xCBF9) {
			charReturn = 'S';
		}
		else if (chinese >= 0xCBFA && chinese <= 0xCDD9) {
			charReturn = 'T';
		}
		else if (chinese >= 0xCDDA && chinese <= 0xCEF3) {
			charReturn = 'W';
		}
		else if (chinese >= 0xCEF4 && chinese <= 0xD1B8) {
			charReturn = 'X';
		}
		else if (chinese >= 0xD1B9 && chinese <= 0xD4D0) {
			charReturn = 'Y';
		}
		else if (chinese >= 0xD4D1 && chinese <= 0xD7F9) {
			charReturn = 'Z';
		}
		else {
			// Unmapped codes always give 'A', so the same string yields the same index.
			charReturn = 'A';
		}
		if (!upperCase)
			charReturn = Character.toLowerCase(charReturn);
		return charReturn;
	}

	/**
	 * 获取 对应中文的拼音的创建引index
	 * 
	 * @param strChinese
	 *            中文的
	 * @param bUpCase
	 *            拼音是否大写
	 * @return
	 */
	public static String getPYIndexStr(String strChinese, boolean bUpCase) {
		try {
			StringBuffer buffer = new StringBuffer();
			byte b[] = strChinese.getBytes("GBK"); // 把中文转化成byte数组
			for (int i = 0; i < b.length; i++) {
				// A byte above 128 is taken as the first byte of a two-byte code and is combined
				// with the next byte, which the i++ also consumes; e.g. bytes 0xB0, 0xC5 give
				// 0xB0C5, which maps to 'B'.
				if ((b[i] & 255) > 128) {
					int char1 = b[i++] & 255;
					char1 <<= 8;// 左移运算符用“<<”表示，是将运算符左边的对象，向左移动运算符右边指定的位数，并且在低位补零。其实，向左移n位，就相当于乘上2的n次方，
					int chart = char1 + (b[i] & 255);
					buffer.append(getPYIndexChar((char)chart, bUpCase));
					continue;
				}
				// Single bytes are copied as they are when they can be part of a Java identifier
				// (letters, digits, '_', '$'); anything else, such as a space or '-', becomes 'A'.
				char c = (char)b[i];
				if (!Character.isJavaIdentifierPart(c)) {
					c = 'A';
				}
				buffer.append(c);
			}
			return buffer.toString();
		} catch (Exception e) {
			System.out.println((new StringBuilder()).append("取中文拼音有错").append(e.getMessage()).toString());
		}
		return null;
	}

	public static boolean isEmpty(String s)
	{
		// Whitespace-only strings count as empty.
		if (s == null || s.trim().length() == 0)
			return true;
		else
			return false;
	}
	
	/**
	 * 是否为数字
	 * @param str
	 * @return
	 */
	public static boolean isNum(String str)
	{
		// Accepts an optional sign followed by digits with an optional fraction, e.g. "12", "-3.5"
		// or ".5"; "1." is rejected. A null str throws NullPointerException.
		return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
	}
	public static String oStr(int value, int size)
	{
		// One-digit values get a leading zero: 5 gives "05", while 12 stays "12".
		return value<=9 ? "0"+value : ""+value;
	}
	
	
	 public static <T>  String objectToJson(T t){

	    	ObjectMapper mapper = new ObjectMapper();
	    	String json = null;
			try {
				json = mapper.writeValueAsString(t);
				 return json;
			} catch (IOException e) {
				// The type argument RuntimeException lets this compile without a throws clause;
				// since rethrow always throws, nothing is actually returned.
				throw StrUtil.<RuntimeException>rethrow(e);
			}
	 }

	 // 不声明 throws 而原样抛出受检异常
	 @SuppressWarnings("unchecked")
	 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		 // The cast is unchecked and erased at runtime, so any Throwable, checked or not, is
		 // thrown as itself.
		 throw (T) thrown;
	 }
}
