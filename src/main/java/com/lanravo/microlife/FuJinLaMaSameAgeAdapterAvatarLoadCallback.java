/*
 * Delivers an avatar result. It finds the ImageView tagged with the result's tag and shows the
 * bitmap, or the default avatar if the bitmap is null, then hides the progress bar captured at
 * bind time. If no view carries that tag any more, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FuJinLaMaSameAgeAdapterAvatarLoadCallback implements ImageLoadCallback {
	final FuJinLaMaSameAgeAdapter adapter;

	private final ProgressBar progressBar;

	FuJinLaMaSameAgeAdapterAvatarLoadCallback(FuJinLaMaSameAgeAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;

		this.progressBar = progressBar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String tag, String url) {
		ImageView headImg = (ImageView) adapter.listView.findViewWithTag(tag);
		if (headImg != null) {
			if (bitmap != null) {
				headImg.setImageBitmap(bitmap);
			} else {
				headImg.setImageResource(R.drawable.h);
			}
			progressBar.setVisibility(ProgressBar.GONE);
		}
	}
}
