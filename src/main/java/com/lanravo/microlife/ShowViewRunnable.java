/*
 * Makes the activity's header view visible when run, as a Runnable that can be posted to another
 * thread's queue.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    final GroupChatActivity activity;

    ShowViewRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.headerView.setVisibility(View.VISIBLE);
    }
}
