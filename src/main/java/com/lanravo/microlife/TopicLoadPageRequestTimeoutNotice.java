/*
 * Shows a long request-timeout toast on the Topic, then calls its refreshUi to update the screen
 * afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicLoadPageRequestTimeoutNotice implements Runnable {
    final Topic owner;

    TopicLoadPageRequestTimeoutNotice(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshUi();
    }
}
