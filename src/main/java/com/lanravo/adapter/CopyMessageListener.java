/*
 * Copy action of the message popup menu: puts the message's getName() text on the clipboard,
 * closes the popup and shows a short confirmation toast.
 */
package com.lanravo.adapter;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

final class CopyMessageListener implements View.OnClickListener {
    final MessageLongClickListener owner;
    private final PhotoRecord message;
    private final PopupWindow popupWindow;

    CopyMessageListener(MessageLongClickListener owner, PhotoRecord message, PopupWindow popupWindow) {
        this.owner = owner;
        this.message = message;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // "clipboard" is the Context.CLIPBOARD_SERVICE key, and the cast to the older
        // android.text.ClipboardManager works because the platform's clipboard service extends
        // that class.
        ClipboardManager cm = (ClipboardManager) owner.adapter.context.getSystemService("clipboard");
        cm.setText(message.getName());
        popupWindow.dismiss();
        Toast.makeText(owner.adapter.context, "已经拷贝到剪切版", 0).show();
    }
}
