/*
 * Puts a loaded avatar into the list ImageView tagged with its path, and shows default_user_head
 * when no bitmap was produced.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TopicPostAdapterAvatarBindCallback implements ImageLoadCallback {
	final TopicPostAdapter owner;

	TopicPostAdapterAvatarBindCallback(TopicPostAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String path, String downloadpath) {
		// A null lookup means no visible row still carries this path, so nothing changes.
		ImageView tempInput = (ImageView) owner.topic.listView.findViewWithTag(path);
		if (tempInput != null) {
			if (bitmap != null) {
				tempInput.setImageBitmap(bitmap);
			} else {
				tempInput.setImageResource(R.drawable.default_user_head);
			}
		}
	}
}
