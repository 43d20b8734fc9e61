/*
 * Completion callback for an asynchronous load that ImageListScrollListener starts for a one-image
 * row. A non-null bitmap is scaled through AppUtils.scaleBitmap with 290, 290 and set as the
 * background of slot 4 of the shared view array, which is the single-image view.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class ImageCallbackLarge implements ImageLoadCallback {
    final ImageListScrollListener listener;
    private final ImageView[] views;

    ImageCallbackLarge(final ImageListScrollListener self, final ImageView[] cache) {
        this.listener = self;
        this.views = cache;
    }

    @Override
    public void onImageLoaded(final Bitmap bitmap, final String source, final String method) {
        // A null bitmap leaves the slot's current background untouched.
        if (bitmap != null) {
            Bitmap cacheBm = bitmap;
            cacheBm = AppUtils.scaleBitmap(cacheBm, 290, 290);
            this.views[4].setBackgroundDrawable(new BitmapDrawable(cacheBm));
        }
    }
}
