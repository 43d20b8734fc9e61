package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the delivered avatar on the holder, or the header icon if loading failed.
 */
final class UserAvatarLoadCallback implements ImageLoadCallback {
    final GroupAdminListAdapter adapter;
    private final GroupAdminViewHolder holder;

    UserAvatarLoadCallback(GroupAdminListAdapter adapter, GroupAdminViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String cacheKey) {
        // The holder may have been recycled for another row by the time the callback fires:
        // GroupAdminListAdapter tags the avatar with the URL it should show, and a late load for
        // another URL is dropped.
        if (!imageUrl.equals(holder.avatar.getTag())) {
            return;
        }
        if (bitmap != null) {
            holder.avatar.setImageBitmap(bitmap);
        } else {
            holder.avatar.setImageResource(R.drawable.header_icon);
        }
    }
}
