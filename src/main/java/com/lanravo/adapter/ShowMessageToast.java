/*
 * Shows the server's msg text as a long toast, posted by kickMember for any failing ret other than
 * 100001.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class ShowMessageToast implements Runnable {
    final KickMemberAdapter adapter;
    private final String message;

    ShowMessageToast(KickMemberAdapter adapter,String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.activity, message, Toast.LENGTH_LONG).show();
    }
}
