/*
 * Image loader callback for the browse layout's owner face: shows the loaded bitmap in
 * ownerFaceImage, or the default user head when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class GroupFaceImageCallback implements ImageLoadCallback {
	final GroupChatDetailMemberHandler outer;

	GroupFaceImageCallback(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onImageLoaded(Bitmap cachedBitmap, String imageUrl,
			String callingId) {
		if (cachedBitmap != null) {
			outer.member.ownerFaceImage.setImageBitmap(cachedBitmap);
		} else {
			outer.member.ownerFaceImage.setImageResource(R.drawable.default_user_head);
		}
	}
}
