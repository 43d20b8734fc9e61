/*
 * Image-load callback for a holder's leftImage: a non-null bitmap is shown unscaled and a null one
 * falls back to the load_color placeholder; statusCode and imageName are ignored.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

class ImageCallback implements ImageLoadCallback {
	final GroupChatMessageAdapter adapter;
	private final MessageViewHolder holder;

	ImageCallback(GroupChatMessageAdapter adapter, MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String statusCode,
			String imageName) {

		if (bitmap != null) {
			holder.leftImage.setImageBitmap(bitmap);
		} else {
			// 默认图片
			holder.leftImage.setImageResource(R.color.load_color);
		}

	}

}
