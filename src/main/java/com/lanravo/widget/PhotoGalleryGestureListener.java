package com.lanravo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravo.microlife.R;
import com.lanravo.microlife.MicroDiaryPhotoBigActivity;

/**
 * A double tap on the shown photo of a MyPhotoGallery zooms it in to twice its fitting size, or back.
 */
final class PhotoGalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyPhotoGallery gallery;

	PhotoGalleryGestureListener(MyPhotoGallery gallery, byte unused) {
		this.gallery = gallery;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		View v = gallery.getSelectedView();
		if (v instanceof RelativeLayout) {
			MyPhotoImageView image = (MyPhotoImageView) v.findViewById(R.id.bigphoto);
			if (image.getScale() > image.getBaseScale())
				image.zoomAnimated(image.getBaseScale(), MicroDiaryPhotoBigActivity.screenWidth / 2f, MicroDiaryPhotoBigActivity.screenHeight / 2f);
			else
				image.zoomAnimated(image.getBaseScale() * 2, e.getX(), e.getY());
		}
		return true;
	}
}
