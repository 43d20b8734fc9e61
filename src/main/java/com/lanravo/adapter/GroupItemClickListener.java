/*
 * Handles a tap on one group row built by MyGroupListAdapter, choosing what to do from the
 * adapter's source flag. With source "Topic" it opens dialog 336 on the owning activity and stores
 * the tapped group's gid in the adapter's selectedId. Any other source starts GroupChatActivity
 * for the tapped group.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatActivity;
import com.lanravo.model.GroupItem;

/**
 * 群组点击事件
 * 
 */
final class GroupItemClickListener implements View.OnClickListener {
    private final GroupItem item;
    final MyGroupListAdapter owner;

    GroupItemClickListener(MyGroupListAdapter paramMyGroupListAdapter, GroupItem group) {
        owner = paramMyGroupListAdapter;
        item = group;
    }

    @Override
    public final void onClick(View paramView) {
        String str = "flag" + owner.source;
        // Comparing from the constant side sends a null source to the chat branch instead of
        // throwing.
        if ("Topic".equals(owner.source)) {
            if (!owner.activity.isFinishing())
                try {
                    owner.activity.showDialog(336);
                    owner.selectedId = item.getGid();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
        } else {
            Intent localIntent = new Intent();
            localIntent.setClass(owner.context, GroupChatActivity.class);
            // The gid and title extras tell the chat screen which group to open.
            localIntent.putExtra("gid", item.getGid());
            localIntent.putExtra("groupTitle", item.getTitle());
            localIntent.putExtra("flag", "GroupChatMy");
            localIntent.setFlags(268435456);
            owner.context.startActivity(localIntent);
        }
    }
}
