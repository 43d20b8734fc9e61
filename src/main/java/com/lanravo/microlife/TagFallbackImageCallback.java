package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Same as the other tag callback but with a different placeholder resource when the bitmap is
 * null.
 */
final class TagFallbackImageCallback implements ImageLoadCallback {
	final BangScrollListener owner;

	TagFallbackImageCallback(BangScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onImageLoaded(Bitmap image, String imageTag,
			String imageUri) {
		// A missing view means the row is gone; the result is dropped.
		ImageView iv = (ImageView) owner.page.bangListView.findViewWithTag(imageTag);
		if (iv != null) {
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.default_bang_icon);
			}
		}
	}
}
