package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 
 * @ClassName: MessageToast10
 * @Description: Toast一个信息
 */
final class MessageToast10 implements Runnable {
    private final String message;

    final Change_password activity;

    MessageToast10(Change_password activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // message is shown as given; the caller must supply the text.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
