/*
 * Builds a new HotGroupAdapter over GroupChatHot's categories and sets it on groupListView,
 * replacing any adapter already there.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.HotGroupAdapter;

final class HotSetAdapterTask implements Runnable {
    final GroupChatHot hot;

    HotSetAdapterTask(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        this.hot.hotGroupAdapter = new HotGroupAdapter(this.hot, this.hot.categories);
        this.hot.groupListView.setAdapter(this.hot.hotGroupAdapter);
    }
}
