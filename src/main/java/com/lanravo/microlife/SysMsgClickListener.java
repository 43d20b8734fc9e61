/*
 * Row click handler for system messages. It opens GroupChatSysMsgActivity with no extras, after
 * setting the row's unread count to 0 in its backing HashMap, so the badge is gone when the list
 * next binds.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class SysMsgClickListener implements View.OnClickListener
{
    private final int position;
    final ContentAdapter adapter;
    
    SysMsgClickListener(ContentAdapter contentadapter, int position)
    {
        adapter = contentadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.firstPage, GroupChatSysMsgActivity.class);
        HashMap hashmap = (HashMap)adapter.getItem(position);
        hashmap.put("unread", Integer.valueOf(0));
        adapter.context.startActivity(intent);
    }
}
