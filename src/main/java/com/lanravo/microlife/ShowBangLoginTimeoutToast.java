/*
 * Shows a long toast on Bang saying the user is not logged in or the login expired.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示登录超时Toast（Bang Activity）
 */
final class ShowBangLoginTimeoutToast implements Runnable {
    final Bang bang;
    ShowBangLoginTimeoutToast(Bang bang) { this.bang = bang; }
    @Override public final void run() { Toast.makeText(bang, "没有登录或登录超时", Toast.LENGTH_LONG).show(); }
}
