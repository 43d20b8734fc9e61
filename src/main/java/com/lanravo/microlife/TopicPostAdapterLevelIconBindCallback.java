/*
 * Sets a loaded level icon on the list ImageView tagged with its path. If no view carries that tag
 * or the bitmap is null, nothing changes and the old image stays.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TopicPostAdapterLevelIconBindCallback implements ImageLoadCallback {
	final TopicPostAdapter owner;

	TopicPostAdapterLevelIconBindCallback(TopicPostAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String path, String downloadpath) {
		ImageView tempInput = (ImageView) owner.topic.listView.findViewWithTag(path);
		if (tempInput != null && bitmap != null) {
			tempInput.setImageBitmap(bitmap);
		}
	}
}
