/*
 * Sets the Topic's favPanel to VISIBLE; as a view change, it must run on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class TopicShowProgressView implements Runnable {
    final Topic owner;

    TopicShowProgressView(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.favPanel.setVisibility(View.VISIBLE);
    }
}
