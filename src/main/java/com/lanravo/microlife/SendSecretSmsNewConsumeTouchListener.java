/*
 * Touch listener that returns true for every event, so each touch is consumed and the view's own
 * touch handling never sees it.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class SendSecretSmsNewConsumeTouchListener implements android.view.View.OnTouchListener {
	final SendSecretSmsNew outer;

	SendSecretSmsNewConsumeTouchListener(SendSecretSmsNew sendSecretSmsNew) {
		super();
		this.outer = sendSecretSmsNew;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
