package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatDetailMember;

/**
 * Click listener for the items in the group list.  Invoked when a user
 * clicks on a group.
 *
 */
final class GroupClickListener implements View.OnClickListener {
    final GroupItemListAdapter adapter;

    GroupClickListener(GroupItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent();
        it.setClass(adapter.context,
                GroupChatDetailMember.class);
        // The tag must be non-null, or toString throws; getView always sets it.
        it.putExtra("gid", v.getTag().toString());
        it.putExtra("flag", "HotGroupAdapter");
        // NEW_TASK is set so startActivity works when the context is not an Activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(it);
    }
}
