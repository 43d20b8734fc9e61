/*
 * Runnable that shows a short network-unavailable toast on the context given to the constructor,
 * so a background thread can hand the toast to the UI thread.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Shows a network-unavailable toast with the given context (Login)
final class LoginShowNetworkUnavailableToast implements Runnable {
    final Login login;
    private final Context context;

    LoginShowNetworkUnavailableToast(Login login, Context context) {
        this.login = login;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
