package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Fills the list row's image view once its bitmap arrives; a null bitmap shows a fixed placeholder
 * resource instead.
 */
final class BangScrollListenerTagImageCallback implements ImageLoadCallback {
	final BangScrollListener owner;

	BangScrollListenerTagImageCallback(BangScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onImageLoaded(Bitmap image, String imageTag,
			String imageUri) {
		// The row may have been recycled or scrolled away, so a null lookup means nothing to
		// update.
		ImageView iv = (ImageView) owner.page.bangListView.findViewWithTag(imageTag);
		if (iv != null) {
			if (image != null) {
				iv.setImageBitmap(image);
			} else {
				iv.setImageResource(R.drawable.default_user_head);
			}
		}
	}
}
