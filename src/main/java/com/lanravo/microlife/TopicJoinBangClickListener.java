/*
 * Dialog button handler that shows favPanel at once, then runs SendRefreshBroadcast on a new
 * thread so joinBang runs off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class TopicJoinBangClickListener implements DialogInterface.OnClickListener {
    final Topic owner;

    TopicJoinBangClickListener(Topic topic) {
        owner = topic;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.favPanel.setVisibility(View.VISIBLE);
        new Thread(new SendRefreshBroadcast(this)).start();
    }
}
