/*
 * Posts GroupChatUpdateNameHideTask 200 ms later through a new Handler. The Handler is tied to the
 * calling thread's Looper, so call it from the UI thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class GroupChatUpdateNameDelayedHider implements Runnable {
    final GroupChatUpdateName updateName;

    GroupChatUpdateNameDelayedHider(GroupChatUpdateName groupChatUpdateName) {
        this.updateName = groupChatUpdateName;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new GroupChatUpdateNameHideTask(this), 200);
    }
}
