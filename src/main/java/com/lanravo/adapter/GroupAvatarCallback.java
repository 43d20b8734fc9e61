package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Updates the group avatar view once its bitmap has been loaded.
 *
 */
final class GroupAvatarCallback implements ImageLoadCallback {
    private final GroupViewHolder holder;
    final GroupItemListAdapter adapter;

    GroupAvatarCallback(GroupItemListAdapter adapter, GroupViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String dstName) {
        // GroupItemListAdapter tags the avatar with the URL it should show; a late load for another
        // URL is dropped.
        if (!imageUrl.equals(holder.avatar.getTag())) {
            return;
        }
        // A failed load (null bitmap) falls back to the default group picture.
        if (bitmap != null) {
            holder.avatar.setImageBitmap(bitmap);
        } else {
            holder.avatar.setImageResource(R.drawable.default_group_item_bg);
        }
    }
}
