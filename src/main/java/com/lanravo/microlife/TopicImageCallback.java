/*
 * Receives a loaded topic picture and finds the ImageView in notifyList tagged with bitmapUrl. It
 * shows the bitmap there, or the load_color placeholder when none arrived. The progress bar tagged
 * with bitmapUrl plus pb_pic is then hidden. When no view carries that tag, the result is dropped.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class TopicImageCallback implements ImageLoadCallback {
	final PageScrollListener scroller;

	TopicImageCallback(PageScrollListener scroller) {
		this.scroller = scroller;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String bitmapUrl,
			String originUrl) {
		ImageView imageV = (ImageView) scroller.page.notifyList
				.findViewWithTag(bitmapUrl);
		if (imageV != null) {
			if (bitmap != null) {
				imageV.setImageBitmap(bitmap);
			} else {
				imageV.setImageResource(R.color.load_color);
			}
			// The bar's tag must be the image key with pb_pic appended. A missing bar is simply
			// skipped.
			ProgressBar pb = (ProgressBar) scroller.page.notifyList.findViewWithTag(new StringBuilder(
					String.valueOf(bitmapUrl)).append("pb_pic").toString());
			if(pb != null)
				pb.setVisibility(View.GONE);
		}
	}

}
