/*
 * Opens GroupChatForwardActivity to forward the long-pressed message. The popup is closed before
 * anything else, so it is gone even if starting the activity throws.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.lanravo.microlife.GroupChatForwardActivity;
import com.lanravo.model.PhotoRecord;

final class PrivateChatForwardClickListener implements View.OnClickListener
{
    final PrivateChatMessageLongClickListener owner;
    private final PopupWindow window;
    private final PhotoRecord message;

    PrivateChatForwardClickListener(PrivateChatMessageLongClickListener owner, PopupWindow window, PhotoRecord photo)
    {
        this.owner = owner;
        this.window = window;
        message = photo;
    }

    @Override
    public final void onClick(View v)
    {
        window.dismiss();

        try
        {
            Intent localIntent = new Intent(owner.adapter.context, GroupChatForwardActivity.class);
            Bundle localBundle = new Bundle();
            // The whole message goes into a Bundle under groupChatMsg, which requires PhotoRecord
            // to be Serializable. The bundle travels as the extra "bundle", with myType fixed to
            // "2" and myGid taken from the adapter's nickname.
            localBundle.putSerializable("groupChatMsg", message);
            localIntent.putExtra("bundle", localBundle);
            localIntent.putExtra("myType", "2");
            localIntent.putExtra("myGid", owner.adapter.nickname);
            owner.adapter.context.startActivity(localIntent);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
