package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Loads the header image into the holder it was built with; a failed load (null bitmap) shows the
 * fixed placeholder resource instead.
 */
final class HeaderImageCallback implements ImageLoadCallback {
	HeaderImageCallback(GroupChatAdapter4 adapter4,
			FeedViewHolder2 holder) {
		this.host = adapter4;		
		this.holder = holder;
	}
	final GroupChatAdapter4 host;
	private final FeedViewHolder2 holder; 
	
	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {
		if (bitmap != null) {
			holder.headerImage.setImageBitmap(bitmap);
		} else {
			holder.headerImage.setImageResource(2131296290);
		}
	}
}
