/*
 * Load callback for a group's avatar in the list adapter: it finds the row image tagged with the
 * cache key and shows the bitmap, or the default group avatar when the load gave null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class BangImageCallback implements ImageLoadCallback {
    final MaMaBangListAdapter adapter;

    BangImageCallback(MaMaBangListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String mCacheKey, String mNewPath) {
        // Null when no visible row carries the key any more, and then nothing is updated.
        ImageView iv1 = (ImageView) adapter.listView.findViewWithTag(mCacheKey);
        if (iv1 != null) {
            if (bitmap != null) {
                iv1.setImageBitmap(bitmap);
            } else {
                iv1.setImageResource(R.drawable.default_avatar_main_bang);
            }
        }
    }
}
