package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the level icon only on success. A null bitmap leaves whatever image is already shown.
 */
final class GroupLevelIconCallback implements ImageLoadCallback {
	GroupLevelIconCallback(GroupListAdapter adapter,
			GroupListViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;		
	}
	final GroupListAdapter adapter;
	private final GroupListViewHolder holder;
	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {
		// GroupListAdapter tags the level icon with the URL it should show; a late load for another
		// URL is dropped.
		if (!url.equals(holder.levelIcon.getTag())) {
			return;
		}
		if (bitmap != null) {
			holder.levelIcon.setImageBitmap(bitmap);
		}
	}
}
