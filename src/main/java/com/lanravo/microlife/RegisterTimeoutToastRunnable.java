/*
 * Runnable that shows a long request-timeout toast on the given context and changes nothing else.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class RegisterTimeoutToastRunnable implements Runnable {
    private final Context context;

    RegisterTimeoutToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
