/*
 * Swaps the extra button and the send button as the input changes: blank or whitespace-only text
 * shows extra, and any other text shows send.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 发送按钮的显隐
 */
final class SmsInputWatcher implements TextWatcher {

	final SendSecretSmsNew activity;
	String comment = null;
	EditText et;

	SmsInputWatcher(SendSecretSmsNew sendSecretSmsNew, EditText et) {
		activity = sendSecretSmsNew;
		this.et = et;
	}

	public final void afterTextChanged(Editable s) {
		
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Reads the EditText itself rather than s and trims the text, so spaces alone count as
		// empty; comment cannot be null at this point.
		comment = et.getText().toString().trim();
		if (comment == null || "".equals(comment)) {
			activity.extraButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.INVISIBLE);
		} else {
			activity.extraButton.setVisibility(View.INVISIBLE);
			activity.sendButton.setVisibility(View.VISIBLE);
		}
	}
}
