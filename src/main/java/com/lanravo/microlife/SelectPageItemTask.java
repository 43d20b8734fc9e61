/*
 * Selects row 1 + (page - minPage) * 25 without checking hasTopic; for example, page 4 with
 * minPage 2 selects 51.
 */
package com.lanravo.microlife;

final class SelectPageItemTask implements Runnable {
    final LoadPageAndSelectTask task;
    private final int page;

    SelectPageItemTask(LoadPageAndSelectTask loadPageAndSelectTask, int i) {
        task = loadPageAndSelectTask;
        page = i;
    }

    public final void run() {
        task.owner.listView.setSelection(1 + (page - task.owner.minPage) * 25);
    }
}
