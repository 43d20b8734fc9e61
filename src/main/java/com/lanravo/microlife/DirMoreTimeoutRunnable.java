/*
 * Reports a request timeout in a long toast and ends Dir_more's loading state through hideLoading;
 * it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirMoreTimeoutRunnable implements Runnable {
    final Dir_more owner;

    DirMoreTimeoutRunnable(Dir_more host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        Dir_more.hideLoading(owner);
    }
}
