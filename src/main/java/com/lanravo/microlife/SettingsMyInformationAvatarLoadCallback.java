/*
 * Image-load callback that puts the loaded bitmap into the my-information avatar view. When the
 * bitmap is null, it uses the default_user_head drawable instead.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class SettingsMyInformationAvatarLoadCallback implements ImageLoadCallback {
    final Settings_my_information settings;

    SettingsMyInformationAvatarLoadCallback(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imagePath, String imageKey) {
        if (bitmap != null) {
            settings.avatarImage.setImageBitmap(bitmap);
        } else {
            settings.avatarImage.setImageResource(R.drawable.default_user_head);
        }
        // The avatar progress view is hidden with View.GONE whether or not a bitmap arrived, so a
        // failed load still clears it.
        settings.avatarProgress.setVisibility(8);
    }
}
