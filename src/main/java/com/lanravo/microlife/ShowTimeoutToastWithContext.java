/*
 * Shows a long request-timeout toast when run; the toast uses the context argument given at
 * construction, not the stored Login.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show timeout toast with explicit context (Login)
final class ShowTimeoutToastWithContext implements Runnable {
    final Login login;
    private final Context context;

    ShowTimeoutToastWithContext(Login login, Context context) {
        this.login = login;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
