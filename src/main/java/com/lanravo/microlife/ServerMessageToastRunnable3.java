/*
 * Prints the activity's serverMessage, then shows it in a long toast. The field is read at run
 * time, so a later assignment changes what appears.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ServerMessageToastRunnable3 implements Runnable {
    final GroupChatActivity activity;

    ServerMessageToastRunnable3(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        System.out.println("fff" + activity.serverMessage);
        Toast.makeText(activity, activity.serverMessage, Toast.LENGTH_LONG).show();
    }
}
