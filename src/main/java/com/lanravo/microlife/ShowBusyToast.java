package com.lanravo.microlife;

import android.widget.Toast;

// Shows a "network busy" toast, then calls Bang.refreshList
final class ShowBusyToast implements Runnable {
    final Bang bang;

    ShowBusyToast(Bang bang) {
        this.bang = bang;
    }

    /**
     * Runs on the UI thread; the list refresh follows the toast, so it runs even when the request
     * failed.
     */
    @Override
    public final void run() {
        Toast.makeText(bang, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        bang.refreshList();
    }
}
