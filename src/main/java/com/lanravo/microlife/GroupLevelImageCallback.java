/*
 * Sets a loaded bitmap straight on the level ImageView it was built with, with no tag lookup; a
 * null bitmap leaves the view unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GroupLevelImageCallback implements ImageLoadCallback {
    final GroupListHandler handler;
    private final ImageView icon;

    GroupLevelImageCallback(GroupListHandler groupListHandler, ImageView imageView) {
        this.handler = groupListHandler;
        this.icon = imageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        }
    }
}
