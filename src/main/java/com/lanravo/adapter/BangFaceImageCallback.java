package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Targets one face slot by index in the array captured at bind time. A failed load shows the
 * placeholder.
 */
final class BangFaceImageCallback implements ImageLoadCallback {
	BangFaceImageCallback(MyBangListAdapter adapter, ImageView[] views,
	        int index) {
		this.adapter = adapter;
		this.views = views;
		this.index = index;
	}
	final MyBangListAdapter adapter;
	private final ImageView[] views;
	private final int index;

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url, String name) {
		// MyBangListAdapter tags the face with the URL it should show; a late load for another URL
		// is dropped.
		if (!url.equals(views[index].getTag())) {
			return;
		}
	    if (bitmap != null) {
			views[index].setImageBitmap(bitmap);
		} else {
			views[index]
			        .setImageResource(R.drawable.default_user_head);
		}
	}
}
