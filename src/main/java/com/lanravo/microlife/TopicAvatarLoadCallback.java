/*
 * Handles large-image loads started by the scroll listener. It finds the list view tagged with the
 * cache key, shows the bitmap, or a loading placeholder when the bitmap is null. It then hides the
 * progress bar tagged with the key plus "_pb". If no view carries the tag any more, for example
 * after the row was recycled, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TopicAvatarLoadCallback implements ImageLoadCallback {
	final TopicFromNotificationScrollListener owner;

	TopicAvatarLoadCallback(TopicFromNotificationScrollListener topicScrollListener) {
		this.owner = topicScrollListener;
	}

	@Override
	public final void onImageLoaded(Bitmap bm, String tag, String imageUrl) {
		ImageView tagImageview = (ImageView) this.owner.owner.listView.findViewWithTag(tag);
		if (tagImageview != null) {
			if (bm != null) {
				tagImageview.setImageBitmap(bm);
			} else {
				tagImageview.setImageResource(R.drawable.topic_avatar_loading);
			}

			ProgressBar loading = (ProgressBar) this.owner.owner.listView.findViewWithTag(tag
					+ "_pb");
			loading.setVisibility(View.GONE);
		}

	}
}
