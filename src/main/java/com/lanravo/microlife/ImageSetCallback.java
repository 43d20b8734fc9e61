/*
 * Sets whatever bitmap the loader delivers on one fixed image view and ignores the key and url; a
 * null bitmap clears the view's image.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class ImageSetCallback implements ImageLoadCallback {
    private final ImageView imageView;

    final Bang_pic_water_fall activity;

    ImageSetCallback(final Bang_pic_water_fall activity, final ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String key, final String url) {
        this.imageView.setImageBitmap(bitmap);
    }
}
