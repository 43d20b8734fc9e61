/*
 * Shows a long not-logged-in or login-timed-out toast on the Topic; unlike most notices here, it
 * does not call refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicRemoveFavoriteLoginRequiredToast implements Runnable {
    final Topic owner;

    TopicRemoveFavoriteLoginRequiredToast(Topic topic) {
        owner = topic;
    }

    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
