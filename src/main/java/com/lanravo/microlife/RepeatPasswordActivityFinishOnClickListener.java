/*
 * Click handler that closes RepeatPasswordActivity without writing anything, unlike
 * SavePasswordClickListener, which saves the password before finishing.
 */
package com.lanravo.microlife;

import android.view.View;

final class RepeatPasswordActivityFinishOnClickListener implements android.view.View.OnClickListener {
    final RepeatPasswordActivity activity;

    RepeatPasswordActivityFinishOnClickListener(RepeatPasswordActivity repeatpasswordactivity) {
        activity = repeatpasswordactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
