/*
 * Delivers a finished image load to the goods row that still shows that item, or shows the default
 * logo when no bitmap came back.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GoodsImageCallback implements ImageLoadCallback {
    final GoodsAdapter adapter;

    GoodsImageCallback(GoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onImageLoaded(Bitmap bitmap, String url, String path) {
        // GoodsAdapter tags image views with num_iid, so url here is matched as that id. A null
        // result means the row was recycled or scrolled away, and the image is dropped.
        ImageView goodsPic = (ImageView) adapter.listView.findViewWithTag(url);
        if (goodsPic != null) {
            if (bitmap != null) {
                goodsPic.setImageBitmap(bitmap);
            } else {
                goodsPic.setImageResource(R.drawable.shouyelogo);
            }
        }
    }
}
