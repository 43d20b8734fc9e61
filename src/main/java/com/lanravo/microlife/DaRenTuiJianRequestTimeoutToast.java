/*
 * Shows a fixed long toast on the owning activity and, unlike RequestTimeoutAndHide, does not call
 * postUiTask afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 请求超时Toast
final class DaRenTuiJianRequestTimeoutToast implements Runnable {
    final Da_ren_tui_jian owner;

    DaRenTuiJianRequestTimeoutToast(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 请求超时
        Toast.makeText(owner, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
    }
}
