/*
 * Wraps text in an HTML font tag with a color and, depending on the overload, a bold style and a
 * size. Each overload builds a format string with a %s slot and fills it with the text.
 */
package com.lantenix.util;

public class XFontHtmlUtil {

	public static String fontColor(String context, String colorValue) {
		StringBuffer sContext = new StringBuffer();
		sContext.append("<font color=\"");
		sContext.append( colorValue);
		sContext.append("\">");
		sContext.append("%s");
		sContext.append("</font>");
		// For example, fontColor("Hi", "#ff0000") returns <font color="#ff0000">Hi</font>.
		return String.format(sContext.toString(), context);
	}
	public static String fontColor(String context, String colorValue,boolean isBold) {
		StringBuffer sContext = new StringBuffer();
		// This overload quotes attributes with single quotes, and bold is added as an inline
		// style.
		sContext.append("<font color='");
		sContext.append( colorValue).append("'");
		if(isBold)
			sContext.append(" style='font-weight:bold'");
		sContext.append(">");
		sContext.append("%s");
		sContext.append("</font>");
		return String.format(sContext.toString(), context);
	}
	public static String fontColor(String context, String colorValue,boolean isBold,String size) {
		StringBuffer sContext = new StringBuffer();
		sContext.append("<font color='");
		sContext.append( colorValue).append("'");
		if(isBold)
			sContext.append(" style='font-weight:bold'");
		// The size attribute is always written, even when size is null or empty.
		sContext.append(" size='"+size+"'");
		sContext.append(">");
		sContext.append("%s");
		sContext.append("</font>");
		return String.format(sContext.toString(), context);
	}
}
