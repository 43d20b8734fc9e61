/*
 * Fills the avatar of one system-notice row once an image load reports back. A non-null bitmap is
 * shown as is, and a null one falls back to a placeholder chosen by the notice type.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

final class AvatarLoadCallback implements ImageLoadCallback {
    final GroupSysMsgAdapter adapter;
    private final SysMsgViewHolder holder;
    /**
     * Notice status "1" to "7". It picks the placeholder exactly as GroupSysMsgAdapter.getView
     * does, so the two tables must change together.
     */
    private final String type;

    AvatarLoadCallback(GroupSysMsgAdapter adapter, SysMsgViewHolder holder, String type) {
        this.adapter = adapter;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        // A null bitmap with a type outside "1" to "7", or with a null type, leaves the view
        // untouched. Types 1, 3, 4 and 6 get the group icon, and 2, 5 and 7 get the male face.
        if (bitmap != null) {
            this.holder.avatarView.setImageBitmap(bitmap);
        } else if ("1".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
        } else if ("2".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.face_male_nopic);
        } else if ("3".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
        } else if ("4".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
        } else if ("5".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.face_male_nopic);
        } else if ("6".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
        } else if ("7".equals(this.type)) {
            this.holder.avatarView.setImageResource(R.drawable.face_male_nopic);
        }
    }
}
