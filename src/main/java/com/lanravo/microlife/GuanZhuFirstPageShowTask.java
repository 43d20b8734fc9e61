/*
 * Makes GuanZhu_First_Page's progressContainer visible (0 is View.VISIBLE). The tab listener
 * passes it to runOnUiThread when the first tab is picked.
 */
package com.lanravo.microlife;

final class GuanZhuFirstPageShowTask implements Runnable {
    final GuanZhuFirstPageTabClickListener listener;

    GuanZhuFirstPageShowTask(GuanZhuFirstPageTabClickListener guanZhuFirstPageTabClickListener) {
        this.listener = guanZhuFirstPageTabClickListener;
    }

    @Override
    public final void run() {
        this.listener.page.progressContainer.setVisibility(0);
    }
}
