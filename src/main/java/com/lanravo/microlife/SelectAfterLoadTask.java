/*
 * Selects the row for page once loading ends, at 2 + (page - minPage + 1) * 25; for example, page
 * 3 with minPage 2 gives 52.
 */
package com.lanravo.microlife;

final class SelectAfterLoadTask implements Runnable {
    final LoadPageFinishTask task;
    private final int page;

    SelectAfterLoadTask(LoadPageFinishTask loadPageFinishTask, int i) {
        task = loadPageFinishTask;
        page = i;
    }

    public final void run() {
        task.owner.listView.setSelection(2 + (page - task.owner.minPage + 1) * 25);
    }
}
