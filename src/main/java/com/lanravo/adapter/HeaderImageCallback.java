/*
 * Puts an asynchronously loaded avatar into a PrivateChatViewHolder's header image, or the
 * load_color resource when the bitmap is null. It applies every result without comparing the
 * view's tag with the URL.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class HeaderImageCallback implements ImageLoadCallback {
	HeaderImageCallback(PrivateChatAdapter privateChatAdapter,
			PrivateChatViewHolder holder) {
		this.host = privateChatAdapter;		
		this.holder = holder;
	}
	final PrivateChatAdapter host;
	private final PrivateChatViewHolder holder; 
	
	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {
		if (bitmap != null) {
			holder.headerImage.setImageBitmap(bitmap);
		} else {
			holder.headerImage.setImageResource(R.color.load_color);
		}
	}
}
