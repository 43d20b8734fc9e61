/*
 * DoneCallback that, once notified, calls refreshGuanZhuList on the page and does nothing else.
 */
package com.lanravo.microlife;

final class FirstLoadCallback implements DoneCallback {
    final GuanZhu_First_Page page;

    FirstLoadCallback(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onDone() {
        this.page.refreshGuanZhuList();
    }
}
