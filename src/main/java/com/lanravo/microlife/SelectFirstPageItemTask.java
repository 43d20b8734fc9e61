/*
 * Selects fromFloor's place within its 25-row page, with remainder 0 mapped to 25. For example,
 * fromFloor 60 selects 10 and fromFloor 50 selects 25.
 */
package com.lanravo.microlife;

final class SelectFirstPageItemTask implements Runnable {
    final TopicLoadNextPageTask task;

    SelectFirstPageItemTask(TopicLoadNextPageTask loadNextPageTask) {
        task = loadNextPageTask;
    }

    public final void run() {
        int position = (task.owner.fromFloor % 25 == 0) ? 25 : task.owner.fromFloor % 25;
        task.owner.listView.setSelection(position);
    }
}
