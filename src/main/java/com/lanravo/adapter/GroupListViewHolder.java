/*
 * Caches one GroupListAdapter row's views; the adapter stores it as the row tag so recycled rows
 * skip the lookups.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupListViewHolder {
	GroupListViewHolder() {
	}

	ImageView icon;
	TextView name;
	TextView members;
	TextView intro;
	ImageView levelIcon;
	RelativeLayout row;
}
