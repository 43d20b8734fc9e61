/*
 * Puts a loaded bitmap into the ImageView given at construction, on the thread that called
 * loadAsync.
 */
package com.lanravo.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewCallback implements BitmapCallback {
    private ImageView imageView;
    
    public ImageViewCallback(final ImageView imageView) {
        this.imageView = imageView;
    }
    
	@Override
	public final void onLoaded(final Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
