/*
 * Makes the backspace button act like the delete key by dispatching a KeyEvent with action 0,
 * which is ACTION_DOWN, and KEYCODE_DEL to the input box.
 */
package com.lanravo.microlife;

import android.view.KeyEvent;
import android.view.View;

final class SendSecretSmsNewBackspaceClickListener implements android.view.View.OnClickListener {
	final SendSecretSmsNew outer;

	SendSecretSmsNewBackspaceClickListener(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void onClick(View view) {
		outer.inputEdit.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL));
	}
}
