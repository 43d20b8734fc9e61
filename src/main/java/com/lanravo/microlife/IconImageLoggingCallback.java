/*
 * Image loader callback for the manage layout's group icon: sets the loaded bitmap on
 * groupIconImage, or the group_head drawable when the load yields null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class IconImageLoggingCallback implements ImageLoadCallback {
	final GroupChatDetailMemberHandler outer;

	IconImageLoggingCallback(GroupChatDetailMemberHandler handler) {
		this.outer = handler;
	}

	@Override
	public final void onImageLoaded(Bitmap drawable, String imageUrl, String callingId) {
		if (drawable != null) {
			StringBuilder logging1 = new StringBuilder(String
					.valueOf(drawable.getHeight())).append("height");
			logging1.toString();
			StringBuilder logging2 = new StringBuilder(String.valueOf(drawable
					.getWidth())).append("width");
			logging2.toString();

			outer.member.groupIconImage.setImageBitmap(drawable);
		} else {
			// A null bitmap puts back the group placeholder, replacing any icon shown before.
			outer.member.groupIconImage.setImageResource(R.drawable.group_head);
		}
	}
}
