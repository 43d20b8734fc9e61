/*
 * Image-load callback that puts a loaded picture, scaled by AppUtils.scaleBitmap with 60 and 60,
 * into the holder's rightAvatar, or the load_color placeholder when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

class GroupChatTopicPictureCallback implements ImageLoadCallback {
	final GroupChatMessageAdapter adapter;
	private final MessageViewHolder holder;

	GroupChatTopicPictureCallback(GroupChatMessageAdapter adapter, MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String statusCode, String imageName) {
		if (bitmap != null) {
			// The scaled result replaces the local reference, so only the scaled bitmap is shown.
			bitmap = AppUtils.scaleBitmap(bitmap, 60, 60);
			holder.rightAvatar.setImageBitmap(bitmap);
		} else {
			// 默认图片
			holder.rightAvatar.setImageResource(R.color.load_color);
		}
	}
}
