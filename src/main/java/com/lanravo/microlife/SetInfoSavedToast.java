/*
 * Shows a long success toast, then finishes the set-info screen instead of only hiding progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SetInfoSavedToast implements Runnable {
    final GroupChatSetInfo setInfo;

    SetInfoSavedToast(GroupChatSetInfo setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public void run() {
        Toast.makeText(this.setInfo, "修改成功...", Toast.LENGTH_LONG).show();
        this.setInfo.finish();
    }
}
