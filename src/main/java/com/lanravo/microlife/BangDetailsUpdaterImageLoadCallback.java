/*
 * Shows the result of an image load in one fixed ImageView, then hides the ProgressBar that stood
 * in for the image while it loaded.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class BangDetailsUpdaterImageLoadCallback implements ImageLoadCallback {
	
	BangDetailsUpdaterImageLoadCallback(BangDetailsUpdater holder_in,
		ImageView imageView_in, 
		ProgressBar progressBar_in) {

		holder = holder_in;
		imageView = imageView_in;
		progressBar = progressBar_in;
	}
	
	final BangDetailsUpdater holder;
	private final ImageView imageView;
	private final ProgressBar progressBar;
	
	@Override
	public void onImageLoaded(Bitmap bitmap2, String tag2, String url2) {
		
		// A null bitmap clears the view instead of leaving the earlier image.
		imageView.setImageBitmap(bitmap2);
		
		progressBar.setVisibility(View.GONE);
	}
}
