/*
 * Delivers a finished badge image. It finds the view tagged with the reported url inside the
 * adapter's listView and sets the bitmap only when both the view and the bitmap exist, so a failed
 * load leaves the view unchanged.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class TagImageLoadCallback implements ImageLoadCallback {
    final FuJinLaMaListAdapter adapter;

    TagImageLoadCallback(FuJinLaMaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String tag) {
        ImageView imageView = (ImageView) this.adapter.listView.findViewWithTag(url);
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
