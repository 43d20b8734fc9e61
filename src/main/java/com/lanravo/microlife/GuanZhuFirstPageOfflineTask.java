/*
 * Shows a fixed short toast on GuanZhu_First_Page and then hides the loading view. It behaves the
 * same as GuanZhuFirstPageNetworkErrorTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageOfflineTask implements Runnable {
    final GuanZhu_First_Page page;

    GuanZhuFirstPageOfflineTask(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        this.page.hideLoading();
    }
}
