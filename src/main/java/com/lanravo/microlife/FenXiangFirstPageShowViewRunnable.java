/*
 * Makes the page's emoji panel visible (0 is View.VISIBLE), packaged as a Runnable so it can be
 * posted.
 */
package com.lanravo.microlife;

final class FenXiangFirstPageShowViewRunnable implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageShowViewRunnable(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.emojiPanel.setVisibility(0);
    }
}
