/*
 * Puts formatted HTML into the topic's content view, using the topic's image getter for embedded
 * images, and then updates the favorite icon to match favState.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

import com.lanravo.widget.TextFormatter;

final class SetHtmlContentTask implements Runnable {
	final Topic topic;

	private final String html;

	SetHtmlContentTask(Topic topic, String html) {
		this.topic = topic;
		this.html = html;
	}

	@Override
	public final void run() {
		Spanned spanned = Html.fromHtml(TextFormatter.format(html),
				topic.imageGetter, null);
		topic.contentView.setText(spanned);
		// "0" selects the unfavorited drawable and "1" the pressed drawable; with any other value
		// the icon is left alone.
		if (topic.favState.equals("0")) {
			topic.favoriteIcon.setImageResource(R.drawable.shoucang_n);
		} else if (topic.favState.equals("1")) {
			topic.favoriteIcon.setImageResource(R.drawable.shoucangon_press);
		}
	}
}
