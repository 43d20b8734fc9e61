/*
 * Receives a loaded head image and finds the ImageView in the page's notifyList tagged with
 * bitmapUrl. It shows the bitmap there, or the default head image when the bitmap is null. If no
 * view currently carries that tag, nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class PictureLoadCallback implements ImageLoadCallback{
	final PageScrollListener scroller;
	PictureLoadCallback(PageScrollListener scroller){
		this.scroller=scroller;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String bitmapUrl,
			String originUrl) {
		ImageView imageV = (ImageView) scroller.page.notifyList.findViewWithTag(bitmapUrl);
		if (imageV != null) {

			if (bitmap != null) {
				imageV.setImageBitmap(bitmap);
			} else {
				imageV.setImageResource(R.drawable.heand_image);
			}
		}
	
	}

}
