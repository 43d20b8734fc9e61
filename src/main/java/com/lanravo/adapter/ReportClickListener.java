/*
 * Report button handler for the message popup: it dismisses the popup, passes the message's email
 * and street fields to the activity's report method, then shows a success toast.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanravo.model.PhotoRecord;

/**
 * 举报
 */
final class ReportClickListener implements OnClickListener {
	final MessagePopupListener owner;
	private final PopupWindow popup;
	private final PhotoRecord message;

	ReportClickListener(MessagePopupListener messagePopupListener,PopupWindow popup, PhotoRecord message) {
		owner = messagePopupListener;
		this.popup = popup;
		this.message = message ;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		owner.adapter.activity.report(message.getEmail(),
				message.getStreet());
		// The toast follows the report call directly, with no result checked.
		Toast.makeText(owner.adapter.context, "举报成功", Toast.LENGTH_SHORT)
				.show();

	}
}
