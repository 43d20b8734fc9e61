/*
 * Shows the not-logged-in or login-timed-out text as a long toast on the held SearchBang, with no
 * follow-up call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBang: login timeout toast
final class SearchBangShowLoginTimeoutToast implements Runnable {
    final SearchBang bang;

    SearchBangShowLoginTimeoutToast(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        Toast.makeText(bang, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
