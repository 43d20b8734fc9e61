/*
 * Shows the given message as a long toast on the set-info screen, then hides its progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoMessageToast implements Runnable {
    private final String message;
    final GroupChatSetInfo setInfo;

    SetInfoMessageToast(GroupChatSetInfo setInfo, String message) {
        this.setInfo = setInfo;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, this.message, Toast.LENGTH_LONG).show();
        this.setInfo.hideProgress();
    }
}
