/*
 * Image-load callback bound to a single ImageView rather than a view holder; it shows the bitmap
 * when present and otherwise the default_user_head drawable, where the holder callbacks fall back
 * to a colour.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

class ImageViewCallback implements ImageLoadCallback {
	final GroupChatMessageAdapter adapter;
	private final ImageView imageView;

	ImageViewCallback(GroupChatMessageAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String statusCode,
			String imageName) {

		if (bitmap != null) {

			imageView.setImageBitmap(bitmap);
		} else {
			// 默认图片
			imageView.setImageResource(R.drawable.default_user_head);
		}

	}
}
