/*
 * Returns the text before the last separator, or an empty string when the separator is absent or
 * str is null.
 */
package com.lanravo.image;

public final class StringUtils {
	public static String substringBeforeLast(String str, String separator) {
		String returnStr = "";
		try {
			int lastIndexOfSeparator = str.lastIndexOf(separator);
			returnStr = str.substring(0, lastIndexOfSeparator);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}
}
