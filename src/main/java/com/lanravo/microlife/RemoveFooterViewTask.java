/*
 * Removes the page's footerView from msgBoardList, so the message board list no longer shows that
 * footer row.
 */
package com.lanravo.microlife;

final class RemoveFooterViewTask implements Runnable {
    final GuanZhu_First_Page page;

    RemoveFooterViewTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.msgBoardList.removeFooterView(this.page.footerView);
    }
}
