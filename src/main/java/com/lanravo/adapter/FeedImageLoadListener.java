package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the loaded avatar, or the default image when loading fails.
 */
final class FeedImageLoadListener implements ImageLoadCallback {
	private final FeedViewHolder holder;
	final FeedAdapter adapter;

	FeedImageLoadListener(FeedAdapter feedAdapter, FeedViewHolder feedViewHolder) {
		this.adapter=feedAdapter;
		this.holder = feedViewHolder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl,
			String originalImageUrl) {
		// Updates the holder captured at bind time, which may be showing another item by now if
		// the row was recycled.
		if (bitmap != null) {
			holder.avatar.setImageBitmap(bitmap);
		} else {
			holder.avatar.setImageResource(R.drawable.wz_default_img);
		}
	}
}
