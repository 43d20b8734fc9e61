/*
 * Shows, on the UI thread, a long toast with the message of an exception caught by kickMember, or
 * a generic request-failed text when that message is null.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class KickErrorToastRunnable implements Runnable {
    final KickMemberAdapter adapter;
    private final Exception ex;

    KickErrorToastRunnable(KickMemberAdapter adapter,Exception ex) {
        this.adapter = adapter;
        this.ex=ex;
    }

    public final void run() {
        if (ex.getMessage() != null && ex.getMessage().toString() != null) {
            Toast.makeText(adapter.activity, ex.getMessage().toString(), Toast.LENGTH_LONG).show();

        } else {

            Toast.makeText(adapter.activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
