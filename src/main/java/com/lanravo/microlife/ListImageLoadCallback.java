/*
 * Delivers an asynchronously loaded icon into the one ImageView it was built for. A null bitmap
 * leaves that view's current image unchanged; unlike the avatar callback, it sets no default
 * picture.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class ListImageLoadCallback implements ImageLoadCallback {
    final MoreHandler handler;
    private final ImageView imageView;
    ListImageLoadCallback(MoreHandler handler, ImageView imageView) { this.handler = handler; this.imageView = imageView; }
    @Override public final void onImageLoaded(Bitmap bitmap, String key, String url) {
        if (bitmap != null) { this.imageView.setImageBitmap(bitmap); }
    }
}
