/*
 * Image callback that puts any loaded bitmap into the Reply avatar view; url and key are ignored,
 * so every load lands in that same view.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class ReplyImageLoadListener implements ImageLoadCallback {
    final Reply reply;

    ReplyImageLoadListener(Reply reply) {
        this.reply = reply;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        reply.avatarView.setImageBitmap(bitmap);
    }
}
