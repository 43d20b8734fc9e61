package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for GroupAdminListAdapter, stored on each row with setTag.
 */
final class GroupAdminViewHolder {
    ImageView avatar;
    TextView nickName;
    ImageView roleIcon;
    final GroupAdminListAdapter adapter;

    GroupAdminViewHolder(GroupAdminListAdapter adapter) {
        this.adapter = adapter;
    }
}
