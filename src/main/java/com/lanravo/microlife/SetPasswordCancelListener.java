/*
 * Closes the password-setting activity; a pattern drawn on it is not passed on anywhere.
 */
package com.lanravo.microlife;

import android.view.View;

final class SetPasswordCancelListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordCancelListener(SetPasswordActivity setPasswordActivity) {
		activity = setPasswordActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
