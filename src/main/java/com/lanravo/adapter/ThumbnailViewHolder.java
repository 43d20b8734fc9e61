/*
 * Holds one row's icon, two text views and two marker images for reuse.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailViewHolder {
	ThumbnailViewHolder() {
	}

	ImageView icon;
	TextView title;
	TextView subtitle;
	ImageView badge;
	ImageView flag;
}
