/*
 * Caches one row's views. FollowListAdapter.getChildView looks them up once when it inflates a row
 * and keeps them in the row's tag for reuse on later binds.
 */
package com.lanravo.microlife;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// 内部类：用于设置布局
final class ViewHolder {
    final FollowListAdapter owner;

    ImageView avatar;
    ImageView levelBadge;
    TextView nameText;
    TextView fansText;
    TextView postsText;
    TextView topicsText;
    TextView birthdayText;
    Button followButton;
    Button unfollowButton;

    ViewHolder(FollowListAdapter adapter) {
        this.owner = adapter;
    }
}
