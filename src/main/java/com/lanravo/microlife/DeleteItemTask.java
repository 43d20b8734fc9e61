/*
 * Removes the item at the captured position from the page's notifyItems, tells msgAdapter the data
 * changed so the list redraws, and shows a long delete-success toast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DeleteItemTask implements Runnable {
    final GuanZhu_First_Page page;
    private final int position;

    DeleteItemTask(GuanZhu_First_Page page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public final void run() {
        // A null or empty notifyItems skips the removal, the adapter refresh and the toast alike.
        if (this.page.notifyItems != null && this.page.notifyItems.size() > 0) {
            this.page.notifyItems.remove(this.position);
            this.page.msgAdapter.notifyDataSetChanged();
            Toast.makeText(this.page, "删除成功", 1).show();
        }
    }
}
