/*
 * Delivers a later-loaded bitmap to the grid cell whose tag equals the given id, then hides a
 * progress bar tagged with the same id where "_bang" becomes "_progressBar". If no view carries
 * that tag, for example after recycling, nothing is changed.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class CalendarGridAdapterImageLoadCallback implements ImageLoadCallback {
	final CalendarGridAdapter adapter;

	CalendarGridAdapterImageLoadCallback(CalendarGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String id, String type) {
		ImageView image = (ImageView) adapter.gridView
				.findViewWithTag(id);
		if (image != null) {
			image.setImageBitmap(bitmap);
			ProgressBar progressBar = (ProgressBar) adapter.gridView
					.findViewWithTag(id.replace("_bang", "_progressBar"));
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

}
