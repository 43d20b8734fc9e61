/*
 * Receives a loaded banner bitmap, stretches it to the activity's screen width and sets the banner
 * layout height to match the scaled aspect ratio.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class BangHeaderImageCallback implements ImageLoadCallback
{
	BangHeaderImageCallback(WoDeBangActivity activity, ImageView imageView)
	{
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap photo, String filePath, String imageKey)
	{
		// A failed load passes null and leaves the banner as it was.
		if (photo == null)
			return;
		int oldWidth = photo.getWidth();
		int oldHeight = photo.getHeight();
		// Height keeps the aspect ratio: a 600x300 image on a 1080-wide screen gives 300*1080/600
		// = 540.
		float newHeight = oldHeight * activity.screenWidth / oldWidth;
		photo = AppUtils.scaleToWidth(photo, activity.screenWidth);
		android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) activity.bannerLayout
				.getLayoutParams();
		// Changes the existing params object in place; no setLayoutParams call follows.
		lp.height = (int) newHeight;
		imageView.setBackgroundDrawable(new BitmapDrawable(photo));
	}
	final WoDeBangActivity activity;
	private final ImageView imageView;
}
