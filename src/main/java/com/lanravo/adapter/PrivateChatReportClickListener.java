/*
 * Reports the long-pressed message through the activity's reportMessage, using its getEmail and
 * getStreet values.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

final class PrivateChatReportClickListener implements View.OnClickListener
{
    final PrivateChatMessageLongClickListener owner;
    private final PopupWindow window;
    private final PhotoRecord message;

    PrivateChatReportClickListener(PrivateChatMessageLongClickListener owner, PopupWindow window, PhotoRecord photoRecord)
    {
        this.owner = owner;
        this.window = window;
        message = photoRecord;
    }

    @Override
    public final void onClick(View v)
    {
        // The popup is closed first, so it disappears even when reporting fails.
        window.dismiss();

        try
        {
            owner.adapter.activity.reportMessage(message.getEmail(), message.getStreet());
            // The short toast appears only when reportMessage returns without throwing. Otherwise
            // the exception is printed and the toast is skipped.
            Toast.makeText(owner.adapter.context, "举报成功", 0).show();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
