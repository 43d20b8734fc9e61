/*
 * Click handler that calls the activity's lock, as PatternListener also does after a third wrong
 * pattern.
 */
package com.lanravo.microlife;

import android.view.View;

final class ResetPatternListener implements View.OnClickListener {
	final ConfirmPasswordActivity activity;

	ResetPatternListener(ConfirmPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.lock();

	}

}
