/*
 * Opens the GeRenZiLiao activity for the uid given at construction. It starts from the adapter's
 * context, with that uid as the only extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class ProfileClickListener implements View.OnClickListener
{
    final PrivateChatAdapter adapter;
    private final String uid;

    ProfileClickListener(PrivateChatAdapter privateChatAdapter, String paramString)
    {
        adapter = privateChatAdapter;
        uid = paramString;
    }

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(adapter.context, GeRenZiLiao.class);
        localIntent.putExtra("uid", uid);
        adapter.context.startActivity(localIntent);
    }
}
