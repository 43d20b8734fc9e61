/*
 * Copies the message text from getName to the clipboard, closes the popup and shows a short toast.
 */
package com.lanravo.adapter;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

final class PrivateChatCopyClickListener implements View.OnClickListener
{
    final PrivateChatMessageLongClickListener owner;
    private final PopupWindow window;
    private final PhotoRecord message;

    PrivateChatCopyClickListener(PrivateChatMessageLongClickListener owner, PhotoRecord message, PopupWindow window)
    {
        this.owner = owner;
        this.message = message;
        this.window = window;
    }

    @Override
    public final void onClick(View v)
    {
        // The "clipboard" service is cast to the older android.text.ClipboardManager, whose
        // setText takes plain text.
        ClipboardManager clipboardManager = (ClipboardManager)owner.adapter.context.getSystemService("clipboard");
        clipboardManager.setText(message.getName());
        window.dismiss();
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.adapter.context, "已经拷贝到剪切版", 0).show();
    }
}
