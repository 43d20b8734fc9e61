/*
 * Shows a short busy-network toast, posted by kickMember when the reply cannot be parsed as a JSON
 * object.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class ServerBusyToast implements Runnable {
    final KickMemberAdapter adapter;

    ServerBusyToast(KickMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
