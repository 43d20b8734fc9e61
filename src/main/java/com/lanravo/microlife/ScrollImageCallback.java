/*
 * Avatar load callback for the scroll listener: it finds the list view whose tag matches the
 * request tag and shows the bitmap, or the default head image when the load gave null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class ScrollImageCallback implements ImageLoadCallback
{
	ScrollImageCallback(TopicFloorScrollListener outer) {
		this.outer = outer;
	}
	final TopicFloorScrollListener outer;
	@Override
	public final void onImageLoaded(Bitmap imageBitmap, String objTag,
			String url)
	{
		ImageView face = (ImageView) outer.topic.listView.findViewWithTag(objTag);
		// No view with that tag is in the list at the moment, so the result is dropped.
		if (face != null) {
			if (imageBitmap != null) {
				face.setImageBitmap(imageBitmap);
			} else {
				face.setImageResource(R.drawable.default_user_head);
			}
		}
	}
}
