/*
 * Receives the result of an asynchronous thumbnail load. It looks in the owning list view for the
 * image view whose tag equals the callback's second string and sets the bitmap on it; if no view
 * carries that tag, the bitmap is not shown.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class PhotoGridImageCallback implements ImageLoadCallback {

	final PhotoGroupGridAdapter owner;

	PhotoGridImageCallback(PhotoGroupGridAdapter owner) {
		this.owner = owner;
	}
	@Override
	public final void onImageLoaded(Bitmap bitmap, String imgUrl, String b) {

		ImageView imageView = (ImageView) owner.owner.listView.findViewWithTag(imgUrl);

		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
