/*
 * Dialog click handler that saves the protect-lock flag as false through
 * Private.saveProtectLockOn, then sets gestureStatusText to its fixed off text.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class PrivateEnableOffListener implements DialogInterface.OnClickListener {
    final Private owner;

    PrivateEnableOffListener(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        Private.saveProtectLockOn(this.owner, false);
        this.owner.gestureStatusText.setText("关");
    }
}
