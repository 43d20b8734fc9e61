package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Updates the avatar view of the text-only module once its bitmap has been loaded.
 *
 *
 */
final class DiaryPhotoCallback implements ImageLoadCallback{
	
	final MicroDiaryAdapter adapter;
	private final HeaderViews holder;

	DiaryPhotoCallback(MicroDiaryAdapter adapter, HeaderViews holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String imageUrl, String dstName) {
		if (bitmap != null) {
			holder.imageY.setImageBitmap(bitmap);
		} else {
			holder.imageY.setImageResource(R.drawable.hum_de_facult_1);
		}
	}

}
