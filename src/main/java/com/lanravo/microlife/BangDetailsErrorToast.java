/*
 * Shows a message supplied by the caller as a long toast on the Bang_details_default screen. It
 * then calls the static hideLoading, so the loading state ends after the error is shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsErrorToast implements Runnable {
	final Bang_details_default details;
	private final String message;
	BangDetailsErrorToast(Bang_details_default details, String message) {
    	this.details = details;
    	this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(details, this.message, 1).show();
		Bang_details_default.hideLoading(details);
	}
}
