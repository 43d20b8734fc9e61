/*
 * Shows a short toast saying the network is unavailable, then calls stopLoading on the activity so
 * its loading state ends.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatActivityNetworkUnavailableRunnable implements Runnable {
    final GroupChatActivity activity;

    GroupChatActivityNetworkUnavailableRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT)
                .show();
        activity.stopLoading();
    }
}
