/*
 * Puts a loaded image into the list row whose view is tagged with the image URL, or a default
 * drawable when loading gave no bitmap.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Callback for image loader.
 */
final class PhotoWallImageCallback implements ImageLoadCallback {
    /** Host task. */
    final PhotoWallTask task;

    /** Ctor. */
    PhotoWallImageCallback(final PhotoWallTask hostTask) {
        task = hostTask;
    }

    @Override
    public void onImageLoaded(final Bitmap bitmap, final String imageUrl, final String ad) {
        // findViewWithTag compares tags with equals, so the row's tag must be the very URL string
        // the loader reports.
        ImageView imageView = (ImageView) task.bang.listView
                .findViewWithTag(imageUrl);
        // When no view in listView carries this tag the result is null and nothing is set.
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.bg_round_image_defult);
            }
        }
    }
}
