/*
 * Runs on the UI thread and puts a loaded member face into the list image whose tag equals the
 * cache key, or shows the default face when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ApplyBitmapTask implements Runnable {
    final ImageLoadedTask owner;
    private final String mCacheKey;
    private final Bitmap bitmap;

    ApplyBitmapTask(ImageLoadedTask owner, String mCacheKey, Bitmap bitmap) {
        this.owner = owner;
        this.mCacheKey = mCacheKey;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The lookup returns null once no row carries this key, for example after the row was
        // recycled, and then the bitmap is dropped.
        ImageView iv = (ImageView) owner.owner.adapter.listView.findViewWithTag(mCacheKey);
        if (iv != null) {
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else {
                iv.setImageResource(R.drawable.default_face);
            }
        }
    }
}
