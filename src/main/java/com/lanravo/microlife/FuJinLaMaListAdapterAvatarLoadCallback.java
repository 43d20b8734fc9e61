/*
 * Finishes an avatar load started by FuJinLaMaListAdapter. It finds the image view in listView by
 * the reported url, then shows the bitmap, or the default avatar if the bitmap is null, and hides
 * the spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FuJinLaMaListAdapterAvatarLoadCallback implements ImageLoadCallback {
	private final ProgressBar progressBar;
	final FuJinLaMaListAdapter adapter;

	FuJinLaMaListAdapterAvatarLoadCallback(FuJinLaMaListAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String tag) {
		ImageView imageView = (ImageView) this.adapter.listView
				.findViewWithTag(url);
		// If no view carries that tag any more, nothing changes, including the spinner captured at
		// bind time.
		if (imageView != null) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.default_avatar);
			}
			this.progressBar.setVisibility(8);
		}
	}
}
