/*
 * Shows a short toast on the Topic saying the last page is already reached.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class LastPageToast implements Runnable {
    final Topic owner;

    LastPageToast(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "已经是最后一页了", Toast.LENGTH_SHORT).show();
    }
}
