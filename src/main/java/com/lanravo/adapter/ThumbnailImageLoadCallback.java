/*
 * Image-load callback that scales a loaded bitmap to 60 by 60 for the holder's avatarView, or
 * shows map_broken_location when the result is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class ThumbnailImageLoadCallback implements ImageLoadCallback {
    final ChatMessageAdapter adapter;
    private final ChatItemHolder holder;

    ThumbnailImageLoadCallback(ChatMessageAdapter adapter, ChatItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String cacheKey) {
        // Unlike RightAvatarLoadCallback, the bitmap is resized before it is set, so avatarView
        // always receives a 60-by-60 bitmap.
        if (bitmap != null) {
            Bitmap resized = AppUtils.scaleBitmap(bitmap, 60, 60);
            holder.avatarView.setImageBitmap(resized);
        } else {
            holder.avatarView.setImageResource(R.drawable.map_broken_location);
        }
    }
}
