/*
 * Parses topic HTML into styled text, puts it in htmlView and updates the favourite icon to match
 * favState.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

import com.lanravo.widget.TextFormatter;

/**
 * Sets the topic content in HTML format
 * 
 */
final class TopicFromNotificationSetHtmlContentTask implements Runnable {
	final TopicFromNotification activity;
	private final String html;

	TopicFromNotificationSetHtmlContentTask(TopicFromNotification topic, String html) {
		this.activity = topic;
		this.html = html;
	}

	@Override
	public final void run() {
		// TextFormatter.format prepares the text first; the activity's imageGetter resolves img
		// sources, and with no tag handler any tags Html does not know are dropped.
		Spanned topicSpan = Html.fromHtml(TextFormatter.format(html), this.activity.imageGetter, null);

		this.activity.htmlView.setText(topicSpan);

		// Only "0" (add icon) and "1" (remove icon) change favIconView; any other favState leaves
		// it unchanged. These steps touch views, so the task must run on the UI thread.
		if (this.activity.favState.equals("0"))
			this.activity.favIconView.setImageResource(R.drawable.addto_favourites);
		else if (this.activity.favState.equals("1"))
			this.activity.favIconView.setImageResource(R.drawable.remove_from_favourites);
	}
}
