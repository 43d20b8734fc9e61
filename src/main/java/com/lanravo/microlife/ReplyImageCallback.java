/*
 * Receives a loaded reply image and finds the ImageView in the page's notifyList tagged with
 * bitmapUrl. It shows the bitmap there, or the load_color placeholder when the bitmap is null. The
 * progress bar tagged with bitmapUrl plus pb_pic is then hidden. If no view has the tag, nothing
 * is changed.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class ReplyImageCallback implements ImageLoadCallback {
	final PageScrollListener scroller;

	ReplyImageCallback(PageScrollListener scroller) {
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
			// E.g. a key of u_reply_doing finds the bar tagged u_reply_doingpb_pic. The bar is
			// searched only when the image view was found.
			ProgressBar pb = (ProgressBar) scroller.page.notifyList.findViewWithTag(new StringBuilder(String.valueOf(bitmapUrl))
					.append("pb_pic").toString());
			if(pb != null)
				pb.setVisibility(View.GONE);
		}
	}

}
