/*
 * Puts a loaded bitmap into the gallery ImageView whose tag equals the load key. If no view
 * carries that tag, for example because it was recycled for another item, the bitmap is dropped.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

// 加载图片回调
final class GalleryAdapterImageCallback implements ImageLoadCallback {

	GalleryAdapterImageCallback(GalleryAdapter adapter) {
		this.adapter = adapter;
	}

	final GalleryAdapter adapter;

	@Override
	public void onImageLoaded(final Bitmap btm, String infoString, String type) {
		ImageView image = (ImageView) adapter.gallery.findViewWithTag(infoString);
		if (image != null) {
      		image.setImageBitmap(btm);
		}
	}
}
