/*
 * Finishes one thumbnail slot whose load ThumbnailLoadTask started. A loaded bitmap fills
 * avatarImages at the stored index, and a null bitmap puts the placeholder image there instead.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class ThumbnailLoadCallback implements ImageLoadCallback {
    final ThumbnailLoadTask thumbnailTask;
    private final int index;

    ThumbnailLoadCallback(ThumbnailLoadTask thumbnailTask, int index) {
        this.thumbnailTask = thumbnailTask;
        this.index = index;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String extra) {
        if (bitmap != null) {
            thumbnailTask.photoDetail.avatarImages[index].setImageBitmap(bitmap);
        } else {
            thumbnailTask.photoDetail.avatarImages[index].setImageResource(R.drawable.p_image_bg);
        }
    }
}
