package com.lanravo.microlife;

import android.view.View;

final class FinishOnClickListener2 implements android.view.View.OnClickListener {
    final RepeatPasswordActivity activity;

    FinishOnClickListener2(RepeatPasswordActivity repeatpasswordactivity) {
        activity = repeatpasswordactivity;
    }

    /**
     * Closes the activity without saving the pattern.
     */
    public final void onClick(View view) {
        activity.finish();
    }
}
