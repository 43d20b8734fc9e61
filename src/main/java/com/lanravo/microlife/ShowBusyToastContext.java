/*
 * Runnable that shows a short network-busy toast on the context it was built with, so a worker
 * thread can pass the toast to the UI thread.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show "network busy" toast with the given context
final class ShowBusyToastContext implements Runnable {
    private final Context context;

    ShowBusyToastContext(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
