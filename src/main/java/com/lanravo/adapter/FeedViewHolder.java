/*
 * Holds the four views of a feed row so FeedAdapter looks them up once per inflated row.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FeedViewHolder {

	ImageView avatar;

	TextView title;

	TextView subtitle;

	TextView time;
}
