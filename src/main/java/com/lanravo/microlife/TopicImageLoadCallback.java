/*
 * Handles thumbnail loads started by the scroll listener. It finds the list view tagged with the
 * load's tag, shows the bitmap or a loading placeholder when it is null, and hides the progress
 * bar tagged with the tag plus "_member". If no view carries the tag any more, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TopicImageLoadCallback implements ImageLoadCallback {
	final TopicFromNotificationScrollListener owner;

	TopicImageLoadCallback(TopicFromNotificationScrollListener topicScrollListener) {
		this.owner = topicScrollListener;
	}

	@Override
	public final void onImageLoaded(Bitmap bm, String tag, String imageUrl) {
		ImageView tagImageview = (ImageView) this.owner.owner.listView.findViewWithTag(tag);
		if (tagImageview != null) {
			if (bm != null) {
				tagImageview.setImageBitmap(bm);
			} else {
				tagImageview.setImageResource(R.drawable.topic_image_loading);
			}
			ProgressBar loading = (ProgressBar) this.owner.owner.listView.findViewWithTag(tag
					+ "_member");
			loading.setVisibility(View.GONE);
		}
	}
}
