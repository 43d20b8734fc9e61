/*
 * Shows a given message in a long toast on the hot list, then calls refreshDone; run it on the UI
 * thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class HotBangMessageToast implements Runnable {
    HotBangMessageToast(GuangChang_hot_bang_list hotList, String message) {
        this.hotList = hotList;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(hotList, message, Toast.LENGTH_LONG).show();
        this.hotList.refreshDone();
    }

    final GuangChang_hot_bang_list hotList;
    private final String message;
}
