/*
 * Opens the Topic activity from the adapter's context when a sent topic message is clicked.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.Topic;
import com.lanravo.model.PhotoRecord;

final class PrivateChatSentTopicListener implements View.OnClickListener
{
    final PrivateChatAdapter adapter;

    private final PhotoRecord message;

    PrivateChatSentTopicListener(PrivateChatAdapter paramPrivateChatAdapter, PhotoRecord paramPhotoRecord)
    {
        adapter = paramPrivateChatAdapter;
        message = paramPhotoRecord;
    }

    @Override
    public final void onClick(View paramView)
    {
        try
        {
            Intent localIntent = new Intent(this.adapter.context, Topic.class);
            // floor carries getHeight and tid carries getRating, with ref fixed to "follow". The
            // extras take the types those getters return, and any exception while starting is
            // printed.
            localIntent.putExtra("floor", message.getHeight());
            localIntent.putExtra("tid", message.getRating());
            localIntent.putExtra("ref", "follow");
            this.adapter.context.startActivity(localIntent);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
