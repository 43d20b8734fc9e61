package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/*
 * 群头像异步加载
 */
final class GroupIconLoadListener implements ImageLoadCallback {
	/**
	 * Sets the group avatar when it finishes loading, and falls back to the default group logo
	 * when it fails.
	 */
	private final GroupChatViewHolder holder;
	final GroupChatAdapter adapter;

	GroupIconLoadListener(GroupChatAdapter groupChatAdapter,
			GroupChatViewHolder groupChatViewHolder) {
		this.adapter = groupChatAdapter;
		this.holder = groupChatViewHolder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl,
			String originalImageUrl) {
		// GroupChatAdapter tags the avatar with the URL it should show; a late load for another URL
		// is dropped.
		if (!imageUrl.equals(holder.avatar.getTag())) {
			return;
		}
		if (bitmap != null) {
			holder.avatar.setImageBitmap(bitmap);
		} else {
			holder.avatar.setImageResource(R.drawable.group_logo_default);
		}
	}
}
