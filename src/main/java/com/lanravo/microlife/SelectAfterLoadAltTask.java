/*
 * Selects the row for page once loading ends, at 1 + (page - minPage + 1) * 25; for example, page
 * 3 with minPage 2 gives row 51.
 */
package com.lanravo.microlife;

final class SelectAfterLoadAltTask implements Runnable {
    final LoadPageFinishAltTask task;
    private final int page;

    SelectAfterLoadAltTask(LoadPageFinishAltTask loadPageFinishAltTask, int i) {
        task = loadPageFinishAltTask;
        page = i;
    }

    public final void run() {
        task.owner.listView.setSelection(1 + (page - task.owner.minPage + 1) * 25);
    }
}
