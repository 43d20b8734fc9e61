package com.lanravo.widget;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmap cache held by an ImageLoader; nothing extra happens when entries are removed.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(ImageLoader imageLoader, int i) {
        super(i);
        owner = imageLoader;
    }

    @Override
    protected final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    }

    @Override
    public final int sizeOf(String key, Bitmap bitmap) {
        // Entries are weighed in bytes, so the max size given to the constructor is a byte budget,
        // not an entry count.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    final ImageLoader owner;
}
