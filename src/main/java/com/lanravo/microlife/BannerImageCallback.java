/*
 * Callback for a banner picture load: it sets the bitmap directly on the activity's avatar view,
 * with no fallback image when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class BannerImageCallback implements ImageLoadCallback {
    final BannerRenderTask owner;

    BannerImageCallback(BannerRenderTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String mCacheKey, String mNewPath) {
        owner.activity.avatarView.setImageBitmap(bitmap);
    }
}
