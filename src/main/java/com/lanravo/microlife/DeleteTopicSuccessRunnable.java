/*
 * Confirms the deletion with a long toast and closes DeleteTopic with finish; the toast stays
 * visible after the activity closes.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicSuccessRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicSuccessRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "删除成功", Toast.LENGTH_LONG).show();
        owner.finish();
    }
}
