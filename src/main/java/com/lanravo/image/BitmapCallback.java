/*
 * Receives the bitmap when an asynchronous image load finishes.
 */
package com.lanravo.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onLoaded(Bitmap bitmap);
}
