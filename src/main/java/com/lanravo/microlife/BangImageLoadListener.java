/*
 * Load callback for member faces in the list adapter: it starts a new thread running
 * ImageLoadedTask, which posts ApplyBitmapTask so the result is applied on the UI thread.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class BangImageLoadListener implements ImageLoadCallback {
    final MaMaBangListAdapter adapter;
    
    BangImageLoadListener(MaMaBangListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onImageLoaded(Bitmap bitmap, String mCacheKey, String mNewPath) {
        Thread t = new Thread(new ImageLoadedTask(this, mCacheKey, bitmap));
        t.start();
    }
}
