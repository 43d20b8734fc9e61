/*
 * Delivers a verification-badge result. It finds the view in the adapter's list tagged with the
 * result's tag and sets the bitmap. If either the view or the bitmap is null, the view is left
 * unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class VipImageLoadCallback implements ImageLoadCallback {
	final FuJinLaMaSameAgeAdapter adapter;

	VipImageLoadCallback(FuJinLaMaSameAgeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String tag, String url) {
		ImageView headImg = (ImageView) adapter.listView.findViewWithTag(tag);
		if (headImg != null) {
			if (bitmap != null) {
				headImg.setImageBitmap(bitmap);
			}
		}
	}
}
