/*
 * Shared click listener for group rows: reads the gid from the clicked view's tag, set by
 * GroupListHandler, and opens GroupChatDetailMember with that gid and a "flag" extra of
 * "GeRenZiLiao".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class GroupMemberClickListener implements View.OnClickListener {
    final GroupListHandler handler;

    GroupMemberClickListener(GroupListHandler groupListHandler) {
        this.handler = groupListHandler;
    }

    @Override
    public final void onClick(View gid) {
        Intent intent = new Intent();
        intent.setClass(handler.activity, GroupChatDetailMember.class);
        intent.putExtra("gid", gid.getTag().toString());
        intent.putExtra("flag", "GeRenZiLiao");
        handler.activity.startActivity(intent);
    }
}
