/*
 * Runnable that shows a long not-logged-in-or-timed-out toast on the Bang screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// Show "没有登录或登录超时" toast (Bang)
final class ShowNotLoggedInToast implements Runnable {
    final Bang bang;

    ShowNotLoggedInToast(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
