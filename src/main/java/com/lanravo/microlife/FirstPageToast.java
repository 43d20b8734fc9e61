/*
 * Shows a short toast on the Topic saying the first page is already reached.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FirstPageToast implements Runnable {
    final Topic owner;

    FirstPageToast(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "已经是第一页了", Toast.LENGTH_SHORT).show();
    }
}
