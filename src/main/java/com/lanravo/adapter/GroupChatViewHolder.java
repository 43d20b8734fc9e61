/*
 * Keeps the views of one group-chat row so GroupChatAdapter finds them once per inflated row;
 * container is looked up again on every bind.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupChatViewHolder {
	ImageView statusIcon;
    TextView ownerBadge;
	TextView name;
    TextView description;
    TextView memberCount;

    ImageView avatar;
    ImageView levelIcon;
    RelativeLayout container;
}
