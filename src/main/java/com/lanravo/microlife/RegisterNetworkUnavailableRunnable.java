/*
 * Runnable that shows a short network-unavailable toast on the given context. Unlike the Publish
 * version, it changes no page state.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class RegisterNetworkUnavailableRunnable implements Runnable {
    private final Context context;

    RegisterNetworkUnavailableRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
