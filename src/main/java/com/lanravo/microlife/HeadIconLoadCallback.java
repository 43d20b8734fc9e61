/*
 * An image-load callback that puts the loaded bitmap into the ImageView given at construction. It
 * falls back to the defaultheadpic drawable when the bitmap is null. The imageId and url arguments
 * are ignored.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class HeadIconLoadCallback implements
		com.lanravo.widget.ImageLoadCallback {
	final GroupChatNewMember owner;
	private final ImageView imageView;

	HeadIconLoadCallback(GroupChatNewMember owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageId, String url) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.defaultheadpic);
		}
	}

}
