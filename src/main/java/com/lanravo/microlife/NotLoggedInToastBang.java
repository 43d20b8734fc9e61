/*
 * Runnable that shows a fixed built-in message as a long toast (duration 1) on a Bang activity,
 * with no further cleanup call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastBang implements Runnable {
    final Bang activity;

    NotLoggedInToastBang( Bang owner) {
        activity = owner;
    }

    @Override
    public void run() {
         Toast toast = Toast.makeText( activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1);
        toast.show();
    }
}
