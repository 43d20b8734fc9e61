/*
 * Product-picture load callback: it finds the picture in the list by the request tag, shows the
 * bitmap or a placeholder color, then hides the matching progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class ScrollProgressImageCallback implements ImageLoadCallback
{
	ScrollProgressImageCallback(TopicFloorScrollListener outer) {
		this.outer = outer;
	}
	final TopicFloorScrollListener outer;
	@Override
	public final void onImageLoaded(Bitmap imageBitmap, String objTag,
			String url)
	{
		ImageView picture = (ImageView) outer.topic.listView.findViewWithTag(objTag);
		if (picture != null) {

			if (imageBitmap != null) {
				picture.setImageBitmap(imageBitmap);
			} else {
				picture.setImageResource(R.color.load_color);
			}
			// The progress bar is looked up by the picture tag plus "_pb", so both views must be
			// tagged in step when the row is built.
			ProgressBar pb_product = (ProgressBar) outer.topic.listView
					.findViewWithTag(objTag+"_pb");
			pb_product.setVisibility(View.GONE);
		}
	}
}
