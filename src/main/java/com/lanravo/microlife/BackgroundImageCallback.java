/*
 * Takes a loaded bitmap and scales it to the screen width. It sets the extra image view's layout
 * height to the scaled height plus 20 pixels, then uses a processed copy of the bitmap as the
 * banner image's background.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import com.lanravo.widget.ImageLoadCallback;

final class BackgroundImageCallback implements ImageLoadCallback {

	final ActivityMessageHandler owner;

	BackgroundImageCallback(ActivityMessageHandler activity) {
		owner = activity;
	}

	@Override
	public final void onImageLoaded(Bitmap bmp, String nouse, String b) {
		// A null bitmap leaves both views unchanged.
		if (bmp != null) {
			int btWidth = bmp.getWidth();
			// height the image takes when scaled to the screen width
			float newheight = bmp.getHeight() * SplashScreen.screenWidth / btWidth;
			bmp = AppUtils.scaleToWidth(bmp, SplashScreen.screenWidth);
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) owner.activity.extraImage.getLayoutParams();
			// A 480-wide, 320-high bitmap on a 720-wide screen gives 320*720/480 = 480, so the
			// height field becomes 500.
			params.height = (int) newheight + 20;
			owner.activity.bannerImage.setBackgroundDrawable(new BitmapDrawable(AppUtils.toBackgroundBitmap(bmp)));

		}
	}

}
