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
        // Ignores a null bitmap and a layout that has no avatar view.
        if (holder.avatar != null && bitmap != null) {
            holder.avatar.setImageBitmap(bitmap);
        }
    }
}
