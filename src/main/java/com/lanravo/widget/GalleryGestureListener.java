package com.lanravo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravo.microlife.R;
import com.lanravo.microlife.ViewImages;

/**
 * A double tap on the shown photo of a MyGallery zooms it in to twice its fitting size, or back.
 */
final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyGallery gallery;

	GalleryGestureListener(MyGallery gallery, byte unused) {
		this.gallery = gallery;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		View v = gallery.getSelectedView();
		if (v instanceof RelativeLayout) {
			MyImageView image = (MyImageView) v.findViewById(R.id.imageView);
			if (image.getScale() > image.getBaseScale())
				image.zoomAnimated(image.getBaseScale(), ViewImages.screenWidth / 2f, ViewImages.screenHeight / 2f);
			else
				image.zoomAnimated(image.getBaseScale() * 2, e.getX(), e.getY());
		}
		return true;
	}
}
