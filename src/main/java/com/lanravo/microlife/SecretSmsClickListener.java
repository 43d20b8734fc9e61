/*
 * Row click handler for private messages. It opens SendSecretSmsNew with the user's uid, the
 * unread count captured at bind time and the nickname, after setting the row's unread to 0 in its
 * backing map.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class SecretSmsClickListener implements View.OnClickListener
{
    private final int position;
    private final String uid;
    private final int unreadcount;
    private final String snickname;
    final ContentAdapter adapter;

    SecretSmsClickListener(ContentAdapter contentadapter, String uid, int unreadcount, String snickname, 
            int position)
    {
        adapter = contentadapter;
        this.uid = uid;
        this.unreadcount = unreadcount;
        this.snickname = snickname;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.firstPage, SendSecretSmsNew.class);
        intent.putExtra("uid", uid);
        // This is the count from bind time, e.g. a row bound with 5 sends 5 even though the map
        // now holds 0.
        intent.putExtra("unread", unreadcount);
        intent.putExtra("nickname", snickname);
        HashMap hashmap = (HashMap)adapter.getItem(position);
        hashmap.put("unread", Integer.valueOf(0));
        adapter.context.startActivity(intent);
    }
}
