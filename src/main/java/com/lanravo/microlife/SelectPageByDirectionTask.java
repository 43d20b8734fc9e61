/*
 * Selects the first row of page relative to minPage, at 25 rows per page, one row further when
 * hasTopic is set. For example, page 4 with minPage 2 gives 51, or 50 without hasTopic.
 */
package com.lanravo.microlife;

final class SelectPageByDirectionTask implements Runnable {
    final LoadPageAndSelectDirectionTask task;
    private final int page;

    SelectPageByDirectionTask(LoadPageAndSelectDirectionTask loadPageAndSelectDirectionTask, int i) {
        task = loadPageAndSelectDirectionTask;
        page = i;
    }

    public final void run() {
        if (task.owner.hasTopic) {
            task.owner.listView.setSelection((page - task.owner.minPage) * 25 + 1);
        } else {
            task.owner.listView.setSelection((page - task.owner.minPage) * 25);
        }
    }
}
