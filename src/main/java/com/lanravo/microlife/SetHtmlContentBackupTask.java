/*
 * Turns topic HTML into styled text for htmlView and sets the favourite icon from favState.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

import com.lanravo.widget.TextFormatter;

/**
 * 设置HTML文本
 * 
 */
final class SetHtmlContentBackupTask implements Runnable {

	final TopicFromNotification activity;
	// 标签解析文本
	private final String html;

	SetHtmlContentBackupTask(TopicFromNotification topic, String html) {
		this.activity = topic;
		this.html = html;
	}

	@Override
	public final void run() {
		// The text is formatted by TextFormatter.format before parsing, and img tags get their
		// drawables from the activity's imageGetter.
		Spanned topicSpan = Html.fromHtml(TextFormatter.format(html), this.activity.imageGetter, null);
		this.activity.htmlView.setText(topicSpan);
		// Only "0" and "1" change the icon, to add or remove; any other favState keeps the current
		// image.
		if (this.activity.favState.equals("0"))
			this.activity.favIconView.setImageResource(R.drawable.addto_favourites);
		else if (this.activity.favState.equals("1"))
			this.activity.favIconView.setImageResource(R.drawable.remove_from_favourites);
	}
}
