/*
 * Click handler that calls clear on the ConfirmPasswordActivity's patternView and does nothing
 * else.
 */
package com.lanravo.microlife;

import android.view.View;

final class ClearPatternListener implements View.OnClickListener {
	final ConfirmPasswordActivity activity;

	ClearPatternListener(ConfirmPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.patternView.clear();
	}
}
