/*
 * When an image finishes loading, sets it on the avatar view of the owning task's activity. The
 * url and imageUri values are not read.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class BitmapImageViewCallbackC implements ImageLoadCallback {
    final BannerRenderTask owner;
    
    BitmapImageViewCallbackC(BannerRenderTask task) {
        owner = task;
    }
    
    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String url, final String imageUri) {
        owner.activity.avatarView.setImageBitmap(bitmap);
    }
}
