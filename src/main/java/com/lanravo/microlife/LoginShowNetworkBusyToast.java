package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Shows a "network busy" toast with the given context (Login)
final class LoginShowNetworkBusyToast implements Runnable {
    final Login login;
    private final Context context;

    LoginShowNetworkBusyToast(Login login, Context context) {
        this.login = login;
        this.context = context;
    }

    /**
     * Uses the stored context rather than the login field; short duration, same text as
     * ShowBusyToast.
     */
    @Override
    public final void run() {
        Toast.makeText(context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
