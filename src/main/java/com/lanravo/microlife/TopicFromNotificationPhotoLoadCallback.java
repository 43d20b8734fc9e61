package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Puts a loaded gallery picture on its view in the photo popup of a floor.
 */
final class TopicFromNotificationPhotoLoadCallback implements ImageLoadCallback {
	final TopicFromNotification notification;
	private final ImageView image;

	TopicFromNotificationPhotoLoadCallback(TopicFromNotification notification, ImageView image) {
		this.notification = notification;
		this.image = image;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String key, String url) {
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		if (notification.popupProgress != null)
			notification.popupProgress.setVisibility(android.view.View.GONE);
	}
}
