/*
 * Finishes a group-icon load for a topic row. It finds the list's ImageView whose tag equals the
 * load key (the topic's tid) and shows the bitmap, or the default group icon when the bitmap is
 * null. The row's progress bar is hidden only when that view is found.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class GeRenZiLiaoTopicListAdapterImageCallback implements ImageLoadCallback {

	GeRenZiLiaoTopicListAdapterImageCallback(GeRenZiLiaoTopicListAdapter topicListAdapter3, ProgressBar progressBar) {
		this.adapter = topicListAdapter3;
		this.progressBar = progressBar;
	}

	private final ProgressBar progressBar;
	final GeRenZiLiaoTopicListAdapter adapter;

	@Override
	public void onImageLoaded(final Bitmap btm, String infoString, String type) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(infoString);
		if (iv != null) {
			if (btm != null) {
				iv.setImageBitmap(btm);
			} else {
				iv.setImageResource(R.drawable.bangicon);
			}
			progressBar.setVisibility(View.GONE);
		}
	}
}
