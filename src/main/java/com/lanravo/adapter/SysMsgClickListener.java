/*
 * Opens a screen when a system-notice row is tapped, choosing it by the notice status and by the
 * read state passed as mode. For statuses 1, 2 and 6, a pending notice (mode "0") opens
 * GroupChatSysMsgSetActivity with the whole notice. Otherwise those statuses, like 4, 5 and 7,
 * open either the group member screen with gid or GeRenZiLiao with uid. Status 3, and any status
 * outside 1 to 7, opens nothing.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;
import com.lanravo.microlife.GroupChatDetailMember;
import com.lanravo.microlife.GroupChatSysMsgSetActivity;
import com.lanravo.model.InfoBean;

final class SysMsgClickListener implements View.OnClickListener {
    final GroupSysMsgAdapter adapter;
    private final String gid;
    /**
     * Sent whole under the extra "noticeList", so InfoBean must be a type Intent.putExtra accepts
     * as an object, either Serializable or Parcelable.
     */
    private final InfoBean notice;
    private final String status;
    /**
     * Read state from GroupSysMsgAdapter. Only "0" changes the target, and only for statuses 1, 2
     * and 6.
     */
    private final String mode;
    private final String uid;

    SysMsgClickListener(GroupSysMsgAdapter adapter, String status, String mode, InfoBean notice, String gid, String uid) {
        this.adapter = adapter;
        this.status = status;
        this.mode = mode;
        this.notice = notice;
        this.gid = gid;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent;
            // Example: status "1" with mode "1" skips the settings screen and opens
            // GroupChatDetailMember for gid.
            if ("1".equals(this.status)) {
                if ("0".equals(this.mode)) {
                    intent = new Intent(this.adapter.context, GroupChatSysMsgSetActivity.class);
                    intent.putExtra("noticeList", this.notice);
                    this.adapter.context.startActivity(intent);
                    return;
                }
                intent = new Intent(this.adapter.context, GroupChatDetailMember.class);
                intent.putExtra("gid", this.gid);
                // Tells GroupChatDetailMember which screen opened it. The same flag value is set
                // in the two other branches that open it.
                intent.putExtra("flag", "GroupChatSysMsgActivity");
                this.adapter.context.startActivity(intent);
            } else if ("2".equals(this.status)) {
                if ("0".equals(this.mode)) {
                    intent = new Intent(this.adapter.context, GroupChatSysMsgSetActivity.class);
                    intent.putExtra("noticeList", this.notice);
                    this.adapter.context.startActivity(intent);
                    return;
                }
                intent = new Intent(this.adapter.context, GeRenZiLiao.class);
                intent.putExtra("uid", this.uid);
                this.adapter.context.startActivity(intent);
            } else if (!"3".equals(this.status)) {
                if ("4".equals(this.status)) {
                    intent = new Intent(this.adapter.context, GroupChatDetailMember.class);
                    intent.putExtra("gid", this.gid);
                    intent.putExtra("flag", "GroupChatSysMsgActivity");
                    this.adapter.context.startActivity(intent);
                } else if ("5".equals(this.status)) {
                    intent = new Intent(this.adapter.context, GeRenZiLiao.class);
                    intent.putExtra("uid", this.uid);
                    this.adapter.context.startActivity(intent);
                } else if ("6".equals(this.status)) {
                    if ("0".equals(this.mode)) {
                        intent = new Intent(this.adapter.context, GroupChatSysMsgSetActivity.class);
                        intent.putExtra("noticeList", this.notice);
                        this.adapter.context.startActivity(intent);
                        return;
                    }
                    intent = new Intent(this.adapter.context, GroupChatDetailMember.class);
                    intent.putExtra("gid", this.gid);
                    intent.putExtra("flag", "GroupChatSysMsgActivity");
                    this.adapter.context.startActivity(intent);
                } else if ("7".equals(this.status)) {
                    intent = new Intent(this.adapter.context, GeRenZiLiao.class);
                    intent.putExtra("uid", this.uid);
                    this.adapter.context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // A failure to start an activity is printed and the tap does nothing.
            e.printStackTrace();
        }
    }
}
