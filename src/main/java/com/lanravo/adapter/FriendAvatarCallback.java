package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets a friend's avatar once it loads, without scaling.
 */
final class FriendAvatarCallback implements ImageLoadCallback {
    final FriendListAdapter adapter;

    private final FriendViewHolder holder;

    FriendAvatarCallback(FriendListAdapter friendlistadapter, FriendViewHolder friendviewholder) {
        adapter = friendlistadapter;

        holder = friendviewholder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // Ignores a null bitmap and a layout that has no avatar view. FriendListAdapter tags the
        // avatar with the friend's id, the key of its load; a late load for another friend is
        // dropped.
        if (holder.avatar != null && bitmap != null && s.equals(holder.avatar.getTag())) {
            holder.avatar.setImageBitmap(bitmap);
        }
    }
}
