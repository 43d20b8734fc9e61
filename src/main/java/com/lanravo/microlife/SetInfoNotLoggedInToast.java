/*
 * Shows a long not-logged-in or login-timeout toast on the set-info screen without hiding
 * progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoNotLoggedInToast implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoNotLoggedInToast(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
