/*
 * Image-loader callback that puts a loaded bitmap into the ImageView fixed at construction and
 * ignores both string arguments; TopicItemInflater creates one for each waterfall item.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class ItemImageLoadCallback implements ImageLoadCallback {
    final TopicItemInflater item;
    private final ImageView iv;

    ItemImageLoadCallback(TopicItemInflater item, ImageView imageView) {
        this.item = item;
        this.iv = imageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        this.iv.setImageBitmap(bitmap);
    }
}
