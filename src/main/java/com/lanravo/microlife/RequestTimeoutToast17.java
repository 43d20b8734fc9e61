/*
 * Shows a long request-timeout toast on the Topic, then calls its refreshUi afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutToast17 implements Runnable {
    final Topic owner;

    RequestTimeoutToast17(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshUi();
    }
}
