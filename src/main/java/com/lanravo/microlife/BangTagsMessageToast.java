/*
 * Runnable that shows a given message string as a long toast over the Bang activity, and changes
 * no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTagsMessageToast implements Runnable {
    final Bang bang;
    private final String val$errMsg;

    BangTagsMessageToast(Bang context, String str) {
        this.bang = context;
        this.val$errMsg = str;
    }

    public final void run() {
        Toast.makeText(this.bang, this.val$errMsg, 1).show();
    }
}
