/*
 * Shows a short network-unavailable toast on the set-info screen, then calls hideProgress so the
 * progress display ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoNetworkUnavailableToast implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoNetworkUnavailableToast(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, "网络不可用", Toast.LENGTH_SHORT).show();
        this.setInfo.hideProgress();
    }
}
