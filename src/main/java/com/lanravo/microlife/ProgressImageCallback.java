/*
 * Finishes an avatar load started by GuanZhuHaoYouListAdapter. It finds the image view in the list
 * by tag, shows the bitmap or the default picture, and hides the row's spinner.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class ProgressImageCallback implements ImageLoadCallback {
	private final ProgressBar progressBar;
	final GuanZhuHaoYouListAdapter adapter;

	ProgressImageCallback(GuanZhuHaoYouListAdapter userListAdapter, ProgressBar progressBar) {
		this.adapter = userListAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String tag) {
		// If no view carries the tag, for example because the row was scrolled away and retagged,
		// nothing changes, not even the spinner.
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (imageView != null) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.comm_default_pic);
			}
			progressBar.setVisibility(View.GONE);
		}
	}
}
