/*
 * Shows a long toast reporting that sorting succeeded. Unlike the error runnables, it does not
 * notify the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SortSuccessToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    SortSuccessToastRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        Toast.makeText(page, "排序成功", Toast.LENGTH_LONG).show();
    }
}
