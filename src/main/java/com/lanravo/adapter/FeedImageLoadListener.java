package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the loaded avatar, or the default image when loading fails.
 */
final class FeedImageLoadListener implements ImageLoadCallback {
	private final FeedViewHolder holder;
	private final Object tag;
	final FeedAdapter adapter;

	FeedImageLoadListener(FeedAdapter feedAdapter, FeedViewHolder feedViewHolder) {
		this.adapter=feedAdapter;
		this.holder = feedViewHolder;
		// FeedAdapter tags the avatar with the item's uid before the load starts.
		this.tag = feedViewHolder.avatar.getTag();
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl,
			String originalImageUrl) {
		// Updates the holder captured at bind time, unless the row was recycled for another
		// item since.
		Object current = holder.avatar.getTag();
		if (tag == null ? current != null : !tag.equals(current)) {
			return;
		}
		if (bitmap != null) {
			holder.avatar.setImageBitmap(bitmap);
		} else {
			holder.avatar.setImageResource(R.drawable.wz_default_img);
		}
	}
}
