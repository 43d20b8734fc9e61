/*
 * Copies a chat message's text, taken from getName(), to the clipboard when the popup's copy
 * button is tapped, then closes that popup and confirms with a short toast.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

/**
 * 复制聊天内容
 */
final class CopyClickListener implements OnClickListener {
	final MessagePopupListener owner;
	private final PhotoRecord message;
	private final PopupWindow popup;

	CopyClickListener(MessagePopupListener messagePopupListener,
			PhotoRecord message2,PopupWindow popup) {
		owner = messagePopupListener;
		message = message2;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// 复制文本到剪贴板
		ClipboardManager clipboard = (ClipboardManager) owner.adapter.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Uses the android.text ClipboardManager imported above, which stores plain text only.
		clipboard.setText(message.getName());
		popup.dismiss();
		Toast.makeText(owner.adapter.context, "已经拷贝到剪切版",
				Toast.LENGTH_SHORT).show();
	}
}
