/*
 * Dialog button listener bound to the chat activity; its onClick does nothing, so pressing that
 * button changes no activity state.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
	final SendSecretSmsNew outer;

	CancelDialogListener(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

	}
}
