/*
 * Image-load callback for the avatar on GroupChatSysMsgSetActivity. A loaded bitmap goes straight
 * into avatarView; otherwise a default drawable is chosen from the activity's type string.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import com.lanravo.widget.ImageLoadCallback;

final class GroupChatSysMsgAvatarLoader implements ImageLoadCallback {
    final GroupChatSysMsgSetActivity activity;

    GroupChatSysMsgAvatarLoader(GroupChatSysMsgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str, String str2) {
        if (bitmap != null) {
            this.activity.avatarView.setImageBitmap(bitmap);
        } else if ("1".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.group_head);
        } else if ("2".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.default_user_head);
        } else if ("3".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.group_head);
        } else if ("4".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.group_head);
        } else if ("5".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.default_user_head);
        } else if ("6".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.group_head);
        } else if ("7".equals(this.activity.type)) {
            this.activity.avatarView.setImageResource(R.drawable.default_user_head);
        }
    }
}
