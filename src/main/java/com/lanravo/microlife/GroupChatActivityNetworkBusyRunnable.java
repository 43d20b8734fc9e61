/*
 * Shows a short toast on the activity telling the user that the network is busy and to try again
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatActivityNetworkBusyRunnable implements Runnable {
    final GroupChatActivity activity;

    GroupChatActivityNetworkBusyRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT)
                .show();
    }
}
