/*
 * Receives the result of one avatar load and puts it into the ImageView given at construction.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class AdminAvatarLoadCallback implements ImageLoadCallback {
    private final ImageView imageView;
    final GroupChatSettingAdmin admin;

    AdminAvatarLoadCallback(GroupChatSettingAdmin admin, ImageView imageView) {
        this.admin = admin;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl, String tag) {
        // A null bitmap falls back to the bundled default head drawable; imageUrl and tag are not
        // consulted.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        } else {
            this.imageView.setImageResource(R.drawable.default_user_head);
        }
    }
}
