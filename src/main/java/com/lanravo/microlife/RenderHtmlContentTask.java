/*
 * Renders the given HTML into the topic's content view: the HTML is passed through
 * TextFormatter.format, image tags are resolved by the topic's image getter, and no tag handler is
 * used.
 */
package com.lanravo.microlife;

import android.text.Html;
import android.text.Spanned;

import com.lanravo.widget.TextFormatter;

final class RenderHtmlContentTask implements Runnable {
	final Topic topic;

	private final String html;

	RenderHtmlContentTask(Topic topic, String html) {
		this.topic = topic;
		this.html = html;
	}

	@Override
	public final void run() {
		Spanned spanned = Html.fromHtml(TextFormatter.format(html),
				topic.imageGetter, null);
		topic.contentView.setText(spanned);
		// A favState of "0" shows the unfavorited icon and "1" shows the pressed icon; any other
		// value leaves the icon unchanged.
		if (topic.favState.equals("0")) {
			topic.favoriteIcon.setImageResource(R.drawable.shoucang_n);
		} else if (topic.favState.equals("1")) {
			topic.favoriteIcon.setImageResource(R.drawable.shoucangon_press);
		}
	}
}
