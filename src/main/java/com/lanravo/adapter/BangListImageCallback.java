package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the row picture from an async load, or the placeholder when the bitmap is null, while the
 * row still shows the URL loaded.
 */
final class BangListImageCallback implements ImageLoadCallback {
	BangListImageCallback(MyBangListAdapter adapter,
			BangListViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
		
	}
	final MyBangListAdapter adapter;
	private final BangListViewHolder holder;
	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {
		// The adapter tags the picture with the URL it should show; a late load for another URL
		// is dropped.
		if (!url.equals(holder.pictureView.getTag())) {
			return;
		}
		if (bitmap != null) {
			holder.pictureView.setImageBitmap(bitmap);
		} else {
			holder.pictureView.setImageResource(R.drawable.default_user_head);
		}
	}
}
