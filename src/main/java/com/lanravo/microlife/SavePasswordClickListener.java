/*
 * Click handler that stores the activity's password under the Password preference key, switches
 * the protect lock on, then closes the activity.
 */
package com.lanravo.microlife;

import android.view.View;

final class SavePasswordClickListener implements android.view.View.OnClickListener {
    final RepeatPasswordActivity activity;

    SavePasswordClickListener(RepeatPasswordActivity repeatpasswordactivity) {
        activity = repeatpasswordactivity;
    }

    public final void onClick(View view) {
        // commit writes synchronously, so the password is stored before the lock is turned on and
        // the screen closes.
        activity.preferences.edit().putString("Password", activity.password).commit();
        RepeatPasswordActivity.setProtectLockOn(activity, true);
        activity.finish();
    }
}
