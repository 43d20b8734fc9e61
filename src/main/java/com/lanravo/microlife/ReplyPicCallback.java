/*
 * Receives a loaded type-15 reply picture and finds the ImageView in notifyList tagged with
 * bitmapUrl. It shows the bitmap there, or load_color on null. The progress bar tagged with
 * bitmapUrl plus pb_pic is then hidden. If no view carries the tag, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class ReplyPicCallback implements ImageLoadCallback {
	final PageScrollListener scroller;

	ReplyPicCallback(PageScrollListener scroller) {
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
			// E.g. a key of u_reply_doing finds the bar tagged u_reply_doingpb_pic, as set on
			// type-15 rows.
			ProgressBar pb = (ProgressBar) scroller.page.notifyList.findViewWithTag(new StringBuilder(
					String.valueOf(bitmapUrl)).append("pb_pic").toString());
			if(pb != null)
				pb.setVisibility(View.GONE);
		}
	}

}
