/*
 * Puts an image started by GoodsScrollListener into the goods row tagged with the same id, or
 * shows the default logo when the bitmap is null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GoodsScrollImageCallback implements ImageLoadCallback {
    final GoodsScrollListener scrollListener;

    GoodsScrollImageCallback(GoodsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void onImageLoaded(Bitmap bitmap, String url, String path) {
        // Looks up the view by the num_iid tag. If the row has been reused for another item, no
        // view matches and the image is dropped.
        ImageView goodsPic = (ImageView)scrollListener.goods.goodsListView.findViewWithTag(url);
        if (goodsPic != null) {
            if (bitmap != null) {
                goodsPic.setImageBitmap(bitmap);
            } else {
                goodsPic.setImageResource(R.drawable.shouyelogo);
            }
        }
    }
}
