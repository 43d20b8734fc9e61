package com.lanravo.microlife;

/**
 * When loading finishes, this callback rebuilds the page's GuanZhu list.
 */
final class ThirdLoadCallback implements RefreshCallback {
    final GuanZhu_First_Page page;

    ThirdLoadCallback(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void onLoaded() {
        this.page.refreshGuanZhuList();
    }
}
