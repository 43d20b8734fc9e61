/*
 * Completes an original-image load requested by PhotoDetailUpdater: when the loader delivers the
 * bitmap, it is shown on the original-image button and the loading bar is hidden.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;

import com.lanravo.widget.ImageLoadCallback;

final class DetailPhotoLoadCallback implements ImageLoadCallback {

    final PhotoDetailUpdater updater;

    DetailPhotoLoadCallback(PhotoDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String extra) {
        updater.photoDetail.originalImageButton.setImageBitmap(bitmap);
        updater.photoDetail.loadingBar.setVisibility(View.GONE);
    }
}
