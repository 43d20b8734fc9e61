// Stand-in for the Tencent Weibo (OAuth 1) client library's text helper (com.szy.weibo.util.TextUtil),
// which no registry serves.
package com.szy.weibo.util;

public class TextUtil {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
