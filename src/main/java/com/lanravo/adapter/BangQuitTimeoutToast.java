/*
 * Runnable that, when run, shows a long toast with a timeout message, using the Context held by
 * the given BangListAdapter.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class BangQuitTimeoutToast implements Runnable {
    final BangListAdapter context;

    BangQuitTimeoutToast(BangListAdapter adapter) {
        this.context = adapter;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context.context, "请求超时", 1).show();
    }
}
