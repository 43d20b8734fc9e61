/*
 * Shows a long request-timeout toast on the set-info screen and then hides its progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoTimeoutToast implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoTimeoutToast(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, "请求超时", Toast.LENGTH_LONG).show();
        this.setInfo.hideProgress();
    }
}
