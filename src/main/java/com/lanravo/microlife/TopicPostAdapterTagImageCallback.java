/*
 * Image callback that sets a loaded bitmap on the list view carrying the request tag; a null
 * bitmap, or a tag no longer in the list, leaves the view as it was.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TopicPostAdapterTagImageCallback implements ImageLoadCallback
{
	TopicPostAdapterTagImageCallback(TopicPostAdapter outer) {
		this.outer = outer;
	}
	final TopicPostAdapter outer;
	@Override
	public final void onImageLoaded(Bitmap imageBitmap, String objTag,
			String url)
	{
		ImageView face = (ImageView) outer.topic.listView.findViewWithTag(objTag);
		if ((face != null) && imageBitmap != null) {
			face.setImageBitmap(imageBitmap);
		}
	}
}
