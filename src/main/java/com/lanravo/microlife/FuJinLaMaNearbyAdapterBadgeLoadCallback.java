/*
 * Image-loader callback for an auth badge. It finds the view in the adapter's list tagged with the
 * badge address and sets the bitmap; a missing view or a null bitmap leaves that view unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class FuJinLaMaNearbyAdapterBadgeLoadCallback implements ImageLoadCallback {
	final FuJinLaMaNearbyAdapter adapter;

	FuJinLaMaNearbyAdapterBadgeLoadCallback(FuJinLaMaNearbyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String uuid) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(url);
		if (iv != null && bitmap != null) {
			iv.setImageBitmap(bitmap);
		}
	}
}
