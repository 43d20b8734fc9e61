/*
 * Shows a fixed long toast on the owning activity. It creates a Toast, so it must run on the UI
 * thread, and unlike the AndHide tasks it never calls postUiTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// 没有登录或登录超时：用于UI线程的Runnable
final class DaRenTuiJianFollowNotLoggedInToast implements Runnable {
    final Da_ren_tui_jian owner;

    DaRenTuiJianFollowNotLoggedInToast(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 没有登录或登录超时
        Toast.makeText(owner, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", Toast.LENGTH_LONG).show();
    }
}
