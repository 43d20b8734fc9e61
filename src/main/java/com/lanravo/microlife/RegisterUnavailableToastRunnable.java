/*
 * Runnable that shows a short network-unavailable toast on the given context, holding the Register
 * it was created for.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class RegisterUnavailableToastRunnable implements Runnable {
    private final Context context;
    final Register owner;

    RegisterUnavailableToastRunnable(Register register, Context context) {
        this.owner = register;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
