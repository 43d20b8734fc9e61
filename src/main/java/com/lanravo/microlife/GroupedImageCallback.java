/*
 * Receives finished avatar loads for the grouped list and looks up the target view by its tag
 * string. A bitmap therefore only reaches a row that is still tagged for that avatar, and a failed
 * load shows the default face.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GroupedImageCallback implements ImageLoadCallback {
	final GroupedListAdapter owner;
	
	GroupedImageCallback(GroupedListAdapter owner) {
		this.owner=owner;
	}
	@Override
	public final void onImageLoaded(Bitmap bitmap, String tag, String logo) {
		ImageView imageView = (ImageView) owner.listView.findViewWithTag(tag);
		// This is null when the row has scrolled off or been rebound to another tag, and the
		// result is then dropped.
		if (imageView != null) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.default_user_face_icon3);
			}
		}
	}
}
