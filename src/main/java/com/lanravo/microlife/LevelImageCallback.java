/*
 * Image loader callback for the group level badge: sets levelImage only when a bitmap arrives, and
 * a null result leaves the view unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class LevelImageCallback implements ImageLoadCallback {
	final GroupChatDetailMemberHandler outer;

	LevelImageCallback(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onImageLoaded(Bitmap cachedBitmap, String imageUrl,
			String callingId) {
		if (cachedBitmap != null) {
			outer.member.levelImage.setImageBitmap(cachedBitmap);
		}
	}
}
