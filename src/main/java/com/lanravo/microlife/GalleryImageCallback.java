/*
 * Image-load callback for the recommendation gallery. It finds the gallery child whose tag equals
 * the received imageUrl and sets the bitmap there. It does nothing when no child currently carries
 * that tag, e.g. after the view was rebound to another picture.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class GalleryImageCallback implements com.lanravo.widget.ImageLoadCallback {
    final RecommendGalleryAdapter adapter;

    GalleryImageCallback(RecommendGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String imageName) {
        ImageView imageView = (ImageView) adapter.gallery.findViewWithTag(imageUrl);
        if (imageView != null)
            imageView.setImageBitmap(bitmap);
    }
}
