/*
 * Shows a long not-logged-in or login-timeout toast on DeleteTopic; unlike its sibling runnables,
 * it does not call hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** Show non-logged-in toast. */
final class DeleteTopicNotLoggedInToast implements Runnable {
    final DeleteTopic owner;

    DeleteTopicNotLoggedInToast(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
