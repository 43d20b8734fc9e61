/*
 * Renders topic HTML into the screen's htmlView and makes the favourite icon match favState.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

import com.lanravo.widget.TextFormatter;

/**
 * 设置HTML文本
 * 
 */
final class SetHtmlContentAltTask implements Runnable {

	final TopicFromNotification activity;
	// 标签解析文本
	private final String html;

	SetHtmlContentAltTask(TopicFromNotification topic, String html) {
		this.activity = topic;
		this.html = html;
	}

	@Override
	public final void run() {
		// The HTML is first passed through TextFormatter.format, and the activity's imageGetter
		// supplies a drawable for each img tag.
		Spanned topicSpan = Html.fromHtml(TextFormatter.format(html), this.activity.imageGetter, null);
		this.activity.htmlView.setText(topicSpan);
		// A favState of "0" shows the add-to-favourites icon and "1" shows the remove icon; any
		// other value leaves the icon unchanged.
		if (this.activity.favState.equals("0"))
			this.activity.favIconView.setImageResource(R.drawable.addto_favourites);
		else if (this.activity.favState.equals("1"))
			this.activity.favIconView.setImageResource(R.drawable.remove_from_favourites);
	}
}
