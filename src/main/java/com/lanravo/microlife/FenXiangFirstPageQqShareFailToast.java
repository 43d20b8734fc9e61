/*
 * Shows a short QQ Weibo share-failed toast on the share page and changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageQqShareFailToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageQqShareFailToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "QQ微博分享失败", 0).show();
    }
}
