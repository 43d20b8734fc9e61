package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * 群等级异步加载
 * 
 */
final class LevelIconLoadListener implements ImageLoadCallback {
	/**
	 * Sets the level icon only on success; on failure the current image is left as it is.
	 */
	private final GroupChatViewHolder holder;
	final GroupChatAdapter adapter;

	LevelIconLoadListener(GroupChatAdapter groupChatAdapter, GroupChatViewHolder groupChatViewHolder) {
		this.adapter=groupChatAdapter;
		this.holder = groupChatViewHolder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl,
			String originalImageUrl) {
		// GroupChatAdapter tags the level icon with the URL it should show; a late load for another
		// URL is dropped.
		if (!imageUrl.equals(holder.levelIcon.getTag())) {
			return;
		}
		if (bitmap != null) {
			holder.levelIcon.setImageBitmap(bitmap);
		}
	}
}
