/*
 * Receives a bitmap from the image loader and sets it as the background of the activity's
 * headerLayout. It reaches the activity through the ProfileHeaderUpdateTask that created it.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.widget.ImageLoadCallback;

/** Loads the background image into the header layout. */
final class BackgroundLoadCallback implements ImageLoadCallback {

    private final ProfileHeaderUpdateTask profileHeader;

    BackgroundLoadCallback(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl, String tag) {
        // A null bitmap leaves the current header background unchanged.
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            profileHeader.activity.headerLayout.setBackgroundDrawable(drawable);
        }
    }
}
