/*
 * Shows a short network-unavailable toast; kickMember posts it before returning false.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class NetworkUnavailableToast implements Runnable {
    final KickMemberAdapter adapter;

    NetworkUnavailableToast(KickMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
