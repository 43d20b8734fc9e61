/*
 * Warns that the custom reason text is empty and ends DeleteTopic's loading state through
 * hideLoading; Toast needs the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteTopicEmptyContentRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicEmptyContentRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "自定义内容不能为空", Toast.LENGTH_SHORT).show();
        DeleteTopic.hideLoading(owner);
    }
}
