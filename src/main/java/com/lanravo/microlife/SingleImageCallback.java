/*
 * Completes an image load started by PhotoScrollListener for an article with one picture: a
 * non-null bitmap is scaled to 290x290 and set as the background of view E, slot 4 of the row's
 * five-view array.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class SingleImageCallback implements ImageLoadCallback {
	private final ImageView[] views;
	final PhotoScrollListener scrollListener;

	SingleImageCallback(PhotoScrollListener photoScrollListener,
			ImageView[] imageViews) {
		this.scrollListener = photoScrollListener;
		this.views = imageViews;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String tag) {
		// The url and tag arguments are not read; a null bitmap leaves the current background in
		// place.
		if (bitmap != null) {
			Bitmap localBitmap2 = AppUtils.scaleBitmap(bitmap, 290, 290);
			BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap2);
			this.views[4].setBackgroundDrawable(localBitmapDrawable);
		}

	}
}
