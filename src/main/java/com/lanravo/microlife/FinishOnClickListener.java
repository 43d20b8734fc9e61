/*
 * Dialog button listener that closes the group chat activity with finish(), whichever button was
 * pressed.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final GroupChatActivity activity;

    FinishOnClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
