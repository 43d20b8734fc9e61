/*
 * Image-load callback that ChatMessageAdapter attaches to other users' picture messages. It writes
 * the loaded bitmap into the holder's leftAvatar, or shows the placeholder drawable when the
 * bitmap is null. The adapter and string arguments are not read.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class ChatImageLoadCallback implements ImageLoadCallback {
	private final ChatItemHolder holder;

	ChatImageLoadCallback(ChatMessageAdapter chatMessageAdapter,ChatItemHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String bitmapName, String url) {
		if (bitmap != null) {
			holder.leftAvatar.setImageBitmap(bitmap);
		} else {
			holder.leftAvatar
					.setImageResource(R.drawable.place_picture_defult_icon);
		}
	}
	
	
	
}
