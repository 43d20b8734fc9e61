/*
 * Runnable that shows a long request-timeout toast on the given context; it only stores the
 * Register reference and uses the context for the toast.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ShowRegisterTimeoutToast implements Runnable {
    private final Context context;
    final Register register;

    ShowRegisterTimeoutToast(Register register, Context context) {
        this.register = register;
        this.context = context;
    }

    public final void run() {
        Toast.makeText(context, "请求超时", 1).show();
    }
}
