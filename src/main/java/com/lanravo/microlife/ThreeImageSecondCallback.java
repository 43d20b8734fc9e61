/*
 * Completes the second picture load for an article with three or more pictures: a non-null bitmap
 * is scaled to 150x150 and set as the background of view B, slot 1 of the row's five-view array.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class ThreeImageSecondCallback implements ImageLoadCallback {
	final PhotoScrollListener scrollListener;
	private final ImageView[] views;

	ThreeImageSecondCallback(PhotoScrollListener photoScrollListener,
			ImageView[] imageViews) {
		this.scrollListener = photoScrollListener;
		this.views = imageViews;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String tag) {
		// The url and tag arguments are not read; a null bitmap leaves the current background in
		// place.
		if (bitmap != null) {
			Bitmap localBitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
			BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap);
			this.views[1].setBackgroundDrawable(localBitmapDrawable);
		}

	}
}
