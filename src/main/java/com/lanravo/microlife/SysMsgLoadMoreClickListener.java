/*
 * On click it calls hasloaded, shows the progress layout, then runs loadData. Clicks arrive on the
 * main thread, so runOnUiThread runs the show step at once, before loadData.
 */
package com.lanravo.microlife;

import android.view.View;

final class SysMsgLoadMoreClickListener implements View.OnClickListener {
    final GroupChatSysMsgActivity activity;

    SysMsgLoadMoreClickListener(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasloaded();
        activity.runOnUiThread(new SysMsgShowHeaderRunnable(this));
        activity.loadData();
    }
}
