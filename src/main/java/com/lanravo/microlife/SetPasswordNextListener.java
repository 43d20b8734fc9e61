/*
 * Finishes the setting screen and starts RepeatPasswordActivity, passing the encoded pattern
 * string under the "Password" extra.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class SetPasswordNextListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordNextListener(SetPasswordActivity setPasswordActivity) {
		activity = setPasswordActivity;
	}

	public final void onClick(View v) {
		activity.finish();

		Intent intent = new Intent(activity, RepeatPasswordActivity.class);
		intent.putExtra("Password", activity.patternString);
		// setFlags replaces any flags set earlier with this fixed value.
		intent.setFlags(268435456);
		activity.startActivity(intent);
	}

}
