package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for UserListAdapter2, stored on each row with setTag.
 */
final class UserViewHolder2 {
    ImageView avatar;
    TextView nickName;
    ImageView roleIcon;
    final UserListAdapter2 adapter;

    UserViewHolder2(UserListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
