/*
 * Confirm handler for clearing system messages. It starts the clear on a background thread, then
 * empties the local notice list right away.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import com.lanravo.adapter.GroupSysMsgAdapter;

final class SysMsgClearListener implements DialogInterface.OnClickListener {
    final GroupChatSysMsgActivity activity;

    SysMsgClearListener(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list is emptied and a fresh adapter is attached without waiting for the result, so
        // the screen shows empty even when the clear fails.
        new Thread(new SysMsgClearTask(this)).start();
        activity.noticeList.clear();
        activity.adapter = new GroupSysMsgAdapter(activity, activity.noticeList,
                activity);
        activity.listView.setAdapter(activity.adapter);
    }
}
