/*
 * Toasts an exception's message on the set-info screen, or a generic request-failed text when
 * getMessage is null. It then hides progress in both cases.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoErrorToast implements Runnable {
    private final Exception error;
    final GroupChatSetInfo setInfo;

    SetInfoErrorToast(GroupChatSetInfo setInfo, Exception error) {
        this.setInfo = setInfo;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.setInfo, "请求失败", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.setInfo, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        this.setInfo.hideProgress();
    }
}
