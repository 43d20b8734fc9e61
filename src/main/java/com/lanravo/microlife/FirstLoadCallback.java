package com.lanravo.microlife;

/**
 * When loading finishes, this callback rebuilds the page's GuanZhu list.
 */
final class FirstLoadCallback implements RefreshCallback {
    final GuanZhu_First_Page page;

    FirstLoadCallback(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onLoaded() {
        this.page.refreshGuanZhuList();
    }
}
