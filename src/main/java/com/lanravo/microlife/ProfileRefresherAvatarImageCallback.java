/*
 * Receives the asynchronous header image load started by ProfileRefresher and puts a non-null
 * bitmap into the activity's headerView. A null result leaves whatever headerView already shows.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class ProfileRefresherAvatarImageCallback implements ImageLoadCallback {
    final ProfileRefresher owner;

    ProfileRefresherAvatarImageCallback(ProfileRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl, String timestamp) {
        if (bitmap != null) {
            owner.activity.headerView.setImageBitmap(bitmap);
        }
    }
}
