/*
 * Runnable that shows a short network-busy toast on the given context; the Register reference is
 * held, but the toast uses the separate context.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class RegisterShowNetworkBusyToast implements Runnable {
    private final Context context;
    final Register register;

    RegisterShowNetworkBusyToast(Register register, Context context) {
        this.register = register;
        this.context = context;
    }

    public final void run() {
        Toast.makeText(context, "网络繁忙,请稍后再试!", 0).show();
    }
}
