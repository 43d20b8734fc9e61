/*
 * Runs on the worker thread started by BangImageLoadListener and only posts ApplyBitmapTask, with
 * the same key and bitmap, to the adapter activity's UI thread, because views must be changed on
 * that thread.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

final class ImageLoadedTask implements Runnable {
    final BangImageLoadListener owner;
    private final String mCacheKey;
    private final Bitmap bitmap;

    ImageLoadedTask(BangImageLoadListener owner, String mCacheKey, Bitmap bitmap) {
        this.owner = owner;
        this.mCacheKey = mCacheKey;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        owner.adapter.activity.runOnUiThread(new ApplyBitmapTask(this, mCacheKey, bitmap));
    }

}
