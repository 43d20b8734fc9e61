/*
 * Image-load callback that sets a loaded bitmap on the holder's rightAvatar unscaled, or the
 * map_broken_location drawable when the result is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class RightAvatarLoadCallback implements ImageLoadCallback {
    final ChatMessageAdapter adapter;
    private final ChatItemHolder holder;

    RightAvatarLoadCallback(ChatMessageAdapter adapter, ChatItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String cacheKey) {
        // No tag check is made, so the image goes to whichever row the holder shows when the
        // callback runs.
        if (bitmap != null) {
            holder.rightAvatar.setImageBitmap(bitmap);
        } else {
            holder.rightAvatar.setImageResource(R.drawable.map_broken_location);
        }
    }
}
