/*
 * Deletes one message from the long-press popup. It closes the popup, then asks the activity to
 * delete the message, printing any exception.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.lanravo.model.PhotoRecord;

final class DeleteMessageClickListener implements View.OnClickListener
{
    final PrivateChatMessageLongClickListener owner;
    private final PopupWindow window;
    private final int position;
    private final PhotoRecord message;

    DeleteMessageClickListener(PrivateChatMessageLongClickListener owner, PopupWindow window, int position, PhotoRecord photoRecord)
    {
        this.owner = owner;
        this.window = window;
        this.position = position;
        message = photoRecord;
    }

    @Override
    public final void onClick(View v)
    {
        window.dismiss();

        try
        {
            // The list position counts from the other end of adapter.messages: with 10 messages,
            // position 0 gives index 9 and position 9 gives index 0. Title, email, street and the
            // literal "2" are passed as they are.
            owner.adapter.activity.deleteMessage(owner.adapter.messages.size() - 1 - position, message.getTitle(), "2", message.getEmail(), message.getStreet());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
