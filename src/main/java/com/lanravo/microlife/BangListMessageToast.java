/*
 * Shows a given message in a long toast with the list activity as context, then hides the loading
 * indicator; run it on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangListMessageToast implements Runnable {
    BangListMessageToast(GuangChang_bang_list list, String message) {
        this.list = list;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(list, message, Toast.LENGTH_LONG).show();
        this.list.hideLoading();
    }

    final GuangChang_bang_list list;
    private final String message;
}
