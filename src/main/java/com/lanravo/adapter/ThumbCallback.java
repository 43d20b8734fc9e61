/*
 * Image-load callback for the holder's picImage: a loaded bitmap is passed through
 * AppUtils.scaleBitmap with 60 and 60 before display, and a null bitmap shows the load_color
 * placeholder.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

class ThumbCallback implements ImageLoadCallback {
	final GroupChatMessageAdapter adapter;
	private final MessageViewHolder holder;

	ThumbCallback(GroupChatMessageAdapter adapter, MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String statusCode, String imageName) {
		if (bitmap != null) {
			// Only the scaled copy is shown; the local reference is replaced by it.
			bitmap = AppUtils.scaleBitmap(bitmap, 60, 60);
			holder.picImage.setImageBitmap(bitmap);
		} else {
			// 默认图片
			holder.picImage.setImageResource(R.color.load_color);
		}
	}
}
