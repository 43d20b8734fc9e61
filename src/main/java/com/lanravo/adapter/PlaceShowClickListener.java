/*
 * Click handler that opens GroupChatPlaceShow for a shared place, passing getTag() as "lon",
 * getLabel() as "lat", getSource() as "groupName" and "GroupChatActivity" as "from".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GroupChatPlaceShow;
import com.lanravo.model.PhotoRecord;

final class PlaceShowClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final PhotoRecord message;

    PlaceShowClickListener(ChatMessageAdapter adapter, PhotoRecord message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.putExtra("from", "GroupChatActivity");
            intent.putExtra("lon", message.getTag());
            intent.putExtra("lat", message.getLabel());
            intent.putExtra("groupName", message.getSource());
            // The intent's target class is resolved with adapter.context, but the start goes
            // through adapter.activity. Any exception is printed, and the click then does nothing.
            intent.setClass(adapter.context, GroupChatPlaceShow.class);
            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
