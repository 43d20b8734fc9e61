/*
 * Reports a request timeout in a long toast, then ends Dir_list's loading state through
 * hideLoading; it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DirListTimeoutRunnable implements Runnable {
    final Dir_list owner;

    DirListTimeoutRunnable(Dir_list host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        Dir_list.hideLoading(owner);
    }
}
