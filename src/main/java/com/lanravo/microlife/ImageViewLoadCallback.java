/*
 * Sets a loaded bitmap into the ImageView given at construction; ProfileHeaderUpdateTask passes it
 * the type badge view.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

/** Image load callback for the type-badge ImageView (v1-v8 vip icons). */
final class ImageViewLoadCallback implements ImageLoadCallback {

    private final ProfileHeaderUpdateTask activity;
    private final ImageView imageView;

    ImageViewLoadCallback(ProfileHeaderUpdateTask activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(final Bitmap bm, String imageUrl, String tag) {
        // A null bitmap leaves whatever the view already shows, so a failed load keeps the
        // previous badge.
        if (bm != null) {
            imageView.setImageBitmap(bm);
        }
    }
}
