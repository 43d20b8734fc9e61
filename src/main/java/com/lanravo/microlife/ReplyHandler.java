package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.FeedAdapter;

/**
 * 1: a comment page was loaded into comments; it is added to the shown list (page 1 replaces it).
 * A full page (10) keeps the "more" footer. 2: the load failed; loading just ends.
 */
final class ReplyHandler extends Handler {
    final MicroDiaryReplyActivity activity;
    ReplyHandler(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (activity.page == 1) activity.pendingItems.clear();
            activity.pendingItems.addAll(activity.comments);
            if (activity.listView.getFooterViewsCount() > 0) activity.listView.removeFooterView(activity.headerView);
            if (activity.comments.size() >= 10) activity.listView.addFooterView(activity.headerView);
            if (activity.adapter == null) {
                activity.adapter = new FeedAdapter(activity, activity.pendingItems);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.finishLoading();
    }
}
