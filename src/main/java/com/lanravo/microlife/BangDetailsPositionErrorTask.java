/*
 * Shows a failed request's exception message as a long toast on the details screen, then hides
 * that screen's progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsPositionErrorTask implements Runnable {
	final Bang_details_position details;

	private final Exception exception;

	BangDetailsPositionErrorTask(Bang_details_position details, Exception exception) {
		this.details = details;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// A null message falls back to a fixed failure text, and the progress indicator is hidden
		// on either branch.
		if ((exception.getMessage() == null)
				|| (exception.getMessage().toString() == null)) {
			Toast.makeText(this.details, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.details, exception.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
		details.hideProgress();
	}
}
