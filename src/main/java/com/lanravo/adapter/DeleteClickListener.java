/*
 * Delete button handler for the message popup: it dismisses the popup first, then asks the
 * activity to delete the message by its list index and its title, email and street fields.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.lanravo.model.PhotoRecord;

/**
 * 删除消息
 */
final class DeleteClickListener implements OnClickListener {
	final MessagePopupListener owner;
	private final PopupWindow popup;
	private final int position;
	private final PhotoRecord message;

	DeleteClickListener(MessagePopupListener messagePopupListener,PopupWindow popup, int position, PhotoRecord message) {
		owner=messagePopupListener;
		this.popup =popup;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		try {
			// Converts the list position to a messages index counted from the end: with 10
			// messages, position 0 maps to index 9. Any exception is only printed.
			owner.adapter.activity.deleteMessage(owner.adapter.messages.size() - 1 - position,
					message.getTitle(), "1", message.getEmail(), message
							.getStreet());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
