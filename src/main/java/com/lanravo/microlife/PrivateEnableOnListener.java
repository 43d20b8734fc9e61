/*
 * Dialog click handler that saves the protect-lock flag as true through Private.saveProtectLockOn,
 * then sets gestureStatusText to its fixed on text.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class PrivateEnableOnListener implements DialogInterface.OnClickListener {
    final Private owner;

    PrivateEnableOnListener(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        Private.saveProtectLockOn(this.owner, true);
        this.owner.gestureStatusText.setText("开");
    }
}
