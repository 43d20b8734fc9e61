/*
 * Image-load callback that puts a loaded bitmap into one fixed ImageView, or the header_icon
 * drawable when the load delivers null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class AvatarImageLoadCallback implements ImageLoadCallback {
    final ChatMessageAdapter adapter;
    private final ImageView imageView;

    AvatarImageLoadCallback(ChatMessageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String cacheKey) {
        // A null bitmap means the load produced nothing, so the view gets the placeholder instead
        // of keeping whatever image it showed before.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.header_icon);
        }
    }
}
