/*
 * Shows a long toast on the SearchTopic screen saying the user is not logged in or the login has
 * timed out; nothing else is called.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicNotLoggedInNotice implements Runnable {
    final SearchTopic topic;

    TopicNotLoggedInNotice(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        Toast.makeText(this.topic, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
