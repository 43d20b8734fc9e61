/*
 * Receives a finished bitmap load started by HotScrollListener. It sets the bitmap on the
 * ImageView in refreshListView whose tag equals bkUrl, the URL that HotScrollListener set as that
 * view's tag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class HotImageLoadCallback implements ImageLoadCallback {
    final HotScrollListener parent;

    HotImageLoadCallback(HotScrollListener hotScrollListener) {
        this.parent = hotScrollListener;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String bkUrl, String imageUrl) {
        ImageView iv = (ImageView) this.parent.hot.refreshListView.findViewWithTag(bkUrl);
        // If no view carries that tag, the result is dropped. A null bitmap falls back to
        // group_head.
        if (iv != null) {
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else {
                iv.setImageResource(R.drawable.group_head);
            }
        }
    }
}
