/*
 * Image-load callback for a shared place's preview: a loaded bitmap is scaled to 60 by 60 and set
 * on the holder's shareIcon, and a null result shows the map_broken_location drawable.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class PlaceThumbnailLoadCallback implements ImageLoadCallback {
    final ChatMessageAdapter adapter;
    private final ChatItemHolder holder;

    PlaceThumbnailLoadCallback(ChatMessageAdapter adapter, ChatItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String cacheKey) {
        // The holder is taken as it is when the callback fires, with no check of which row it
        // currently shows.
        if (bitmap != null) {
            Bitmap resized = AppUtils.scaleBitmap(bitmap, 60, 60);
            holder.shareIcon.setImageBitmap(resized);
        } else {
            holder.shareIcon.setImageResource(R.drawable.map_broken_location);
        }
    }
}
