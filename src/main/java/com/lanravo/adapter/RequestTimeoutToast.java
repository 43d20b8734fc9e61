/*
 * Shows a long request-timeout toast, posted by kickMember when connecting throws
 * ConnectTimeoutException.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class RequestTimeoutToast implements Runnable {
    final KickMemberAdapter adapter;

    RequestTimeoutToast(KickMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.activity, "请求超时", Toast.LENGTH_LONG).show();
    }
}
