/*
 * Completion callback for the first image of a row with three or more images. A non-null bitmap is
 * scaled through AppUtils.scaleBitmap with 141, 290 and set as the background of slot 0 of the
 * shared view array, which is the left view.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

final class ImageCallbackLeadingThird implements ImageLoadCallback {
    final ImageListScrollListener listener;
    private final ImageView[] views;

    ImageCallbackLeadingThird(final ImageListScrollListener self, final ImageView[] cache) {
        this.listener = self;
        this.views = cache;
    }

    @Override
    public void onImageLoaded(final Bitmap bitmap, final String source, final String method) {
        // A null bitmap leaves the slot's current background untouched.
        if (bitmap != null) {
            Bitmap cacheBm = bitmap;
            cacheBm = AppUtils.scaleBitmap(cacheBm, 141, 290);
            this.views[0].setBackgroundDrawable(new BitmapDrawable(cacheBm));
        }
    }
}
