/*
 * Shows a short QQ Weibo share-succeeded toast on the share page and changes no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageQqShareSuccessToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageQqShareSuccessToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "QQ微博分享成功", 0).show();
    }
}
