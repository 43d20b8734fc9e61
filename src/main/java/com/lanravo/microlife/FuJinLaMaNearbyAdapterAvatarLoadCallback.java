/*
 * Image-loader callback for one nearby-list avatar. It finds the view in the adapter's list whose
 * tag equals the second argument, shows the bitmap or the default avatar when the bitmap is null,
 * and hides the spinner captured when the row was bound.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class FuJinLaMaNearbyAdapterAvatarLoadCallback implements ImageLoadCallback {
	final FuJinLaMaNearbyAdapter adapter;
	private final ProgressBar progressBar;

	FuJinLaMaNearbyAdapterAvatarLoadCallback(FuJinLaMaNearbyAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String face, String uid) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(face);
		// If no view in the list carries that tag, nothing changes, and the spinner stays as it
		// was.
		if (iv != null) {
			if (bitmap != null) {
				iv.setImageBitmap(bitmap);
			} else {
				iv.setImageResource(R.drawable.default_avatar);
			}

			progressBar.setVisibility(8);
		}
	}
}
