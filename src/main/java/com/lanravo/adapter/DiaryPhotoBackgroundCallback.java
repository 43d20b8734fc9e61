/*
 * Image-load callback used in MicroDiaryAdapter's one-picture branch: it scales the bitmap to 290
 * by 290 and sets it as imageE's background, the same treatment the adapter gives a bitmap that is
 * already available.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Scales the loaded bitmap and sets it as the background of the single photo view.
 * 
 */
final class DiaryPhotoBackgroundCallback implements ImageLoadCallback{
	
	final MicroDiaryAdapter adapter;
	private final HeaderViews holder;

	DiaryPhotoBackgroundCallback(MicroDiaryAdapter adapter, HeaderViews holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String dstName) {
		// When the view is absent or the bitmap is null, nothing changes, so imageE keeps whatever
		// background it had.
		if (holder.imageE != null && bitmap != null) {
			Bitmap bt2 = AppUtils.scaleBitmap(bitmap, 290, 290);
	        Drawable drawable = new BitmapDrawable(bt2);
	        holder.imageE.setBackgroundDrawable(drawable);
		}
	}

}
