/*
 * Image-load callback that writes the loaded bitmap into the holder's avatarImage. When the bitmap
 * is null, it shows the default placeholder drawable instead. The adapter argument is not stored,
 * and the two string arguments are not read.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class ChatImageCallback implements ImageLoadCallback {
	private final MessageViewHolder holder;

	ChatImageCallback(GroupChatMessageAdapter temhis,MessageViewHolder holder) {
	
		super();
		this.holder = holder;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url, String bitmapName) {
		if (bitmap != null) {
			holder.avatarImage.setImageBitmap(bitmap);
		} else {
			holder.avatarImage
					.setImageResource(R.drawable.place_picture_defult_icon);
		}
	}
	
	
	
}
