package com.lanravo.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches of a MyGallery go on to its own onTouchEvent, which feeds the gesture detector and snaps a
 * large photo back to the screen edges on release.
 */
final class GalleryTouchListener implements View.OnTouchListener {
	final MyGallery gallery;

	GalleryTouchListener(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
