/*
 * Image-loader callback that puts a loaded bitmap into the ImageView given at construction; both
 * string arguments are ignored and Photo is only stored.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class PhotoImageLoadCallback implements ImageLoadCallback {
    final Photo photo;
    private final ImageView iv;

    PhotoImageLoadCallback(Photo photo, ImageView imageView) {
        this.photo = photo;
        this.iv = imageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        this.iv.setImageBitmap(bitmap);
    }
}
