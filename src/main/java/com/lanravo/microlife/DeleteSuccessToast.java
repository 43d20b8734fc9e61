/*
 * Shows the long delete-success toast on the page; it touches neither the list nor the loading
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteSuccessToast implements Runnable {
    final GuanZhu_First_Page page;

    DeleteSuccessToast(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "删除成功", 1).show();
    }
}
