/*
 * Image-load callback used in MicroDiaryAdapter's two-picture branch for the first entry: it
 * scales the bitmap to 141 by 290 and sets it as bgImageA's background, matching the adapter's own
 * handling of a bitmap that is already available.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Scales the loaded bitmap and sets it as the background of the first photo view.
 * 
 */
final class DiaryPhotoBackgroundCallbackTwo implements ImageLoadCallback{
	
	final MicroDiaryAdapter adapter;
	private final HeaderViews holder;

	DiaryPhotoBackgroundCallbackTwo(MicroDiaryAdapter adapter, HeaderViews holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String dstName) {
		// A null bitmap or missing view is ignored, leaving bgImageA's current background in
		// place.
		if (holder.bgImageA != null && bitmap != null) {
			Bitmap bt2 = AppUtils.scaleBitmap(bitmap, 141, 290);
	        Drawable drawable = new BitmapDrawable(bt2);
	        holder.bgImageA.setBackgroundDrawable(drawable);
		}
	}

}
