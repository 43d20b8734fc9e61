/*
 * Opens GroupChatActivity for a group from its avatar, passing gid, title and the caller flag
 * GuanZhu_First_Page, after setting the row's unread count to 0 in its backing map. Unlike
 * FeedItemClickListener, it ignores any open swipe menu.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class GroupChatClickListener implements View.OnClickListener
{
    private final String bbsid;
    private final String chatTitle;
    private final int position;
    final ContentAdapter adapter;
    
    GroupChatClickListener(ContentAdapter contentadapter, String bbsid, String chatTitle, int position)
    {
        adapter = contentadapter;
        this.bbsid = bbsid;
        this.chatTitle = chatTitle;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.firstPage, GroupChatActivity.class);
        intent.putExtra("gid", bbsid);
        intent.putExtra("groupTitle", chatTitle);
        intent.putExtra("flag", "GuanZhu_First_Page");
        // The row maps must be HashMaps; any other Map type throws ClassCastException here.
        HashMap hashmap = (HashMap)adapter.getItem(position);
        hashmap.put("unread", Integer.valueOf(0));
        adapter.context.startActivity(intent);
    }
}
