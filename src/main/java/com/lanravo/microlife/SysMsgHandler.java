/*
 * Main-thread handler that applies loaded system notices to the list screen when it receives code
 * 341. On the first load it builds and attaches an adapter only if notices arrived; later loads
 * just notify the existing adapter. It then hides progress and adjusts the load-more footer. Other
 * codes are ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import com.lanravo.adapter.GroupSysMsgAdapter;

final class SysMsgHandler extends Handler {
    final GroupChatSysMsgActivity activity;

    SysMsgHandler(GroupChatSysMsgActivity outer) {
        this.activity = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 341:
                String temp = "noticeLists" + activity.noticeList.size();
                // With zero notices on a first load, no adapter is attached and hasloaded is not
                // called.
                if (activity.firstLoad) {
                    if (activity.noticeList.size() > 0) {
                        activity.adapter = new GroupSysMsgAdapter(activity,
                                activity.noticeList, activity);
                        activity.listView.setAdapter(activity.adapter);
                        activity.hasloaded();
                    }
                } else {
                    try {
                        if (activity.adapter != null) {
                            activity.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // If notifying throws, the adapter is rebuilt from noticeList and
                        // reattached, but only when the list is not empty.
                        if (activity.noticeList.size() > 0) {
                            activity.adapter = new GroupSysMsgAdapter(activity,
                                    activity.noticeList, activity);
                            activity.listView.setAdapter(activity.adapter);
                        }
                    }
                }
                activity.hideProgress();
                // headerView serves as the list's footer. Without it, every footer step is
                // skipped.
                if (activity.headerView != null) {
                    // A footer that is already present is removed once an adapter is set; on a
                    // first load with no footer, one is added. Example: a first load of 15 notices
                    // with 0 footers adds it, and 15 is not below 10, so it stays.
                    if (activity.listView.getFooterViewsCount() > 0
                            && activity.listView.getAdapter() != null) {
                        activity.listView.removeFooterView(activity.headerView);
                    } else if (activity.listView.getFooterViewsCount() == 0
                            && activity.firstLoad) {
                        activity.listView.addFooterView(activity.headerView);
                    }
                    // less than a full page of notices: no footer needed
                    if (activity.noticeList.size() < 10
                            || activity.noticeList == null) {
                        activity.listView
                                .removeFooterView(activity.headerView);
                    }
                }
                break;
            default:
                break;
        }
    }
}
