package com.lanravo.microlife;

import android.widget.ImageView;

/**
 * Holds the views of a topic header row: its content part with the picture.
 */
final class TopicHeaderHolder {
	Content content;

	static final class Content {
		ImageView image;
	}
}
