/*
 * Opens GroupChatPlaceShow for a place shared in a chat row. The extra names differ from the
 * getters that fill them: getTag becomes lon, getLabel becomes lat, and getSource becomes
 * groupName. The from extra is fixed to "GroupChatActivity".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatPlaceShow;
import com.lanravo.model.PhotoRecord;

final class GroupPlaceClickListener implements View.OnClickListener
{
    final PrivateChatAdapter adapter;

    private final PhotoRecord message;

    GroupPlaceClickListener(PrivateChatAdapter paramPrivateChatAdapter, PhotoRecord paramPhotoRecord)
    {
        adapter = paramPrivateChatAdapter;
        message = paramPhotoRecord;
    }

    @Override
    public final void onClick(View paramView)
    {
        try
        {
            Intent localIntent = new Intent();
            localIntent.putExtra("from", "GroupChatActivity");
            localIntent.putExtra("lon", message.getTag());
            localIntent.putExtra("lat", message.getLabel());
            localIntent.putExtra("groupName", message.getSource());
            localIntent.setClass(adapter.context, GroupChatPlaceShow.class);
            // The intent's class is set from adapter.context, but the start goes through
            // adapter.activity. Any exception is printed and the click then has no effect.
            this.adapter.activity.startActivity(localIntent);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
