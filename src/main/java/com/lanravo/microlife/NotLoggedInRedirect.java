/*
 * Shows a fixed long toast and then starts the Login activity from the owner. The owner is not
 * finished, so it stays on the back stack beneath the login screen, and postUiTask is not called.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

// 内部类：没有登录或登录超时
final class NotLoggedInRedirect implements Runnable {
    final Da_ren_tui_jian owner;

    NotLoggedInRedirect(Da_ren_tui_jian activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // 没有登录或登录超时，跳转到登录页
        Toast.makeText(owner, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(owner, Login.class);
        owner.startActivity(intent);
    }
}
