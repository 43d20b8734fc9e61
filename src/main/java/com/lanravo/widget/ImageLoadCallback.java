package com.lanravo.widget;

import android.graphics.Bitmap;

/**
 * Told when the image loader has a picture ready: the bitmap with the two strings the load was asked with.
 */
public interface ImageLoadCallback {
	void onImageLoaded(Bitmap bitmap, String url, String tag);
}
