/*
 * Opens GroupChatMsgImgActivity when a chat image is clicked. It passes the flag
 * "SendSecretSmsNew", the databaseId given to the constructor, and the adapter's nickname as
 * myGid, and starts the activity from adapter.context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatMsgImgActivity;

final class GroupImageClickListener implements View.OnClickListener
{
    final PrivateChatAdapter adapter;

    private final String databaseId;

    GroupImageClickListener(PrivateChatAdapter paramPrivateChatAdapter, String paramString)
    {
        adapter = paramPrivateChatAdapter;
        databaseId = paramString;
    }

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(adapter.context, GroupChatMsgImgActivity.class);
        localIntent.putExtra("flag", "SendSecretSmsNew");
        localIntent.putExtra("databaseId", databaseId);
        localIntent.putExtra("myGid", adapter.nickname);
        adapter.context.startActivity(localIntent);
    }
}
