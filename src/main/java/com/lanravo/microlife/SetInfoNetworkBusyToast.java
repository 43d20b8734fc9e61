/*
 * Shows a short network-busy toast on the set-info screen, then calls hideProgress so the progress
 * display ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoNetworkBusyToast implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoNetworkBusyToast(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        this.setInfo.hideProgress();
    }
}
