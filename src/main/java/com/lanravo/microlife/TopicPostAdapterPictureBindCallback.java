/*
 * Sets a loaded post picture on the list ImageView tagged with its path, or the load_color
 * placeholder when no bitmap came back, then hides that picture's progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TopicPostAdapterPictureBindCallback implements ImageLoadCallback {
	final TopicPostAdapter owner;

	TopicPostAdapterPictureBindCallback(TopicPostAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String path, String downloadpath) {
		ImageView tempInput = (ImageView) owner.topic.listView.findViewWithTag(path);
		if (tempInput != null) {
			if (bitmap != null) {
				tempInput.setImageBitmap(bitmap);
			} else {
				tempInput.setImageResource(R.color.load_color);
			}
			// The bar is found by its tag, the path followed by "_pb", such as "a.jpg_pb". Its
			// result is used without a null check.
			ProgressBar pb = (ProgressBar) owner.topic.listView.findViewWithTag(new StringBuilder(String.valueOf(path)).append("_pb").toString());
			pb.setVisibility(View.GONE);
		}

	}
}
