/*
 * Delete action of the message popup menu: closes the popup, then asks the adapter's activity to
 * show its delete dialog for this message.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.lanravo.model.PhotoRecord;

final class DeleteMessageListener implements View.OnClickListener {
    final MessageLongClickListener owner;
    private final PopupWindow popupWindow;
    private final int position;
    private final PhotoRecord message;

    DeleteMessageListener(MessageLongClickListener owner, PopupWindow popupWindow, int position, PhotoRecord message) {
        this.owner = owner;
        this.popupWindow = popupWindow;
        this.position = position;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        try {
            // position counts from the other end of adapter.messages, so it is mirrored. For
            // example, with 10 messages, position 2 gives index 7. Any exception from the dialog
            // call is only printed.
            int invertedPos = owner.adapter.messages.size() - 1 - position;
            owner.adapter.activity.showDeleteDialog(invertedPos, message.getTitle(), "1",
                    message.getEmail(), message.getStreet());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
