/*
 * Image-load callback for the holder's avatarImage: a loaded bitmap is shown unscaled, and a null
 * result shows the load_color placeholder in place of whatever image was there.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

class PhotoCallback implements ImageLoadCallback {
	final GroupChatMessageAdapter adapter;
	private final MessageViewHolder holder;

	PhotoCallback(GroupChatMessageAdapter adapter, MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String statusCode, String imageName) {
		if (bitmap != null) {
			holder.avatarImage.setImageBitmap(bitmap);
		} else {
			// 默认图片
			holder.avatarImage.setImageResource(R.color.load_color);
		}
	}
}
