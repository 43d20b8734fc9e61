/*
 * Shows a long "request timed out" toast on the group chat screen; unlike GroupChatNetworkToast it
 * does not call dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatTimeoutToast implements Runnable {
    private final GroupChatActivity activity;
    GroupChatTimeoutToast(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG)
                .show();
    }
}
