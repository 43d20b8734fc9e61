package com.lanravo.widget;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmap cache held by a WidgetHost; nothing extra happens when entries are removed.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(WidgetHost widgetHost, int i) {
        super(i);
        owner = widgetHost;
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

    final WidgetHost owner;
}
