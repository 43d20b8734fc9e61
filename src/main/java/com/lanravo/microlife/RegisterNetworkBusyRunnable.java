/*
 * Runnable that shows a short network-busy toast on the given context. Unlike the Publish version,
 * it changes no page state.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class RegisterNetworkBusyRunnable implements Runnable {
    private final Context context;

    RegisterNetworkBusyRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
