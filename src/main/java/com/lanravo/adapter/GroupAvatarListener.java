package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Shows the loaded avatar; a null result puts the loading placeholder back.
 */
final class GroupAvatarListener implements ImageLoadCallback {
    private final MyGroupViewHolder holder;
    final MyGroupListAdapter owner;

    GroupAvatarListener(MyGroupListAdapter paramMyGroupListAdapter, MyGroupViewHolder holder) {
        owner = paramMyGroupListAdapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String tag) {
        // MyGroupListAdapter tags the avatar with the URL it should show; a late load for another
        // URL is dropped.
        if (!imageUrl.equals(holder.avatar.getTag())) {
            return;
        }
        if (bitmap != null) {
            holder.avatar.setImageBitmap(bitmap);
        }else{
            holder.avatar.setImageResource(R.drawable.loading1);
        }
    }
}
