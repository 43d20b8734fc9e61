/*
 * Avatar click handler for private-message rows that opens GeRenZiLiao from the adapter's context,
 * passing the captured uid as the uid extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class UserProfileClickListener implements View.OnClickListener
{
    private final String uid;
    final ContentAdapter adapter;
    
    UserProfileClickListener(ContentAdapter contentadapter, String uid)
    {
        adapter = contentadapter;
        this.uid = uid;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.firstPage, GeRenZiLiao.class);
        intent.putExtra("uid", uid);
        adapter.context.startActivity(intent);
    }
}
