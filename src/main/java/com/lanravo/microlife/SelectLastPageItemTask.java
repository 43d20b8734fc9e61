/*
 * TopicLoadNextPageTask uses this when fromFloor is at most 25. It selects fromFloor % 25 + 1, or
 * 26 for remainder 0, so fromFloor 7 selects 8.
 */
package com.lanravo.microlife;

final class SelectLastPageItemTask implements Runnable {
    final TopicLoadNextPageTask task;

    SelectLastPageItemTask(TopicLoadNextPageTask loadNextPageTask) {
        task = loadNextPageTask;
    }

    public final void run() {
        int position = (task.owner.fromFloor % 25 == 0) ? 26 : task.owner.fromFloor % 25 + 1;
        task.owner.listView.setSelection(position);
    }
}
