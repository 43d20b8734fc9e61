/*
 * Shows a long not-logged-in toast, posted by kickMember for ret 100001 just before it opens
 * Login.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class NotLoggedInToast implements Runnable {
    final KickMemberAdapter adapter;

    NotLoggedInToast(KickMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
