/*
 * Places a loaded auth badge into the list view tagged with the loaded URL. A null bitmap or a
 * missing view leaves the row as it was, so a hidden or unset badge stays.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TagImageCallback implements ImageLoadCallback {
	final GuanZhuHaoYouListAdapter adapter;

	TagImageCallback(GuanZhuHaoYouListAdapter userListAdapter) {
		this.adapter = userListAdapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String tag) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (imageView != null && bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
