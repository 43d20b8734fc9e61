/*
 * Sets the loaded bitmap on the tile image view captured by AddItemTask and ignores the key and
 * url; a null bitmap clears the view's image.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class ItemImageCallback implements ImageLoadCallback {
    private final ImageView imageView;

    final AddItemTask task;

    ItemImageCallback(final AddItemTask task, final ImageView imageView) {
        super();
        this.task = task;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String key, final String url) {
        this.imageView.setImageBitmap(bitmap);
    }
}
