/*
 * Runnable that shows a long request-timeout toast on the given context, so a worker thread can
 * report a timeout through the UI thread.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show "请求超时" toast with Context param
final class ShowTimeoutToastContext implements Runnable {
    private final Context context;

    ShowTimeoutToastContext(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
