/*
 * Holds the name, time, count, info, level and avatar views of one diary row so they are found
 * once per row.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MicroDiaryMultiViewHolder {
	TextView nameView;
	TextView timeView;
	TextView countView;
	TextView infoView;
	ImageView levelView;
	ImageView avatarView;
}
