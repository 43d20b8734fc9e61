/*
 * Image loader callback for the browse layout's group icon: sets the loaded bitmap on
 * groupIconImage, or the group_head drawable when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class GroupIconImageCallback implements ImageLoadCallback {
	final GroupChatDetailMemberHandler outer;

	GroupIconImageCallback(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onImageLoaded(Bitmap drawable, String imageUrl, String callingId) {
		if (drawable != null) {
			outer.member.groupIconImage.setImageBitmap(drawable);
		} else {
			outer.member.groupIconImage.setImageResource(R.drawable.group_head);
		}
	}
}
