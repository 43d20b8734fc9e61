/*
 * Receives an asynchronously loaded avatar bitmap and shows it in More's avatar view. If the load
 * yields null, it shows the default head picture instead.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class DefaultImageLoadCallback implements ImageLoadCallback {
    final MoreHandler handler;
    DefaultImageLoadCallback(MoreHandler handler) { this.handler = handler; }
    @Override public final void onImageLoaded(Bitmap bitmap, String key, String url) {
        if (bitmap != null) { this.handler.more.avatarView.setImageBitmap(bitmap); }
        else { this.handler.more.avatarView.setImageResource(R.drawable.default_head); }
    }
}
