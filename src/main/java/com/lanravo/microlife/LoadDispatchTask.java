/*
 * Reloads data for the page's current tab on the calling thread, then posts a step through
 * runOnUiThread that ends a list's pull-to-refresh state.
 */
package com.lanravo.microlife;

final class LoadDispatchTask implements Runnable {
    final GuanZhu_First_Page page;

    LoadDispatchTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // currentTab picks the loader: 1 runs loadMyNotify then completes doingList, 2 runs
        // loadDoingList then completes notifyList, 3 runs loadMessageBoard then completes
        // msgBoardList; any other value does nothing.
        switch (this.page.currentTab) {
            case 1:
                this.page.loadMyNotify(true);
                this.page.runOnUiThread(new ShowListTask(this));
                break;
            case 2:
                this.page.loadDoingList(Boolean.valueOf(true));
                this.page.runOnUiThread(new ShowFooterTask(this));
                break;
            case 3:
                this.page.loadMessageBoard(Boolean.valueOf(true));
                this.page.runOnUiThread(new ShowStatusTask(this));
                break;
            default:
                break;
        }
    }
}
