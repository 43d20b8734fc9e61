package com.lanravo.widget;

import java.util.regex.Pattern;

/**
 * Turns text as the server sends it into HTML for Html.fromHtml: each emoji code (ef0001ef, the
 * name of its drawable) becomes an image tag the ImageGetter resolves, and line breaks are kept.
 */
public final class TextFormatter {
	private static final Pattern EMOJI = Pattern.compile("ef\\d{4}ef");

	public static String format(String text) {
		if (text == null) {
			return "";
		}
		String html = text.replace("\r\n", "\n").replace("\n", "<br>");
		return EMOJI.matcher(html).replaceAll("<img src=\"$0\"/>");
	}

	public static String toHtml(String text) {
		return format(text);
	}

	public static String formatText(String text) {
		return format(text);
	}

	public static String formatHtml(String text) {
		return format(text);
	}
}
