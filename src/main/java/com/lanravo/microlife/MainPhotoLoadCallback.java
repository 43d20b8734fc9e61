/*
 * Receives an avatar bitmap that PhotoDetailUpdater asked the image loader for, and shows it in
 * PhotoDetail's avatar view once loaded.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class MainPhotoLoadCallback implements ImageLoadCallback {
    final PhotoDetailUpdater updater;

    MainPhotoLoadCallback(PhotoDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String extra) {
        updater.photoDetail.avatarView.setImageBitmap(bitmap);
    }
}
