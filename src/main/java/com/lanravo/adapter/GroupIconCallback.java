package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the group icon, or its placeholder when loading fails.
 */
final class GroupIconCallback implements ImageLoadCallback {
	GroupIconCallback(GroupListAdapter adapter,
			GroupListViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;		
	}
	final GroupListAdapter adapter;
	private final GroupListViewHolder holder;
	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {	    
		// GroupListAdapter tags the icon with the URL it should show; a late load for another URL
		// is dropped.
		if (!url.equals(holder.icon.getTag())) {
			return;
		}
		if (bitmap != null) {
			holder.icon.setImageBitmap(bitmap);
		} else {
			holder.icon.setImageResource(R.drawable.group_head);
		}
	}
}
