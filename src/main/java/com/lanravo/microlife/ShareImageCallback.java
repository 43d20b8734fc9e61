/*
 * Puts a finished avatar load into the share dialog's image view. The bitmap first goes through
 * AppUtils.scaleBitmap with 95 by 95; a failed load, where the bitmap is null, gets the default
 * face icon.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class ShareImageCallback implements ImageLoadCallback {
	final Share_list owner;
	
	ShareImageCallback(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void onImageLoaded(Bitmap bitmap, String tag, String imageUrl) {
		if (bitmap != null) {
			bitmap = AppUtils.scaleBitmap(bitmap, 95,95);
			owner.dialogImageView.setImageBitmap(bitmap);
		} else {
			owner.dialogImageView.setImageResource(R.drawable.default_user_face_icon3);
		}
	}
}
