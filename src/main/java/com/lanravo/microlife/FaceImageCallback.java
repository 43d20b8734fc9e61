/*
 * Delivers a loaded avatar by finding the grid view whose tag equals the load key, instead of
 * keeping a view reference. A row recycled to another uid carries a different tag, so it is not
 * overwritten. Nothing happens if no view has the key or the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class FaceImageCallback implements ImageLoadCallback {
    final FaceGridAdapter adapter;

    FaceImageCallback(final FaceGridAdapter faceGridAdapter) {
        super();
        this.adapter = faceGridAdapter;
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String key, final String url) {
        final ImageView imageView = (ImageView)this.adapter.grid.findViewWithTag(key);
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
